/*
 * Creates or edits a shipping address in one form. In edit mode, init loads the saved address into
 * the fields and the area ids. Picking an area in the dialog overwrites those ids. Save checks the
 * inputs in a fixed order, stops at the first failure with a toast, then sends one save-or-update
 * request and finishes with a result. The area ids are state shared by the detail load, the dialog
 * callback and save.
 */
package com.vellevo.wjshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.select_address.SelectAddressDialog;
import com.vellevo.wjshop.dto.AddressDetailDto;
import com.vellevo.wjshop.ui.auths.LoginActivity;

/**
 * 新增 / 编辑收货地址。没有 addressId 时为新增；保存成功后以 RESULT_OK 返回，调用方据此刷新列表
 */
public class AddOrEditAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;

    /**
     * Null or empty means add mode, and the value is also passed unchanged to the save request.
     */
    private String addressId;
    /**
     * Set either by the detail response or by the dialog callback. Save requires the first two but
     * not areaId.
     */
    private String provinceId, cityId, areaId;
    private SelectAddressDialog mAddressDialog;

    /**
     * @param addressId 为 null 时新增地址
     */
    public static void open(BaseActivity activity, int requestCode, String addressId) {
        Bundle bundle = new Bundle();
        bundle.putString("addressId", addressId);
        activity.startForResult(bundle, requestCode, AddOrEditAddressActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        addressId = bundle.getString("addressId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created once per screen and reused for every tap on the area row.
        mAddressDialog = new SelectAddressDialog(mContext);
        mAddressDialog.setCallBack(new SelectAddressDialog.CallBack() {
            @Override
            public void onSelectAddress(String province, String city, String area, String street) {
                // The callback hands over names only, so the ids are read back from the dialog;
                // the street argument is ignored.
                provinceId = mAddressDialog.getProvinceId();
                cityId = mAddressDialog.getCityId();
                areaId = mAddressDialog.getAreaId();
                // Names are joined with no separator, so province A, city B and area C show as
                // ABC.
                mTvArea.setText(String.format("%s%s%s", province, city, area));
            }
        });
        if (StringUtil.isEmpty(addressId)) {
            setTitle(getString(R.string.add_shipping_address));
        } else {
            setTitle(getString(R.string.edit_shipping_address));
            getAddressDetail();
        }
    }

    /**
     * 编辑时先取出原地址填入表单
     */
    private void getAddressDetail() {
        showLoading();
        Api.USER_API.addressDetail(addressId).enqueue(new CallBack<AddressDetailDto>() {
            @Override
            public void success(AddressDetailDto dto) {
                dismissLoading();
                mEtName.setText(dto.name);
                mEtPhone.setText(dto.mobPhone);
                mEtAddress.setText(dto.address);
                // The server's area text is shown as it is, while the ids go into the fields that
                // save sends.
                mTvArea.setText(dto.areaInfo);
                provinceId = dto.provinceId;
                cityId = dto.cityId;
                areaId = dto.areaId;
                // A null isDefault, or any value other than 1, leaves the box unchecked.
                mCbDefault.setChecked(dto.isDefault != null && dto.isDefault == 1);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @OnClick({R.id.tv_area, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // The keyboard is hidden first so it does not stay open over the dialog.
                KeyBoardUtils.hideSoftKeyboard(mContext);
                mAddressDialog.show();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        // Inputs are trimmed, so a value of only spaces becomes an empty string before the checks.
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        }
        // The phone is checked before the area, so when both are wrong only the phone toast shows.
        if (!CheckUtil.checkPhone(phone)) {
            showToast(getString(R.string.please_enter_the_correct_phone_number));
            return;
        }
        // areaId is not required here and may be sent as null.
        if (StringUtil.isEmpty(provinceId) || StringUtil.isEmpty(cityId)) {
            showToast("请选择所在地区");
            return;
        }
        if (StringUtil.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }
        KeyBoardUtils.hideSoftKeyboard(mContext);
        showLoading();
        // addressId is null when adding. The default flag is sent as 1 when the box is checked and
        // 0 otherwise.
        Api.USER_API.saveOrUpdateAddress(addressId, name, phone, provinceId, cityId, areaId, address,
                null, null, mCbDefault.isChecked() ? 1 : 0).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast("保存成功");
                // Reached only after the server accepts the save, so the caller refreshes only on
                // success. A failure keeps the form open with its input.
                finishResult();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
