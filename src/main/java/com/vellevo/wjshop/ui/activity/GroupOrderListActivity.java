/*
 * Lists every open group for one product and activity and lets the user join one. The two ids
 * arrive through onGetBundle and are sent by loadGroups, so they must be set before init runs it.
 * init creates the adapter over mDatas with one GroupDialog, then loadGroups shows a loading
 * state, asks the server for the groups and refills mDatas in place. A success shows the empty
 * view when no groups came back; a failure hides the loading state and passes the code and message
 * to showStatusMsg with LoginActivity as its class argument.
 */
package com.vellevo.wjshop.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.GroupDialog;
import com.vellevo.wjshop.ui.activity.adapter.GroupOrderListAdapter;
import com.vellevo.wjshop.ui.activity.dto.OrderMemberResult;
import com.vellevo.wjshop.ui.auths.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个拼团商品的全部开团，可直接参团。参数 goodsId、activityId。
 */
public class GroupOrderListActivity extends BaseActivity {

    private String mGoodsId;
    private String mActivityId;
    /**
     * The adapter holds this very list, so loadGroups clears and refills it rather than assigning
     * a new one, which the adapter would never see.
     */
    private List<OrderMemberResult> mDatas = new ArrayList<>();
    private GroupOrderListAdapter mAdapter;
    private View mTvEmpty;

    @Override
    protected void onGetBundle(Bundle bundle) {
        mGoodsId = bundle.getString("goodsId");
        mActivityId = bundle.getString("activityId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_group_order_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.group_list_title);
        RecyclerView rvMain = findViewById(R.id.rv_main);
        mTvEmpty = findViewById(R.id.tv_empty);
        // One GroupDialog is created per screen and shared by every row's join button through
        // showData.
        mAdapter = new GroupOrderListAdapter(this, new GroupDialog(this), mDatas);
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        rvMain.setAdapter(mAdapter);
        loadGroups();
    }

    private void loadGroups() {
        showLoading();
        Api.ATI_API.groupList(mGoodsId, mActivityId).enqueue(new CallBack<List<OrderMemberResult>>() {
            @Override
            public void success(List<OrderMemberResult> result) {
                dismissLoading();
                mDatas.clear();
                mDatas.addAll(result);
                mAdapter.notifyDataSetChanged();
                // The empty view is updated only after a successful reply; a failure leaves it as
                // it was.
                mTvEmpty.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
