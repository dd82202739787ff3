/*
 * Store home page: a header with the store name and logo, a paged two-column grid of that store's
 * goods, sort buttons, and a filter panel with a price range and a category grid. init wires the
 * views and starts three independent requests: store info, category tree and the first goods page.
 * Sort changes and filter confirmation set fields that loadGoods reads, then call reload to go
 * back to page one. mLoadSeq lets loadGoods drop answers to requests issued before the latest
 * reload. A category picked in the panel is held in mCategoryPos and only becomes mCategoryId on
 * confirm.
 */
package com.vellevo.wjshop.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.NGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dto.GoodsDto;
import com.vellevo.wjshop.ui.category.adapter.GoodsAdapter;
import com.vellevo.wjshop.ui.category.dto.Categories;
import com.vellevo.wjshop.ui.home.dto.StoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺首页：店铺信息和店内商品，可按综合、销量、价格排序，按价格区间和分类筛选。
 */
public class StoreMainActivity extends BaseActivity {

    /**
     * 筛选区收起时每组显示的个数
     */
    private static final int FOLD_COUNT = 6;

    /**
     * Views injected by ButterKnife from activity_store_main; each id must exist in that layout.
     */
    @BindView(R.id.iv_back_shop)
    ImageButton ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_bar)
    RelativeLayout searchBar;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rb_sort)
    RadioButton rbSort;
    @BindView(R.id.rb_sale)
    RadioButton rbSale;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Bound to rb_choose but typed as a CheckBox; its checked state decides whether the filter
     * panel shows.
     */
    @BindView(R.id.rb_choose)
    CheckBox cbFilter;
    @BindView(R.id.et_price_lowest)
    EditText etPriceLowest;
    @BindView(R.id.et_price_highest)
    EditText etPriceHighest;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_all_brand)
    ImageView ivAllBrand;
    @BindView(R.id.gv_brand)
    NGridView gvBrand;
    @BindView(R.id.iv_all_category)
    ImageView ivAllCategory;
    @BindView(R.id.gv_category)
    NGridView gvCategory;

    /**
     * Sent as storeId on every goods request; 0 when the bundle has no id.
     */
    private long mStoreId;
    /**
     * Current page: reset to 1 by refresh and reload, and increased by load more.
     */
    private int mPage = 1;
    /**
     * 最近一次从第一页重载的序号，重载之前发出的请求结果不再使用
     */
    private int mLoadSeq;
    /**
     * 排序：null 综合，sale 销量，priceAsc / priceDesc 价格
     */
    private String mSort;
    /**
     * Confirmed filter values, set only by the confirm button as trimmed text and sent as strings.
     */
    private String mPriceLowest;
    private String mPriceHighest;
    private String mCategoryId;

    private List<GoodsDto> mDatas = new ArrayList<>();
    private GoodsAdapter mAdapter;
    private List<Categories> mCategories = new ArrayList<>();
    private FilterAdapter mCategoryAdapter;
    /**
     * 筛选面板里选中但尚未确认的分类
     */
    private int mCategoryPos = -1;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to 0 when no store id was passed.
        mStoreId = bundle.getLong("storeId", 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_store_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter shares mDatas, so the goods callbacks only need to edit that list and
        // notify.
        mAdapter = new GoodsAdapter(screenWidth, mDatas);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                GoodsDto goods = mDatas.get(position);
                GoodsDetailsActivity.open(mContext, goods.goodsId, goods.activityId, null);
            }
        });
        rvMain.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvMain.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.px20dp), true));
        rvMain.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-to-refresh restarts at page 1, which also takes a new sequence number in
                // loadGoods.
                mPage = 1;
                loadGoods();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                mPage++;
                loadGoods();
            }
        });

        // 店铺没有品牌数据，品牌一栏不显示
        gvBrand.setVisibility(View.GONE);
        // Hides the expand arrow along with the brand grid.
        ivAllBrand.setVisibility(View.GONE);

        mCategoryAdapter = new FilterAdapter();
        gvCategory.setAdapter(mCategoryAdapter);
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected cell clears it and tapping another moves it: -1, tap 2
                // gives 2, tap 2 again gives -1. It only redraws; nothing reloads until confirm.
                mCategoryPos = mCategoryPos == position ? -1 : position;
                mCategoryAdapter.notifyDataSetChanged();
            }
        });
        // The panel starts hidden and the composite button starts checked, matching mSort being
        // null.
        llFilter.setVisibility(View.GONE);
        rbSort.setChecked(true);

        // The three requests are independent, so categories and goods may arrive in any order.
        loadStore();
        loadCategories();
        loadGoods();
    }

    @OnClick({R.id.iv_back_shop, R.id.tv_search, R.id.rb_sort, R.id.rb_sale, R.id.rb_price, R.id.rb_choose, R.id.btn_reset, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_shop:
                finish();
                break;
            case R.id.tv_search:
                // Passes this store's id so SearchActivity searches only within the store.
                Bundle bundle = new Bundle();
                bundle.putLong("storeId", mStoreId);
                startActivity(bundle, SearchActivity.class);
                break;
            case R.id.rb_sort:
                // A null sort leaves the sort parameter out of the request.
                mSort = null;
                reload();
                break;
            case R.id.rb_sale:
                mSort = "sale";
                reload();
                break;
            // From composite or sales, the first tap gives priceAsc; after that, taps alternate
            // priceDesc, priceAsc, and so on.
            case R.id.rb_price:
                // 再点一次价格切换升降序
                mSort = "priceAsc".equals(mSort) ? "priceDesc" : "priceAsc";
                reload();
                break;
            case R.id.rb_choose:
                // Shows or hides the panel to match the checkbox state after the click.
                llFilter.setVisibility(cbFilter.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_reset:
                // Reset only clears the panel's inputs; the applied filter fields stay until
                // confirm.
                etPriceLowest.setText("");
                etPriceHighest.setText("");
                mCategoryPos = -1;
                mCategoryAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_confirm:
                mPriceLowest = etPriceLowest.getText().toString().trim();
                mPriceHighest = etPriceHighest.getText().toString().trim();
                // -1 means no category filter; otherwise the id comes from mCategories at the
                // selected index.
                mCategoryId = mCategoryPos >= 0 ? mCategories.get(mCategoryPos).categoryId : null;
                // Unchecks the toggle as the panel closes so the two stay in step.
                cbFilter.setChecked(false);
                llFilter.setVisibility(View.GONE);
                reload();
                break;
        }
    }

    /**
     * Same as pull-to-refresh, but triggered by sort and filter changes.
     */
    private void reload() {
        mPage = 1;
        loadGoods();
    }

    private void loadStore() {
        Api.HOME_API.storeInfo(mStoreId).enqueue(new CallBack<StoreInfo>() {
            @Override
            public void success(StoreInfo result) {
                // Fills the header; a failure only shows a toast.
                tvShopName.setText(result.storeName);
                GlideUtil.loadPicture(result.logo, ivShop, R.drawable.default_image);
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void loadCategories() {
        Api.CATEGORY_API.categoriesTree().enqueue(new CallBack<List<Categories>>() {
            @Override
            public void success(List<Categories> result) {
                // Replaces the categories, then shows the expand arrow only when there are more
                // than FOLD_COUNT: 8 categories show it, 6 do not.
                mCategories.clear();
                mCategories.addAll(result);
                mCategoryAdapter.notifyDataSetChanged();
                ivAllCategory.setVisibility(mCategories.size() > FOLD_COUNT ? View.VISIBLE : View.GONE);
                // Each tap flips the adapter between folded and full, and turns the arrow 180
                // degrees while expanded.
                ivAllCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCategoryAdapter.expanded = !mCategoryAdapter.expanded;
                        ivAllCategory.setRotation(mCategoryAdapter.expanded ? 180 : 0);
                        mCategoryAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Page and store id are always sent; sort, price bounds and category only when set.
     */
    private void loadGoods() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", mPage);
        params.put("storeId", mStoreId);
        if (mSort != null) params.put("sort", mSort);
        if (!StringUtil.isEmpty(mPriceLowest)) params.put("priceLowest", mPriceLowest);
        if (!StringUtil.isEmpty(mPriceHighest)) params.put("priceHighest", mPriceHighest);
        if (!StringUtil.isEmpty(mCategoryId)) params.put("categoryId", mCategoryId);
        final int page = mPage;
        // Page-1 requests take a new sequence number and later pages reuse the current one. If
        // page 2 is in flight with seq 3 and the user changes the sort, the new page 1 gets seq 4,
        // and the page-2 answer is later dropped instead of being appended to the new list.
        final int seq = page <= 1 ? ++mLoadSeq : mLoadSeq;
        Api.CATEGORY_API.search(params).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> list) {
                // Stale answers are ignored entirely, leaving the refresh state to the newer
                // request.
                if (seq != mLoadSeq) return;
                // Page 1 replaces the list and later pages append.
                if (page <= 1) mDatas.clear();
                mDatas.addAll(list);
                mAdapter.notifyDataSetChanged();
                onLoad(list.size());
            }

            @Override
            public void fail(int code, String msg) {
                if (seq != mLoadSeq) return;
                showToast(msg);
                onLoad(0);
            }
        });
    }

    /**
     * 一页不足 10 条即没有更多
     */
    private void onLoad(int num) {
        // Skips finishing when the bound refresh view is null.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh(true);
        // Finishes with no delay and marks no more data when the page has fewer than 10 items: 7
        // items disables further load more, while 10 keeps it on.
        refreshLayout.finishLoadMore(0, true, num < 10);
    }

    /**
     * 筛选面板的分类格子，收起时只显示前 FOLD_COUNT 个
     */
    private class FilterAdapter extends BaseAdapter {
        /**
         * Toggled by the category arrow; while false, only the first FOLD_COUNT categories are
         * listed.
         */
        boolean expanded;

        @Override
        public int getCount() {
            // With 9 categories, 6 show folded and 9 expanded; with 4, all 4 show either way.
            return expanded ? mCategories.size() : Math.min(FOLD_COUNT, mCategories.size());
        }

        @Override
        public Object getItem(int position) {
            return mCategories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when given one; otherwise it inflates the tag layout.
            TextView tv = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(R.layout.item_search_tag, parent, false));
            tv.setText(mCategories.get(position).categoryName);
            // Highlights the pending selection through the selected state and the main colour.
            boolean sel = position == mCategoryPos;
            tv.setSelected(sel);
            tv.setTextColor(getResources().getColor(sel ? R.color.main_color : R.color.color_33));
            return tv;
        }
    }
}
