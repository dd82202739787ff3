/*
 * Shows a list of AcountDto accounts, one item_account row each, with an avatar, a title line and
 * a mark on the current account. The base RecyclerAdapter takes the list and the layout, calls
 * holder to create a ViewHolder and calls build to fill each row.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.user.dto.AcountDto;

import java.util.List;

public class ChangeUserAdapter extends RecyclerAdapter<AcountDto> {

    public ChangeUserAdapter(List<AcountDto> datas) {
        super(datas, R.layout.item_account);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<AcountDto> {

        @BindView(R.id.iv_avatar)
         CircleImageView ivAvatar;
        @BindView(R.id.tv_title)
         TextView tvTitle;
        @BindView(R.id.select)
         ImageView select;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final AcountDto data, final int position) {
            GlideUtil.loadPicture(data.image,ivAvatar);
            // Phone is preferred as the title, and email is shown only when phone is empty; with
            // phone "" and an email set, the row shows the email.
            if(StringUtil.isEmpty(data.phone)){
                tvTitle.setText(data.email);
            }else{
                tvTitle.setText(data.phone);
            }

            // Both branches set visibility because rows are reused, so a mark left over from an
            // earlier current account has to be hidden again.
            if(data.isCurrent){
                select.setVisibility(View.VISIBLE);
            }else{
                select.setVisibility(View.GONE);
            }
        }

    }
}
