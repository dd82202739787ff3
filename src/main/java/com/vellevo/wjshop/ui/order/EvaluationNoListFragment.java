/*
 * Builds the to-be-evaluated list from orders. Each page of getOrderList is flattened so that
 * every goods line of every order becomes one EvaluationDto marked as not evaluated. The rows go
 * into evaluationDtos, which the adapter from getAdapter shares, and the running row count updates
 * the host activity's left tab.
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
import com.vellevo.wjshop.ui.order.dto.OrderDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 待评价
 */

public class EvaluationNoListFragment extends BaseListFragment {

    private EvaluateAdapter evaluateAdapter;
    private List<EvaluationDto> evaluationDtos = new ArrayList<EvaluationDto>();

    public static EvaluationNoListFragment getInstance(int type) {
        EvaluationNoListFragment fragment = new EvaluationNoListFragment();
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
        // Requests 40 orders per page; the number of rows can be larger because one order may hold
        // several goods.
        Api.ORDER_API.getOrderList(page, 40).enqueue(new CallBack<List<OrderDto>>() {
            @Override
            public void success(List<OrderDto> response) {
                if (page == 1) evaluationDtos.clear();
                for (OrderDto orderDto : response) {
                    // Each row copies the goods fields and the order id, and also keeps a
                    // reference to the whole goods list of its order.
                    for (OrderDto.OrderGoodsListsBean bean : orderDto.orderGoodsLists) {
                        EvaluationDto dto = new EvaluationDto();
                        dto.id = bean.id;
                        dto.goodsName = bean.goodsName;
                        dto.goodsImage = bean.goodsImage;
                        dto.specInfo = bean.specInfo;
                        dto.orderId = orderDto.orderId;
                        dto.isEvaluate = false;
                        dto.orderGoodsListsBean = orderDto.orderGoodsLists;
                        evaluationDtos.add(dto);
                    }
                }

                if (getActivity() != null) {
                    ((EvaluationCenterActivity) getActivity()).updateTab(evaluationDtos.size(), null);
                }
                evaluateAdapter.notifyDataSetChanged();
                dismissLoading();
                // onLoad receives the number of orders in the response, so paging follows orders
                // rather than rows.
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
