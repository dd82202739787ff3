/*
 * Password-reset screen built on PhoneCodeActivity: it requests codes with type 2, and once
 * msgCheck accepts the code it opens SetPasswordActivity in "forget" mode with the phone and code.
 */
package com.vellevo.wjshop.ui.auths;

import android.os.Bundle;

import com.vellevo.wjshop.R;

/**
 * 忘记密码：手机号 + 短信验证码校验通过后，到 SetPasswordActivity（"forget"）设新密码
 */
public class ForgetPasswordActivity extends PhoneCodeActivity {

    /**
     * 找回登录密码的验证码类型
     */
    private static final int CODE_TYPE_FORGET = 2;

    /**
     * Reads no extras, so the screen needs nothing from its caller.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.forget_password));
        title.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setTextColor(getResources().getColor(R.color.color_33));
        mIvBack.setImageResource(R.drawable.login_ic_close);
    }

    @Override
    protected int getCodeType() {
        return CODE_TYPE_FORGET;
    }

    @Override
    protected void onCodeChecked(String phone, String code) {
        // This screen does not call finish, unlike the account-binding screen, so going back from
        // the password step returns here with the phone and code still filled in.
        SetPasswordActivity.open(this, phone, null, code, "forget", null, 0, null);
    }
}
