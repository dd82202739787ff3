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
 * 三方账号绑定手机：手机号 + 验证码校验通过后，到 SetPasswordActivity（"register"）设密码，
 * 注册时带上三方 openId 与类型，之后即可用该三方账号登录
 */
public class BindAcountActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.cv_code)
    CodeView mCvCode;

    private String openId;
    private Integer type;
    private Integer codeType;

    /**
     * @param openId   三方账号 id
     * @param type     三方类型（与 socialLogin 的 type 相同）
     * @param codeType 发送验证码的类型
     */
    public static void open(BaseActivity activity, String openId, Integer type, Integer codeType) {
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        bundle.putInt("type", type);
        bundle.putInt("codeType", codeType);
        activity.startActivity(bundle, BindAcountActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        openId = bundle.getString("openId");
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

    @OnClick({R.id.cv_code, R.id.btn_bind})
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
            case R.id.btn_bind:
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
        Api.AUTH_API.getCode(phone, codeType).enqueue(new CallBack<EmptyDto>() {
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
                SetPasswordActivity.open(BindAcountActivity.this, phone, null, code, "register", openId, type, "");
                finish();
            }

            @Override
            public void fail(int statusCode, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }
}
