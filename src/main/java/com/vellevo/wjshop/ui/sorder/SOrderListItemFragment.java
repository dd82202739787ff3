/*
 * A paged list of service orders for one service type and order state, both set through
 * refreshOrder. loadPageData fetches a page and appends it, clearing the list first when the page
 * is 1, and reports the row count to the base class. The shared isUpdate flag makes a resumed
 * instance reload from page 1. Tapping a row opens SOrderDetailActivity. The adapter receives this
 * fragment, and delete and inputSn are public actions that remove an order or record sn through
 * the API.
 */
package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.order.InputPriceDialog;
import com.vellevo.wjshop.ui.sorder.adapter.ServiceOrderItemAdapter;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderList;

import java.util.ArrayList;
import java.util.List;

public class SOrderListItemFragment extends BaseListFragment {

    /**
     * The adapter is built on this list. It is changed in place, never replaced, so the adapter
     * keeps seeing the current rows.
     */
    private List<ServiceOrderList> serviceOrderDtos;
    private ServiceOrderItemAdapter serviceOrderItemAdapter;
    private int serviceType;
    private int orderState;

    /**
     * Static, so it is shared by every instance. The feedback screen sets it, and the first
     * instance to resume with it set reloads and clears it.
     */
    public static boolean isUpdate;

    public SOrderListItemFragment() {
        this.serviceOrderDtos = new ArrayList<>();
    }

    @Override
    protected void firstInit(Bundle bundle) {
    }

    @Override
    public void loadPageData(int page) {
        // page is set before the request and read again when the response arrives. For example,
        // loadPageData(1) clears the list on success and leaves page at 2 for the next call.
        this.page = page;
        Api.newsApi.serviceList(serviceType, this.page, orderState).enqueue(new CallBack<List<ServiceOrderList>>() {
            @Override
            public void success(List<ServiceOrderList> result) {
                if (SOrderListItemFragment.this.page == 1) {
                    serviceOrderDtos.clear();
                }
                SOrderListItemFragment.this.page++;
                serviceOrderDtos.addAll(result);
                SOrderListItemFragment.this.onLoad(result.size());
                serviceOrderItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                // On failure the rows already loaded stay as they are, and onLoad is told that
                // zero rows came back.
                SOrderListItemFragment.this.onLoad(0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUpdate) {
            loadPageData(1);
            isUpdate = false;
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Built on the same list object that loadPageData fills, so notifyDataSetChanged is enough
        // to show new rows.
        serviceOrderItemAdapter = new ServiceOrderItemAdapter(mContext, this, serviceOrderDtos);
        serviceOrderItemAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", serviceOrderDtos.get(position).id);
                startActivity(bundle, SOrderDetailActivity.class);
            }
        });

        llTitleBar.setVisibility(View.GONE);
        return serviceOrderItemAdapter;
    }

    /**
     * position is captured when the dialog opens and used to remove the row only after the server
     * confirms. The left button and onClickConfirm do nothing.
     */
    public void delete(String orderId, int position) {
        HintDialog hintDialog = new HintDialog(mContext, "删除订单", "确定删除订单？", "取消", "确定");
        hintDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                showLoading();
                Api.newsApi.delOrder(orderId).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        dismissLoading();
                        serviceOrderDtos.remove(position);
                        serviceOrderItemAdapter.notifyDataSetChanged();
                        showToast(R.string.update_success);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
            }

            @Override
            public void onClickConfirm() {

            }
        });
        hintDialog.show();
    }

    /**
     * Sends only orderId and sn; the other five arguments are null. On success it closes the
     * caller's dialog and reloads from page 1. On failure the dialog stays open and the message is
     * shown.
     */
    public void inputSn(String orderId, String sn, InputPriceDialog priceDialog) {
        showLoading();
        Api.newsApi.recordOrder(orderId, sn, null, null, null, null, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                showToast(R.string.update_success);
                dismissLoading();
                priceDialog.dismiss();
                loadPageData(1);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }


    /**
     * Only stores the filters and resets page to 1; it does not fetch. Callers must follow it with
     * loadPageData when they want a reload, as updateFragment does for a reused fragment.
     */
    public void refreshOrder(int serviceType, int orderState) {
        this.page = 1;
        this.serviceType = serviceType;
        this.orderState = orderState;
    }

}
