/*
 * Shows a list of EvaluationDto items in a RecyclerView, one item_evaluate_service row each.
 * holder creates a ViewHolder for each row, and ButterKnife binds its views. build then fills the
 * row from the dto at that position. The row's button appears only when the dto's state is 50, and
 * it opens CheckServiceEvaluationActivity for that evaluation.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.sorder.CheckServiceEvaluationActivity;
import com.vellevo.wjshop.ui.sorder.dto.EvaluationDto;

import java.util.List;

public class ServiceEvaluateAdapter  extends RecyclerAdapter<EvaluationDto> {

    public ServiceEvaluateAdapter(List<EvaluationDto> data) {
        super(data, R.layout.item_evaluate_service);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<EvaluationDto> {

        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.btn_show)
        TextView btnShow;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final EvaluationDto dto, int position) {
            GlideUtil.loadPicture(dto.productPic, ivPicture, R.drawable.default_image);
            tvName.setText(dto.productName);
            tvSpec.setText(dto.serviceDate);

            // Visibility is set in both branches because holders are reused for other positions. A
            // row that first showed a state-50 item would otherwise keep a visible button.
            if(dto.state==50){
                btnShow.setVisibility(View.VISIBLE);
            }else{
                btnShow.setVisibility(View.GONE);
            }

            // The listener is replaced on every build and captures this call's final dto, so a
            // click opens the evaluation currently shown in the row.
            btnShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, CheckServiceEvaluationActivity.class);
                    Bundle bundle=new Bundle();
                    // The evaluation id travels under the key evaluateId, and the receiving screen
                    // must read that same key.
                    bundle.putString("evaluateId",dto.id);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

        }
    }


}
