/*
 * Shows a group invitation: showData puts the result's nickName into the title, starts a countdown
 * in the tip, requests the group's members and then shows the dialog. Members from the server fill
 * a two-column grid, followed by one empty placeholder for each of the diffNum open slots. Confirm
 * takes the first member's store, activity, goods and spec ids and opens order settlement for that
 * group order; the picture closes the dialog. mData is shared by the adapter and the click
 * handler, so confirm does nothing until the member request has succeeded.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.TimeTextView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.adapter.GroupAdapter;
import com.vellevo.wjshop.dialog.dto.GroupMemberDto;
import com.vellevo.wjshop.ui.activity.dto.OrderMemberResult;
import com.vellevo.wjshop.ui.cart.OrderSettlementActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_tip)
    TimeTextView tvTip;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    private GroupAdapter groupAdapter;
    /**
     * This is the adapter's backing list; it is cleared and refilled on each loadMembers call and
     * read by the confirm handler.
     */
    private List<GroupMemberDto> mData;
    OrderMemberResult data;
    BaseActivity baseActivity;
    /**
     * Takes a BaseActivity rather than a plain Context because confirm passes it to
     * OrderSettlementActivity.open.
     */
    public GroupDialog(BaseActivity context) {
        super(context, R.style.Dialog);
        baseActivity=context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_group);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The adapter gets this same list instance, so later in-place changes followed by
        // notifyDataSetChanged update the grid.
        mData = new ArrayList<>();
        groupAdapter = new GroupAdapter(mData);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2);
        int dimension = getContext().getResources().getDimensionPixelOffset(R.dimen.px30dp);
        // The spacing decoration uses the same column count of 2 as the layout manager, with
        // px30dp spacing.
        rvUsers.addItemDecoration(new GridSpacingItemDecoration(2, dimension, true));
        rvUsers.setLayoutManager(gridLayoutManager1);
        rvUsers.setAdapter(groupAdapter);
    }

    public void showData(OrderMemberResult data) {
        this.data = data;
        // The nickname is the single format argument, and the formatted string is parsed as HTML.
        title.setText(Html.fromHtml(String.format(getContext().getResources().getString(R.string.join_other_group), data.nickName)));
        // Until the first tick the time slot shows "-"; each timer callback below replaces it with
        // hour:minute:second.
        tvTip.setText(Html.fromHtml(String.format(getContext().getResources().getString(R.string.join_group_time), data.diffNum + "", "-")));
        // The listener is set before start so that ticks from the start reach it.
        tvTip.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
            @Override
            public void onTimeCallBack(TimeTextView timeTextView, String hour, String minute, String second) {
                tvTip.setText(Html.fromHtml(String.format(getContext().getResources().getString(R.string.join_group_time), data.diffNum + "", String.format("%s:%s:%s", hour, minute, second))));
            }
        });
        tvTip.start(data.times);
        // Members load asynchronously and show() runs right after, so the grid can appear empty
        // and fill in when the response arrives.
        loadMembers(data, data.diffNum);
        show();
    }

    private void loadMembers(OrderMemberResult item, final Integer diffNum) {
        // Clearing first stops a reused dialog from mixing members of two groups; if the request
        // fails, the list stays empty.
        mData.clear();
        Api.ATI_API.getGroupMembers(item.groupOrderId).enqueue(new CallBack<List<GroupMemberDto>>() {
            @Override
            public void success(List<GroupMemberDto> result) {
                mData.addAll(result);
                // Fill the remaining open slots with empty placeholders
                if (diffNum > 0) {
                    // Example: with 3 members returned and diffNum 2, the list ends up with 5
                    // entries, the 3 members followed by 2 entries whose isEmpty is true.
                    for (int i = 0; i < diffNum; i++) {
                        GroupMemberDto groupMemberDto = new GroupMemberDto();
                        groupMemberDto.isEmpty = true;
                        mData.add(groupMemberDto);
                    }
                }
                groupAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int errorCode, String error) {
                // A failure only shows a toast; the list stays empty, so confirm is ignored.
                Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.iv_picture, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                this.dismiss();
                break;
            case R.id.btn_confirm:
                // The first entry supplies every id, so confirm is ignored until members have
                // loaded and that entry carries a storeId.
                if (mData.isEmpty() || mData.get(0).storeId == null) {
                    break;
                }
                GroupMemberDto groupMemberDto = mData.get(0);
                // The dialog stays open after settlement is launched; the literals 1l and 2 are
                // passed through unchanged.
                OrderSettlementActivity.open(baseActivity, groupMemberDto.storeId.toString(), groupMemberDto.activityId, groupMemberDto.activityGoodsId,
                        groupMemberDto.activityGoodsSpecId, groupMemberDto.goodsId, groupMemberDto.specId, groupMemberDto.groupOrderId,
                        1l, 2, groupMemberDto.goodsType);
                break;
        }
    }
}
