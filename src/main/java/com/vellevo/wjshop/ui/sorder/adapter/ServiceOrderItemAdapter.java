/*
 * Shows service orders as list rows and turns each row's buttons into actions for that order.
 * RecyclerAdapter passes each row to ViewHolder.build, which fills in the order number, picture,
 * name and date. It then hides every action button, attaches click listeners bound to the current
 * order, and shows only the buttons that the order's state, audit state and service type allow.
 * Actions open screens through baseActivity with request code 2001, call back into the owning
 * fragment to enter an SN, delete or reload, or send a request through Api.secondApi with a
 * loading indicator around it. One customer-service dialog is shared by all rows.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectDialog;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.order.InputPriceDialog;
import com.vellevo.wjshop.ui.sorder.CancelReasonActivity;
import com.vellevo.wjshop.ui.sorder.InputFeedBack2Activity;
import com.vellevo.wjshop.ui.sorder.InputSnActivity;
import com.vellevo.wjshop.ui.sorder.SInstallFeedBackActivity;
import com.vellevo.wjshop.ui.sorder.SMatainFeedBackActivity;
import com.vellevo.wjshop.ui.sorder.SOrderListItemFragment;
import com.vellevo.wjshop.ui.sorder.SRepaireFeedBackActivity;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderList;
import com.vellevo.wjshop.utils.HXKFChatUtil;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

/**
 * 订单管理
 */
public class ServiceOrderItemAdapter extends RecyclerAdapter<ServiceOrderList> {
    /**
     * Host activity, used to start screens for a result, show loading and toasts, request
     * permissions and report request failures.
     */
    private BaseActivity baseActivity;

    /**
     * Fragment that owns the list; rows hand it SN input and deletion, and it is asked to reload
     * page 1 after an arrival is confirmed.
     */
    SOrderListItemFragment sOrderListItemFragment;

    public ServiceOrderItemAdapter(BaseActivity baseActivity,SOrderListItemFragment sOrderListItemFragment, List<ServiceOrderList> mList) {

        // Every row is inflated from item_service_order, and the given list is handed to the base
        // adapter as its data.
        super(mList, R.layout.item_service_order);
        this.baseActivity = baseActivity;
        this.sOrderListItemFragment = sOrderListItemFragment;

    }

    @Override
    public BaseViewHolder holder(View inflate, int viewType) {

        // The same holder type is returned whatever viewType is, so all rows share one layout.
        return new ViewHolder(inflate);
    }


    class ViewHolder extends BaseViewHolder<ServiceOrderList> {

        @BindView(R.id.service_sn)
        TextView serviceSn;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.sub_title)
        TextView subTitle;
        @BindView(R.id.second)
        LinearLayout second;
        @BindView(R.id.btn_delete)
        BGButton btnDelete;//删除订单
        @BindView(R.id.input_order)
        BGButton inputOrder;//填写SN码
        @BindView(R.id.input_feedback)
        BGButton inputFeedback;//填写意见反馈
        @BindView(R.id.contact_us)
        BGButton contactUs;
        @BindView(R.id.contact_user)
        BGButton contactUser;
        @BindView(R.id.prompt_audit)
        BGButton promptAudit;//提示审核
        @BindView(R.id.arrive_order)
        BGButton arriveOrder;//上门安装
        @BindView(R.id.finish_feedback)
        BGButton finishFeedback;//完成安装反馈
        @BindView(R.id.ll_btn_root)
        LinearLayout llBtnRoot;
        @BindView(R.id.more)
        TextView moreView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        //完全来自源数据填充UI
        @Override
        public void build(ServiceOrderList object, int position) {
            // The order number is shown as the order_sn string resource followed directly by
            // serviceOrderSn.
            serviceSn.setText(mContext.getResources().getString(R.string.order_sn) + object.serviceOrderSn);

            GlideUtil.loadPicture(object.productPic, icon);
            title.setText(object.productName);
            subTitle.setText(object.serviceDate);

            // Rows are recycled, so every action button is hidden first; without this, a row
            // reused after showing a cancelled order would keep its delete button for an order in
            // state 10.
            moreView.setVisibility(View.GONE);
            inputOrder.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            inputFeedback.setVisibility(View.GONE);
            contactUs.setVisibility(View.GONE);
            promptAudit.setVisibility(View.GONE);
            arriveOrder.setVisibility(View.GONE);
            finishFeedback.setVisibility(View.GONE);
            contactUser.setVisibility(View.GONE);

            // Listeners are set again on every bind so they capture this order, not the order the
            // recycled view showed before.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showMore(object,v);
                }
            });
            contactUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The DIAL action only opens the dialer with the contact number filled in; the
                    // user places the call there.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    phoneIntent.setData(Uri.parse("tel:"+object.contactTelephone));
                    baseActivity.startActivity(phoneIntent);
                }
            });
            inputOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An isPlatformProduct value of 1 collects the SN in a dialog handled by the
                    // fragment. Any other value opens InputSnActivity for a result with the order
                    // id.
                    if (object.isPlatformProduct == 1){
                        InputPriceDialog inputPriceDialog = new InputPriceDialog(mContext);

                        inputPriceDialog.setCallback(new InputPriceDialog.Callback() {
                            @Override
                            public void onClickConfirm(String sn, Boolean isContact) {
                                // A null SN ends the callback without calling the fragment.
                                // Otherwise the fragment gets the order id, the SN and the dialog
                                // itself.
                                if (sn == null) return;
                                sOrderListItemFragment.inputSn(object.id, sn, inputPriceDialog);
                            }

                        });
                        inputPriceDialog.show();
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", object.id);

                        baseActivity.startForResult(bundle, 2001, InputSnActivity.class);
                    }

                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is the one captured when this row was last bound.
                    sOrderListItemFragment.delete(object.id, position);
                }
            });
            finishFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", object.id);
                    // A serviceType of 1 opens the install feedback screen and 3 opens the repair
                    // one. Any other value, including 2, opens the maintenance feedback screen.
                    if (object.serviceType == 1) {

                        baseActivity.startForResult(bundle, 2001, SInstallFeedBackActivity.class);

                    } else if (object.serviceType == 3) {
                        baseActivity.startForResult(bundle, 2001, SRepaireFeedBackActivity.class);
                    } else {
                        baseActivity.startForResult(bundle, 2001, SMatainFeedBackActivity.class);
                    }
                }
            });
            inputFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // This screen reads the id under the key serviceId and also gets serviceType,
                    // while the other screens get the id as orderId.
                    bundle.putString("serviceId", object.id);
                    bundle.putInt("serviceType", object.serviceType);
                    baseActivity.startForResult(bundle, 2001, InputFeedBack2Activity.class);
                }
            });

            contactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on the first click from any row and then reused, so the
                    // server_phone value from Hawk is read only at that moment.
                    if (mCustomerServiceDialog == null) {
                        mCustomerServiceDialog = new SelectDialog(mContext, baseActivity.getString(R.string.connect_custer),baseActivity.getString(R.string.online_custer), Hawk.get("server_phone"));
                    }
                    // the dialog is shared, so bind the callback to the order clicked now
                    mCustomerServiceDialog.setCallBack(new SelectDialog.CallBack() {
                        @Override
                        public void onClickTop() {
                            // The top option opens a help-desk chat with an order card that
                            // carries this order's product name and picture.
                            OrderInfo orderInfo = ContentFactory.createOrderInfo(null);
                            orderInfo.title("订单信息").desc(object.productName).imageUrl(object.productPic);
                            HXKFChatUtil.startSession(baseActivity,orderInfo);
                        }

                        @Override
                        public void onClickBottom() {
                            // The bottom option only asks for the CALL_PHONE permission under
                            // request code 10003.
                            baseActivity.requestPermissions(10003, "拨打电话权限", new String[]{
                                    Manifest.permission.CALL_PHONE});
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    mCustomerServiceDialog.show();
                }
            });
            promptAudit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loading is shown before the reminder request and dismissed in both
                    // callbacks, so it closes whether the request succeeds or fails.
                    baseActivity.showLoading();
                    Api.secondApi.remind(object.id).enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto res) {
                            baseActivity.dismissLoading();
                            baseActivity.showToast("催促成功");
                        }

                        @Override
                        public void fail(int code, String msg) {
                            baseActivity.dismissLoading();
                            // Failures go to showStatusMsg together with the LoginActivity class,
                            // so the activity's shared handling decides what to show for the code.
                            baseActivity.showStatusMsg(code, msg, LoginActivity.class);
                        }

                    });
                }
            });
            arriveOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    arriveOrder(object.id);
                }
            });

            // State picks the status text and the buttons: 0 shows delete; 10 shows more; 20 shows
            // more, contact us, arrive and contact user; 25 and 26 depend on audit state and
            // service type; 40 and 50 show delete and contact us. Any other value leaves every
            // button hidden.
            if (object.state == 0) {
                tvOrderStatus.setText(R.string.has_cancel);
                btnDelete.setVisibility(View.VISIBLE);
            } else if (object.state == 10) {
                tvOrderStatus.setText(R.string.un_receive);

                moreView.setVisibility(View.VISIBLE);

            } else if (object.state == 20) {
                tvOrderStatus.setText(R.string.unrive);
                moreView.setVisibility(View.VISIBLE);

                contactUs.setVisibility(View.VISIBLE);
                arriveOrder.setVisibility(View.VISIBLE);
                moreView.setVisibility(View.VISIBLE);
                contactUser.setVisibility(View.VISIBLE);

            } else if (object.state == 25) {
                tvOrderStatus.setText(R.string.inservice);
                // recordAuditState is checked for null before it is compared, since the
                // comparisons unbox it. A value of 0 or 3 shows input feedback, 2, 53 or 103 shows
                // finish feedback, and any other value shows neither.
                if (object.recordAuditState != null) {
                    if (object.recordAuditState == 0 || object.recordAuditState == 3) {
                        inputFeedback.setVisibility(View.VISIBLE);
                    } else if (object.recordAuditState == 2 ||
                            object.recordAuditState == 53 ||
                            object.recordAuditState == 103) {
                        finishFeedback.setVisibility(View.VISIBLE);
                    }
                }

                // For serviceType 1 in state 25 the audit result is overridden. For example, audit
                // state 0 first shows input feedback, but this branch hides it and shows finish
                // feedback, so the row shows finish feedback, contact us and more.
                if (object.serviceType == 1) {
                    inputFeedback.setVisibility(View.GONE);
                    finishFeedback.setVisibility(View.VISIBLE);
                }
                contactUs.setVisibility(View.VISIBLE);
                moreView.setVisibility(View.VISIBLE);

            } else if (object.state == 26) {
                tvOrderStatus.setText(R.string.unaudit);
                if (object.recordAuditState != null) {

                    if (object.recordAuditState == 0 || object.recordAuditState == 3) {
                        inputFeedback.setVisibility(View.VISIBLE);
                    } else if (object.recordAuditState == 2 ||
                            object.recordAuditState == 53 ||
                            object.recordAuditState == 103) {
                        finishFeedback.setVisibility(View.VISIBLE);
                    }
                }

                if (object.serviceType == 1) {
                    inputFeedback.setVisibility(View.GONE);
                    // In state 26, type 1 orders show finish feedback only for the five listed
                    // audit values. Audit state 3 therefore ends with finish feedback instead of
                    // input feedback, while audit state 7 or null shows neither.
                    if (object.recordAuditState != null && (object.recordAuditState == 0 || object.recordAuditState == 3 || object.recordAuditState == 2 || object.recordAuditState == 53 ||
                            object.recordAuditState == 103)) {
                        finishFeedback.setVisibility(View.VISIBLE);
                    }
                }

                contactUs.setVisibility(View.VISIBLE);
                // The reminder button appears only in state 26, next to contact us.
                promptAudit.setVisibility(View.VISIBLE);

            } else if (object.state == 40) {
                tvOrderStatus.setText(R.string.finished);
                btnDelete.setVisibility(View.VISIBLE);
                contactUs.setVisibility(View.VISIBLE);

            } else if (object.state == 50) {
                tvOrderStatus.setText(R.string.has_evaluate);
                btnDelete.setVisibility(View.VISIBLE);
                contactUs.setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * Asks for confirmation before marking the order as arrived; only the right button sends the
     * request, and the left button and onClickConfirm do nothing.
     */
    private void arriveOrder(String orderId) {
        HintDialog hintDialog = new HintDialog(mContext, "安装工上门", "确定已上门吗？", "取消", "确定");
        hintDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickRightBtn() {

                baseActivity.showLoading();
                Api.secondApi.arriveOrder(orderId).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto res) {
                        baseActivity.dismissLoading();
                        baseActivity.showToast("操作成功");
                        // A successful arrival reloads page 1 so the list shows the order's new
                        // state.
                        sOrderListItemFragment.loadPageData(1);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        baseActivity.dismissLoading();
                        baseActivity.showStatusMsg(code, msg, LoginActivity.class);

                    }

                });
            }

            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickConfirm() {

            }
        });
        hintDialog.show();
    }
    /**
     * Shared customer-service dialog, created on first use in a row's contact click. Each click
     * sets a new callback on it, so its actions apply to the order clicked last.
     */
    SelectDialog mCustomerServiceDialog;


    //显示更多
    private void showMore(ServiceOrderList object, View view) {
        // A new popup is built on every click from layout_popwindow, with focus and outside
        // touches enabled, and shown anchored to the clicked more view.
        EasyPopup easyPopup = new EasyPopup(baseActivity)
                .setContentView(R.layout.layout_popwindow)
                .setFocusAndOutsideEnable(true)
                .apply();

        easyPopup.showAtAnchorView(view, 2, 2, 0, 0);
        // The popup's cancel entry opens CancelReasonActivity with this order's id.
        easyPopup.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelReasonActivity.open(baseActivity,object.id);
            }
        });

    }


}
