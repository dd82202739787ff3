/*
 * Paged goods picker that returns a choice to the calling screen. Pull-to-refresh resets
 * mPageNumber to 1, and load-more increments it. Both call loadPageData, which replaces the list
 * on page 1 and appends on later pages. Tapping an item returns it under goodInfo, and the submit
 * button returns a goods marker. A failed page load moves mPageNumber back one.
 */
package com.vellevo.wjshop.ui.sorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.recyclerview.Divider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.order.dto.OrderDto;
import com.vellevo.wjshop.ui.sorder.adapter.GoodsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsSelectActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_main)
    RecyclerView mListView;
    private GoodsAdapter goodsAdapter;
    /**
     * Current page; it is shared by the refresh, load-more and failure paths.
     */
    private Integer mPageNumber = 1;
    private List<OrderDto.OrderGoodsListsBean> goodsDtoList = new ArrayList<>();

    @Override
    protected void init(Bundle saveInstanceState) {

        setTitle(R.string.goods_select);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNumber = 1;
                loadPageData(mPageNumber);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageNumber++;
                loadPageData(mPageNumber);
            }
        });
        goodsAdapter = new GoodsAdapter(goodsDtoList);
        goodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                Intent intent = new Intent();
                // The selected bean is passed as Serializable under goodInfo.
                intent.putExtra("goodInfo",(Serializable) goodsDtoList.get(position));
                finishResult(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(layoutManager);
        mListView.addItemDecoration(new Divider(mContext));
        mListView.setHasFixedSize(true);
        mListView.setAdapter(goodsAdapter);
        loadPageData(mPageNumber);
    }

    /**
     * The parameter hides the field of the same name. The success branch checks the field, and the
     * failure branch uses the parameter.
     */
    private void loadPageData(Integer mPageNumber) {
        Api.SERVICE.goodsList(mPageNumber).enqueue(new CallBack<List<OrderDto.OrderGoodsListsBean>>() {
            @Override
            public void success(List<OrderDto.OrderGoodsListsBean> data) {
                // Page 1 replaces the list, so a refresh does not keep stale rows.
                if (GoodsSelectActivity.this.mPageNumber == 1) {
                    goodsDtoList.clear();
                }
                goodsDtoList.addAll(data);
                onLoad(data.size());
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                // Undoes a failed load-more. For example, a load-more from page 2 sets the field
                // to 3; if that load fails, the field is set back to 2 and the next load-more asks
                // for page 3 again.
                if (mPageNumber > 1) {
                    GoodsSelectActivity.this.mPageNumber = mPageNumber - 1;
                }
                // Ends both refresh and load-more as failed, so the spinner stops whichever
                // gesture started the request.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore(false);
                }
                showToast(msg);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_select;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            Intent intent = new Intent();
            // Returns a plain goods marker instead of a chosen item, so the caller can tell the
            // two outcomes apart.
            intent.putExtra("goods","goods");
            finishResult(intent);
        }
    }
    /**
     * Treats 10 as the full page size. Fewer than 10 items ends load-more with
     * SmartRefreshLayout's no-more-data flag, and 10 or more leaves load-more open. Both wait 2000
     * ms. For example, 7 items mean no more data, and 10 items allow another load-more.
     */
    protected void onLoad(int count) {
        // Returns early when the layout field is null, so no refresh call is made on it.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh(true);
        if (count < 10) {
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }
}
