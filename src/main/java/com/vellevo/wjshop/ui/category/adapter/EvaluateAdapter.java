/*
 * Binds a list of goods reviews to rows that show an avatar, name, star rating, text, date, an
 * optional seller reply and a three-column grid of review pictures. Each bind rebuilds the picture
 * grid from the comma-separated image string. Tapping a picture opens a full-screen viewer that
 * pages through that review's pictures.
 */
package com.vellevo.wjshop.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.category.dto.GoodsEvaluateDto;
import com.vellevo.wjshop.ui.order.adapter.CheckEvaluationPictureAdapter;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表，一行一条评价，行样式与商品详情页的评价相同（item_goods_comment）。
 */
public class EvaluateAdapter extends RecyclerAdapter<GoodsEvaluateDto> {

    public EvaluateAdapter(List<GoodsEvaluateDto> data) {
        super(data, R.layout.item_goods_comment);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GoodsEvaluateDto> {
        CircleImageView ivAvatar;
        TextView tvName;
        ScaleRatingBar ratingBar;
        TextView tvContent;
        TextView tvDate;
        RecyclerView rvPicture;
        TextView tvReply;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            ratingBar = view.findViewById(R.id.ratingbar);
            tvContent = view.findViewById(R.id.tv_content);
            tvDate = view.findViewById(R.id.tv_date);
            rvPicture = view.findViewById(R.id.rv_picture);
            tvReply = view.findViewById(R.id.tv_reply);
        }

        @Override
        public void build(GoodsEvaluateDto item, int position) {
            GlideUtil.loadPicture(item.memberAvatar, ivAvatar);
            tvName.setText(item.memberName);
            // 没有或越界的评分按 5 星显示
            if (item.scores != null && item.scores >= 0 && item.scores <= 5) {
                ratingBar.setRating(item.scores);
            } else {
                // For example, a score of 3 shows three stars, while null, -1 or 6 all land here
                // and show five.
                ratingBar.setRating(5);
            }
            tvContent.setText(item.content);
            tvDate.setText(item.createTime);
            // Both branches set visibility because holders are recycled; without the VISIBLE
            // branch, a row with a reply would stay hidden after the holder last showed a review
            // without one.
            if (StringUtil.isEmpty(item.reply)) {
                tvReply.setVisibility(View.GONE);
            } else {
                tvReply.setVisibility(View.VISIBLE);
                tvReply.setText(item.reply);
            }
            // Final so the click listener keeps this row's own list. For example, "a.jpg,,b.jpg"
            // yields [a.jpg, b.jpg], because empty pieces between commas are skipped.
            final ArrayList<String> pictures = new ArrayList<>();
            if (!StringUtil.isEmpty(item.gevalImage)) {
                for (String s : item.gevalImage.split(",")) {
                    if (!StringUtil.isEmpty(s)) pictures.add(s);
                }
            }
            // A new picture adapter and grid layout manager are set on every bind, so a recycled
            // row never keeps the previous review's pictures.
            CheckEvaluationPictureAdapter adapter = new CheckEvaluationPictureAdapter(pictures);
            rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvPicture.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    // position here is the tapped picture's index in the grid and hides the row
                    // position. The cast requires the adapter's context to be a BaseActivity, or
                    // it throws ClassCastException.
                    BigImageShowActivity.start((BaseActivity) mContext, pictures, position);
                }
            });
            // An empty list hides the grid, for example when gevalImage is null or just ",".
            rvPicture.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
