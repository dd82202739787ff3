package com.vellevo.wjshop.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.CodeView;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;

import java.util.List;

/**
 * 设置 / 找回支付密码：手机验证码 + 6 位数字新密码。成功后以 RESULT_OK 返回（带回打开时的 from）
 */
public class ForgotPaymentPasswordActivity extends BaseActivity {

    /**
     * 支付密码的验证码类型
     */
    private static final int CODE_TYPE_PAY_PWD = 3;

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;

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

    @OnClick({R.id.cv_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        String phone = mEtPhone.getText().toString().trim();
        if (!CheckUtil.checkPhone(phone)) {
            showToast(getString(R.string.please_enter_the_correct_phone_number));
            return;
        }
        switch (view.getId()) {
            case R.id.cv_code:
                sendCode(phone);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void sendCode(String phone) {
        Api.AUTH_API.getCode(phone, CODE_TYPE_PAY_PWD).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                mCvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void submit() {
        String code = mEtCode.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        String passwordAgain = mEtPasswordAgain.getText().toString();
        if (StringUtil.isEmpty(code)) {
            showToast(getString(R.string.please_enter_verification_code));
            return;
        }
        // 收银台输入 6 位数字
        if (!password.matches("\\d{6}")) {
            showToast("请输入6位数字支付密码");
            return;
        }
        if (!password.equals(passwordAgain)) {
            showToast(getString(R.string.inconsistent_password_input_twice));
            return;
        }
        KeyBoardUtils.hideSoftKeyboard(this);
        showLoading();
        Api.USER_API.setPayPwd(password, CODE_TYPE_PAY_PWD, code).enqueue(new CallBack<List<EmptyDto>>() {
            @Override
            public void success(List<EmptyDto> list) {
                dismissLoading();
                showToast("支付密码设置成功");
                Intent data = new Intent();
                data.putExtra("from", from);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
