/*
 * Runs the first step of sign-up: the user enters a phone number or email address, requests a
 * verification code, ticks the agreement and submits. checkEnterStatus is the single validator. It
 * runs silently from the text watcher and the checkbox listener to restyle the button, and with
 * toasts on submit. A submitted code is checked with msgCheck, and only on success does
 * SetPasswordActivity open to continue registration. The agreement pages report back through
 * onActivityResult, which sets the checkbox from their answer.
 */
package com.vellevo.wjshop.ui.auths;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.WebViewActivity;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.btn_register)
    BGButton mBtnRegister;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;

    /**
     * Account text last read by checkEnterStatus; it is refreshed on each call and not read
     * elsewhere in this class.
     */
    private String mAccount;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.register));
        // Restyles the shared title bar: white background, dark title and the close icon in place
        // of the back arrow.
        title.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setTextColor(getResources().getColor(R.color.color_33));
        mIvBack.setImageResource(R.drawable.login_ic_close);
        mBtnRegister.setUnClickStyle(false);
        // One watcher serves both fields, so an edit in either re-runs the silent validation.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnterStatus(false);
            }
        };
        mEtAccount.addTextChangedListener(textWatcher);
        mEtVerificationCode.addTextChangedListener(textWatcher);

        // Ticking or unticking the box, including through setChecked in onActivityResult, also
        // revalidates.
        mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkEnterStatus(false);
            }
        });
    }

    @OnClick({R.id.cv_code, R.id.btn_register, R.id.tv_protocol, R.id.tv_securet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Submitting validates again, this time with toasts. An account that passes the
                // email check fills the email argument; anything else, which by now must be a
                // valid phone, fills the mobile argument.
                if (checkEnterStatus(true)) {
                    if (CheckUtil.checkEmail(mEtAccount.getText().toString())) {
                        doRegister(null, mEtAccount.getText().toString(), mEtVerificationCode.getText().toString());
                    } else {
                        doRegister(mEtAccount.getText().toString(), null, mEtVerificationCode.getText().toString());
                    }
                }
                break;
            case R.id.cv_code:
                // Requesting a code needs only the account: an email goes to getCodeEmail, and any
                // other text must pass the phone check first. Neither the verification code nor
                // the checkbox is required at this step.
                if (CheckUtil.checkEmail(mEtAccount.getText().toString())) {
                    sencEmailCode(mEtAccount.getText().toString());
                } else {
                    if (!CheckUtil.checkPhone(mEtAccount.getText().toString())) {
                        showToast(getString(R.string.please_enter_the_correct_phone_number));
                        return;
                    }
                    sencPhoneCode(mEtAccount.getText().toString());
                }

                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.service_protocol));
                bundle.putString("url", Http.baseUrl + "/views/forward/6390121552716763138.html");
                startForResult(bundle, 20001, WebViewActivity.class);
                break;
            case R.id.tv_securet:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", getString(R.string.securet_protocol));
                bundle2.putString("url", Http.baseUrl + "/views/forward/6561514397938749440.html");
                startForResult(bundle2, 20001, WebViewActivity.class);
                break;
        }
    }

    /**
     * Hides the keyboard and asks the server to check the code for the given mobile or email; the
     * other argument is null. On success the account and code go on to SetPasswordActivity with
     * the mode "register".
     */
    private void doRegister(final String mobile, final String email, final String code) {
        KeyBoardUtils.hideSoftKeyboard(this);

        Api.AUTH_API.msgCheck(mobile, email, code).enqueue(new CallBack<EmptyDto>() {

            @Override
            public void success(EmptyDto emptyDto) {
                SetPasswordActivity.open(RegisterActivity.this, mobile, email, code, "register", null, 0, "");
            }

            @Override
            public void fail(int statusCode, String msg) {
                // Failures are handed to showStatusMsg, with LoginActivity as the screen class it
                // receives.
                showStatusMsg(statusCode, msg, LoginActivity.class);
            }
        });
    }

    private void sencPhoneCode(String account) {
        Api.AUTH_API.getCode(account, 1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                // The code view is started only after the server accepts the request, so a failed
                // send leaves it as it was.
                mCvCode.start();
            }

            @Override
            public void fail(int statusCode, String msg) {
                showStatusMsg(statusCode, msg, LoginActivity.class);
            }
        });
    }

    private void sencEmailCode(String account) {
        Api.AUTH_API.getCodeEmail(account, 1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                mCvCode.start();
            }

            @Override
            public void fail(int statusCode, String msg) {
                // Unlike the phone path, a failed email request only shows the server message.
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) { // 此处的 RESULT_OK 是系统自定义得一个常量
            return;
        }
        // 20001 is the request code both agreement links use. The page's "isAgree" extra, false
        // when absent, replaces the checkbox state, and that change re-runs checkEnterStatus
        // through the listener.
        if (requestCode == 20001) {
            boolean isAgree = data.getBooleanExtra("isAgree", false);
            mCbProtocol.setChecked(isAgree);
        }
    }

    /**
     * Checks the account format, then a non-empty code, then the checkbox, returning false at the
     * first failure after setting the unclickable style. Only an account failure turns the text
     * red (color_ff0a0a); a full pass sets the clickable style and returns true. With isToast
     * false, as from the watcher, it only restyles and shows no toast.
     */
    private boolean checkEnterStatus(boolean isToast) {
        mAccount = mEtAccount.getText().toString();
        String code = mEtVerificationCode.getText().toString();
        if (CheckUtil.checkPhone(mAccount) || CheckUtil.checkEmail(mAccount)) {
            mEtAccount.setTextColor(getResources().getColor(R.color.color_33));
        } else {
            if (isToast) {
                showToast(getString(R.string.please_enter_the_correct_phone_number));
            }
            mBtnRegister.setUnClickStyle(false);
            mEtAccount.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        }

        if (StringUtil.isEmpty(code)) {
            if (isToast) {
                showToast(getString(R.string.please_enter_verification_code));
            }
            mBtnRegister.setUnClickStyle(false);
            return false;
        }

        if (!mCbProtocol.isChecked()) {
            if (isToast) {
                showToast(getString(R.string.not_agreeing_service_protocol));
            }
            mBtnRegister.setUnClickStyle(false);
            return false;
        }
        mBtnRegister.setUnClickStyle(true);
        return true;
    }
}
