/*
 * Security settings screen that leads to the login-password, forgotten-password, pay-password and
 * account-binding flows. On each onResume it asks the server whether a pay password is set and
 * shows 已设置 or 未设置. A change made on another screen therefore shows once the user returns here.
 */
package com.vellevo.wjshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dto.CheckSetPayPwdDto;
import com.vellevo.wjshop.ui.auths.ForgetPasswordActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.auths.SetPasswordActivity;
import com.vellevo.wjshop.ui.setting.ForgotPaymentPasswordActivity;

/**
 * 安全中心：修改登录密码、忘记登录密码、设置支付密码、第三方账号绑定
 */
public class SecuretCenterActivity extends BaseActivity {

    @BindView(R.id.tv_pay_state)
    TextView mTvPayState;

    @Override
    protected int getViewId() {
        return R.layout.activity_securet_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.securet_center));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so the label updates after returning from the
        // pay-password screen.
        checkSetPayPwd();
    }

    private void checkSetPayPwd() {
        Api.USER_API.checkSetPayPwd().enqueue(new CallBack<CheckSetPayPwdDto>() {
            @Override
            public void success(CheckSetPayPwdDto dto) {
                // A null isSet counts as not set.
                mTvPayState.setText(dto.isSet != null && dto.isSet ? "已设置" : "未设置");
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @OnClick({R.id.ll_login_password, R.id.ll_forget_password, R.id.ll_pay_password, R.id.ll_bind_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login_password://修改登录密码：先验原密码再设新密码
                // The mode string modify makes SetPasswordActivity ask for the old password before
                // the new one, with every other argument left empty or 0.
                SetPasswordActivity.open(mContext, null, null, null, "modify", null, 0, null);
                break;
            case R.id.ll_forget_password://忘记登录密码：手机验证码找回
                startActivity(null, ForgetPasswordActivity.class);
                break;
            case R.id.ll_pay_password://设置 / 找回支付密码
                // The label is refreshed by onResume when that screen returns; this activity has
                // no result handler of its own.
                ForgotPaymentPasswordActivity.open(mContext, 0, 1011);
                break;
            case R.id.ll_bind_three://第三方账号绑定
                BindThreeActivity.openActivity(mContext, null);
                break;
        }
    }
}
