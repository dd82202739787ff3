/*
 * Lists cart items, each a StoreCartListBean.CartItemResultListBean, as rows inflated from
 * item_settlement_child. The inner ViewHolder's build fills the picture, name, spec line, quantity
 * and price of a row from that item.
 */
package com.vellevo.wjshop.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.cart.dto.StoreCartListBean;

import java.util.List;

/**
 * @describe 确认订单菜单适配器
 */
public class SettlementAdapter extends RecyclerAdapter<StoreCartListBean.CartItemResultListBean> {

    public SettlementAdapter(List<StoreCartListBean.CartItemResultListBean> list) {
        super(list, R.layout.item_settlement_child);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<StoreCartListBean.CartItemResultListBean> {

        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_goods_name_sub)
        TextView tvGoodsNameSub;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.qv_count)
        TextView qvCount;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(StoreCartListBean.CartItemResultListBean data, int position) {

            // GlideUtil.loadRoundPicture receives the goods image URL, the px8dp dimension
            // converted to whole pixels, a CenterInside transform and default_image.
            GlideUtil.loadRoundPicture(data.getGoodsImage(), mIvPicture,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.px8dp),
                    new CenterInside(), R.drawable.default_image);

            mTvGoodsName.setText(data.getGoodsName());
            tvGoodsNameSub.setText(data.getSpecInfo());
            // The quantity is prefixed with X, so a goods number of 3 shows as X3.
            qvCount.setText("X" + data.getGoodsNum());

            // The pay price goes through StringUtil.to2Decimal and is then given a yen sign
            // prefix.
            mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(data.getGoodsPayPrice())));

        }

    }

}
