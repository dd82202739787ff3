/*
 * Binds first-level categories to a side list. An item whose isSelect is true is drawn as
 * selected, with highlighted text, a white background and a visible indicator line.
 */
package com.vellevo.wjshop.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.category.dto.Categories;

import java.util.List;

/**
 * 左侧一级分类，isSelect 的一项高亮
 */
public class LeftAdapter extends RecyclerAdapter<Categories> {

    public LeftAdapter(List<Categories> data) {
        super(data, R.layout.item_category_left);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<Categories> {
        TextView tvName;
        View viewLine;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            viewLine = view.findViewById(R.id.view_line);
        }

        @Override
        public void build(Categories item, int position) {
            tvName.setText(item.categoryName);
            // Every property that depends on selection is set in both states, because a recycled
            // row may still carry the previous item's highlight. This adapter does not ensure that
            // only one item has isSelect set; the code that changes the list must do that.
            tvName.setSelected(item.isSelect);
            tvName.setTextColor(mContext.getResources().getColor(item.isSelect ? R.color.main_color : R.color.color_33));
            itemView.setBackgroundColor(mContext.getResources().getColor(item.isSelect ? R.color.white : R.color.transparent));
            // INVISIBLE rather than GONE keeps the line's space in the layout whether or not the
            // item is selected.
            viewLine.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
