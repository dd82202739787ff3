/*
 * Renders each open group as a row with the leader's avatar and name, the missing member count in
 * group_diff_format, a countdown from times, and a join button. Countdown ticks come back through
 * TimeTextView's callback, which places h:m:s inside group_left_time. The join button passes the
 * row's item to the GroupDialog supplied by the activity, so one dialog serves all rows.
 */
package com.vellevo.wjshop.ui.activity.adapter;

import android.view.View;
import android.widget.TextView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TimeTextView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dialog.GroupDialog;
import com.vellevo.wjshop.ui.activity.dto.OrderMemberResult;

import java.util.List;

/**
 * 正在拼团的列表：团长、还差几人、剩余时间，"去拼团"打开 GroupDialog 参团。
 */
public class GroupOrderListAdapter extends RecyclerAdapter<OrderMemberResult> {

    /**
     * Used to read the two format strings.
     */
    private BaseActivity mActivity;
    private GroupDialog mGroupDialog;

    public GroupOrderListAdapter(BaseActivity activity, GroupDialog groupDialog, List<OrderMemberResult> data) {
        super(data, R.layout.item_group_order);
        mActivity = activity;
        mGroupDialog = groupDialog;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<OrderMemberResult> {
        CircleImageView ivAvatar;
        TextView tvName;
        TextView tvDiff;
        TimeTextView tvTime;
        View btnJoin;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvDiff = view.findViewById(R.id.tv_diff);
            tvTime = view.findViewById(R.id.tv_time);
            btnJoin = view.findViewById(R.id.btn_join);
        }

        @Override
        public void build(final OrderMemberResult item, int position) {
            GlideUtil.loadPicture(item.headImgsUrl, ivAvatar);
            tvName.setText(item.nickName);
            // diffNum is turned into text and placed in the format's placeholder; for example a
            // diffNum of 2 fills it with "2".
            tvDiff.setText(String.format(mActivity.getString(R.string.group_diff_format), item.diffNum + ""));
            // 复用的行先停掉上一条的倒计时
            tvTime.stop();
            // The listener is replaced on every bind, so ticks always go to the view in this row;
            // the callback writes into v, the view that is ticking.
            tvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                @Override
                public void onTimeCallBack(TimeTextView v, String h, String m, String s) {
                    // The three parts are joined with colons, for example "01", "05", "09" become
                    // "01:05:09" before they go into group_left_time.
                    v.setText(String.format(mActivity.getString(R.string.group_left_time), String.format("%s:%s:%s", h, m, s)));
                }
            });
            // With null times no countdown starts; the stop call above has already halted any
            // countdown left from the row's previous item.
            if (item.times != null) {
                tvTime.start(item.times);
            }
            // The click listener is replaced on every bind, so a recycled row always opens the
            // dialog for its current item, captured as final.
            btnJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGroupDialog.showData(item);
                }
            });
        }
    }
}
