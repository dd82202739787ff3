/*
 * Password screen with three flows chosen by the from extra. "register" creates an account and
 * logs in, "forget" resets the password and opens login, and any other value, including the empty
 * default, runs a two-step change of the current password. init sets the title, the button text
 * and which of the old-password panel (llPre) and the new-password panel (llNew) is visible.
 * onViewClicked then routes the complete button by from and by that visibility. Every request
 * shows a loading indicator that both callbacks dismiss, and a failure message appears as a toast.
 */
package com.vellevo.wjshop.ui.auths;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.utils.KfUtils;

import java.util.Set;

public class SetPasswordActivity extends BaseActivity {

    private static final String EXTRA_KEY_PHONE_NUMBER = "phoneNumber";
    @BindView(R.id.pre_password)
    EditText prePassword;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    @BindView(R.id.btn_complete)
    BGButton mBtnComplete;
    @BindView(R.id.ll_pre)
    LinearLayout llPre;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.ibtn_see_pre)
    ImageButton ibtnSeePre;
    @BindView(R.id.ibtn_see_password)
    ImageButton ibtnSeePassword;
    @BindView(R.id.ibtn_see_again)
    ImageButton ibtnSeeAgain;

    /**
     * Filled in onGetBundle. code is sent with both the register and resetPassword requests, while
     * openId, type and inviteCode are sent only with register.
     */
    private String mPhone, email, code, from,openId,inviteCode;
    private Integer type;

    /**
     * Packs every argument under the keys that onGetBundle reads; openId is stored under "openid".
     */
    public static void open(BaseActivity activity, String phone, String email, String code, String from, String openId, Integer type, String inviteCode) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_PHONE_NUMBER, phone);
        bundle.putString("email", email);
        bundle.putString("code", code);
        bundle.putString("from", from);
        bundle.putString("openid", openId);
        bundle.putString("inviteCode", inviteCode);
        bundle.putInt("type", type);

        activity.startActivity(bundle, SetPasswordActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        this.mPhone = bundle.getString(EXTRA_KEY_PHONE_NUMBER, "");
        this.email = bundle.getString("email", "");
        this.code = bundle.getString("code", "");
        this.from = bundle.getString("from", "");
        this.openId = bundle.getString("openid", "");
        this.inviteCode = bundle.getString("inviteCode", "");
        // Missing strings become empty and a missing type becomes 0, so a start without from lands
        // in the change-password flow.
        this.type = bundle.getInt("type", 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void init(Bundle bundle) {
        // For register and forget only the new-password panel shows and the button reads finish.
        // Otherwise the old-password panel shows first and the button reads next.
        if ("register".equals(from)) {
            setTitle(getString(R.string.set_new_password));
            llPre.setVisibility(View.GONE);
            llNew.setVisibility(View.VISIBLE);
            mBtnComplete.setText(R.string.finish);
        }else if ("forget".equals(from)){
            setTitle(getString(R.string.set_password));
            llPre.setVisibility(View.GONE);
            llNew.setVisibility(View.VISIBLE);
            mBtnComplete.setText(R.string.finish);
        }else {
            setTitle(getString(R.string.set_password));
            llPre.setVisibility(View.VISIBLE);
            llNew.setVisibility(View.GONE);
            mBtnComplete.setText(R.string.next);
        }
        mBtnComplete.setUnClickStyle(false);

        // Only the two new-password fields pass through setEditTextInhibitInputSpeChat;
        // prePassword is left as it is.
        KeyBoardUtils.setEditTextInhibitInputSpeChat(mEtPassword);
        KeyBoardUtils.setEditTextInhibitInputSpeChat(mEtPasswordAgain);

        // Restyles the base activity's title bar with a white background, dark title text and a
        // close icon in place of the back icon.
        title.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setTextColor(getResources().getColor(R.color.color_33));
        mIvBack.setImageResource(R.drawable.login_ic_close);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEtPassword.addTextChangedListener(watcher);
        mEtPasswordAgain.addTextChangedListener(watcher);

    }


    @OnClick({R.id.btn_complete, R.id.ibtn_see_pre, R.id.ibtn_see_password, R.id.ibtn_see_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                // checkPasswordStatus shows its own toast, so a false result simply returns
                // without sending anything.
                if ("register".equals(from)) {//注册
                    if (!checkPasswordStatus(true)) {
                        return;
                    }
                    doRegister(mPhone, email, code);
                } else  if ("forget".equals(from)) {//忘记密码
                    if (!checkPasswordStatus(true)) {
                        return;
                    }
                    doForget(mPhone, email, code);

                }else {
                    // In the change-password flow the same button is pressed twice. While llPre is
                    // visible, the press verifies the old password; after doCheckOld swaps the
                    // panels, the next press validates the new entries and calls doReset.
                    if (llPre.getVisibility() == View.VISIBLE) {//原密码
                        doCheckOld();
                    }else {//重置密码
                        if (!checkPasswordStatus(true)) {
                            return;
                        }
                        doReset();

                    }
                }

                break;
            // Each eye button toggles only its own field and keeps that field's state in the
            // button's tag.
            case R.id.ibtn_see_pre:
                changePwdDisplayState(prePassword, ibtnSeePre);
                break;
            case R.id.ibtn_see_password:
                changePwdDisplayState(mEtPassword, ibtnSeePassword);
                break;
            case R.id.ibtn_see_again:
                changePwdDisplayState(mEtPasswordAgain, ibtnSeeAgain);
                break;
        }
    }

    /**
     * 注册
     */
    private void doRegister(String mPhone,String email,String code) {
        showLoading();
        KeyBoardUtils.hideSoftKeyboard(this);
        // Sends the phone when one was given and the email otherwise, so an empty phone registers
        // with the email as the account.
        Api.AUTH_API.register(StringUtil.isEmpty(mPhone) ? email : mPhone, mEtPassword.getText().toString(), 2,
                openId,type,code, inviteCode).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto loginDto) {
                dismissLoading();
                // On success, push collection is authorised, jpush_state is stored in Hawk and the
                // push client is initialised. Then bindThree sets the alias "userId_" plus
                // loginDto.userIds, the login is stored app-wide, and MainActivity replaces this
                // screen.
                JCollectionAuth.setAuth(mContext, true);
                Hawk.put("jpush_state", true);
                JPushInterface.init(mContext);
                bindThree("userId_" + loginDto.userIds);
                AppApplaction.login(loginDto);
                finish();
                Bundle bundle = new Bundle();
                startActivity(bundle, MainActivity.class);
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * Runs KfUtils.init, then sets the push alias to the given string with no tags; gotResult does
     * nothing with the result code.
     */
    private void bindThree(String println) {
        KfUtils.init(this);
        JPushInterface.setAliasAndTags(getApplicationContext(), println, null, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
    }


    /**
     * 原密码检测
     */
    private void doCheckOld() {
        // An empty old password stops here with a toast, and no request is sent.
        if (StringUtil.isEmpty(prePassword.getText().toString())) {
            mBtnComplete.setUnClickStyle(false);
            showToast(getString(R.string.please_enter_password));
            return;
        }

        showLoading();
        Api.USER_API.validMemberPassword(prePassword.getText().toString()).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                llPre.setVisibility(View.GONE);
                llNew.setVisibility(View.VISIBLE);
                mBtnComplete.setText(R.string.finish);
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * 忘记密码
     */
    private void doForget(String mPhone, String email, String code) {
        showLoading();
        KeyBoardUtils.hideSoftKeyboard(this);
        // Only mPhone is sent as the account. On success this screen closes and LoginActivity
        // opens.
        Api.AUTH_API.resetPassword(mPhone, mEtPassword.getText().toString(),
                2,code).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto loginDto) {
                dismissLoading();
                finish();
                Bundle bundle = new Bundle();
                startActivity(bundle, LoginActivity.class);
            }

            @Override
            public void fail(int errorCode, String message) {

                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * 重置密码
     */
    private void doReset() {
        showLoading();
        KeyBoardUtils.hideSoftKeyboard(this);
        // Sends the old password still held in the now hidden prePassword together with the new
        // one. On success, MainActivity replaces this screen.
        Api.USER_API.updatePassword(prePassword.getText().toString(), mEtPassword.getText()
                .toString()).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto loginDto) {
                dismissLoading();
                finish();
                Bundle bundle = new Bundle();
                startActivity(bundle, MainActivity.class);
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }


    /**
     * 用户信息的输入验证
     */
    private boolean checkPasswordStatus(boolean click) {
        // Checks run in order and stop at the first failure: new password empty, repeat empty, the
        // two differ, then CheckUtil.checkLength with bounds 6 and 16. For example, "abc123" and
        // "abc124" fail at the third check with the mismatch toast. The first three toasts appear
        // only when click is true, and every caller here passes true.
        String password = mEtPassword.getText().toString();
        String passwordAgain = mEtPasswordAgain.getText().toString();
        if (StringUtil.isEmpty(password)) {
            mBtnComplete.setUnClickStyle(false);
            if (click) {
                showToast(getString(R.string.please_enter_password));
            }
            return false;
        }
        if (StringUtil.isEmpty(passwordAgain)) {
            mBtnComplete.setUnClickStyle(false);
            if (click) {
                showToast(getString(R.string.please_enter_your_password_again));
            }
            return false;
        }
        if (!password.equals(passwordAgain)) {
            mBtnComplete.setUnClickStyle(false);
            if (click) {
                showToast(getString(R.string.inconsistent_password_input_twice));
            }
            return false;
        }
        // This toast appears whatever click is, and the button style is left as it was.
        if(!CheckUtil.checkLength(password,6,16)){
            showToast(R.string.wrong_password_format);
            return false;
        }

        mBtnComplete.setUnClickStyle(true);
        return true;

    }

    /**
     * 切换密码可见状态
     */
    protected void changePwdDisplayState(EditText pwd, ImageButton imgBtn) {
        // The tag holds the state to apply on this click and starts as true when unset. The first
        // click shows the text with the visible icon and stores false; the second masks it with
        // the invisible icon and stores true.
        boolean isTextVisible = true;
        Object isStatus = imgBtn.getTag();
        if (isStatus != null) isTextVisible = (boolean) isStatus;

        imgBtn.setImageResource(isTextVisible ? R.drawable.login_ic_visible : R.drawable.login_ic_invisible);

        //切换 edittext 前一个文本显示状态
        if (isTextVisible) {
            pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        pwd.postInvalidate();
        // Puts the cursor after the last character once the display changes. The cast holds
        // because an EditText's text is Editable, which is Spannable.
        CharSequence charSequence = pwd.getText();
        if (charSequence != null) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
        imgBtn.setTag(!isTextVisible);
    }
}
