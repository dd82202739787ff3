/*
 * Phone-binding screen for a third-party account. PhoneCodeActivity drives phone entry, code
 * sending and code checking, and this class supplies the code type received from its caller. Once
 * the code is verified, it opens SetPasswordActivity in "register" mode with the openId and type,
 * then closes itself.
 */
package com.vellevo.wjshop.ui.auths;

import android.os.Bundle;

import com.library.activity.BaseActivity;
import com.vellevo.wjshop.R;

/**
 * 三方账号绑定手机：手机号 + 验证码校验通过后，到 SetPasswordActivity（"register"）设密码，
 * 注册时带上三方 openId 与类型，之后即可用该三方账号登录
 */
public class BindAcountActivity extends PhoneCodeActivity {

    /**
     * Set only in onGetBundle from the extras written by open.
     */
    private String openId;
    private Integer type;
    private Integer codeType;

    /**
     * @param openId   三方账号 id
     * @param type     三方类型（与 socialLogin 的 type 相同）
     * @param codeType 发送验证码的类型
     */
    public static void open(BaseActivity activity, String openId, Integer type, Integer codeType) {
        // putInt unboxes type and codeType, so passing null for either throws
        // NullPointerException.
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        bundle.putInt("type", type);
        bundle.putInt("codeType", codeType);
        activity.startActivity(bundle, BindAcountActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        openId = bundle.getString("openId");
        // When a key is missing, type falls back to 0 and codeType falls back to 4.
        type = bundle.getInt("type", 0);
        codeType = bundle.getInt("codeType", 4);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_acount;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.bind_account));
        title.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setTextColor(getResources().getColor(R.color.color_33));
        mIvBack.setImageResource(R.drawable.login_ic_close);
    }

    @Override
    protected int getCodeType() {
        return codeType;
    }

    @Override
    protected void onCodeChecked(String phone, String code) {
        // The empty last argument and the "register" mode go to SetPasswordActivity as given.
        // finish removes this screen, so backing out of the password step does not return here.
        SetPasswordActivity.open(this, phone, null, code, "register", openId, type, "");
        finish();
    }
}
