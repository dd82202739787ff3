package com.vellevo.wjshop.ui.user.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.user.dto.MessageDto;

import java.util.List;

/**
 * Renders system messages as rows: text-only ones show mTvSubTitle, ones with an image show
 * mLlPictureRoot.
 */
public class SystemMessageAdapter extends RecyclerAdapter<MessageDto> {

    private CenterCrop mCenterCrop;

    private int px10;

    public SystemMessageAdapter(Context context, List<MessageDto> dtos) {
        super(dtos, R.layout.item_system_message);
        // Resolved to pixels once here and passed to every rounded image load.
        px10 = context.getResources().getDimensionPixelOffset(R.dimen.px10dp);
        // One CenterCrop instance is shared by all rows.
        mCenterCrop = new CenterCrop();
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<MessageDto> {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_sub_title_picture)
        TextView mTvSubTitlePicture;
        @BindView(R.id.ll_picture_root)
        LinearLayout mLlPictureRoot;
        @BindView(R.id.tv_sub_title)
        TextView mTvSubTitle;
        @BindView(R.id.view_dot)
        View mViewDot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(MessageDto data, int position) {
            mTvTitle.setText(data.title);
            mTvTime.setText(data.createTime);

            //纯文本
            if (StringUtil.isEmpty(data.image)) {
                if (!StringUtil.isEmpty(data.content)) {
                    // Anchor tags are stripped but their text is kept, and self-closing img tags
                    // become a space, before the rest is rendered as HTML.
                    mTvSubTitle.setText(Html.fromHtml(data.content.replaceAll("<a href[^>]*>", "").replaceAll("</a>", "").replaceAll("<img[^>]*/>", " ")));
                }
                // Both visibilities are set in each branch because a recycled row may still carry
                // the other layout.
                mLlPictureRoot.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.VISIBLE);
            } else {//图文
                GlideUtil.loadRoundPicture(data.image, mIvPicture, px10, mCenterCrop, R.drawable.default_image);
                if (!StringUtil.isEmpty(data.content)) {
                    mTvSubTitlePicture.setText(Html.fromHtml(data.content.replaceAll("<a href[^>]*>", "").replaceAll("</a>", "").replaceAll("<img[^>]*/>", " ")));
                }
                mLlPictureRoot.setVisibility(View.VISIBLE);
                mTvSubTitle.setVisibility(View.GONE);
            }
            // Only 1 counts as read; any other value shows the unread dot.
            if(data.isRead == 1){
                mViewDot.setVisibility(View.GONE);
            }else {
                mViewDot.setVisibility(View.VISIBLE);
            }
        }
    }
}
