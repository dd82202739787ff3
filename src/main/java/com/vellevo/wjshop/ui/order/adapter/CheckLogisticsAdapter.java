/*
 * Shows shipment tracking entries as a timeline in list order and splits each entry's time into a
 * date part and a clock part. The first row is styled as the current step. Both colors are read
 * once in the constructor and used by every holder.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.DateUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.order.dto.ShippingDto;

import java.util.List;

public class CheckLogisticsAdapter extends RecyclerAdapter<ShippingDto.DetailBean.DataBean> {

    /**
     * Resolved once from resources, so build only sets int colors.
     */
    private int mColor66,mColorAccent;

    public CheckLogisticsAdapter(Context context, List<ShippingDto.DetailBean.DataBean> data) {
        super(data, R.layout.item_logistics);
        mColorAccent = context.getResources().getColor(R.color.colorAccent);
        mColor66 = context.getResources().getColor(R.color.color_66);
    }

    @Override
    public BaseViewHolder holder(View convertView, int type) {
        return new ViewHolder(convertView);
    }

    class ViewHolder extends BaseViewHolder<ShippingDto.DetailBean.DataBean> {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.view_top)
        View mViewTop;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(ShippingDto.DetailBean.DataBean bean, int position) {
            // The same ftime is formatted twice: the pattern MM-dd gives a month and day such as
            // 03-05, and HH:mm gives a 24-hour time such as 14:30.
            mTvDate.setText(DateUtil.parseToString(bean.ftime, "MM-dd"));
            mTvTime.setText(DateUtil.parseToString(bean.ftime, "HH:mm"));
            mTvContent.setText(bean.context);

            // Row 0 hides its top connector and highlights its text. INVISIBLE keeps the
            // connector's space so rows stay aligned. Every other row resets both, which reused
            // holders need.
            if (position == 0) {
                mViewTop.setVisibility(View.INVISIBLE);
                mTvContent.setTextColor(mColorAccent);
            }else {
                mViewTop.setVisibility(View.VISIBLE);
                mTvContent.setTextColor(mColor66);
            }
        }
    }
}
