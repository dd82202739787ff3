/*
 * Lists wallet log entries one page at a time for a single operation type, appending each page to
 * the list the adapter reads. The type travels in the fragment arguments: getInstance writes it,
 * getAdapter reads it, and loadPageData sends it with each request, so it relies on getAdapter
 * having run first.
 */
package com.vellevo.wjshop.ui.balance;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListFragment;
import com.library.http.CallBack;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.balance.adapter.BalanceBillAdapter;
import com.vellevo.wjshop.ui.balance.dto.BillListDto;
import com.vellevo.wjshop.ui.balance.dto.BillListList;

import java.util.ArrayList;
import java.util.List;

public class BalanceBillFragment extends BaseListFragment {
    private BalanceBillAdapter mAdapter;
    List<BillListList> datas = new ArrayList<>();
    private Integer opType = null;

    public static BalanceBillFragment getInstance(int type) {
        BalanceBillFragment fragment = new BalanceBillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("opType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    public void loadPageData(int page) {
        Api.USER_API.balanceList(page, opType, null)
                .enqueue(new CallBack<BillListDto>() {

                    @Override
                    public void success(BillListDto dto) {
                        dismissLoading();
                        // Page 1 means a fresh load, so earlier rows are dropped before the new
                        // ones are added; later pages only append.
                        if (page == 1) {
                            datas.clear();
                        }
                        datas.addAll(dto.userWalletLogListResult);
                        mAdapter.notifyDataSetChanged();
                        // Reports this page's item count to the base list logic.
                        onLoad(dto.userWalletLogListResult.size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                        finish();
                    }
                });

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // opType is filled here rather than in firstInit, so it stays null until the adapter is
        // requested.
        opType = getArguments().getInt("opType");
        llTitleBar.setVisibility(View.GONE);
        mAdapter = new BalanceBillAdapter(datas);
        return mAdapter;
    }
}
