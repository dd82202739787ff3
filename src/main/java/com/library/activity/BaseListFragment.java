/*
 * A paged list fragment. init wires the RecyclerView, an optional Divider and a SmartRefreshLayout
 * listener, and onViewCreated schedules the first page load on the view's message queue. The page
 * field is shared by the refresh and load-more callbacks, the deferred first load and subclass
 * code; a value of 0 marks that nothing has been requested since the view was created. Subclasses
 * report each finished request through onLoad.
 */
package com.library.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.R;
import com.library.widget.TipLayout;
import com.library.widget.recyclerview.Divider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 分页列表 Fragment：下拉刷新加载第 1 页，上拉加载下一页，首次显示时加载第 1 页。
 * 子类在 getAdapter() 里建适配器，在 loadPageData(page) 里请求，结束后调用 onLoad(本页条数)。
 * 自定义布局（重写 getViewId）需包含 layout/lib_fragment_list。
 */
public abstract class BaseListFragment extends BaseFragment {

    public static final int PAGE_SIZE = 10;

    protected View llTitleBar;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView listView;
    protected TipLayout mStatusLayout;
    /** 最近一次由列表请求的页码（0：视图建好后还没有请求） */
    protected int page = 1;

    public abstract void loadPageData(int page);

    public abstract RecyclerView.Adapter getAdapter();

    /**
     * 是否给列表加分割线
     */
    protected boolean isAddItemDecoration() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.lib_fragment_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        llTitleBar = mRootView.findViewById(R.id.lib_title_bar);
        mStatusLayout = mRootView.findViewById(R.id.tipLayout);
        refreshLayout = mRootView.findViewById(R.id.lib_refresh_layout);
        listView = mRootView.findViewById(R.id.lib_list_view);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        if (isAddItemDecoration()) {
            listView.addItemDecoration(new Divider(mContext));
        }
        listView.setAdapter(getAdapter());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                loadPageData(page);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // 上次请求页的下一页，但不超过已有行数所到的页：子类自己重载第 1 页后不跳页，一条多行时也不跳页
                page = Math.min(page + 1, listView.getAdapter().getItemCount() / PAGE_SIZE + 1);
                // Example: if page is 3 but only 10 rows are held after a reload, min(4, 10 / 10 +
                // 1) gives 2; page 1 with 10 rows also gives 2.
                loadPageData(page);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 第 1 页在 onResume 之后才加载：子类在 onResume 里已请求了一页（loadPageData 里设了 page）时不再重复
        page = 0;
        // init has already run in onCreateView and left page at 1, so page is reset above to make
        // 0 mean no request yet. A pull-to-refresh before the runnable runs also sets page to 1,
        // so the runnable then skips its load.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (page == 0) {
                    page = 1;
                    loadPageData(page);
                }
            }
        });
    }

    /**
     * 一页加载结束，size 为本页条数
     */
    public void onLoad(int size) {
        // refreshLayout is null until init has run, so an onLoad that arrives before the view
        // exists returns early.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        // Same page-size rule as the activity: fewer than 10 rows stops load-more, while 10 or
        // more keeps it enabled and clears an earlier no-more-data state.
        if (size < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        }
    }

    public void showDataEmptyView() {
        // An empty adapter shows the empty state with the lib_empty text; any rows show the list.
        if (listView.getAdapter() == null || listView.getAdapter().getItemCount() == 0) {
            mStatusLayout.showEmpty(getString(R.string.lib_empty), 0);
        } else {
            mStatusLayout.showContent();
        }
    }

    public void showDataErrorView() {
        mStatusLayout.showContent();
    }
}
