/*
 * Sets a new six-digit payment password after phone verification. open puts from in the bundle,
 * and onGetBundle reads it back. init pre-fills the phone from the cached login account. The
 * parent class collects the phone and code and then calls onNext. onNext checks both password
 * fields, sends the password with the same code type that getCodeType reports, and on success
 * finishes with RESULT_OK and the original from value.
 */
package com.vellevo.wjshop.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.KeyBoardUtils;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.auths.PhoneCodeActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;

import java.util.List;

/**
 * 设置 / 找回支付密码：手机验证码 + 6 位数字新密码。成功后以 RESULT_OK 返回（带回打开时的 from）
 */
public class ForgotPaymentPasswordActivity extends PhoneCodeActivity {

    /**
     * 支付密码的验证码类型
     */
    private static final int CODE_TYPE_PAY_PWD = 3;

    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;

    /**
     * Read in onGetBundle, defaulting to 0 when absent, and sent back unchanged in the result
     * intent so the caller's onActivityResult can see it.
     */
    private int from;

    /**
     * @param from        打开来源，随结果带回
     * @param requestCode 结果按此返回调用方
     */
    public static void open(BaseActivity activity, int from, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        activity.startForResult(bundle, requestCode, ForgotPaymentPasswordActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        from = bundle.getInt("from", 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forgot_payment_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.pay_password));
        // 默认填登录的手机号
        LoginDto loginDto = Hawk.get("login_account");
        if (loginDto != null && loginDto.mobile != null) {
            mEtPhone.setText(loginDto.mobile);
        }
    }

    @Override
    protected int getCodeType() {
        return CODE_TYPE_PAY_PWD;
    }

    /**
     * 手机号、验证码已填写：校验两次新密码后提交
     */
    @Override
    protected void onNext(String phone, String code) {
        String password = mEtPassword.getText().toString();
        String passwordAgain = mEtPasswordAgain.getText().toString();
        // 收银台输入 6 位数字
        if (!password.matches("\\d{6}")) {
            showToast("请输入6位数字支付密码");
            return;
        }
        if (!password.equals(passwordAgain)) {
            showToast(getString(R.string.inconsistent_password_input_twice));
            return;
        }
        // Reached only when both checks pass; the verification code from the parent is sent with
        // CODE_TYPE_PAY_PWD, the value getCodeType gave when the code was requested.
        KeyBoardUtils.hideSoftKeyboard(this);
        showLoading();
        Api.USER_API.setPayPwd(password, CODE_TYPE_PAY_PWD, code).enqueue(new CallBack<List<EmptyDto>>() {
            @Override
            public void success(List<EmptyDto> list) {
                dismissLoading();
                showToast("支付密码设置成功");
                // The returned data holds only from; the activity that called open with a
                // requestCode receives it together with RESULT_OK.
                Intent data = new Intent();
                data.putExtra("from", from);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // Failure display is handed to the base class with LoginActivity as an argument;
                // the activity stays open so the user can retry.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
