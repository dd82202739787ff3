/*
 * Lists service evaluations. Each row shows the reviewer's avatar, name, time and text, a rating
 * taken from the score, and a three-column grid of the review's pictures that opens a full-screen
 * viewer when one is tapped. Every build makes a new picture list and adapter for that row's grid,
 * so a recycled row never keeps a previous review's images.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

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
import com.vellevo.wjshop.ui.order.adapter.CheckEvaluationPictureAdapter;
import com.vellevo.wjshop.ui.sorder.dto.EvaluateDetail;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluationServiceAdapter extends RecyclerAdapter<EvaluateDetail> {
    public EvaluationServiceAdapter(List<EvaluateDetail> datas) {
        super(datas, R.layout.item_service_evaluation);
    }
    class ViewHolder extends BaseViewHolder<EvaluateDetail> {
        @BindView(R.id.iv_store_logo) ImageView ivStoreLogo;
        @BindView(R.id.tv_store_name) TextView tvStoreName;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.rv_picture) RecyclerView rvPicture;
        @BindView(R.id.ratingbar) ScaleRatingBar ratingbar;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(EvaluateDetail object, int position) {
            final List<String> datas = new ArrayList();
            final CheckEvaluationPictureAdapter adapter = new CheckEvaluationPictureAdapter(datas);
            rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvPicture.setAdapter(adapter);
            GlideUtil.loadPicture(object.memberAvatar, ivStoreLogo);
            tvStoreName.setText(object.memberName);
            tvTime.setText(object.createTime);
            tvContent.setText(object.content);
            // gevalImage is a comma-separated list and blank pieces are dropped. For example,
            // "a.jpg,,b.jpg" yields the two entries a.jpg and b.jpg, and a null or empty value
            // leaves the grid empty.
            if (object.gevalImage != null && !"".equals(object.gevalImage)) {
                String[] orign = object.gevalImage.split(",");
                for (String str : orign) {
                    if (!StringUtil.isEmpty(str)) {
                        datas.add(str);
                    }
                }
            }
            // The list was filled after it was handed to the adapter, so the adapter must be told
            // it changed.
            adapter.notifyDataSetChanged();
            // Scores from 0 to 5 are shown as given. Null or anything outside that range shows 5;
            // for example, 7 becomes 5 and 3 stays 3.
            if (object.gevalScores != null && object.gevalScores.intValue() <= 5 && object.gevalScores.intValue() >= 0) {
                ratingbar.setRating(object.gevalScores.intValue());
            } else {
                ratingbar.setRating(5);
            }
            adapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int i) {
                    // The viewer gets this row's whole picture list and the tapped index, so it
                    // opens on the picture that was touched.
                    BigImageShowActivity.start((BaseActivity)mContext, (ArrayList) datas, i);
                }
            });
        }

    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }
}
