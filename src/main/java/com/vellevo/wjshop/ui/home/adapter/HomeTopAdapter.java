/*
 * Builds the top of the home page as one vlayout section: an optional banner carousel row followed
 * by one row per goods item merged from four index sections. The constructor copies the banners
 * and the four lists into its own lists, so later changes to the IndexDto lists do not show here.
 * View type 0 is the banner and 1 a goods row; positions after the banner are shifted by
 * getBannerCount to index mGoods.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;
import com.vellevo.wjshop.ui.home.dto.IndexDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部：广告轮播（indexDto.bannerAdv），点击打开广告链接；其下逐行列出首页各商品栏目（goodsListResults、
 * hotSearchInfo、roomInfo、meiChaoInfo）的商品（图片、名称、价格），点击进入商品详情。
 */
public class HomeTopAdapter extends DelegateAdapter.Adapter<HomeTopAdapter.ViewHolder> {

    private MainActivity mContext;
    private List<IndexDto.BannerAdvBean> mBanners = new ArrayList<>();
    private List<IndexDto.InfoBean> mGoods = new ArrayList<>();

    /**
     * A null indexDto leaves both lists empty, so the adapter shows nothing.
     */
    public HomeTopAdapter(MainActivity context, IndexDto indexDto) {
        mContext = context;
        if (indexDto != null && indexDto.bannerAdv != null) {
            mBanners.addAll(indexDto.bannerAdv);
        }
        if (indexDto != null) {
            // The order of this array is the display order of the goods; null sections are
            // skipped.
            for (List<IndexDto.InfoBean> section : new List[]{indexDto.goodsListResults, indexDto.hotSearchInfo, indexDto.roomInfo, indexDto.meiChaoInfo}) {
                if (section != null) mGoods.addAll(section);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With banners, position 0 is the carousel and the rest are goods; without banners, every
        // position is a goods row.
        return position < getBannerCount() ? 0 : 1;
    }

    private int getBannerCount() {
        // All banners share one carousel row, so this is 0 or 1, never the banner count.
        return mBanners.isEmpty() ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types use the same holder class; fields whose ids are absent from the inflated
        // layout are null.
        View view = LayoutInflater.from(mContext).inflate(viewType == 0 ? R.layout.item_home_top : R.layout.item_category_hot_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position >= getBannerCount()) {
            // With banners present, position 3 maps to mGoods index 2.
            final IndexDto.InfoBean goods = mGoods.get(position - getBannerCount());
            GlideUtil.loadPicture(goods.goodsImage, holder.ivPicture, R.drawable.default_image);
            holder.tvGoodsName.setText(goods.goodsName);
            // The activity price is shown when present; otherwise the store price.
            holder.tvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(goods.activityPrice != null ? goods.activityPrice : goods.storePrice)));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailsActivity.open(mContext, goods.goodsId, goods.activityId, null);
                }
            });
            return;
        }
        // Image URLs keep banner order, so the click position indexes mBanners directly.
        String[] images = new String[mBanners.size()];
        for (int i = 0; i < mBanners.size(); i++) {
            images[i] = mBanners.get(i).imageUrl;
        }
        // Stops the carousel and empties the indicator container before start fills them again for
        // this bind.
        holder.bannerView.stopTimer();
        holder.llPosition.removeAllViews();
        holder.bannerView.start(mContext, images, null, 5000, holder.llPosition, R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);
        holder.bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores click positions outside the banner list.
                if (position < 0 || position >= mBanners.size()) return;
                IndexDto.BannerAdvBean bean = mBanners.get(position);
                // 没有链接的广告只展示
                if (!StringUtil.isEmpty(bean.advUrl)) {
                    // Opens the ad link in a web view titled with the ad title.
                    WebViewActivity.startActivity(mContext, bean.advTitle, bean.advUrl, "", false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // 没有广告时轮播不占位
        return getBannerCount() + mGoods.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        BannerView bannerView;
        LinearLayout llPosition;
        ImageView ivPicture;
        TextView tvGoodsName;
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.banner_view);
            llPosition = itemView.findViewById(R.id.ll_bv_position);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
