/*
 * One tab of the evaluation center: a paged list of EvaluationDto loaded by type. getAdapter reads
 * the type from the arguments and builds the adapter. loadPageData then requests each page and
 * either replaces the list (page 1) or appends to it. Only the type 1 tab opens the order detail
 * screen when an item is tapped.
 */
package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.sorder.adapter.ServiceEvaluateAdapter;
import com.vellevo.wjshop.ui.sorder.dto.EvaluationDto;

import java.util.ArrayList;
import java.util.List;

public class EvaluationCenterFragment extends BaseListFragment {
    private ServiceEvaluateAdapter evaluateAdapter;
    private List<EvaluationDto> evaluationDtos = new ArrayList<>();

    /**
     * Set only in getAdapter, so loadPageData relies on getAdapter having run first.
     */
    private Integer mType;

    /**
     * Stores the type in the arguments, so the value is still there when the fragment is
     * recreated.
     */
    public static EvaluationCenterFragment getInstance(int type) {
        EvaluationCenterFragment fragment = new EvaluationCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadPageData(int pageNumber) {
        Api.newsApi.evaluates(mType, pageNumber).enqueue(new CallBack<List<EvaluationDto>>() {
            @Override
            public void success(List<EvaluationDto> evaluationDtos) {
                // Page 1 means a refresh, so the old rows are dropped before the new page is
                // added.
                if (pageNumber == 1) {
                    // The outer field needs the qualified name because the callback parameter of
                    // the same name hides it.
                    EvaluationCenterFragment.this.evaluationDtos.clear();
                }
                EvaluationCenterFragment.this.evaluationDtos.addAll(evaluationDtos);
                evaluateAdapter.notifyDataSetChanged();
                // Uses the size of the page just received, not the total list, so the base class
                // can judge whether more pages exist.
                onLoad(evaluationDtos.size());

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                // Reporting zero items closes the refresh or load-more state after a failure.
                onLoad(0);

            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        mType = getArguments().getInt("type");
        // The fragment hides its own title bar because the hosting activity provides the title and
        // tabs.
        llTitleBar.setVisibility(View.GONE);
        evaluateAdapter = new ServiceEvaluateAdapter(evaluationDtos);
        if (mType == 1) {
            evaluateAdapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    Bundle bundle = new Bundle();
                    // The tapped row's id is passed as orderId to SOrderDetailActivity.
                    bundle.putString("orderId", evaluationDtos.get(position).id);
                    startActivity(bundle, SOrderDetailActivity.class);
                }
            });
        }
        return evaluateAdapter;
    }

    @Override
    protected void firstInit(Bundle saveInstanceState) {

    }
}
