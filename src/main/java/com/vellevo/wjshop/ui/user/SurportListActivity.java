/*
 * Shows a paged list of the user's submitted applications, fetched through
 * Api.secondApi.listApply, with pull-to-refresh and load-more on a SmartRefreshLayout. init wires
 * both gestures to loadPageData, which clears the shared suportListDtoList on page 1, appends each
 * page and lets onLoad close the refresh and load-more states. The current page lives in
 * mPageNumber, and a failed load rolls it back so the next load-more asks for the same page again.
 * The add button opens SurportParterActivity for a result, and a RESULT_OK return reloads from
 * page 1.
 */
package com.vellevo.wjshop.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.recyclerview.Divider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.user.adapter.SuportListAdapter;
import com.vellevo.wjshop.ui.user.dto.SuportListDto;

import java.util.ArrayList;
import java.util.List;

public class SurportListActivity extends BaseActivity  {
protected RecyclerView mListView;
/**
 * Page last requested. It starts at 1, is raised by load-more, and is reset to 1 by refresh or by
 * a successful return from the form.
 */
protected int mPageNumber = 1;
public SmartRefreshLayout mRefreshLayout;
private SuportListAdapter suportListAdapter;
/**
 * Backing list handed to the adapter when it is built. It is cleared and refilled in place, so the
 * adapter keeps seeing the same instance.
 */
private List<SuportListDto> suportListDtoList = new ArrayList<>();


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.reward_title);
        suportListAdapter = new SuportListAdapter(suportListDtoList);
        mListView = findViewById(R.id.rv_main);
        mRefreshLayout = findViewById(R.id.refresh_layout);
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
                mPageNumber = mPageNumber + 1;
                loadPageData(mPageNumber);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(layoutManager);
        mListView.addItemDecoration(new Divider(mContext));
        mListView.setHasFixedSize(true);
        mListView.setAdapter(suportListAdapter);
        // First load of page 1, as soon as the views are wired.
        loadPageData(mPageNumber);
    }

    /**
     * The parameter shadows the field, so the callbacks test the page this request asked for, not
     * whatever the field holds when the reply arrives.
     */
    private void loadPageData(final Integer mPageNumber) {
        Api.secondApi.listApply(mPageNumber).enqueue(new CallBack<List<SuportListDto>>() {
            @Override
            public void success(List<SuportListDto> dto) {
                if(mPageNumber.intValue()==1){
                    suportListDtoList.clear();
                }
                // A count under 10 tells the layout there is nothing more to load.
                onLoad(dto.size());

                suportListDtoList.addAll(dto);
                suportListAdapter.notifyDataSetChanged();

            }

            @Override
            public void fail(int code, String message) {
                // Rolls the field back after a failed load-more. For example, a failed page 3
                // leaves it at 2, so the next load-more asks for 3 again; page 1 is never taken
                // below 1.
                if (mPageNumber.intValue() > 1) {
                    SurportListActivity.this.mPageNumber = mPageNumber.intValue() - 1;
                }
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
                showToast(message);
            }
        });
    }
    public void onLoad(int count) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
        // A page shorter than 10 rows is taken as the last one. 7 rows calls finishLoadMore with
        // noMoreData true, while 10 rows keeps load-more open; both finish after a 2000 ms delay.
        if (count < 10) {
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_surport_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }



    @OnClick(R.id.add)
    public void onClick(View view) {
        startForResult(null,1002,SurportParterActivity.class);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of the form, leaves the
        // list as it is. requestCode is not checked.
        if(resultCode!=RESULT_OK)return;
        mPageNumber = 1;
        loadPageData(1);

    }
}
