/*
 * Lists an order's goods, one row per OrderGoodsListsBean, showing its image, name, spec text and
 * model text. The adapter only displays data; it adds no listeners and does not change the list.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.order.dto.OrderDto;

import java.util.List;

public class GoodsAdapter extends RecyclerAdapter<OrderDto.OrderGoodsListsBean> {

    public GoodsAdapter(List<OrderDto.OrderGoodsListsBean> datas) {
        super(datas, R.layout.item_goods_select);
    }
    class ViewHolder extends BaseViewHolder<OrderDto.OrderGoodsListsBean> {

        @BindView(R.id.iv_picture) ImageView ivPicture;
        @BindView(R.id.tv_goods_name) TextView tvGoodsName;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_order_sn) TextView tvOrder;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(OrderDto.OrderGoodsListsBean object, int position) {
            GlideUtil.loadPicture(object.goodsImage, ivPicture);
            tvGoodsName.setText(object.goodsName);
            // The view names don't match what they show: the order-number view (tvOrder) gets
            // specInfo, and the time view (tvTime) gets model.
            tvOrder.setText(object.specInfo);
            tvTime.setText(object.model);
        }
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }
}
