/*
 * Shows evaluation media paths in a read-only grid and treats entries that end in mp4 as videos.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;

import java.util.List;

public class CheckEvaluationPictureAdapter extends RecyclerAdapter<String> {

    public CheckEvaluationPictureAdapter(List<String> data) {
        super(data, R.layout.item_evaluation_picture);
    }

    @Override
    public BaseViewHolder holder(View convertView, int type) {
        return new ViewHolder(convertView);
    }

    class ViewHolder extends BaseViewHolder<String>{

        @BindView(R.id.iv_picture)
        ImageView mIvPicture;

        @BindView(R.id.vedio)
        ImageView mIvVedio;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(String string, int position) {
            // Only lowercase or fully uppercase suffixes match, so "clip.Mp4" is loaded as a
            // picture; a null entry would throw here.
            if (string.endsWith("mp4") || string.endsWith("MP4")) {
                mIvVedio.setVisibility(View.VISIBLE);
                // A video gets a fixed placeholder image plus the visible marker, not a loaded
                // frame.
                mIvPicture.setImageResource(R.drawable.default_image);
            }else {
                mIvVedio.setVisibility(View.GONE);
                // The marker must be hidden here because a reused holder may have shown a video
                // before.
                GlideUtil.loadPicture(string, mIvPicture);
            }
        }
    }
}
