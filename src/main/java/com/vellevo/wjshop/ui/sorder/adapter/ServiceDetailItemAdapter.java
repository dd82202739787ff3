/*
 * Shows plain label/value rows from DeventDetail items, using item_detail_item as the row layout.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.sorder.dto.DeventDetail;

import java.util.List;

public class ServiceDetailItemAdapter extends RecyclerAdapter<DeventDetail> {
    public ServiceDetailItemAdapter(List<DeventDetail> datas) {
        super(datas, R.layout.item_detail_item);
    }
    class ViewHolder extends BaseViewHolder<DeventDetail> {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_value) TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(DeventDetail object, int position) {
            tvTitle.setText(object.label);
            tvContent.setText(object.value);
        }
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }
}
