/*
 * Shows one page of news items for a single category inside the NewsFragment pager. getAdapter
 * reads the category id from the arguments and builds the adapter over the shared datas list.
 * loadPageData then fetches pages into that same list, and a tap on a row opens WebNewsActivity
 * for that item.
 */
package com.vellevo.wjshop.ui.news;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.news.adapter.NewsListAdapter;
import com.vellevo.wjshop.ui.news.dto.NewsDto;

import java.util.ArrayList;
import java.util.List;

public class ItemNewsFragment extends BaseListFragment {

    /**
     * Created in getAdapter, so a load that succeeds before getAdapter has run would fail on a
     * null adapter.
     */
    NewsListAdapter adapter;
    List<NewsDto> datas = new ArrayList<>();

    NewsFragment parentFragment;
    private Long categoryId;

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        llTitleBar.setVisibility(View.GONE);
    }

    @Override
    public void loadPageData(int page) {
        // category 0 means all news, requested without a category filter
        if (categoryId != null && categoryId == 0) {
            categoryId = null;
        }
        // Page 1 replaces the list and later pages append to it. For example, 10 rows on page 1
        // and 10 on page 2 leave 20 rows.
        Api.newsApi.list(categoryId, page, 1).enqueue(new CallBack<List<NewsDto>>() {
            @Override
            public void success(List<NewsDto> dto) {
                if (page == 1) datas.clear();
                datas.addAll(dto);
                adapter.notifyDataSetChanged();
                // Reports how many rows this page brought back to the base list class.
                onLoad(dto.size());
            }

            @Override
            public void fail(int code, String msg) {
                // End the refresh or load-more state; no rows arrived for this page.
                onLoad(0);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {

        // getLong returns 0 when the key is absent, so a missing id is treated the same way as
        // category 0.
        categoryId = getArguments().getLong("id");

        listView.setBackgroundColor(getResources().getColor(R.color.white));
        adapter = new NewsListAdapter(datas);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                NewsDto detailsDto = datas.get(position);
                WebNewsActivity.startActivity(mContext, detailsDto);
            }
        });

        // The cast throws ClassCastException unless this fragment is hosted as a child of
        // NewsFragment.
        parentFragment = (NewsFragment) getParentFragment();
        return adapter;
    }
}
