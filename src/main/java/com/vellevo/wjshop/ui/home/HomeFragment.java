/*
 * Home tab that builds a feed of several sections on a DelegateAdapter backed by a
 * VirtualLayoutManager, and keeps a message badge up to date. A refresh runs getIndexData, which
 * puts the top, class pager and central section adapters into mHasStoreAdapters and then chains
 * into getHomeRecommendGoods. Only that second call installs the section list, together with a
 * goods adapter, on mDelegateAdapter. onLoad ends the refresh indicator in the failure paths and
 * when goods load. onResume fetches the badge count again each time the tab comes back.
 */
package com.vellevo.wjshop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.dto.GoodsDto;
import com.vellevo.wjshop.dto.PersonCenterDto;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.activity.dto.SeckTitle;
import com.vellevo.wjshop.ui.activity.dto.SeckillGoodsResult;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.home.adapter.HomeCentralAdapter;
import com.vellevo.wjshop.ui.home.adapter.HomeGoodsAdapter;
import com.vellevo.wjshop.ui.home.adapter.HomeTopAdapter;
import com.vellevo.wjshop.ui.home.adapter.ShopTopViewPagerAdapter;
import com.vellevo.wjshop.ui.home.dto.IndexDto;
import com.vellevo.wjshop.ui.user.MessageCenterActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_news_count)
    TextView mTvNewsCount;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;

    /**
     * Request code passed to ScanUtil.startScan so the scan result can be matched when it returns.
     */
    private final int CAPTURE = 2000;

    private DelegateAdapter mDelegateAdapter;
    /**
     * Section adapters in display order. The list is rebuilt on each successful index load and
     * handed as a whole to mDelegateAdapter.
     */
    private List<DelegateAdapter.Adapter> mHasStoreAdapters;
    private List<GoodsDto> mRecommendGoodsList;

    private HomeGoodsAdapter homeGoodsAdapter;
    private Integer msgCount = 0;
    private List<SeckTitle> groupData = new ArrayList<>();
    private List<SeckillGoodsResult> seckillGoodsResults = new ArrayList<>();
    /**
     * Page of recommended goods to request. At 1 the goods list and its adapter are rebuilt; at
     * any other value new goods are appended to the existing list.
     */
    public Integer pPageNumber = 1;
    public Integer curentSeckActivityIndex = 0;


    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only pull-to-refresh is enabled. onLoadMore below is empty, so the gesture never
        // requests a later goods page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getIndexData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        VirtualLayoutManager manager = new VirtualLayoutManager(mContext);
        mRvMain.setLayoutManager(manager);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        mRvMain.setRecycledViewPool(pool);
        // Recycled-holder limits per view type: types 0 and 2 keep up to 20 holders, types 1 and 3
        // up to 200. Long runs of types 1 and 3 can therefore scroll without recreating views.
        pool.setMaxRecycledViews(0, 20);
        pool.setMaxRecycledViews(1, 200);
        pool.setMaxRecycledViews(2, 20);
        pool.setMaxRecycledViews(3, 200);
        manager.setRecycleOffset(300);

        mDelegateAdapter = new DelegateAdapter(manager);
        mRvMain.setAdapter(mDelegateAdapter);

        // Initial load, following the same path as the refresh gesture.
        getIndexData();
    }

    @OnClick({R.id.tv_search, R.id.ibtn_news, R.id.ibtn_scan})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                //商品搜索
                Bundle bundle = new Bundle();
                bundle.putLong("storeId", -1);
                startActivity(bundle, SearchActivity.class);
                break;
            case R.id.ibtn_news:
                // The message center requires login. A logged-out user is sent to LoginActivity
                // and the message screen is not opened.
                if (!AppApplaction.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("count", 0);
                startActivity(bundle1, MessageCenterActivity.class);
                break;
            case R.id.ibtn_scan:
                // Starts the scanner with default analyzer options under the CAPTURE request code.
                ScanUtil.startScan(mContext, CAPTURE, new HmsScanAnalyzerOptions.Creator().create());
                break;
        }
    }

    /**
     * Only the place name is stored, under the Hawk key pre_city, and only when pre is true. The
     * coordinates are not stored.
     */
    public void setLocation(boolean pre, double latitude, double longitude, String name) {
        if (pre) {
            Hawk.put("pre_city", name);
        }
    }

    private void getCartCount() {
        // When logged out no request is made and the badge is hidden; a failed request leaves it
        // unchanged.
        if (!AppApplaction.isLogin()) {
            setMsgCount(0);
            return;
        }
        Api.SHOP_CART_API.count().enqueue(new CallBack<PersonCenterDto>() {

            @Override
            public void success(PersonCenterDto count) {
                setMsgCount(count.messageCount);
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Null, zero and negative counts hide the badge: for example, 0 sets it to GONE, while 3 makes
     * it VISIBLE with the text "3". The text is set before the visibility check, whatever the
     * value.
     */
    public void setMsgCount(Integer msgCount) {
        this.msgCount = msgCount;
        mTvNewsCount.setText(msgCount + "");
        if (msgCount == null || msgCount <= 0) {
            mTvNewsCount.setVisibility(View.GONE);
        } else {
            mTvNewsCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取首页数据
     */
    private void getIndexData() {
        showLoading();
        Api.HOME_API.getIndexData(1).enqueue(new CallBack<IndexDto>() {

            @Override
            public void success(IndexDto indexDto) {
                dismissLoading();
                // A new list is built on each load, so sections from an earlier load are dropped.
                // The goods adapter is appended later by getHomeRecommendGoods.
                mHasStoreAdapters = new ArrayList<>();
                // These casts require the fragment to be hosted by MainActivity; any other host
                // throws ClassCastException here.
                mHasStoreAdapters.add(new HomeTopAdapter((MainActivity) mContext, indexDto));
                mHasStoreAdapters.add(new ShopTopViewPagerAdapter(((MainActivity) mContext), indexDto.indexClassResults));
                mHasStoreAdapters.add(new HomeCentralAdapter(mContext));

                // Chained after the index load so the goods adapter is added to the section list
                // just built. mDelegateAdapter keeps showing the previous sections until that call
                // succeeds.
                getHomeRecommendGoods();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
                // Passing 0 ends the refresh and marks load-more as having no more data.
                onLoad(0);
            }
        });
    }

    private void getHomeRecommendGoods() {
        Api.HOME_API.topics(pPageNumber).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> goodsDtos) {
                // Created on the first successful response and reused afterwards, so an existing
                // goods adapter keeps pointing at the same list object.
                if (mRecommendGoodsList == null) {
                    mRecommendGoodsList = new ArrayList<>();
                }
                if (pPageNumber == 1) {
                    mRecommendGoodsList.clear();
                    mHasStoreAdapters.remove(homeGoodsAdapter);
                    // rebuild the goods adapter so the freshly loaded adapter list is applied
                    homeGoodsAdapter = null;
                }
                mRecommendGoodsList.addAll(goodsDtos);
                // A new adapter means the section list has changed, so the whole list is installed
                // again. Otherwise only the goods adapter is refreshed in place.
                if (homeGoodsAdapter == null) {
                    homeGoodsAdapter = new HomeGoodsAdapter(mContext, mRecommendGoodsList);
                    mHasStoreAdapters.add(homeGoodsAdapter);
                    mDelegateAdapter.setAdapters(mHasStoreAdapters);
                    mDelegateAdapter.notifyDataSetChanged();
                } else {
                    homeGoodsAdapter.notifyDataSetChanged();
                }
                dismissLoading();
                // The page size drives onLoad: fewer than 10 goods signals that there is no more
                // data.
                onLoad(goodsDtos.size());
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showToast(errorCode, errorMsg, LoginActivity.class);
                onLoad(0);
            }
        });
    }

    /**
     * Returns early once unbind has set mRefreshLayout to null, because a callback can arrive
     * after that. Otherwise finishLoadMore(0, true, noMoreData) gets noMoreData = num < 10. For
     * example, 7 goods gives true, and 10 or more gives false.
     */
    protected void onLoad(int num) {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh(true);
        if (num < 10) {
            mRefreshLayout.finishLoadMore(0, true, true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the badge again on every resume, so a login or logout that happened elsewhere
        // shows when the tab returns.
        getCartCount();
    }
}
