package com.vellevo.wjshop.ui.order.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.http.JsonUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.order.CheckEvaluationActivity;
import com.vellevo.wjshop.ui.order.PublishEvaluationActivity;
import com.vellevo.wjshop.ui.order.dto.EvaluationDto;

import java.util.List;

/**
 * Lists ordered goods and gives each row a button that opens either the existing evaluation or the
 * screen to publish one, chosen by isEvaluate. The view path starts CheckEvaluationActivity from
 * mContext. The publish path passes the BaseActivity given to the constructor to
 * PublishEvaluationActivity.open.
 */
public class EvaluateAdapter extends RecyclerAdapter<EvaluationDto>{

    /**
     * Kept for PublishEvaluationActivity.open, which takes a BaseActivity rather than a plain
     * context.
     */
    private BaseActivity baseActivity;
    public EvaluateAdapter(BaseActivity activity, List<EvaluationDto> data) {
        super(data, R.layout.item_evaluate_layout);
        baseActivity=activity;
    }

    @Override
    public BaseViewHolder holder(View convertView, int type) {
        return new ViewHolder(convertView);
    }

    class ViewHolder extends BaseViewHolder<EvaluationDto>{

        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.btn_show)
        TextView btnShow;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to itemView so build can use them.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void build(final EvaluationDto dto, int position) {
            // default_image is passed as the fallback image for the goods picture.
            GlideUtil.loadPicture(dto.goodsImage,ivPicture,R.drawable.default_image);
            tvName.setText(dto.goodsName);
            tvSpec.setText(dto.specInfo);
            // The button text and listener are replaced on every bind, so a reused holder never
            // keeps the action of an earlier row.
            if(dto.isEvaluate){
                btnShow.setText(R.string.check_evaluation);
                btnShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, CheckEvaluationActivity.class);
                        Bundle bundle=new Bundle();
                        // The evaluation is passed only by its id, under the key evaluateId.
                        bundle.putString("evaluateId",dto.id);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }else{
                btnShow.setText(R.string.comment_now);
                btnShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods entry goes to the publish screen as a JSON string together
                        // with the order id, not as the dto object itself.
                        PublishEvaluationActivity.open(baseActivity, JsonUtil.toJson(dto.orderGoodsListsBean), dto.orderId);
                    }
                });
            }

        }
    }
}
