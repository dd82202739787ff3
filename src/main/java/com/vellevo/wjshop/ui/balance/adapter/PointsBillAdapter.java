/*
 * Renders points records for the points list and reuses the item_balance_bill row layout. holder
 * creates a ViewHolder for each row. build writes the description, the day and the points text,
 * and colours the amount by its sign.
 */
package com.vellevo.wjshop.ui.balance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.balance.dto.PointsDto;

import java.util.List;

public class PointsBillAdapter extends RecyclerAdapter<PointsDto> {

    public PointsBillAdapter(List<PointsDto> datas) {
        super(datas, R.layout.item_balance_bill);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<PointsDto> {

        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(PointsDto data, int position) {
            mTvType.setText(data.description);
            mTvTime.setText(data.day);
            // Points arrive as text, so the sign is found by searching for "-" anywhere in it:
            // "-20" gets color_33 and "20" gets main_color. A null points value throws here.
            if (data.points.indexOf("-") > -1) {
                mTvAmount.setTextColor(mContext.getResources().getColor(R.color.color_33));
            } else {
                mTvAmount.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }
            // Unlike the balance adapter, this adds no "+" to positive values; the text is shown
            // as received.
            mTvAmount.setText(data.points + "");
        }
    }
}
