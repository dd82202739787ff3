/*
 * Lists the user's shipping addresses and lets them choose one to return to the caller, make one
 * the default, delete one after a confirmation dialog, or edit or add one. Every change goes to
 * the server, and its success path reloads the whole list through getAddressList, which replaces
 * mDatas and refreshes the adapter. Picking a row ends the screen with the chosen AddressDto under
 * the "address" extra. Adding and editing both launch AddOrEditAddressActivity with request code
 * 20009, and onActivityResult reloads the list only when that code comes back with RESULT_OK.
 */
package com.vellevo.wjshop.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.cart.adapter.ShippingAddressAdapter;
import com.vellevo.wjshop.ui.user.AddOrEditAddressActivity;
import com.vellevo.wjshop.ui.user.dto.AddressListDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择收货地址
 */
public class SelectShippingAddressActivity extends BaseActivity {

	@BindView(R.id.rv_address)
	RecyclerView mRvAddress;
	@BindView(R.id.ll_not_address)
	LinearLayout mLlNotAddress;
	@BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.tipLayout)
    TipLayout mTipLayout;
	private List<AddressListDto.AddressDto> mDatas = new ArrayList<>();
	ShippingAddressAdapter addressAdapter;

	@Override
	protected int getViewId() {
		return R.layout.activity_select_shipping_address;
	}

	/**
	 * Started for a result, so the caller gets the chosen address back in onActivityResult under
	 * the requestCode it supplied here.
	 */
	public static void open(BaseActivity activity, int requestCode) {
        activity.startForResult(new Bundle(), requestCode, SelectShippingAddressActivity.class);
	}
	
	@Override
	protected void onGetBundle(Bundle bundle) {
		
	}

	@Override
	protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.select_shipping_address));
        // The title bar's right text view, taken from BaseActivity, serves as the add-address
        // button.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.add_shipping_address);

		addressAdapter = new ShippingAddressAdapter(mDatas);
		addressAdapter.setOnItemClickListener(new OnItemListener() {
			@Override
			public void onItem(View view, int position) {
				Intent intent = new Intent();
				// The cast requires AddressDto to implement Serializable; otherwise a
				// ClassCastException is thrown at selection time.
				intent.putExtra("address", (Serializable) mDatas.get(position));
				finishResult(intent);
			}
		});
		addressAdapter.setCallBack(new ShippingAddressAdapter.CallBack() {
			@Override
			public void onClickEdit(View view, int position) {
				AddressListDto.AddressDto dto = mDatas.get(position);
				// A single callback serves three child views of each row, which are told apart by
				// view id.
				switch (view.getId()) {
					case R.id.cb_select:
						// Ticking the checkbox sets the default on the server; it does not select
						// the address for return.
						setDefAddress(dto.addressId);
						break;
					case R.id.btn_delete:
						HintDialog dialog = new HintDialog(mContext, "", "确定删除该收货地址？", "取消", "确定");
						dialog.setCallback(new HintDialog.Callback() {
							@Override
							public void onClickLeftBtn() {

							}

							@Override
							public void onClickRightBtn() {
								// Only the right button ("确定") deletes; the left button and
								// onClickConfirm do nothing, so the dialog just closes.
								deleteAddress(dto.addressId);
							}

							@Override
							public void onClickConfirm() {

							}

                        });
						dialog.show();
						break;
					case R.id.btn_edit:
						// Editing passes the existing addressId, while the add button below passes
						// null; both share request code 20009, so either reloads the list on
						// success.
						AddOrEditAddressActivity.open(mContext, 20009, mDatas.get(position).addressId);
						break;
				}
			}
		});
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOrEditAddressActivity.open(mContext, 20009, null);
            }
        });
        mRvAddress.setLayoutManager(new LinearLayoutManager(mContext));
		mRvAddress.setAdapter(addressAdapter);
		getAddressList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed child screen leaves the list as it is.
		if (resultCode != RESULT_OK) return;
		switch (requestCode) {
			case 20009:
				getAddressList();
				break;
		}
	}

	private void getAddressList() {
		Api.USER_API.addressList().enqueue(new CallBack<AddressListDto>() {
			@Override
			public void success(AddressListDto response) {
				// Clearing before addAll makes each reload replace the list, so repeated reloads
				// after edits never duplicate rows.
				mDatas.clear();
				mDatas.addAll(response.getAddressList());
				addressAdapter.notifyDataSetChanged();
				dismissLoading();
				mRefreshLayout.finishRefresh();
			}

			@Override
			public void fail(int code, String message) {
				dismissLoading();
				mRefreshLayout.finishRefresh();
				showToast(message);
			}
		});
	}

	private void deleteAddress(String addressId) {
		// The loading indicator is dismissed in both callbacks; on success the reload that follows
		// does not show it again.
		showLoading();
		Api.USER_API.deleteAddress(addressId).enqueue(new CallBack<EmptyDto>() {
			@Override
			public void success(EmptyDto response) {
				dismissLoading();
				showToast("删除成功");
				// The list is fetched again rather than the row being removed locally, so
				// positions stay in line with what the server returns.
				getAddressList();
			}

			@Override
			public void fail(int code, String message) {
				dismissLoading();
				showToast(message);
			}
		});
	}

	private void setDefAddress(String addressId) {
		showLoading();
		Api.USER_API.setDefaultAddress(addressId).enqueue(new CallBack<EmptyDto>() {
			@Override
			public void success(EmptyDto response) {
				dismissLoading();
				// Reloads so the rows reflect the new default as the server reports it.
				getAddressList();
			}

			@Override
			public void fail(int code, String message) {
				dismissLoading();
				showToast(message);
			}
		});
	}
}
