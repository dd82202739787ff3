/*
 * Binds HomeFragment's four view fields and routes clicks from the search text, the news button
 * and the scan button to its single OnClick method. Every lookup is required and throws when its
 * id is missing, so the layout must contain all six ids. The clickable views are kept in fields
 * only so unbind can detach their listeners. After unbind the fragment's view fields are null,
 * which HomeFragment.onLoad checks for.
 */
package com.vellevo.wjshop.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View searchView;
    private View ibtnNewsView;
    private View ibtnScanView;

    /**
     * Takes the root view explicitly; no constructor here searches from a window.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // tv_search is both a bound field and a click source, so one lookup serves both and its
        // message names the field and the method.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'OnClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mTvNewsCount'", TextView.class);
        target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
        // ibtn_news and ibtn_scan get click handlers only; no fragment field holds either view.
        view = Utils.findRequiredView(source, R.id.ibtn_news, "method 'OnClick'");
        ibtnNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_scan, "method 'OnClick'");
        ibtnScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A repeat call throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSearch = null;
        target.mRefreshLayout = null;
        target.mTvNewsCount = null;
        target.mRvMain = null;

        searchView.setOnClickListener(null);
        searchView = null;

        ibtnNewsView.setOnClickListener(null);
        ibtnNewsView = null;
        ibtnScanView.setOnClickListener(null);
        ibtnScanView = null;
    }
}
