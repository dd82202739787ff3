/*
 * Shows a single service evaluation as a one-row list. open passes the evaluation id, and
 * onGetBundle reads it into evaluateId. getAdapter creates the adapter over datas, and
 * loadPageData fills it in. Each load replaces the list with the one fetched EvaluateDetail.
 */
package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseActivity;
import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.sorder.adapter.EvaluationServiceAdapter;
import com.vellevo.wjshop.ui.sorder.dto.EvaluateDetail;

import java.util.ArrayList;
import java.util.List;

public class CheckServiceEvaluationActivity extends BaseListActivity {
    private EvaluationServiceAdapter mAdapter;
    /**
     * Shared between this activity and the adapter; after a successful load it holds exactly one
     * entry.
     */
    List<EvaluateDetail> datas = new ArrayList<>();
    private String evaluateId;

    /**
     * Also puts orderId in the bundle, but onGetBundle reads only evaluateId.
     */
    public static void open(BaseActivity activity, String evaluateId, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("evaluateId", evaluateId);
        bundle.putString("orderId", orderId);
        activity.startActivity(bundle, CheckServiceEvaluationActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        evaluateId = bundle.getString("evaluateId");
    }

    @Override
    public void loadPageData(int pageNumber) {
        // pageNumber is ignored: the same evaluation is fetched on every load, because there is
        // only one record to show.
        Api.newsApi.getEvaluate(evaluateId).enqueue(new CallBack<EvaluateDetail>() {
            @Override
            public void success(EvaluateDetail evaluateDetail) {
                dismissLoading();
                // Clearing before adding keeps a refresh from piling up duplicate copies of the
                // evaluation.
                datas.clear();
                datas.add(evaluateDetail);
                mAdapter.notifyDataSetChanged();
                // Reports one loaded item to the list base class.
                onLoad(1);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The title is set here because the base list screen calls getAdapter during setup.
        // mAdapter must exist before any load succeeds.
        setTitle(getString(R.string.check_evaluation));

        mAdapter = new EvaluationServiceAdapter(datas);
        return mAdapter;
    }
}
