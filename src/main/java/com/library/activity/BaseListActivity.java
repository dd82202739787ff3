/*
 * Builds a paged list screen on BaseActivity. init wires a RecyclerView and a SmartRefreshLayout:
 * refresh resets to page 1 and load-more advances mPageNumber. It then shows the loading dialog
 * and requests page 1. Subclasses answer each loadPageData call with onLoad, which closes the
 * dialog and the indicators and uses the page size to decide whether more pages remain.
 */
package com.library.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.R;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 分页列表页：下拉刷新加载第 1 页，上拉加载下一页。
 * 子类在 getAdapter() 里建适配器（可在此设置 LayoutManager），在 loadPageData(page) 里请求，
 * 请求结束后调用 onLoad(本页条数)。
 */
public abstract class BaseListActivity extends BaseActivity {

    /** 每页条数，少于它时认为没有更多 */
    public static final int PAGE_SIZE = 10;

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mListView;
    protected TipLayout mStatusLayout;
    /** 当前已请求的页码 */
    protected int mPageNumber = 1;

    public abstract void loadPageData(int page);

    public abstract RecyclerView.Adapter getAdapter();

    @Override
    protected int getViewId() {
        return R.layout.lib_list_content;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mStatusLayout = findViewById(R.id.tipLayout);
        mRefreshLayout = findViewById(R.id.lib_refresh_layout);
        mListView = findViewById(R.id.lib_list_view);
        // The default LinearLayoutManager is set before getAdapter() is called, so a LayoutManager
        // set inside getAdapter replaces it.
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        mListView.setAdapter(getAdapter());
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNumber = 1;
                loadPageData(mPageNumber);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageNumber++;
                loadPageData(mPageNumber);
            }
        });
        showLoading();
        loadPageData(mPageNumber);
    }

    /**
     * 一页加载结束，size 为本页条数
     */
    public void onLoad(int size) {
        dismissLoading();
        mRefreshLayout.finishRefresh();
        // A short page ends paging. With PAGE_SIZE 10, a page of 7 rows turns load-more off, while
        // a full page of 10 keeps it on.
        if (size < PAGE_SIZE) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
            // Clears a no-more-data state left by an earlier short page, for example after a
            // refresh returns a full page.
            mRefreshLayout.setNoMoreData(false);
        }
    }

    /**
     * 没有数据
     */
    public void showDataEmptyView() {
        if (mListView.getAdapter() == null || mListView.getAdapter().getItemCount() == 0) {
            mStatusLayout.showEmpty(getString(R.string.lib_empty), 0);
        } else {
            mStatusLayout.showContent();
        }
    }

    /**
     * 有数据时显示列表（加载失败且已有数据时也保持列表）
     */
    public void showDataErrorView() {
        mStatusLayout.showContent();
    }
}
