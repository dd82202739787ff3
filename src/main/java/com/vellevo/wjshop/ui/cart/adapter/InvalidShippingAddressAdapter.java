/*
 * Shows a list of strings as rows inflated from item_invalid_shipping_address. Each row is drawn
 * by an inner ViewHolder whose two text views are bound through ButterKnife when the holder is
 * created.
 */
package com.vellevo.wjshop.ui.cart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;

import java.util.List;

/**
 * @describe 无效商品配送地址菜单适配器
 */
public class InvalidShippingAddressAdapter extends RecyclerAdapter<String> {
    public InvalidShippingAddressAdapter(List<String> list) {
        super(list, R.layout.item_invalid_shipping_address);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        // Every view type gets the same holder, so viewType is not consulted.
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.tv_receipt_name_and_phone)
        TextView mTvReceiptNameAndPhone;
        @BindView(R.id.tv_shipping_address)
        TextView mTvShippingAddress;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, and build relies on them being set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(String data, int position) {
            // The name passes through StringUtil.omitString with a limit of 5 and is then joined
            // to the phone with a single space.
            mTvReceiptNameAndPhone.setText(String.format("%s %s",
                    StringUtil.omitString("收货人姓名", 5), "13800000000"));
            mTvShippingAddress.setText("收货地址收货地址收货地址");
        }

    }

}
