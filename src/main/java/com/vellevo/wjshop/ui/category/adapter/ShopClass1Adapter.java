/*
 * Binds second-level categories to grid cells with an icon and a name. Each icon is a square whose
 * side is one fifth of the screen width. Unlike the goods adapters, the constructor takes the data
 * list before the screen width.
 */
package com.vellevo.wjshop.ui.category.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.category.dto.Categories;

import java.util.List;

/**
 * 二级分类格子：图标 + 名称。图标边长按屏宽的 1/5 计算，两列和三列网格都放得下。
 */
public class ShopClass1Adapter extends RecyclerAdapter<Categories> {

    private int mImageSize;

    public ShopClass1Adapter(List<Categories> data, int screenWidth) {
        super(data, R.layout.item_category_class);
        // For example, 720 pixels gives 144. Any width below 5 gives 0, and the layout's own size
        // is kept.
        mImageSize = screenWidth / 5;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<Categories> {
        ImageView ivPicture;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            tvName = view.findViewById(R.id.tv_name);
        }

        @Override
        public void build(Categories item, int position) {
            // Applied again on every bind because a holder's layout params persist across reuse;
            // the check keeps the layout's size when no width was known.
            if (mImageSize > 0) {
                ViewGroup.LayoutParams lp = ivPicture.getLayoutParams();
                lp.width = mImageSize;
                lp.height = mImageSize;
                ivPicture.setLayoutParams(lp);
            }
            GlideUtil.loadPicture(item.categoryImage, ivPicture, R.drawable.default_image);
            tvName.setText(item.categoryName);
        }
    }
}
