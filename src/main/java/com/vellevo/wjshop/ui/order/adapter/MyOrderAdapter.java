/*
 * Renders a list of orders. Each row shows the order number, one inflated sub-view per ordered
 * item, a status text, the item count and total, and action buttons picked by the order's numeric
 * state. The holder's build hides every button, shows the ones the state allows, and stores the
 * row position as each button's tag. A shared click listener reads that tag and forwards it to the
 * CallBack given to setCallBack, except for the invoice button, which opens an invoice screen
 * itself. getGoodsView builds the item sub-views and adds a refund label for state 40 orders.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.PriceTextView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.order.ApplyInvoiceActivity;
import com.vellevo.wjshop.ui.order.ListInvoiceActivity;
import com.vellevo.wjshop.ui.order.dto.OrderDto;

import java.util.List;

public class MyOrderAdapter extends RecyclerAdapter<OrderDto> {

    /**
     * Pixel size read once from a dimension resource in the constructor and passed as the rounding
     * value for every item thumbnail.
     */
    private int px10;
    private LayoutInflater mInflater;
    /**
     * Receiver of button clicks; it stays null until setCallBack is called, and while null the
     * listener ignores every click.
     */
    private CallBack mCallBack;

    public MyOrderAdapter(Context context, List<OrderDto> dataList) {
        super(dataList, R.layout.item_my_order);
        mInflater = LayoutInflater.from(context);
        this.px10 = context.getResources().getDimensionPixelOffset(R.dimen.px10dp);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<OrderDto> {

        @BindView(R.id.tv_store_name)
        TextView mTvStoreName;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.ll_goods_root)
        LinearLayout mLlGoodsRoot;
        @BindView(R.id.tv_goods_count)
        TextView mTvGoodsCount;
        @BindView(R.id.tv_order_price)
        PriceTextView mTvOrderPrice;
        @BindView(R.id.btn_cancel_order)
        BGButton mBtnCancelOrder;
        @BindView(R.id.btn_pay)
        BGButton mBtnPay;
        @BindView(R.id.btn_check_logistics)
        BGButton mBtnCheckLogistics;
        @BindView(R.id.btn_check_evaluation)
        BGButton mBtnCheckEvaluation;
        @BindView(R.id.btn_del)
        BGButton mBtnDel;
        @BindView(R.id.btn_confirm_receipt)
        BGButton mBtnConfirmReceipt;
        @BindView(R.id.btn_evaluation)
        BGButton mBtnEvaluation;
        @BindView(R.id.btn_toast)
        BGButton mBtnToast;
        @BindView(R.id.ll_btn_root)
        LinearLayout mLlBtnRoot;
        @BindView(R.id.share_friends)
        BGButton shareFriends;
        @BindView(R.id.group_detail)
        BGButton groupDetail;
        @BindView(R.id.btn_apply_ticket)
        BGButton btnApplyTicket;

        ViewHolder(View view) {
            super(view);
            // Runs the binding for the annotated fields, so they are non-null only after this
            // call.
            ButterKnife.bind(this, view);

        }

        @Override
        public void build(OrderDto data, int position) {
//            订单类型 1拼团， 0其他
            mTvStoreName.setText(mContext.getResources().getString(R.string.order_sn) + ":" +  data.orderSn);
            // A recycled row still holds the previous order's item views, so they are removed
            // first; an order with three items then ends with exactly three children.
            mLlGoodsRoot.removeAllViews();
            for (int i = 0; i < data.orderGoodsLists.size(); i++) {
                View goodsView = getGoodsView(data.orderGoodsLists.get(i),data);
                mLlGoodsRoot.addView(goodsView);
            }
            // Everything starts hidden because a recycled holder may still show buttons from
            // another order; the switch then shows only what this state allows.
            mLlBtnRoot.setVisibility(View.GONE);
            mBtnCancelOrder.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);
            mBtnCheckLogistics.setVisibility(View.GONE);
            mBtnConfirmReceipt.setVisibility(View.GONE);
            mBtnEvaluation.setVisibility(View.GONE);
            mBtnCheckEvaluation.setVisibility(View.GONE);
            mBtnDel.setVisibility(View.GONE);
            shareFriends.setVisibility(View.GONE);
            groupDetail.setVisibility(View.GONE);
            mBtnToast.setVisibility(View.GONE);
            btnApplyTicket.setVisibility(View.GONE);
            // A state with no case shows no buttons and keeps the status text the holder last had;
            // state 25 sets only the text, so its button row stays hidden.
            switch (data.state) {
                case 10:
                    //待买家付款
                    mTvOrderStatus.setText("待买家付款");
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    mBtnCancelOrder.setVisibility(View.VISIBLE);
                    mBtnPay.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    // groupLackNum fills the group_ing template, so a value of 2 is inserted as
                    // "2"; it must be non-null here, because intValue is called on it.
                    mTvOrderStatus.setText(String.format(mContext.getResources().getString(R.string.group_ing),data.groupLackNum.intValue() + ""));
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    shareFriends.setVisibility(View.VISIBLE);
                    groupDetail.setVisibility(View.VISIBLE);
                    break;
                case 20:
                    mTvOrderStatus.setText("买家已付款");
                    mBtnToast.setVisibility(View.VISIBLE);
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    // A null or 0 isRemind gives the toast text, main colour and an enabled
                    // button; any other value gives toast_before, colour color_33 and a disabled
                    // button.
                    if (data.isRemind == null || data.isRemind == 0){
                        mBtnToast.setText(R.string.toast);
                        mBtnToast.setUnClickStyle(true);
                        mBtnToast.setTextColor(mContext.getResources().getColor(R.color.main_color));
                        mBtnToast.setEnabled(true);
                    }else {
                        mBtnToast.setText(R.string.toast_before);
                        mBtnToast.setUnClickStyle(false);
                        mBtnToast.setTextColor(mContext.getResources().getColor(R.color.color_33));
                        mBtnToast.setEnabled(false);
                    }
                    break;
                case 25:
                    mTvOrderStatus.setText("清关中");
                    break;
                case 30:
                    mTvOrderStatus.setText("卖家已发货");
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    mBtnCheckLogistics.setVisibility(View.VISIBLE);
                    mBtnConfirmReceipt.setVisibility(View.VISIBLE);
                    break;
                case 40:
                    // State 40 splits on evaluateState: 1 offers the view-evaluation button and
                    // any other value the evaluate button, with logistics offered either way.
                    if (data.evaluateState == 1){
                        mTvOrderStatus.setText("交易成功");
                        mLlBtnRoot.setVisibility(View.VISIBLE);
                        mBtnCheckLogistics.setVisibility(View.VISIBLE);
                        mBtnCheckEvaluation.setVisibility(View.VISIBLE);
                    }else {
                        mTvOrderStatus.setText("待评价");
                        mLlBtnRoot.setVisibility(View.VISIBLE);
                        mBtnCheckLogistics.setVisibility(View.VISIBLE);
                        mBtnEvaluation.setVisibility(View.VISIBLE);
                    }
                    break;
                case 0:
                    mTvOrderStatus.setText(R.string.order_cancel);
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    mBtnDel.setVisibility(View.VISIBLE);
                    break;
                case 50:
                    mTvOrderStatus.setText("交易关闭");
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    mBtnDel.setVisibility(View.VISIBLE);
                    break;
            }
            // This adds group detail on top of the switch: an orderType 1 order in state 30 shows
            // logistics, confirm receipt and group detail; one in state 10 gets nothing extra.
            if (data.orderType == 1){
                if (data.state > 15){
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    groupDetail.setVisibility(View.VISIBLE);
                }
            }
            mTvGoodsCount.setText(String.format("共%s件商品 总计:", data.goodsNum));
            mTvOrderPrice.setText(StringUtil.to2Decimal(data.payment));
            // Recycled holders move between positions, so the tags are reset on every bind; the
            // listener reads them as the adapter position.
            mBtnCancelOrder.setTag(position);
            mBtnPay.setTag(position);
            mBtnCheckLogistics.setTag(position);
            mBtnConfirmReceipt.setTag(position);
            mBtnEvaluation.setTag(position);
            mBtnCheckEvaluation.setTag(position);
            mBtnDel.setTag(position);
            btnApplyTicket.setTag(position);
            groupDetail.setTag(position);
            shareFriends.setTag(position);
            mBtnToast.setTag(position);

            // All eleven buttons share one listener, which tells them apart by view id.
            mBtnCancelOrder.setOnClickListener(mListener);
            mBtnPay.setOnClickListener(mListener);
            mBtnCheckLogistics.setOnClickListener(mListener);
            mBtnConfirmReceipt.setOnClickListener(mListener);
            mBtnEvaluation.setOnClickListener(mListener);
            shareFriends.setOnClickListener(mListener);
            groupDetail.setOnClickListener(mListener);
            mBtnCheckEvaluation.setOnClickListener(mListener);
            mBtnDel.setOnClickListener(mListener);
            btnApplyTicket.setOnClickListener(mListener);
            mBtnToast.setOnClickListener(mListener);
        }

        /**
         * Created once per holder; because it reads the position from the clicked view's tag, it
         * serves whichever row the holder currently shows.
         */
        private View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag must be the Integer set in build. With no callback set, the method
                // returns before the switch, so even the invoice button does nothing.
                int tag = (int) view.getTag();
                if (mCallBack == null){
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_cancel_order:
                        mCallBack.onClickCancel(tag);
                        break;
                    case R.id.btn_pay:
                        mCallBack.onClickPay(tag);
                        break;
                    case R.id.btn_check_logistics:
                        mCallBack.onClickCheckLogistics(tag);
                        break;
                    case R.id.btn_confirm_receipt:
                        mCallBack.onClickConfirmReceipt(tag);
                        break;
                    case R.id.btn_check_evaluation:
                        mCallBack.onClickCheckEvaluation(tag);
                        break;
                    case R.id.btn_del:
                        mCallBack.onClickDel(tag);
                        break;
                    case R.id.btn_evaluation:
                        mCallBack.onClickEvaluation(tag);
                        break;
                    case R.id.share_friends:
                        mCallBack.onClickShare(tag);
                        break;
                    case R.id.group_detail:
                        mCallBack.onClickGroup(tag);
                        break;
                    case R.id.btn_apply_ticket:
                        // The button's current text chooses the screen: a match with apply_ticket
                        // opens the apply screen, any other text opens the invoice list. Both get
                        // the row's orderId and 20009, and mContext must be a BaseActivity for the
                        // cast.
                        if (mContext.getResources().getString(R.string.apply_ticket).equals(btnApplyTicket.getText().toString())) {
                            ApplyInvoiceActivity.open((BaseActivity) mContext,mData.get(tag).orderId,20009);
                        }else {
                            ListInvoiceActivity.open((BaseActivity) mContext,mData.get(tag).orderId,20009);
                        }
                        break;
                    case R.id.btn_toast:
                        mCallBack.onClickToast(tag);
                        break;
                }
            }
        };
    }

    /**
     * Inflated with no parent, so the item layout's root layout attributes are not applied, and
     * addView gives it the LinearLayout's default params.
     */
    private View getGoodsView(OrderDto.OrderGoodsListsBean orderGoodsListsBean, OrderDto orderDto) {
        View view = mInflater.inflate(R.layout.item_my_order_goods, null);
        ImageView ivPicture = view.findViewById(R.id.iv_picture);
        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        TextView tvSpecInfo = view.findViewById(R.id.tv_specinfo);
        TextView tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
        TextView tvGoodsCount = view.findViewById(R.id.tv_goods_count);
        TextView tvAfterSalesStatus = view.findViewById(R.id.tv_after_sales_status);


        GlideUtil.loadRoundPicture(orderGoodsListsBean.goodsImage, ivPicture,
                px10, new CenterCrop(),R.drawable.default_image);
        tvGoodsName.setText(orderGoodsListsBean.goodsName);
        // Appending "" turns the value into a String, so a null specInfo is shown as the text
        // "null".
        tvSpecInfo.setText(orderGoodsListsBean.specInfo + "");
        tvGoodsPrice.setText(String.format("¥%s", StringUtil.to2Decimal(orderGoodsListsBean.goodsPrice)));
        // A quantity of 3 is shown as "x3".
        tvGoodsCount.setText(String.format("x%s", orderGoodsListsBean.quantity));

        // Refund status is shown only for orders in state 40; every other state hides the label.
        if (orderDto.state == 40) {
            // A refundState of null, 0 or 2 hides the label, 1 shows refund_ing and 3 shows
            // refund_success. Any other value shows the label with the text the fresh layout gave
            // it.
            if (orderGoodsListsBean.refundState == null || orderGoodsListsBean.refundState == 0 || orderGoodsListsBean.refundState == 2) {
                tvAfterSalesStatus.setVisibility(View.GONE);
            } else {
                if (orderGoodsListsBean.refundState == 1) {
                    tvAfterSalesStatus.setText(mContext.getString(R.string.refund_ing));
                }else if(orderGoodsListsBean.refundState == 3){
                    tvAfterSalesStatus.setText(mContext.getString(R.string.refund_success));
                }
                tvAfterSalesStatus.setVisibility(View.VISIBLE);
            }
        }else {
            tvAfterSalesStatus.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The listener reads mCallBack on each click, so a replacement takes effect on the next tap.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Each method receives the adapter position of the row whose button was tapped, read from that
     * button's tag.
     */
    public interface CallBack {
        /**
         * 取消订单
         *
         * @param position
         */
        void onClickCancel(int position);

        /**
         * 买家付款
         *
         * @param position
         */
        void onClickPay(int position);

        /**
         * 查看物流
         *
         * @param position
         */
        void onClickCheckLogistics(int position);

        /**
         * 确认收货
         *
         * @param position
         */
        void onClickConfirmReceipt(int position);

        /**
         * 删除
         *
         * @param position
         */
        void onClickDel(int position);

        /**
         * 评价
         *
         * @param position
         */
        void onClickEvaluation(int position);

        /**
         * 查看评价
         *
         * @param position
         */
        void onClickCheckEvaluation(int position);

        /**
         * Called for share_friends, which is shown only in state 15.
         */
        void onClickShare(int position);

        /**
         * Called for group_detail, shown in state 15 and for orderType 1 orders whose state is
         * above 15.
         */
        void onClickGroup(int position);

        /**
         * Called for btn_toast, which is shown in state 20; once isRemind is non-zero the button
         * is disabled and receives no clicks.
         */
        void onClickToast(int position);
    }
}
