/*
 * Lists the user's goods evaluations page by page inside the evaluation center. loadPageData
 * fetches a page with myGoodsEvaluate, adds it to evaluationDtos (the list the adapter shares),
 * and sends the running total to the host activity's right tab. getAdapter builds that adapter and
 * hides the base list's title bar.
 */
package com.vellevo.wjshop.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListFragment;
import com.library.http.CallBack;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.order.adapter.EvaluateAdapter;
import com.vellevo.wjshop.ui.order.dto.EvaluationDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心
 */

public class EvaluationCenterFragment extends BaseListFragment {

    private EvaluateAdapter evaluateAdapter;
    private List<EvaluationDto> evaluationDtos = new ArrayList<EvaluationDto>();

    public static EvaluationCenterFragment getInstance(int type) {
        EvaluationCenterFragment fragment = new EvaluationCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    protected void firstInit(Bundle bundle) {

    }

    @Override
    public void loadPageData(final int page) {
        Api.ORDER_API.myGoodsEvaluate(page).enqueue(new CallBack<List<EvaluationDto>>() {
            @Override
            public void success(List<EvaluationDto> response) {
                // Page 1 resets the list, so a refresh replaces the entries instead of duplicating
                // them; later pages append.
                if (page == 1) evaluationDtos.clear();
                evaluationDtos.addAll(response);
                if (getActivity() != null) {
                    ((EvaluationCenterActivity) getActivity()).updateTab(null, evaluationDtos.size());
                }
                evaluateAdapter.notifyDataSetChanged();
                // onLoad receives this page's own size, while the fail path passes 0.
                onLoad(response.size());
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showToast(errorMsg);
                onLoad(0);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        llTitleBar.setVisibility(View.GONE);
        evaluateAdapter = new EvaluateAdapter(mContext, evaluationDtos);
        return evaluateAdapter;
    }
}
