/*
 * Displays categories as items from item_class_layout, each showing a name and a picture. Tapping
 * the picture opens CategoryActivity through the given BaseActivity, passing the category id as
 * the long extra pcId. The adapter also keeps its own reference to the data list, and build reads
 * items from it by position.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.category.CategoryActivity;
import com.vellevo.wjshop.ui.home.dto.CategoriesIndex;

import java.util.List;

public class ShopTopClassAdapter extends RecyclerAdapter<CategoriesIndex> {
    private BaseActivity mBaseActivity;
    /**
     * Same list that is handed to the superclass; build indexes into it with the holder position.
     */
    private List<CategoriesIndex> mDatas;

    public ShopTopClassAdapter(BaseActivity baseActivity,List<CategoriesIndex> data) {

        super(data, R.layout.item_class_layout);
        mBaseActivity = baseActivity;
        mDatas = data;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CategoriesIndex> {

        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(CategoriesIndex recommendProducts, int position) {
            // The item comes from mDatas at position, not from the first argument, so both must
            // follow the same list order.
            CategoriesIndex dto = mDatas.get(position);

            tvGoodsName.setText(dto.goodsClassName);
            GlideUtil.loadPicture(dto.pic, ivPicture);

            // A new listener replaces the previous one on each rebind, so a reused holder opens
            // the category of its current item.
            ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // dto.id is a string; a null or non-numeric value makes parseLong throw
                    // NumberFormatException when the picture is tapped.
                    bundle.putLong("pcId", Long.parseLong(dto.id));
                    mBaseActivity.startActivity(bundle, CategoryActivity.class);
                }
            });

        }
    }
}
