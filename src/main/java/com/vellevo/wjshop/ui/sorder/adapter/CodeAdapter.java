/*
 * Shows a list of strings as rows. Each row has its text and a delete icon that removes that
 * string from the adapter's data and redraws the list.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.vellevo.wjshop.R;

import java.util.List;

public class CodeAdapter extends RecyclerAdapter<String> {
    public CodeAdapter(List<String> datas) {
        super(datas, R.layout.item_code);
    }
    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.iv_delete) ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void build(String object, final int position) {
            tvTitle.setText(object);
            // The click removes the entry at the position captured when this row was built.
            // notifyDataSetChanged then has the rows built again, so each row gets a listener with
            // its new position.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData().remove(position);
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }
}
