/*
 * Shows a member's settlement entries in a list, with one item_myuser_amount row per
 * UserDetailDto.DistMembersBean. The base RecyclerAdapter gets each row's ViewHolder from holder.
 * That holder's build then fills the row from a single entry.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.user.dto.UserDetailDto;

import java.util.List;

public class UserAmoutListAdapter extends RecyclerAdapter<UserDetailDto.DistMembersBean> {

    public UserAmoutListAdapter(List<UserDetailDto.DistMembersBean> dtos) {
        super(dtos, R.layout.item_myuser_amount);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<UserDetailDto.DistMembersBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.state)
        TextView state;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(UserDetailDto.DistMembersBean data, int position) {
            // Every row gets the same fixed title, whatever the entry holds.
            name.setText("订单消费");
            // Adding an empty string turns the Double into text, so 12.5 shows as "12.5".
            money.setText(data.amount + "");
            time.setText(data.distTime);
            // Only a value of 1 shows as settled, and every other number shows as unsettled.
            if (data.isSettled == 1) {
                state.setText("已结算");
            } else {
                state.setText("未结算");
            }
        }
    }
}
