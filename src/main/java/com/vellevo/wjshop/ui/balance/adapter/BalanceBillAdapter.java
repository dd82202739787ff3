/*
 * Lists balance bill entries in RecyclerView rows that use item_balance_bill. RecyclerAdapter
 * receives the data list and the layout, holder creates a ViewHolder for each row view, and the
 * holder's build fills in the type, time and signed amount for one entry.
 */
package com.vellevo.wjshop.ui.balance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.balance.dto.BillListList;

import java.util.List;

public class BalanceBillAdapter extends RecyclerAdapter<BillListList> {

    public BalanceBillAdapter(List<BillListList> datas) {
        super(datas, R.layout.item_balance_bill);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<BillListList> {

        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, so recycled rows keep the same TextView references.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(BillListList data, int position) {
            mTvType.setText(data.getBizInfo());
            mTvTime.setText(data.getCreateTime());
            // A positive amount gets a "+" prefix and main_color; zero and negative amounts get
            // color_33 with no prefix. For example, 12.5 gets the prefix while 0 and -3 do not.
            // Both branches set the colour, so a recycled row never keeps the previous row's
            // colour.
            if (data.getAmount() > 0) {
                mTvAmount.setTextColor(mContext.getResources().getColor(R.color.main_color));
                mTvAmount.setText( "+" + StringUtil.to2Decimal(data.getAmount()));
            } else {
                mTvAmount.setTextColor(mContext.getResources().getColor(R.color.color_33));
                mTvAmount.setText(StringUtil.to2Decimal(data.getAmount()));
            }
        }
    }
}
