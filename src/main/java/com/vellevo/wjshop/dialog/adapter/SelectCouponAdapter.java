/*
 * Lists coupons as a single-choice list. A row's checkbox is checked only when its position equals
 * mSelPos, and its label depends on the coupon type. A tap on the row or its checkbox reports the
 * coupon through CallBack and redraws the list, and the selection moves only when the caller
 * passes a position to notifyDataSetChanged(int).
 */
package com.vellevo.wjshop.dialog.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.cart.dto.CouponSettle;

import java.util.List;

public class SelectCouponAdapter extends RecyclerAdapter<CouponSettle> {

    private CallBack mCallBack;
    /**
     * Position of the checked row; a value outside the list, such as -1, leaves every row
     * unchecked.
     */
    private int mSelPos;

    public SelectCouponAdapter(List<CouponSettle> array, int selPos) {
        super(array, R.layout.item_select_coupon);
        this.mSelPos = selPos;
    }

    public interface CallBack {
        void onClickItem(CouponSettle frontBean);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new SelectCouponAdapter.ViewHolder(v);
    }

    /**
     * Stores the new checked position and redraws every row.
     */
    public void notifyDataSetChanged(int position) {
        this.mSelPos = position;
        this.notifyDataSetChanged();
    }



    public void setCallBack(SelectCouponAdapter.CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Item点击事件
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the position stored by build, and it selects the coupon from mData.
            int position = (Integer) v.getTag();
            if (mCallBack != null) {
                mCallBack.onClickItem(mData.get(position));
            }
            // mSelPos is not changed here, so the check the tap toggled is reset to mSelPos unless
            // the callback has called notifyDataSetChanged(int).
            SelectCouponAdapter.this.notifyDataSetChanged();
        }
    };

    class ViewHolder extends BaseViewHolder<CouponSettle> {
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.cb_coupon)
        CheckBox mCbCoupon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(CouponSettle item, int position) {
            mCbCoupon.setChecked(mSelPos == position);
            // Type 10 shows the amount as is, type 110 formats it with StringUtil.to2Decimal, and
            // any other type shows only the name.
            if (item.getCouponType() == 10){
                mCbCoupon.setText(String.format(mContext.getString(R.string.coupon_amount), item.getCouponAmount() + "", item.getCouponName()));
            } else if (item.getCouponType() == 110){
                mCbCoupon.setText(String.format(mContext.getString(R.string.coupon_ze), StringUtil.to2Decimal(item.getCouponAmount()), item.getCouponName()));
            }else {
                mCbCoupon.setText(item.getCouponName());
            }
            // Both views carry the position because either one can receive the tap.
            mCbCoupon.setTag(position);
            mLlRoot.setTag(position);
            mCbCoupon.setOnClickListener(mOnClickListener);
            mLlRoot.setOnClickListener(mOnClickListener);
        }

    }
}
