/*
 * Binds goods to list rows with a square picture beside the name, price and sales count. The
 * picture's side is a quarter of the screen width passed to the constructor, and build applies it
 * again on every row.
 */
package com.vellevo.wjshop.ui.category.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dto.GoodsDto;

import java.util.List;

/**
 * 分类页的热门商品：一行一件，左图右文。图片边长为屏宽的 1/4。
 */
public class HGoodsAdapter extends RecyclerAdapter<GoodsDto> {

    private int mImageSize;

    public HGoodsAdapter(int screenWidth, List<GoodsDto> data) {
        super(data, R.layout.item_category_hot_goods);
        // For example, 1080 pixels gives 270 per side. Widths below 4 give 0, and build then keeps
        // the layout's own size.
        mImageSize = screenWidth / 4;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GoodsDto> {
        ImageView ivPicture;
        TextView tvGoodsName;
        TextView tvPrice;
        TextView tvSale;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvSale = view.findViewById(R.id.tv_sale);
        }

        @Override
        public void build(GoodsDto item, int position) {
            // Both width and height are set, so the picture is square whatever the layout says.
            if (mImageSize > 0) {
                ViewGroup.LayoutParams lp = ivPicture.getLayoutParams();
                lp.width = mImageSize;
                lp.height = mImageSize;
                ivPicture.setLayoutParams(lp);
            }
            GlideUtil.loadPicture(item.goodsImage, ivPicture, R.drawable.default_image);
            tvGoodsName.setText(item.goodsName);
            tvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(item.goodsPrice)));
            // A null saleNum is shown as 0 rather than as the text null.
            tvSale.setText(String.format(mContext.getString(R.string.sale_pepole), "" + (item.saleNum == null ? 0 : item.saleNum)));
        }
    }
}
