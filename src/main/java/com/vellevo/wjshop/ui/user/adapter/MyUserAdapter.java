/*
 * Lists MyUserDto.DistMembersBean members as item_myuser rows showing a name, an avatar, an
 * amount, a member-type label and a level. The base RecyclerAdapter holds the list and the layout
 * and calls holder and build for each row.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.user.dto.MyUserDto;

import java.util.List;

public class MyUserAdapter extends RecyclerAdapter<MyUserDto.DistMembersBean> {


    public MyUserAdapter(List<MyUserDto.DistMembersBean> list) {
        super(list, R.layout.item_myuser);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder<MyUserDto.DistMembersBean> {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.header)
        CircleImageView header;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.user)
        TextView user;
        @BindView(R.id.level)
        TextView level;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MyUserDto.DistMembersBean dto, int position) {

            name.setText(dto.memberName);
            // Passes R.drawable.tx to GlideUtil together with the member's picture path.
            GlideUtil.loadPicture(dto.memberPic, header,R.drawable.tx);
            money.setText(dto.account);

            // memberType values 0, 1 and 2 each map to a fixed label. Any other value leaves the
            // label's existing text in place.
            if (dto.memberType==0) {
                user.setText( "超级会员");
            } else if (dto.memberType==1) {
                user.setText("超级合伙人");
            } else if (dto.memberType==2) {
                user.setText("安装工");
            }
            // The level number gets a fixed suffix, so a distLevel of 3 shows as "3级".
            level.setText(dto.distLevel + "级");

        }


    }
}
