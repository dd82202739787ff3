/*
 * Fills item_group_member rows with group-buy members through the shared RecyclerAdapter, which
 * creates rows via holder and fills them via build. A placeholder member with isEmpty set gets the
 * default image and a fixed caption. A real member gets its avatar loaded by GlideUtil, its
 * nickname, and a visible leader mark when mainMember equals 1.
 */
package com.vellevo.wjshop.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dialog.dto.GroupMemberDto;

import java.util.List;

/**
 * 拼团成员格子：头像、昵称，团长带标记；isEmpty 的空位显示"待加入"。
 */
public class GroupAdapter extends RecyclerAdapter<GroupMemberDto> {

    public GroupAdapter(List<GroupMemberDto> data) {
        super(data, R.layout.item_group_member);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GroupMemberDto> {
        CircleImageView ivAvatar;
        TextView tvName;
        TextView tvLeader;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvLeader = view.findViewById(R.id.tv_leader);
        }

        @Override
        public void build(GroupMemberDto item, int position) {
            // Both branches set all three views, because a recycled row may have shown the other
            // kind of member before.
            if (item.isEmpty) {
                ivAvatar.setImageResource(R.drawable.default_image);
                tvName.setText(R.string.group_member_empty);
                tvLeader.setVisibility(View.GONE);
            } else {
                GlideUtil.loadPicture(item.headImgsUrl, ivAvatar);
                tvName.setText(item.nickName);
                // mainMember is a boxed Integer, so the null check comes first; a null flag hides
                // the mark instead of throwing while unboxing.
                tvLeader.setVisibility(item.mainMember != null && item.mainMember == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
