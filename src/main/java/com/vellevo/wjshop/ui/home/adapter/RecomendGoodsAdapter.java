/*
 * Shows recommended products as list items inflated from item_search_goods. RecyclerAdapter asks
 * holder() for a ViewHolder per item view, and build fills it for one RecommendProducts: a rounded
 * image, the name, a yen price, a sales count and one tag view per tag name. The context passed in
 * is kept for resources and inflation during build.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.home.dto.RecommendProducts;

import java.util.List;

public class RecomendGoodsAdapter extends RecyclerAdapter<RecommendProducts> {


    public RecomendGoodsAdapter(Context context, List<RecommendProducts> data) {
        super(data, R.layout.item_search_goods);
        // Holders read mContext for dimensions, strings and the inflater, so it must be set before
        // any item is built.
        this.mContext = context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<RecommendProducts> {


        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.buy_num)
        TextView buyNum;
        @BindView(R.id.tag_list)
        FlexboxLayout tagList;

        ViewHolder(View view) {
            super(view);

        }

        @Override
        public void build(RecommendProducts recommendProducts, int position) {
            // Corner radius for the rounded image, in pixels from the px8dp dimension;
            // default_image is passed along as the fallback drawable.
            int dimenPx8 = mContext.getResources().getDimensionPixelOffset(R.dimen.px8dp);
            GlideUtil.loadRoundPicture(recommendProducts.getGoodsImage(), mIvPicture, dimenPx8
                    , new CenterInside(), R.drawable.default_image);
            mTvGoodsName.setText(recommendProducts.getGoodsName());
            // The store price goes through StringUtil.to2Decimal and is prefixed with ¥.
            mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(recommendProducts.getStorePrice())));
            // sale_pepole is a format string, and the sale count is turned into a String before it
            // is substituted.
            buyNum.setText(String.format(mContext.getString(R.string.sale_pepole), "" + recommendProducts.getSaleNum()));
            // Holders are reused across positions, so old tag views are removed first; otherwise
            // tags from earlier items would pile up.
            tagList.removeAllViews();
            // A null tag list makes this loop throw NullPointerException, and an empty one leaves
            // the container empty.
            for (String tagName : recommendProducts.getTagList()) {
                // Inflated without a parent, and the root is cast straight to TextView, so
                // item_tag must have a TextView as its root.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tag, null, false);
                ((TextView) inflate).setText(tagName);
                tagList.addView(inflate);
            }

        }
    }
}
