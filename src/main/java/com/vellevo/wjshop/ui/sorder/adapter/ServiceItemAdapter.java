/*
 * Shows ServiceOrderDto items as item_service_layout rows and lets the user accept an order or
 * open its detail. build fills in the order number, picture, name and date, and it wires two
 * buttons. The accept button is visible only for state 10 and goes through doReceiver. The show
 * button opens ServiceDetailActivity with the order's id. doReceiver asks for confirmation, sends
 * receiveOrder through Api, and on success has the owning fragment reload page 1. The activity
 * passed in supplies loading, error display and navigation.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.sorder.ServiceDetailActivity;
import com.vellevo.wjshop.ui.sorder.ServiceOrderItemFragment;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderDto;

import java.util.List;

public class ServiceItemAdapter extends RecyclerAdapter<ServiceOrderDto> {

    private BaseActivity baseActivity;
    ServiceOrderItemFragment serviceOrderItemFragment;


    public ServiceItemAdapter(BaseActivity baseActivity,ServiceOrderItemFragment serviceOrderItemFragment, List<ServiceOrderDto> data) {
        super(data, R.layout.item_service_layout);
        this.baseActivity=baseActivity;
        this.serviceOrderItemFragment=serviceOrderItemFragment;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<ServiceOrderDto> {

        @BindView(R.id.service_sn)
        TextView serviceSn;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.sub_title)
        TextView subTitle;
        @BindView(R.id.btn_accept)
        BGButton btnAccept;
        @BindView(R.id.btn_show)
        BGButton btnShow;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final ServiceOrderDto object, int position) {
            // The text is the localized order_sn string followed directly by serviceOrderSn, with
            // no separator added here.
            serviceSn.setText(mContext.getResources().getString(R.string.order_sn)+object.serviceOrderSn);
            GlideUtil.loadPicture(object.productPic,icon);
            title.setText(object.productName);
            subTitle.setText(object.serviceDate);
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doReceiver(btnAccept,object.id);
                }
            });
            // Visibility is set in both branches so that a reused row showing an order in another
            // state doesn't keep a stale accept button.
            if(object.state==10){
                btnAccept.setVisibility(View.VISIBLE);
            }else{
                btnAccept.setVisibility(View.GONE);
            }
            btnShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",object.id);
                    // The detail screen receives the order under the key id, not the
                    // serviceOrderSn shown in the row.
                    baseActivity.startActivity(bundle, ServiceDetailActivity.class);
                }
            });
        }
    }


    //接收
    private void doReceiver(final BGButton btnAccept,final String orderSn) {
        // Only the right button acts. The left-button and onClickConfirm callbacks are empty.
        HintDialog dialog = new HintDialog(mContext, "确认接单", "您确定要接收该订单吗？", "取消", "确定");
        dialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                // Loading is shown before the request and dismissed in both callbacks, so it is
                // cleared on success and on failure alike.
                baseActivity.showLoading();
                Api.newsApi.receiveOrder(orderSn).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        baseActivity.dismissLoading();
                        // Hiding the button at once stops a second accept on this row before page
                        // 1 is reloaded.
                        btnAccept.setVisibility(View.GONE);
                        serviceOrderItemFragment.loadPageData(1);
                    }
                    @Override
                    public void fail(int code, String msg) {
                        baseActivity.dismissLoading();
                        // The failure code and message go to the activity's showStatusMsg together
                        // with LoginActivity. The button stays visible, so the user can try again.
                        baseActivity.showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
            }

            @Override
            public void onClickConfirm() {

            }
        });
        dialog.show();
    }

}
