/*
 * Shows a paged list of the user's past evaluations. The list base class asks for a page through
 * loadPageData. Each response clears the list on page 1 or appends to it on later pages, then
 * refreshes the adapter, reports the page size to onLoad and switches the tip layout between empty
 * and content. getAdapter also sets the title and adds a right-hand action that opens the order
 * screen on its pending-evaluation tab.
 */
package com.vellevo.wjshop.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.order.adapter.EvaluateAdapter;
import com.vellevo.wjshop.ui.order.dto.EvaluationDto;

import java.util.ArrayList;
import java.util.List;

public class HistoryEvaluationActivity extends BaseListActivity {
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    private EvaluateAdapter evaluateAdapter;
    /**
     * Accumulates results across pages. It is the list handed to the adapter and is changed in
     * place.
     */
    private List<EvaluationDto> evaluationDtos = new ArrayList<>();

    public static void open(BaseActivity activity) {
        activity.startActivity(new Bundle(), HistoryEvaluationActivity.class);
    }

    @Override
    public void loadPageData(final int page) {
        Api.ORDER_API.myGoodsEvaluate(page).enqueue(new CallBack<List<EvaluationDto>>() {
            @Override
            public void success(List<EvaluationDto> t) {
                // Page 1 means a fresh load, so earlier results are dropped first; for example, a
                // refresh returning 3 items leaves exactly 3.
                if (page == 1) {
                    evaluationDtos.clear();
                }
                evaluationDtos.addAll(t);
                evaluateAdapter.notifyDataSetChanged();
                // onLoad receives only this page's count, not the running total.
                onLoad(t.size());

                // The empty state depends on the accumulated list, so page 3 returning nothing
                // after 20 items keeps the content shown.
                if (evaluationDtos.size() == 0) {
                    mTipLayout.showEmpty(getString(R.string.goods_empty), R.mipmap.a2_img_none);
                } else {
                    mTipLayout.showContent();
                }
            }

            @Override
            public void fail(int code, String error) {
                dismissLoading();
                showToast(error);
                // Reports zero items for this page so the list base class can finish its load
                // handling.
                onLoad(0);
            }
        });

    }

    @Override
    protected void onGetBundle(final Bundle bundle) {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(getString(R.string.my_evaluation));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.add_evaluate);

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Order type 40 makes MyOrderActivity select its fifth tab (index 4).
                MyOrderActivity.open(mContext, 40);
            }
        });

        // evaluateAdapter is assigned only here, and the success branch of loadPageData depends on
        // it.
        evaluateAdapter = new EvaluateAdapter(this, evaluationDtos);
        return evaluateAdapter;
    }

    @Override
    protected boolean isUseStatusView() {
        return true;
    }
}
