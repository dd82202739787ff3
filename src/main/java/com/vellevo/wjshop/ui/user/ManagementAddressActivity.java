/*
 * Lists the user's shipping addresses with pull-to-refresh and lets them add, edit, delete or mark
 * one as default. Every change ends by calling getAddressList, which refills mDatas in place and
 * notifies the adapter. Add and edit open AddOrEditAddressActivity with request code 20009, and
 * onActivityResult reloads on RESULT_OK. Other screens start this one through open() to get a
 * result back.
 */
package com.vellevo.wjshop.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.user.adapter.ManagementAddressAdapter;
import com.vellevo.wjshop.ui.user.dto.AddressListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理收货地址
 */
public class ManagementAddressActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Shared with the adapter; the positions the adapter reports index straight into this list.
     */
    private List<AddressListDto.AddressDto> mDatas;
    private ManagementAddressAdapter mAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_management_address;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.management_address));
        // Only refresh is used; the onLoadMore callback below does nothing.
        mRefreshLayout.setEnableLoadMore(false);
        mDatas = new ArrayList<>();
        mAdapter = new ManagementAddressAdapter(mDatas);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMain.setAdapter(mAdapter);
        // The spinner covers only the first load; later refreshes rely on the pull-down header
        // instead.
        showLoading();
        getAddressList();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAddressList();
            }
        });

        mAdapter.setCallBack(new ManagementAddressAdapter.CallBack() {
            @Override
            public void onClickEdit(View view, int position) {
                // Captured as final so a confirmed delete still targets the address that was
                // tapped, even if the list reloads while the dialog is open.
                final AddressListDto.AddressDto addressListBean = mDatas.get(position);
                switch (view.getId()) {
                    case R.id.btn_edit:
                        // An addressId means edit mode; onViewClicked passes null to add a new
                        // address.
                        AddOrEditAddressActivity.open(mContext, 20009, mDatas.get(position).addressId);
                        break;
                    case R.id.cb_select:
                        // Ticking the box sends the request at once, and the reload after success
                        // redraws every checkbox from the server's data.
                        setDefAddress(addressListBean.addressId);
                        break;
                    case R.id.btn_delete:
                        HintDialog dialog = new HintDialog(mContext, "", "确定删除该收货地址？",
                                "取消", "确定");
                        dialog.setCallback(new HintDialog.Callback() {
                            @Override
                            public void onClickConfirm() {
                            }

                            @Override
                            public void onClickLeftBtn() {

                            }

                            @Override
                            public void onClickRightBtn() {
                                deleteAddress(addressListBean.addressId);
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        AddOrEditAddressActivity.open(mContext, 20009, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code alone, so any child activity that returns RESULT_OK triggers
        // a reload.
        switch (resultCode) {
            case RESULT_OK:
                getAddressList();
                break;
        }
    }

    /***
     * 获取地址列表
     */
    private void getAddressList() {
        Api.USER_API.addressList().enqueue(new CallBack<AddressListDto>() {
            @Override
            public void success(AddressListDto addressListDto) {
                // Clears and refills the list in place because the adapter holds this same list
                // instance.
                mDatas.clear();
                mDatas.addAll(addressListDto.getAddressList());
                mAdapter.notifyDataSetChanged();
                dismissLoading();
                // Called on both success and failure so the refresh header always stops spinning.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                mRefreshLayout.finishRefresh();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * 删除地址
     *
     * @param addressId 地址ID
     */
    private void deleteAddress(String addressId) {
        showLoading();
        Api.USER_API.deleteAddress(addressId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast("删除成功");
                // Reloads instead of removing the row locally, so the list matches the server.
                getAddressList();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /***
     * 设置默认地址
     * @param addressId 地址ID
     */
    private void setDefAddress(String addressId) {
        showLoading();
        Api.USER_API.setDefaultAddress(addressId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                // Reloads so the new default is shown and the previous one is unticked.
                getAddressList();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Starts the screen for a result with an empty bundle; the caller handles the result in its
     * own onActivityResult.
     */
    public static void open(BaseActivity mActivity, int requestCode) {
        Bundle bundle = new Bundle();
        mActivity.startForResult(bundle, requestCode, ManagementAddressActivity.class);
    }
}
