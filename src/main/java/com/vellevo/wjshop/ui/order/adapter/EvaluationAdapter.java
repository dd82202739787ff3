/*
 * Shows posted evaluations, each with author, time, text, spec, an optional merchant reply, a star
 * score and a three-column grid of its pictures. build creates a new CheckEvaluationPictureAdapter
 * on each bind and fills its list from the comma-separated image field. A tap on a picture opens a
 * full-screen viewer over that same list, starting at the tapped picture.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.order.dto.EvaluationDetailDto;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends RecyclerAdapter<EvaluationDetailDto> {


    public EvaluationAdapter(List<EvaluationDetailDto> data) {
        super(data, R.layout.item_check_evaluation);
    }

    @Override
    public BaseViewHolder holder(View convertView, int type) {
        return new ViewHolder(convertView);
    }

    class ViewHolder extends BaseViewHolder<EvaluationDetailDto> {

        @BindView(R.id.iv_store_logo)
        ImageView ivStoreLogo;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.ratingbar)
        ScaleRatingBar ratingbar;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final EvaluationDetailDto dto, int position) {
            // A new list and adapter on each bind means a recycled row never shows pictures from
            // an earlier item. The list is final so the click listener can read it.
            final List<String> datas = new ArrayList<>();
            final CheckEvaluationPictureAdapter adapter = new CheckEvaluationPictureAdapter(datas);
            rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvPicture.setAdapter(adapter);
            GlideUtil.loadPicture(dto.getMemberAvatar(), ivStoreLogo);
            tvStoreName.setText(dto.getMemberName());
            tvTime.setText(dto.getCreateTime());
            tvContent.setText(dto.getContent());
            tvSpec.setText(dto.getSpecInfo());
            if (StringUtil.isEmpty(dto.getReply())) {
                tvReply.setVisibility(View.GONE);
            } else {
                tvReply.setVisibility(View.VISIBLE);
                // The reply gets a fixed label in front of it. It is hidden when empty, so a
                // reused holder does not keep an old reply.
                tvReply.setText("商家回复：" + dto.getReply());
            }
            if (dto.getGevalImage() != null && !"".equals(dto.getGevalImage())) {
                // Splitting "a.jpg,,b.jpg," yields a.jpg, an empty piece and b.jpg; empty pieces
                // are skipped, so doubled or trailing commas add no tiles.
                String[] imageStr = dto.getGevalImage().split(",");
                for (String img : imageStr) {
                    if (!StringUtil.isEmpty(img)) {
                        datas.add(img);
                    }
                }
            }

            // The list was filled after setAdapter, so the adapter must be told to refresh.
            adapter.notifyDataSetChanged();

            // A missing score or one outside 0 to 5 is shown as full marks, e.g. 7 or -1 is drawn
            // as 5, while a valid 3 is drawn as 3.
            if (dto.getScores() == null || dto.getScores() > 5 || dto.getScores() < 0) {
                ratingbar.setRating(5);
            } else {
                ratingbar.setRating(dto.getScores());
            }
            adapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    // The cast requires the list to be shown inside a BaseActivity. position here
                    // is the picture's index in datas, not the evaluation row's position.
                    BigImageShowActivity.start((BaseActivity) mContext, (ArrayList<String>) datas, position);
                }
            });
        }


    }
}
