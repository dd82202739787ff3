/*
 * Shows hot goods as a paged two-column grid. Each page comes from the search endpoint, with the
 * hotGoods flag and the page number held in one reused parameter map. Page 1 or lower replaces the
 * list, later pages append to it, and onLoad receives the page size. Tapping a cell opens the
 * goods detail screen for that goods item and its activity id.
 */
package com.vellevo.wjshop.ui.category;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dto.GoodsDto;
import com.vellevo.wjshop.ui.category.adapter.GoodsAdapter;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热门商品列表
 */
public class HotGoodsActivity extends BaseListActivity {
    private GoodsAdapter goodsAdapter;
    private List<GoodsDto> goodsDtoList = new ArrayList<>();

    /**
     * This screen reads no extras.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    /**
     * Reused for every request; put overwrites both keys, so no value from an earlier page
     * remains.
     */
    Map<String, Object> paramter = new HashMap<>();

    @Override
    public void loadPageData(final int page) {
        paramter.put("pageNumber", page);
        paramter.put("hotGoods", 1);
        showLoading();
        Api.CATEGORY_API.search(paramter).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> list) {
                dismissLoading();
                // Uses <= so a page number of 0 also resets the list.
                if (page <= 1) {
                    goodsDtoList.clear();
                }
                goodsDtoList.addAll(list);
                goodsAdapter.notifyDataSetChanged();
                onLoad(list.size());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                // Reporting zero items on failure leaves the already loaded goods on screen.
                onLoad(0);
            }
        });

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(getString(R.string.home_class));
        goodsAdapter = new GoodsAdapter(screenWidth, goodsDtoList);
        goodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // Indexes goodsDtoList, the same list the adapter displays.
                GoodsDetailsActivity.open(mContext, goodsDtoList.get(position).goodsId, goodsDtoList.get(position).activityId, null);
            }
        });
        // Two columns; the spacing decoration below is given the same span count so gaps line up
        // with the columns.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        int dimension = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        // Spacing comes from the px30dp dimension; the true argument also pads the outer edges.
        mListView.addItemDecoration(new GridSpacingItemDecoration(2, dimension, true));
        mListView.setLayoutManager(manager);
        return goodsAdapter;
    }

}
