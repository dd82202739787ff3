package com.vellevo.wjshop.ui.auths;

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
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;

/**
 * 忘记密码：手机号 + 短信验证码校验通过后，到 SetPasswordActivity（"forget"）设新密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    /**
     * 找回登录密码的验证码类型
     */
    private static final int CODE_TYPE_FORGET = 2;

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.cv_code)
    CodeView mCvCode;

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

    @OnClick({R.id.cv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        final String phone = mEtAccount.getText().toString().trim();
        if (!CheckUtil.checkPhone(phone)) {
            showToast(getString(R.string.please_enter_the_correct_phone_number));
            return;
        }
        switch (view.getId()) {
            case R.id.cv_code:
                sendCode(phone);
                break;
            case R.id.btn_next:
                final String code = mEtVerificationCode.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    showToast(getString(R.string.please_enter_verification_code));
                    return;
                }
                checkCode(phone, code);
                break;
        }
    }

    private void sendCode(String phone) {
        Api.AUTH_API.getCode(phone, CODE_TYPE_FORGET).enqueue(new CallBack<EmptyDto>() {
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

    private void checkCode(final String phone, final String code) {
        KeyBoardUtils.hideSoftKeyboard(this);
        showLoading();
        Api.AUTH_API.msgCheck(phone, null, code).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                SetPasswordActivity.open(ForgetPasswordActivity.this, phone, null, code, "forget", null, 0, null);
            }

            @Override
            public void fail(int statusCode, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }
}
