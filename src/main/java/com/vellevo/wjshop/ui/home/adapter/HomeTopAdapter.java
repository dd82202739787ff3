package com.vellevo.wjshop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.utils.StringUtil;
import com.library.widget.BannerView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.home.dto.IndexDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部：广告轮播（indexDto.bannerAdv），点击打开广告链接。
 */
public class HomeTopAdapter extends DelegateAdapter.Adapter<HomeTopAdapter.ViewHolder> {

    private MainActivity mContext;
    private List<IndexDto.BannerAdvBean> mBanners = new ArrayList<>();

    public HomeTopAdapter(MainActivity context, IndexDto indexDto) {
        mContext = context;
        if (indexDto != null && indexDto.bannerAdv != null) {
            mBanners.addAll(indexDto.bannerAdv);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String[] images = new String[mBanners.size()];
        for (int i = 0; i < mBanners.size(); i++) {
            images[i] = mBanners.get(i).imageUrl;
        }
        holder.bannerView.stopTimer();
        holder.llPosition.removeAllViews();
        holder.bannerView.start(mContext, images, null, 5000, holder.llPosition, R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);
        holder.bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < 0 || position >= mBanners.size()) return;
                IndexDto.BannerAdvBean bean = mBanners.get(position);
                // 没有链接的广告只展示
                if (!StringUtil.isEmpty(bean.advUrl)) {
                    WebViewActivity.startActivity(mContext, bean.advTitle, bean.advUrl, "", false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // 没有广告时整段不占位
        return mBanners.isEmpty() ? 0 : 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        BannerView bannerView;
        LinearLayout llPosition;

        ViewHolder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.banner_view);
            llPosition = itemView.findViewById(R.id.ll_bv_position);
        }
    }
}
