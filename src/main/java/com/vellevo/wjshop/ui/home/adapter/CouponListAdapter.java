/*
 * Shows coupons in rows built from item_link_coupon, each drawn in one of two styles depending on
 * whether the coupon is already held. Binding a row fills its texts, then uses isGet to pick the
 * colours, the background and which of two buttons is visible. The use button calls collect, which
 * requests the coupon by id. On success collect marks the item as held and redraws the list, so
 * the row switches style; on failure it shows the server's message in a toast.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.coupon.dto.CouponListDto;

import java.util.List;

public class CouponListAdapter extends RecyclerAdapter<CouponListDto> {

    public CouponListAdapter(List<CouponListDto> newList) {
        super(newList, R.layout.item_link_coupon);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        // Every view type gets the same holder, so viewType has no effect here.
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CouponListDto> {

        @BindView(R.id.ll_root_left)
        LinearLayout mLlRootLeft;
        @BindView(R.id.btn_use)
        BGButton mBtnUse;
        @BindView(R.id.btn_get)
        BGButton mBtnGet;
        @BindView(R.id.fl_root_right)
        FrameLayout mFlRootRight;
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
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; without this call they stay null and
            // build fails on first use.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final CouponListDto couponDto, final int position) {
            mTvTip.setText(couponDto.limitWhere);
            mTvUnit.setText(R.string.money_unit);
            mTvAmount.setText(couponDto.couponValue);
            mTvName.setText(couponDto.activityTitle);
            // The validity line is the start and end values joined by a single hyphen, exactly as
            // stored in the item.
            mTvTime.setText(couponDto.startDate+"-"+couponDto.endDate);
            // An unheld coupon gets white amount texts, the use button and the e8_coupon_bg_s
            // background; a held one gets #7E858B texts, the get button and e8_coupon_bg_n. Both
            // branches set every property because holders are reused across rows.
            if (!couponDto.isGet) {
                mTvUnit.setTextColor(Color.parseColor("#FFFFFF"));
                mTvAmount.setTextColor(Color.parseColor("#FFFFFF"));
                mTvTip.setTextColor(Color.parseColor("#FFFFFF"));
                mTvName.setTextColor(Color.parseColor("#525050"));
                mTvTime.setTextColor(Color.parseColor("#525050"));
                mBtnUse.setVisibility(View.VISIBLE);
                mBtnGet.setVisibility(View.GONE);
                llItem.setBackgroundResource(R.mipmap.e8_coupon_bg_s);
            }else{
                mTvUnit.setTextColor(Color.parseColor("#7E858B"));
                mTvAmount.setTextColor(Color.parseColor("#7E858B"));
                mTvTip.setTextColor(Color.parseColor("#7E858B"));
                mTvName.setTextColor(Color.parseColor("#525050"));
                mTvTime.setTextColor(Color.parseColor("#525050"));
                mBtnUse.setVisibility(View.GONE);
                mBtnGet.setVisibility(View.VISIBLE);
                llItem.setBackgroundResource(R.mipmap.e8_coupon_bg_n);
            }

            // The listener is created anew on each bind so that it captures this row's item and
            // not one from the holder's earlier position.
            mBtnUse.setTag(position);
            mBtnUse.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    collect(couponDto.id,couponDto);
                }
            });

        }
    }

    private void collect(String id, final CouponListDto item) {
        Api.HOME_API.getCouponItem(id).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {

                // Marking the captured item and redrawing every row switches this coupon's row to
                // the held style.
                item.isGet=true;
                notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String message) {
                // The failure text from the request is shown as given, using the adapter's
                // context.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
