/*
 * Shows one tab of the user's orders as a paged list built on BaseListFragment, filtered by a
 * state code passed in the arguments. getAdapter does the setup: it reads the state from the
 * arguments and wires each item button (cancel, pay, logistics, receipt, delete, evaluate, share,
 * group, remind) to a dialog, a network call or another screen. loadPageData fetches a page, and
 * page 1 replaces the list. The static UPDATE_ORDER_LSIT flag is shared by every instance: a
 * successful order action sets it, and onResume reloads page 1 of each resumed tab while it is
 * set.
 */
package com.vellevo.wjshop.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.JsonUtil;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.contants.HawkConst;
import com.vellevo.wjshop.dialog.ShareDialog;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.cart.PaymentOrderActivity;
import com.vellevo.wjshop.ui.order.adapter.MyOrderAdapter;
import com.vellevo.wjshop.ui.order.dto.OrderDto;
import com.vellevo.wjshop.ui.order.dto.SubmitOrderDto;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单的一页：按订单状态（-1 全部，10 待付款，20 待发货，30 待收货，40 待评价）列出订单，点击进入订单详情。
 */
public class MyOrderFragment extends BaseListFragment {

    /**
     * 订单有变化（支付、取消、删除、收货）时置为 true，各页回到前台时重新加载
     */
    public static boolean UPDATE_ORDER_LSIT = false;

    /**
     * This defaults to -1, the all-orders filter. It is replaced only in getAdapter from the
     * "orderState" argument, so a load that runs before getAdapter would query all orders.
     */
    private int mOrderState = -1;
    /**
     * The adapter is built on this same list, and the item callbacks index into it by adapter
     * position, so it must stay in step with what the adapter shows.
     */
    private List<OrderDto> mDatas = new ArrayList<>();
    private MyOrderAdapter mAdapter;

    /**
     * The state goes into the arguments bundle rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static MyOrderFragment getInstance(int orderState) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderState", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void firstInit(Bundle bundle) {

    }

    @Override
    public void loadPageData(final int page) {
        // Page numbers start at 1 here, and page 1 clears the list before appending. Example: a
        // refresh after three pages of 10 rows leaves only the 10 new rows instead of 40.
        Api.ORDER_API.getOrderList(page, mOrderState).enqueue(new CallBack<List<OrderDto>>() {
            @Override
            public void success(List<OrderDto> response) {
                dismissLoading();
                if (page == 1) mDatas.clear();
                mDatas.addAll(response);
                mAdapter.notifyDataSetChanged();
                onLoad(response.size());
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
                onLoad(0);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        llTitleBar.setVisibility(View.GONE);
        if (getArguments() != null) {
            // Missing arguments or a missing key both leave the state at -1.
            mOrderState = getArguments().getInt("orderState", -1);
        }
        mAdapter = new MyOrderAdapter(mContext, mDatas);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The position is used directly as an index into mDatas, which works because the
                // adapter was built on that same list.
                OrderDetailsActivity.open(mContext, mDatas.get(position).orderId);
            }
        });
        mAdapter.setCallBack(new MyOrderAdapter.CallBack() {
            @Override
            public void onClickCancel(int position) {
                // Cancel, receipt and delete all go through confirm with an action code, and the
                // network call is made only after the user taps the dialog's right button.
                confirm(getString(R.string.cancel_order), getString(R.string.consume_cancel_order), position, ACTION_CANCEL);
            }

            @Override
            public void onClickPay(int position) {
                pay(mDatas.get(position).paySn);
            }

            @Override
            public void onClickCheckLogistics(int position) {
                OrderDto order = mDatas.get(position);
                CheckLogisticsActivity.open(mContext, order.orderId, order.shippingCode, order.expressCode);
            }

            @Override
            public void onClickConfirmReceipt(int position) {
                confirm(getString(R.string.ok_order), getString(R.string.ok_order_toast), position, ACTION_RECEIPT);
            }

            @Override
            public void onClickDel(int position) {
                confirm(getString(R.string.consume_delete_order), "", position, ACTION_DELETE);
            }

            @Override
            public void onClickEvaluation(int position) {
                OrderDto order = mDatas.get(position);
                // The order's goods list is passed on as a JSON string, not as objects.
                PublishEvaluationActivity.open(mContext, JsonUtil.toJson(order.orderGoodsLists), order.orderId);
            }

            @Override
            public void onClickCheckEvaluation(int position) {
                CheckEvaluationActivity.open(mContext, null, mDatas.get(position).orderId);
            }

            @Override
            public void onClickShare(int position) {
                OrderDto order = mDatas.get(position);
                ShareDialog shareDialog = new ShareDialog(mContext);
                String name = Hawk.get(HawkConst.USER_NICK_NAME);
                // This shares the first goods of the order, and the link points to the H5 group
                // page with from=share and the order's groupId.
                OrderDto.OrderGoodsListsBean goods = order.orderGoodsLists.get(0);
                shareDialog.setShareData(String.format(getString(R.string.share_label), name), goods.goodsName,
                        Http.hostH5 + "/group-detail.html?from=share&id=" + order.groupId, goods.goodsImage);
                shareDialog.show();
            }

            @Override
            public void onClickGroup(int position) {
                // Unlike the share link, this URL carries the current Http.sessionId along with
                // the groupId.
                WebViewActivity.startActivity(mContext, getString(R.string.group_detail),
                        Http.hostH5 + "/group-detail.html?sessionId=" + Http.sessionId + "&id=" + mDatas.get(position).groupId, "", false);
            }

            @Override
            public void onClickToast(int position) {
                remind(mDatas.get(position));
            }
        });
        return mAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until getAdapter has run, so an early resume skips the reload.
        if (UPDATE_ORDER_LSIT && mAdapter != null) {
            loadPageData(1);
            // 所有订单页都在同一轮 onResume 里看到标记后再清除
            if (getView() != null) {
                // If the fragment has no view yet, the flag stays set, and the next resume of any
                // tab reloads again.
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        UPDATE_ORDER_LSIT = false;
                    }
                });
            }
        }
    }

    /**
     * 开票后刷新：发票状态由服务端给出，这一页含有该订单时重新加载
     */
    public void refreshInvoice(String orderId, Long invoceId) {
        // Only a page that already lists the order reloads, and it reloads from page 1 once even
        // if the id matches several rows.
        if (mAdapter == null || orderId == null) return;
        for (OrderDto order : mDatas) {
            if (orderId.equals(order.orderId)) {
                loadPageData(1);
                return;
            }
        }
    }

    /**
     * These action codes travel from the item callbacks through confirm to choose which API call
     * is made.
     */
    private static final int ACTION_CANCEL = 1;
    private static final int ACTION_DELETE = 2;
    private static final int ACTION_RECEIPT = 3;

    private void confirm(String title, String content, final int position, final int action) {
        HintDialog dialog = new HintDialog(mContext, title, content, getString(R.string.cancel), getString(R.string.ok));
        dialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickRightBtn() {
                // The order is read by position when the user confirms, not when the dialog opens,
                // so the list must not change in between.
                OrderDto order = mDatas.get(position);
                switch (action) {
                    case ACTION_CANCEL:
                        orderAction(Api.ORDER_API.cancelOrder(order.orderId), null);
                        break;
                    case ACTION_DELETE:
                        orderAction(Api.ORDER_API.deleteOrder(order.orderId), null);
                        break;
                    case ACTION_RECEIPT:
                        // Only receipt passes the order on, which makes orderAction open the
                        // success screen instead of reloading.
                        orderAction(Api.ORDER_API.finish(order.orderId), order);
                        break;
                }
            }

            @Override
            public void onClickLeftBtn() {

            }
        });
        dialog.show();
    }

    /**
     * 取消、删除、确认收货：成功后所有订单页重新加载；确认收货后进入收货成功页
     */
    private void orderAction(Call<JsonResult<EmptyDto>> call, final OrderDto receipt) {
        showLoading();
        call.enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                // Setting the shared flag makes every order tab reload on its next resume, since
                // an order that changes state can move between the state tabs.
                UPDATE_ORDER_LSIT = true;
                // After a receipt, this tab does not reload now; it reloads through onResume when
                // the user comes back from the success screen.
                if (receipt != null) {
                    ConfirmReceiptSuccessActivity.open(mContext, receipt.orderId, JsonUtil.toJson(receipt.orderGoodsLists));
                } else {
                    loadPageData(1);
                }
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }

    /**
     * 提醒发货，每单一次
     */
    private void remind(final OrderDto order) {
        // A null isRemind counts as not yet reminded.
        if (order.isRemind != null && order.isRemind == 1) {
            return;
        }
        showLoading();
        Api.ORDER_API.orderRemind(order.orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                // Marking the order locally makes a second tap return early without a request, and
                // the list is redrawn to show the change.
                order.isRemind = 1;
                mAdapter.notifyDataSetChanged();
                showToast(R.string.toast_success);
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }

    private void pay(String paySn) {
        showLoading();
        Api.ORDER_API.toPayment(paySn).enqueue(new CallBack<SubmitOrderDto>() {
            @Override
            public void success(SubmitOrderDto data) {
                dismissLoading();
                // Opens the payment screen with the payment info the server returned for this
                // paySn.
                PaymentOrderActivity.open(mContext, data, false);
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }
}
