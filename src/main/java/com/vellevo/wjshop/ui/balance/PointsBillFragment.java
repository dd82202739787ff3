/*
 * Shows a paged list of points records for one point type, inside the list host that
 * BaseListFragment provides. getInstance stores the type in the arguments. getAdapter reads it
 * back and builds the adapter over the shared datas list, so it must run before loadPageData uses
 * pointType and mAdapter. loadPageData requests one page, replaces the list for page 1 and appends
 * for later pages, then reports the page size through onLoad.
 */
package com.vellevo.wjshop.ui.balance;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListFragment;
import com.library.http.CallBack;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.balance.adapter.PointsBillAdapter;
import com.vellevo.wjshop.ui.balance.dto.PointsDto;

import java.util.ArrayList;
import java.util.List;

public class PointsBillFragment extends BaseListFragment {
    /**
     * Backing list owned by this fragment and handed to the adapter by reference, so changes made
     * here appear once notifyDataSetChanged is called.
     */
    List<PointsDto> datas = new ArrayList<>();
    private PointsBillAdapter mAdapter;
    private int pointType;

    private static final String EXTAR_KEY_POINT_TYPE = "pointType";

    /**
     * Passes pointType through the arguments Bundle, so the value survives when the system
     * recreates the fragment, which a constructor argument would not.
     */
    public static PointsBillFragment getInstance(int pointType) {
        PointsBillFragment fragment = new PointsBillFragment();
        Bundle b = new Bundle();
        b.putInt(EXTAR_KEY_POINT_TYPE, pointType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void loadPageData(final int page) {
        Api.USER_API
                .pointsDetail(page, pointType)
                .enqueue(new CallBack<List<PointsDto>>() {
                    @Override
                    public void success(List<PointsDto> pointsDtos) {
                        // Page 1 is a fresh load, so the old rows are dropped; page 2 and later
                        // append to what is already shown.
                        if (page == 1) {
                            datas.clear();

                        }
                        datas.addAll(pointsDtos);
                        mAdapter.notifyDataSetChanged();
                        // Reports the number of rows this page returned to the base list host.
                        onLoad(pointsDtos.size());

                        dismissLoading();
                        if (pointsDtos.size() == 0) {
                            showDataEmptyView();
                        } else {
                            showDataErrorView();
                        }
                    }

                    @Override
                    public void fail(int code, String errorMessage) {
                        dismissLoading();
                        showStatusMsg(code, errorMessage, LoginActivity.class);

                        // A failure reports zero rows, and the empty view appears only when
                        // nothing has been loaded yet.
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
        // Reads the type together with creating the adapter; if the argument is missing it
        // defaults to 0.
        pointType = getArguments().getInt(EXTAR_KEY_POINT_TYPE, 0);
        mAdapter = new PointsBillAdapter(datas);
        return mAdapter;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        llTitleBar.setVisibility(View.GONE);
    }
}
