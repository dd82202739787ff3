/*
 * Shows paged goods matching any mix of keyword, category, brand, coupon and store filters in a
 * two-column grid. open packs the filters into a Bundle, onGetBundle reads them back, and
 * loadPageData turns the non-empty ones into request parameters for each page. Results accumulate
 * in mDatas, which the adapter built in getAdapter reads directly, and the screen title is chosen
 * from the same filters.
 */
package com.vellevo.wjshop.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseActivity;
import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dto.GoodsDto;
import com.vellevo.wjshop.ui.category.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果：按关键词、分类、品牌、优惠券或店铺查商品，两列显示，没有结果时显示空页面。
 */
public class SearchResultActivity extends BaseListActivity {

    private String mKeyword;
    private String mCategoryId;
    private String mCategoryName;
    private String mBrandId;
    private String mCouponTitle;
    private String mCouponLimit;
    private String mCouponDate;
    private String mCouponId;
    private long mStoreId;

    private GoodsAdapter mAdapter;
    private List<GoodsDto> mDatas = new ArrayList<>();

    /**
     * @param couponTitle 优惠券标题、couponLimit 使用条件、couponDate 有效期：从优惠券"去使用"进入时显示
     * @param storeId     店铺 id，0 或 -1 为全部店铺
     */
    public static void open(BaseActivity activity, String keyword, String categoryId, String categoryName, String brandId,
                            String couponTitle, String couponLimit, String couponDate, String couponId, Long storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("categoryId", categoryId);
        bundle.putString("categoryName", categoryName);
        bundle.putString("brandId", brandId);
        bundle.putString("couponTitle", couponTitle);
        bundle.putString("couponLimit", couponLimit);
        bundle.putString("couponDate", couponDate);
        bundle.putString("couponId", couponId);
        // A null store id becomes -1, the same all-goods value onGetBundle falls back to.
        bundle.putLong("storeId", storeId == null ? -1 : storeId);
        activity.startActivity(bundle, SearchResultActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mKeyword = bundle.getString("keyword");
        mCategoryId = bundle.getString("categoryId");
        mCategoryName = bundle.getString("categoryName");
        mBrandId = bundle.getString("brandId");
        mCouponTitle = bundle.getString("couponTitle");
        mCouponLimit = bundle.getString("couponLimit");
        mCouponDate = bundle.getString("couponDate");
        mCouponId = bundle.getString("couponId");
        // Defaults to -1 when the key is absent, matching what open writes for a null store id.
        mStoreId = bundle.getLong("storeId", -1);
    }

    @Override
    public void loadPageData(final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", page);
        // Only non-empty filters are sent, so a null or empty field adds no key to the request.
        if (!StringUtil.isEmpty(mKeyword)) params.put("keyword", mKeyword);
        if (!StringUtil.isEmpty(mCategoryId)) params.put("categoryId", mCategoryId);
        if (!StringUtil.isEmpty(mBrandId)) params.put("brandId", mBrandId);
        // Coupon title, limit and date are display-only; only the coupon id filters the goods.
        if (!StringUtil.isEmpty(mCouponId)) params.put("couponId", mCouponId);
        // Only positive ids are sent, so both 0 and -1 search all stores.
        if (mStoreId > 0) params.put("storeId", mStoreId);
        showLoading();
        Api.CATEGORY_API.search(params).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> list) {
                dismissLoading();
                // Page 1 or lower replaces the list and later pages append, so a refresh drops
                // results from earlier pages.
                if (page <= 1) {
                    mDatas.clear();
                }
                mDatas.addAll(list);
                mAdapter.notifyDataSetChanged();
                // Passes the size of this page only, not the accumulated total.
                onLoad(list.size());
                // The empty view depends on all loaded pages together, so an empty later page
                // after full earlier pages does not show it.
                if (mDatas.isEmpty()) {
                    showDataEmptyView();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                // Reports zero items to onLoad, treating a failure like an empty page for the
                // paging state.
                onLoad(0);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Title priority is keyword, then category name, then coupon title, else the generic text;
        // with both a keyword and a category set, the keyword is shown.
        if (!StringUtil.isEmpty(mKeyword)) {
            setTitle(mKeyword);
        } else if (!StringUtil.isEmpty(mCategoryName)) {
            setTitle(mCategoryName);
        } else if (!StringUtil.isEmpty(mCouponTitle)) {
            // 优惠券可用商品：标题带上使用条件和有效期
            StringBuilder title = new StringBuilder(mCouponTitle);
            if (!StringUtil.isEmpty(mCouponLimit)) title.append(" ").append(mCouponLimit);
            setTitle(title.toString());
            if (!StringUtil.isEmpty(mCouponDate)) {
                // The validity date goes in the right-hand title slot, and only on the
                // coupon-title branch.
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText(mCouponDate);
            }
        } else {
            setTitle(getString(R.string.search_result));
        }
        // The adapter shares mDatas, so notifyDataSetChanged after each page shows the new rows.
        mAdapter = new GoodsAdapter(screenWidth, mDatas);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // The clicked position indexes mDatas directly, the same list the adapter
                // displays.
                GoodsDto goods = mDatas.get(position);
                GoodsDetailsActivity.open(mContext, goods.goodsId, goods.activityId, null);
            }
        });
        mListView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mListView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.px30dp), true));
        return mAdapter;
    }
}
