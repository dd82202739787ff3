/*
 * Shows evaluation details in a list screen. When an evaluation id is given, it fetches that
 * single evaluation; otherwise it fetches every evaluation for the order. open passes both ids,
 * and onGetBundle stores them. getAdapter binds the adapter to the shared datas list, sets the
 * title, and stores the adapter in mAdapter. loadPageData refills datas from the response and
 * notifies mAdapter.
 */
package com.vellevo.wjshop.ui.order;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseActivity;
import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.order.adapter.EvaluationAdapter;
import com.vellevo.wjshop.ui.order.dto.EvaluationDetailDto;

import java.util.ArrayList;
import java.util.List;

//查看评价详情
public class CheckEvaluationActivity extends BaseListActivity {

    /**
     * The adapter receives this very list. Callbacks clear and refill it in place, so the adapter
     * sees each new result after notifyDataSetChanged.
     */
    List<EvaluationDetailDto> datas = new ArrayList<>();
    private EvaluationAdapter mAdapter;
    private String orderId;
    private String evaluateId;

    public static void open(BaseActivity fromActivity, String evaluateId, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("evaluateId", evaluateId);
        bundle.putString("orderId", orderId);
        fromActivity.startActivity(bundle, CheckEvaluationActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        evaluateId = bundle.getString("evaluateId");
        orderId = bundle.getString("orderId");
    }

    @Override
    public void loadPageData(int curPage) {
        // An empty evaluateId selects the order-wide request. curPage is not used, and each load
        // replaces the whole list.
        if (StringUtil.isEmpty(evaluateId)) {
            Api.ORDER_API.orderEvaluate(orderId).enqueue(new CallBack<List<EvaluationDetailDto>>() {
                @Override
                public void success(List <EvaluationDetailDto> data) {
                    dismissLoading();
                    datas.clear();
                    datas.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    // Reports the number of items received to the list base class.
                    onLoad(data.size());
                }

                @Override
                public void fail(int errCode, String errMessage) {
                    // On failure the previous list contents stay on screen.
                    dismissLoading();
                }
            });
        }else {
            Api.ORDER_API.evaluateDetail(evaluateId).enqueue(new CallBack<EvaluationDetailDto>() {
                @Override
                public void success(EvaluationDetailDto data) {
                    dismissLoading();
                    datas.clear();
                    datas.add(data);
                    mAdapter.notifyDataSetChanged();
                    // The detail request always yields exactly one item, so it reports 1.
                    onLoad(1);
                }
                @Override
                public void fail(int errCode, String errMessage) {
                    dismissLoading();
                }
            });
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The load callbacks use mAdapter, so this must run before any load completes.
        setTitle(getString(R.string.check_evaluation));
        return mAdapter = new EvaluationAdapter(datas);
    }
}
