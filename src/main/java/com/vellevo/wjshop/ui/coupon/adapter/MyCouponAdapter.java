/*
 * Renders the user's own coupons in a RecyclerView. Every row is styled by one list-wide state,
 * mCouponType, chosen at construction rather than per coupon. onBindViewHolder fills the texts
 * from the CouponDto at that position, then sets colours, badges and background for the state.
 * Taps on the use button reach one shared listener, which reads the row position from the button
 * tag and forwards it to the CallBack installed through setCallBack.
 */
package com.vellevo.wjshop.ui.coupon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dto.MyCouponDto;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * This is the caller's list itself, not a copy. getItemCount and onBindViewHolder read it
     * directly, so the caller's changes show on the next bind.
     */
    private List<MyCouponDto.CouponDto> mDatas;
    private LayoutInflater mInflater;
    private int mCouponType; // 1：未使用，2：已使用，3：已过期
    /**
     * Receives use taps. It stays null until setCallBack is called, and taps before then are
     * ignored.
     */
    private CallBack mCallBack;

    /**
     * Values returned by getItemViewType: ITEM_TYPE_TIP for position 5 only, and ITEM_TYPE_COUPON
     * for every other position.
     */
    private final int ITEM_TYPE_COUPON = 1;
    private final int ITEM_TYPE_TIP = 2;

    public MyCouponAdapter(Context context, List<MyCouponDto.CouponDto> mDatas, int couponType) {
        this.mDatas = mDatas;
        this.context = context;
        this.mCouponType = couponType;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets the same coupon layout and ViewHolder.
        View view = mInflater.inflate(R.layout.item_my_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is a coupon ViewHolder, so every position is filled, including position 5,
        // which reports the tip type but still holds a coupon.
        if (holder instanceof ViewHolder) {
            MyCouponDto.CouponDto couponDto = mDatas.get(position);
            ViewHolder viewHolder = ((ViewHolder) holder);

            viewHolder.mTvTip.setText(couponDto.getUseLimit());
            // Coupon type 110 shows the coupon_zekou label and passes the amount through the
            // coupon_zekou_unit format string. Any other type shows money_unit and the raw amount.
            if (couponDto.getCouponType() == 110) {
                viewHolder.mTvUnit.setText(R.string.coupon_zekou);
                viewHolder.mTvAmount.setText(String.format(context.getResources().getString(R.string.coupon_zekou_unit), couponDto.getCouponAmount()));
            } else {
                viewHolder.mTvUnit.setText(R.string.money_unit);
                viewHolder.mTvAmount.setText(couponDto.getCouponAmount());
            }

            viewHolder.mTvName.setText(couponDto.getCouponName());
            viewHolder.tvToast.setText(couponDto.getUseScope());
            // Start and end are joined with a dash, so start S and end E give "S-E".
            viewHolder.mTvTime.setText(couponDto.getStartTime() + "-" + couponDto.getEndTime());

            // Each branch sets all five text colours, all three badge visibilities and the
            // background, because a recycled holder keeps whatever the previous row left. Only
            // state 1 shows the use button and the e8_coupon_bg_s background.
            switch (mCouponType) {
                case 1:
                    viewHolder.mTvUnit.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.mTvAmount.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.mTvTip.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.mTvName.setTextColor(Color.parseColor("#525050"));
                    viewHolder.mTvTime.setTextColor(Color.parseColor("#525050"));

                    viewHolder.mBtnUse.setVisibility(View.VISIBLE);
                    viewHolder.mIvUsed.setVisibility(View.GONE);
                    viewHolder.mIvExpired.setVisibility(View.GONE);
                    viewHolder.llItem.setBackgroundResource(R.mipmap.e8_coupon_bg_s);
                    break;
                case 2:
                    viewHolder.mTvUnit.setTextColor(Color.parseColor("#7E858B"));
                    viewHolder.mTvAmount.setTextColor(Color.parseColor("#7E858B"));
                    viewHolder.mTvTip.setTextColor(Color.parseColor("#7E858B"));
                    viewHolder.mTvName.setTextColor(Color.parseColor("#525050"));
                    viewHolder.mTvTime.setTextColor(Color.parseColor("#525050"));

                    viewHolder.mBtnUse.setVisibility(View.GONE);
                    viewHolder.mIvUsed.setVisibility(View.VISIBLE);
                    viewHolder.mIvExpired.setVisibility(View.GONE);
                    viewHolder.llItem.setBackgroundResource(R.mipmap.e8_coupon_bg_n);
                    break;
                case 3:
                    viewHolder.mTvUnit.setTextColor(Color.parseColor("#7E858B"));
                    viewHolder.mTvAmount.setTextColor(Color.parseColor("#7E858B"));
                    viewHolder.mTvTip.setTextColor(Color.parseColor("#7E858B"));
                    viewHolder.mTvName.setTextColor(Color.parseColor("#525050"));
                    viewHolder.mTvTime.setTextColor(Color.parseColor("#525050"));

                    viewHolder.mBtnUse.setVisibility(View.GONE);
                    viewHolder.mIvUsed.setVisibility(View.GONE);
                    viewHolder.mIvExpired.setVisibility(View.VISIBLE);
                    viewHolder.llItem.setBackgroundResource(R.mipmap.e8_coupon_bg_n);
                    break;
                // Any state other than 1, 2 or 3 is drawn exactly like state 3, with the expired
                // mark visible.
                default:
                    viewHolder.mTvUnit.setTextColor(Color.parseColor("#7E858B"));
                    viewHolder.mTvAmount.setTextColor(Color.parseColor("#7E858B"));
                    viewHolder.mTvTip.setTextColor(Color.parseColor("#7E858B"));
                    viewHolder.mTvName.setTextColor(Color.parseColor("#525050"));
                    viewHolder.mTvTime.setTextColor(Color.parseColor("#525050"));

                    viewHolder.mBtnUse.setVisibility(View.GONE);
                    viewHolder.mIvUsed.setVisibility(View.GONE);
                    viewHolder.mIvExpired.setVisibility(View.VISIBLE);
                    viewHolder.llItem.setBackgroundResource(R.mipmap.e8_coupon_bg_n);
                    break;
            }


            // Storing the bind-time position on the button lets the single shared listener tell
            // rows apart.
            viewHolder.mBtnUse.setTag(position);
            viewHolder.mBtnUse.setOnClickListener(mOnClickListener);
        }

    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // onBindViewHolder sets an Integer tag before attaching this listener, so the cast
            // holds for every button bound here.
            int clickPosition = (Integer) view.getTag();
            if (mCallBack != null) {
                mCallBack.onClickUse(clickPosition);
            }
        }
    };

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 5 gets its own view type, so the RecyclerView pools that holder separately from
        // the others even though both are built the same way.
        if (position == 5) {
            return ITEM_TYPE_TIP;
        } else {
            return ITEM_TYPE_COUPON;
        }
    }

    class TipViewHolder extends RecyclerView.ViewHolder {

        TipViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_tip)
        TextView mTvTip;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.ll_root_left)
        LinearLayout mLlRootLeft;
        @BindView(R.id.btn_use)
        BGButton mBtnUse;
        @BindView(R.id.iv_used)
        ImageView mIvUsed;
        @BindView(R.id.iv_expired)
        ImageView mIvExpired;
        @BindView(R.id.fl_root_right)
        FrameLayout mFlRootRight;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_toast)
        TextView tvToast;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the hosting screen. onClickUse receives the adapter position that was stored
     * in the use button's tag.
     */
    public interface CallBack {
        void onClickUse(int position);
    }
}
