/*
 * Binds goods to grid cells that show a picture, name, price and sales count. The picture's height
 * is set to half the screen width passed in, and its width is left to the layout.
 */
package com.vellevo.wjshop.ui.category.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dto.GoodsDto;

import java.util.List;

/**
 * 两列商品格子（热门商品、搜索结果、支付成功页的推荐）。图片为正方形，边长约半个屏宽。
 */
public class GoodsAdapter extends RecyclerAdapter<GoodsDto> {

    private int mImageSize;

    public GoodsAdapter(int screenWidth, List<GoodsDto> data) {
        super(data, R.layout.item_search_goods);
        // Integer division: a 1080 pixel screen gives 540. A width of 0 or 1 gives 0, and build
        // then keeps the layout's own height.
        mImageSize = screenWidth / 2;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GoodsDto> {
        ImageView ivPicture;
        TextView tvGoodsName;
        TextView tvPrice;
        TextView buyNum;
        FlexboxLayout tagList;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvPrice = view.findViewById(R.id.tv_price);
            buyNum = view.findViewById(R.id.buy_num);
            tagList = view.findViewById(R.id.tag_list);
        }

        @Override
        public void build(GoodsDto item, int position) {
            if (mImageSize > 0) {
                ViewGroup.LayoutParams lp = ivPicture.getLayoutParams();
                lp.height = mImageSize;
                ivPicture.setLayoutParams(lp);
            }
            GlideUtil.loadPicture(item.goodsImage, ivPicture, R.drawable.default_image);
            tvGoodsName.setText(item.goodsName);
            // The price gets a yuan sign and is formatted by to2Decimal to two decimals.
            tvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(item.goodsPrice)));
            // A null saleNum shows as 0. The count is turned into a string to fill the sale_pepole
            // format's placeholder.
            buyNum.setText(String.format(mContext.getString(R.string.sale_pepole), "" + (item.saleNum == null ? 0 : item.saleNum)));
            // Clears any tags a recycled cell still holds. build adds none, so every cell ends up
            // with an empty tag row.
            tagList.removeAllViews();
        }
    }
}
