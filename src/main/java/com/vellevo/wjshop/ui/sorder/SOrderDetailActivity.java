/*
 * Shows one service order's details and the actions allowed in its current state. The order id
 * arrives in the launch bundle, and each onResume refetches the order, stores it in
 * serviceOrderDetail, swaps in one of two detail fragments, hides every action button and then
 * shows only those that match serviceOrderState, recordAuditState and serviceType. A single click
 * handler reads the stored order to open dialogs or other screens. The arrive, remind and delete
 * actions call the server; arrive reloads the order on success, and delete sets the list
 * fragment's update flag and closes this screen. Most click cases read serviceOrderDetail, so they
 * assume a load has completed.
 */
package com.vellevo.wjshop.ui.sorder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectDialog;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.order.InputPriceDialog;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderDetail;
import com.vellevo.wjshop.utils.HXKFChatUtil;
import com.zyyoona7.popup.EasyPopup;

/**
 * Screen whose layout holds the fl_main fragment container plus a row of action buttons, all bound
 * by view id and routed to one shared click handler.
 */
public class SOrderDetailActivity extends BaseActivity {

    @BindView(R.id.input_order)
    BGButton inputOrder;
    @BindView(R.id.btn_delete)
    BGButton btnDelete;
    @BindView(R.id.cancel)
    BGButton cancel;
    @BindView(R.id.evaluate_order)
    BGButton evaluateOrder;
    @BindView(R.id.contact_us)
    BGButton contactUs;
    @BindView(R.id.finish_feedback)
    BGButton finishFeedback;
    @BindView(R.id.prompt_audit)
    BGButton promptAudit;
    @BindView(R.id.input_feedback)
    BGButton inputFeedback;
    @BindView(R.id.arrive_order)
    BGButton arriveOrder;
    @BindView(R.id.contact_user)
    BGButton contactUser;

    @BindView(R.id.more)
    TextView moreView;

    /**
     * Last order returned by the detail request: null until the first success, then replaced on
     * every reload.
     */
    ServiceOrderDetail serviceOrderDetail;

    /**
     * Built on the first contact-us click and reused after that; its callbacks read the
     * serviceOrderDetail field when clicked, so they always see the latest loaded order.
     */
    private SelectDialog mCustomerServiceDialog;
    /**
     * Order id taken from the launch bundle, used for every server call and passed on to child
     * screens.
     */
    private String orderId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The key must match the one the launching screen uses; if it is absent, getString returns
        // null.
        orderId = bundle.getString("orderId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.order_detail);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than only in init means the buttons reflect the latest state after
        // the user returns from the SN input, feedback or cancel screens.
        orderDetail();
    }

    private void orderDetail() {
        // On success, picks the fragment by userType and then recomputes the buttons; on failure,
        // passes the code and message to showStatusMsg along with LoginActivity.
        Api.newsApi.serviceOrderDetail(orderId).enqueue(new CallBack<ServiceOrderDetail>() {
            @Override
            public void success(ServiceOrderDetail obj) {
                serviceOrderDetail = obj;
                // userType 4 gets the event fragment, which also receives the context; any other
                // value gets the general detail fragment.
                if (obj.userType == 4) {
                    EventOrderDetailFragment eventOrderDetailFragment = new EventOrderDetailFragment();
                    eventOrderDetailFragment.loadData(mContext, obj);
                    // The tag is the fragment's class name, and replace removes whichever fragment
                    // the previous load put into fl_main.
                    replaceFragment(eventOrderDetailFragment, EventOrderDetailFragment.class.getName());
                } else {
                    SOrderDetailFragment bigOrderDetailFragment = new SOrderDetailFragment();
                    bigOrderDetailFragment.loadData(obj);
                    replaceFragment(bigOrderDetailFragment, SOrderDetailFragment.class.getName());
                }

                // Hide every action first so buttons from a previous state do not linger after a
                // reload; the branches below only ever turn buttons on.
                cancel.setVisibility(View.GONE);
                moreView.setVisibility(View.GONE);
                inputOrder.setVisibility(View.GONE);
                contactUs.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                evaluateOrder.setVisibility(View.GONE);
                finishFeedback.setVisibility(View.GONE);
                promptAudit.setVisibility(View.GONE);
                inputFeedback.setVisibility(View.GONE);
                arriveOrder.setVisibility(View.GONE);
                contactUser.setVisibility(View.GONE);

                // Any state other than 0, 10, 20, 25, 26, 40 or 50 leaves every button hidden.
                if (obj.serviceOrderState == 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else if (obj.serviceOrderState == 10) {
                    inputOrder.setVisibility(View.VISIBLE);
                    moreView.setVisibility(View.VISIBLE);
                } else if (obj.serviceOrderState == 20) {
                    arriveOrder.setVisibility(View.VISIBLE);
                    contactUs.setVisibility(View.VISIBLE);
                    contactUser.setVisibility(View.VISIBLE);
                    moreView.setVisibility(View.VISIBLE);
                } else if (obj.serviceOrderState == 25) {
                    // The feedback button follows recordAuditState: 0 or 3 shows inputFeedback, 2,
                    // 53 or 103 shows finishFeedback, and null or any other value shows neither.
                    moreView.setVisibility(View.VISIBLE);
                    if (obj.recordAuditState != null) {
                        if (obj.recordAuditState == 0 || obj.recordAuditState == 3) {
                            inputFeedback.setVisibility(View.VISIBLE);
                        } else if (obj.recordAuditState == 2 || obj.recordAuditState == 53 || obj.recordAuditState == 103) {
                            finishFeedback.setVisibility(View.VISIBLE);
                        }
                    }
                    contactUs.setVisibility(View.VISIBLE);

                    // serviceType 1 overrides the audit result. For example, with state 25, audit
                    // 0 and type 1, inputFeedback is first shown, then hidden, and finishFeedback
                    // is shown instead.
                    if (obj.serviceType == 1) {
                        inputFeedback.setVisibility(View.GONE);
                        finishFeedback.setVisibility(View.VISIBLE);
                    }
                } else if (obj.serviceOrderState == 26) {
                    if (obj.recordAuditState != null) {
                        if (obj.recordAuditState == 0 || obj.recordAuditState == 3) {
                            inputFeedback.setVisibility(View.VISIBLE);
                        } else if (obj.recordAuditState == 2 || obj.recordAuditState == 53 || obj.recordAuditState == 103) {
                            finishFeedback.setVisibility(View.VISIBLE);
                        }
                    }

                    // Unlike state 25, type 1 shows finishFeedback here only for the five listed
                    // audit values. With a null audit state no feedback button appears, but
                    // contactUs and promptAudit still do.
                    if (obj.serviceType == 1) {
                        inputFeedback.setVisibility(View.GONE);
                        if (obj.recordAuditState != null && (obj.recordAuditState == 0 || obj.recordAuditState == 3 || obj.recordAuditState == 2 || obj.recordAuditState == 53 || obj.recordAuditState == 103)) {
                            finishFeedback.setVisibility(View.VISIBLE);
                        }
                    }

                    contactUs.setVisibility(View.VISIBLE);
                    promptAudit.setVisibility(View.VISIBLE);
                } else if (obj.serviceOrderState == 40) {
                    // States 40 and 50 show the same two buttons.
                    btnDelete.setVisibility(View.VISIBLE);
                    contactUs.setVisibility(View.VISIBLE);
                } else if (obj.serviceOrderState == 50) {
                    btnDelete.setVisibility(View.VISIBLE);
                    contactUs.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @OnClick({R.id.input_order, R.id.btn_delete, R.id.cancel, R.id.evaluate_order, R.id.contact_us, R.id.finish_feedback, R.id.prompt_audit, R.id.input_feedback, R.id.arrive_order, R.id.contact_user, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_order:
                // When isPlatformProduct is 1, a price is asked for first, and price and isFree
                // are forwarded to InputSnActivity; otherwise only the order id is forwarded. Both
                // paths use request code 2001.
                if (serviceOrderDetail.isPlatformProduct == 1) {
                    InputPriceDialog inputPriceDialog = new InputPriceDialog(mContext);
                    inputPriceDialog.setCallback(new InputPriceDialog.Callback() {
                        @Override
                        public void onClickConfirm(String price, Boolean isFree) {
                            // An empty price keeps the dialog open and shows a toast, so the next
                            // screen always receives a non-empty price.
                            if (StringUtil.isEmpty(price)) {
                                showToast("请输入价格");
                                return;
                            }
                            Bundle obj = new Bundle();
                            obj.putString("orderId", orderId);
                            obj.putString("price", price);
                            obj.putBoolean("isFree", isFree);
                            inputPriceDialog.dismiss();
                            mContext.startForResult(obj, 2001, InputSnActivity.class);
                        }
                    });
                    inputPriceDialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    mContext.startForResult(bundle, 2001, InputSnActivity.class);
                }
                break;
            case R.id.btn_delete:
                delete(orderId);
                break;
            case R.id.cancel:
                CancelReasonActivity.open(this, orderId);
                break;
            case R.id.evaluate_order:
                startActivity(null, EvaluationCenterActivity.class);
                break;
            case R.id.contact_us:
                // The phone number is read from the Hawk key server_phone only when the dialog is
                // first built, and it is not reread on later clicks.
                if (mCustomerServiceDialog == null) {
                    mCustomerServiceDialog = new SelectDialog(mContext, getString(R.string.connect_custer),
                            getString(R.string.online_custer), Hawk.get("server_phone"));
                    mCustomerServiceDialog.setCallBack(new SelectDialog.CallBack() {
                        @Override
                        public void onClickTop() {
                            // Opens an online chat session carrying an order card with the amount
                            // formatted to two decimals after a currency sign, plus the product
                            // name and picture.
                            final OrderInfo orderInfo = ContentFactory.createOrderInfo(null);
                            orderInfo.title("订单信息").price("￥" + StringUtil.to2Decimal(serviceOrderDetail.serviceAmount))
                                    .desc(serviceOrderDetail.productName).imageUrl(serviceOrderDetail.productPic);
                            HXKFChatUtil.startSession(mContext, orderInfo);
                        }

                        @Override
                        public void onClickBottom() {
                            // Only requests CALL_PHONE, with request code 10003; no call is placed
                            // in this method.
                            requestPermissions(10003, "拨打电话权限", new String[]{Manifest.permission.CALL_PHONE});
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                mCustomerServiceDialog.show();
                break;
            case R.id.finish_feedback:
                Bundle bundle = new Bundle();
                // Sends the loaded order's id field rather than the launch orderId. serviceType 1
                // and 3 each have their own feedback screen, and any other value opens the third.
                bundle.putString("orderId", serviceOrderDetail.id);
                if (serviceOrderDetail.serviceType == 1) {
                    startActivity(bundle, SInstallFeedBackActivity.class);
                } else if (serviceOrderDetail.serviceType == 3) {
                    startActivity(bundle, SRepaireFeedBackActivity.class);
                } else {
                    startActivity(bundle, SMatainFeedBackActivity.class);
                }
                break;
            case R.id.prompt_audit:
                promptAudit();
                break;
            case R.id.input_feedback:
                Bundle bundle2 = new Bundle();
                // This screen is given serviceId and serviceType instead of orderId.
                bundle2.putString("serviceId", serviceOrderDetail.id);
                bundle2.putInt("serviceType", serviceOrderDetail.serviceType);
                startActivity(bundle2, InputFeedBack2Activity.class);
                break;
            case R.id.arrive_order:
                arriveOrder();
                break;
            case R.id.more:
                showMore(view);
                break;
            case R.id.contact_user:
                // ACTION_DIAL only opens the dialer with the number filled in, so unlike the
                // contact-us call option it needs no CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + serviceOrderDetail.contactTelephone);
                intent.setData(data);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void arriveOrder() {
        // Asks for confirmation. Only the right button sends the arrive request, and on success
        // the order is reloaded so the buttons move on to the next state.
        HintDialog hintDialog = new HintDialog(mContext, "安装工上门", "确定已上门吗？", "取消", "确定");
        hintDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickRightBtn() {
                // The loading indicator is dismissed on both success and failure.
                showLoading();
                Api.secondApi.arriveOrder(orderId).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto obj) {
                        dismissLoading();
                        showToast("操作成功");
                        orderDetail();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
            }

            @Override
            public void onClickLeftBtn() {

            }
        });
        hintDialog.show();
    }

    private void promptAudit() {
        // Sends a reminder without asking for confirmation. The order is not reloaded afterwards,
        // so the buttons stay as they are.
        showLoading();
        Api.secondApi.remind(orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto obj) {
                dismissLoading();
                showToast("催促成功");
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Deletes the given id after confirmation with the right button. On success it sets the static
     * isUpdate flag on SOrderListItemFragment before closing through finishResult.
     */
    public void delete(final String orderId) {
        HintDialog hintDialog = new HintDialog(mContext, "删除订单", "确定删除订单？", "取消", "确定");
        hintDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickRightBtn() {
                showLoading();
                Api.newsApi.delOrder(orderId).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto obj) {
                        dismissLoading();
                        SOrderListItemFragment.isUpdate = true;
                        finishResult();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
            }

            @Override
            public void onClickLeftBtn() {

            }
        });
        hintDialog.show();
    }

    /**
     * Builds a new popup on every click and anchors it to the clicked more view; its only wired
     * entry opens the cancel-reason screen for this order.
     */
    private void showMore(View view) {

        //创建并设置内容
        EasyPopup popup = new EasyPopup(this)
                .setContentView(R.layout.layout_popwindow)
                .setFocusAndOutsideEnable(true)
                .apply();

        popup.showAtAnchorView(view, 3, 2, 0, 0);

        // This cancel id is looked up inside the popup's layout, not the activity's cancel button.
        popup.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CancelReasonActivity.open(mContext, orderId);
            }
        });
    }

    public void replaceFragment(Fragment fragment, String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_main, fragment, tag);
        // commitAllowingStateLoss lets the swap go ahead when the network callback arrives after
        // the activity has saved its state, where a plain commit would throw; the cost is that
        // such a change can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected int getViewId() {
        // This layout must contain fl_main and every bound id.
        return R.layout.activity_service_detail;
    }
}
