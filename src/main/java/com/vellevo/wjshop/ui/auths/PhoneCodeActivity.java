/*
 * Base screen for flows that need a verified phone number. A subclass supplies the layout, the SMS
 * code type and what happens after verification. Both buttons go through onViewClicked, which
 * validates the phone first. The code button then requests a code and starts the CodeView
 * countdown. The next button checks that the code is not empty and calls onNext, whose default
 * verifies the code with msgCheck and then calls onCodeChecked. onCodeChecked does nothing unless
 * overridden.
 */
package com.vellevo.wjshop.ui.auths;

import android.view.View;
import android.widget.EditText;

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
 * 手机号 + 短信验证码页面：校验手机号，发验证码并倒计时，验证码填写后交给 onNext（默认 msgCheck 校验后 onCodeChecked）
 */
public abstract class PhoneCodeActivity extends BaseActivity {

    /**
     * Assigned by PhoneCodeActivity_ViewBinding; these fields are null before binding and after
     * unbind.
     */
    protected EditText mEtPhone;
    protected EditText mEtCode;
    protected CodeView mCvCode;

    /**
     * 发送验证码的类型
     */
    protected abstract int getCodeType();

    /**
     * 验证码校验通过
     */
    protected void onCodeChecked(String phone, String code) {
    }

    /**
     * Any click whose id is not cv_code is treated as the next button. The phone check runs first
     * for both buttons, so an invalid number blocks both sending a code and submitting.
     */
    public void onViewClicked(View view) {
        final String phone = mEtPhone.getText().toString().trim();
        if (!CheckUtil.checkPhone(phone)) {
            showToast(getString(R.string.please_enter_the_correct_phone_number));
            return;
        }
        if (view.getId() == R.id.cv_code) {
            sendCode(phone);
            return;
        }
        // The input is trimmed, so a code made only of spaces counts as empty.
        final String code = mEtCode.getText().toString().trim();
        if (StringUtil.isEmpty(code)) {
            showToast(getString(R.string.please_enter_verification_code));
            return;
        }
        onNext(phone, code);
    }

    private void sendCode(String phone) {
        // The countdown starts only after the server accepts the request; on failure the button
        // stays usable and the server's message is shown.
        Api.AUTH_API.getCode(phone, getCodeType()).enqueue(new CallBack<EmptyDto>() {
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

    protected void onNext(final String phone, final String code) {
        // The keyboard is hidden before the loading dialog appears. msgCheck gets null as its
        // second argument. On success, the phone and code pass unchanged to onCodeChecked so the
        // next screen can reuse them.
        KeyBoardUtils.hideSoftKeyboard(this);
        showLoading();
        Api.AUTH_API.msgCheck(phone, null, code).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                onCodeChecked(phone, code);
            }

            @Override
            public void fail(int statusCode, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }
}
