/*
 * Renders the home page's recommended goods as a two-column grid section for vlayout's
 * DelegateAdapter. It keeps the caller's list by reference, and both the count and binding read it
 * directly, so the caller must notify after changing it. Each cell shows an image, name, price and
 * sales count, and opens goods details on tap.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dto.GoodsDto;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;

import java.util.List;

/**
 * 首页推荐商品，两列网格，点击进入商品详情。
 */
public class HomeGoodsAdapter extends DelegateAdapter.Adapter<HomeGoodsAdapter.ViewHolder> {

    private BaseActivity mContext;
    private List<GoodsDto> mDatas;

    public HomeGoodsAdapter(BaseActivity context, List<GoodsDto> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns, with the same pixel size used for the horizontal gap, the vertical gap and
        // the padding around the section.
        GridLayoutHelper helper = new GridLayoutHelper(2);
        int space = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);
        helper.setHGap(space);
        helper.setVGap(space);
        helper.setPadding(space, space, space, space);
        helper.setAutoExpand(false);
        return helper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsDto goods = mDatas.get(position);
        GlideUtil.loadPicture(goods.goodsImage, holder.ivPicture, R.drawable.default_image);
        holder.tvGoodsName.setText(goods.goodsName);
        holder.tvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(goods.goodsPrice)));
        // A null sales count shows as 0; the number is passed as a string into the sale_pepole
        // format.
        holder.buyNum.setText(String.format(mContext.getString(R.string.sale_pepole), "" + (goods.saleNum == null ? 0 : goods.saleNum)));
        // Clears the tag container on every bind, because holders are recycled between items.
        holder.tagList.removeAllViews();
        // A new listener per bind captures this position's goods, so a recycled holder opens the
        // right item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsActivity.open(mContext, goods.goodsId, goods.activityId, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvGoodsName;
        TextView tvPrice;
        TextView buyNum;
        FlexboxLayout tagList;

        ViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            buyNum = itemView.findViewById(R.id.buy_num);
            tagList = itemView.findViewById(R.id.tag_list);
        }
    }
}
