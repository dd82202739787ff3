/*
 * Shows a paged list of evaluations for one goods item, whose id comes from the bundle.
 * BaseListActivity asks getAdapter for the adapter and calls loadPageData with a page number; page
 * 1 replaces the list and later pages append to it. Each response reports its size through onLoad
 * and picks an empty or error view. Tapping an item opens CheckEvaluationActivity with that
 * evaluation's id.
 */
package com.vellevo.wjshop.ui.category;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.category.adapter.EvaluateAdapter;
import com.vellevo.wjshop.ui.category.dto.GoodsEvaluateDto;
import com.vellevo.wjshop.ui.order.CheckEvaluationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表
 */
public class GoodsEvaluationListActivity extends BaseListActivity {
    /**
     * Backing list shared with mAdapter and read by the click handler, so positions map directly
     * to indexes.
     */
    List<GoodsEvaluateDto> datas = new ArrayList<>();
    private EvaluateAdapter mAdapter;
    private String goodsId;


    @Override
    public void loadPageData(final int page) {
        // goodsId is whatever onGetBundle stored, null if the extra was missing.
        Api.HOME_API.evaluate(page, goodsId).enqueue(new CallBack<List<GoodsEvaluateDto>>() {
            @Override
            public void success(List<GoodsEvaluateDto> list) {
                // Only page 1 resets the list, so paging here starts at 1; for example, pages 1,
                // 2, 3 give one list of all three pages in order.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(list);
                mAdapter.notifyDataSetChanged();
                // Reports how many items this page returned to the base list handling.
                onLoad(list.size());
                dismissLoading();
                // Decided by this page's size only, so an empty later page shows the empty view
                // even when earlier pages are listed.
                if (list.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                // A failed request reports zero items, and the loaded data stays in place.
                onLoad(0);
                if (datas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The title is set here because getAdapter is part of the base class's setup.
        mTvTitle.setText(getString(R.string.evaluate));
        mAdapter = new EvaluateAdapter(datas);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                GoodsEvaluateDto dto = datas.get(position);
                CheckEvaluationActivity.open(mContext, dto.id, null);
            }
        });
        return mAdapter;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        goodsId = bundle.getString("goodsId");
    }
}
