/*
 * Drives the sign-in screen: password login, social login through QQ, WeChat or Sina, and links to
 * registration, password recovery and the two agreement pages. In init, the account field's
 * watcher and the saved "login_account" entry set up the form. The login button runs login(),
 * which validates locally and calls the auth API. On success it initialises push, binds the push
 * alias, records the session and updates the "history_account" list in Hawk. Social logins return
 * through loginCallback to checkBind, which asks the server for the linked account and opens the
 * binding screen when there is none; each login path stops with a toast while the protocol box is
 * unticked.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.mob.MobSDK;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.sorder.ServiceOrderFragment;
import com.vellevo.wjshop.ui.user.dto.AcountDto;
import com.vellevo.wjshop.utils.KfUtils;
import com.vellevo.wjshop.utils.share.ShareSdkUtil;
import com.vellevo.wjshop.utils.share.ShareType;
import com.vellevo.wjshop.utils.share.ThirdPartLoginCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.ibtn_see_password)
    ImageButton mIbtnSeePassword;
    @BindView(R.id.btn_login)
    BGButton mBtnLogin;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;

    /**
     * Receives the outcome of ShareSdkUtil.thirdPartLogin for every social button; only success
     * talks to the server, while error and cancel just show a toast.
     */
    private ThirdPartLoginCallback loginCallback = new ThirdPartLoginCallback() {
        @Override
        public void success(String token, String openid, String userName, String headImg, String
                appId, ShareType type) {
            // Maps the platform to the server's login type: QQ 1, WeChat 2, Sina 3, and any other
            // type keeps the initial 1. Of the values received, only openid is passed on; token,
            // name, avatar and appId are unused.
            int loginType = 1;
            if (type == ShareType.QQ) {
                loginType = 1;
            } else if (type == ShareType.Sina) {
                loginType = 3;
            } else if (type == ShareType.Wechat) {
                loginType = 2;
            }
            checkBind(openid, loginType);
        }

        @Override
        public void error(Platform platform, Throwable throwable) {
            LogUtil.e("LoginActivity", "throwable = " + throwable);
            // The exception is matched on its string form, so a WechatClientNotExistException
            // anywhere in the throwable's text gets the dedicated message and any other failure
            // the generic one.
            if ((throwable + "").contains("WechatClientNotExistException")) {
                showToast("您尚未安装微信客户端");
            } else {
                showToast("授权失败");
            }
        }

        @Override
        public void cancel(Platform platform) {
            showToast("取消授权");
        }
    };

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected boolean isUseStatusView() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The login button starts in the unclickable style and only changes when the watcher sees
        // a valid account.
        setTitle(getString(R.string.login));
        mBtnLogin.setUnClickStyle(false);
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: text that passes either the phone or the email check gets
                // the clickable button style and the normal colour, and anything else, including
                // empty text, gets the unclickable style and main_color. login() repeats the same
                // check itself.
                if (CheckUtil.checkPhone(s.toString()) || CheckUtil.checkEmail(s.toString())) {
                    mBtnLogin.setUnClickStyle(true);
                    mEtAccount.setTextColor(getResources().getColor(R.color.color_33));
                } else {
                    mBtnLogin.setUnClickStyle(false);
                    mEtAccount.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });
        // Pre-fills the last account saved under "login_account", preferring its mobile over its
        // email. setSelection puts the cursor after the last character, e.g. index 11 for an
        // 11-digit number, and setText also fires the watcher, so the button style follows the
        // restored value.
        LoginDto loginDto = Hawk.get("login_account");
        if (loginDto != null && loginDto.mobile != null) {
            mEtAccount.setText(loginDto.mobile);
            mEtAccount.setSelection(loginDto.mobile.length());
        } else if (loginDto != null && loginDto.email != null) {
            mEtAccount.setText(loginDto.email);
            mEtAccount.setSelection(loginDto.email.length());
        }
    }

    /**
     * One click handler serves all bound views; the social cases and login() each stop with a
     * toast while the protocol box is unticked.
     */
    @OnClick({R.id.btn_forget_password, R.id.btn_login, R.id.btn_free_register, R.id
            .ibtn_see_password, R.id.btn_wechat, R.id.btn_qq, R.id.tv_protocol, R.id.tv_securet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_password:
                startActivity(null, ForgetPasswordActivity.class);
                break;
            case R.id.btn_free_register:
                startActivity(null, RegisterActivity.class);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.ibtn_see_password:
                changePwdDisplayState(mEtPassword, mIbtnSeePassword);
                break;
            case R.id.btn_wechat:
                if (!mCbProtocol.isChecked()) {
                    showToast(getString(R.string.not_agreeing_service_protocol));
                    return;
                }
                // MobSDK.init runs on each social tap, before ShareSdkUtil starts the
                // authorisation.
                MobSDK.init(this);
                ShareSdkUtil.thirdPartLogin(ShareType.Wechat, loginCallback);

                break;
            case R.id.tv_sina:
                if (!mCbProtocol.isChecked()) {
                    showToast(getString(R.string.not_agreeing_service_protocol));
                    return;
                }
                MobSDK.init(this);
                ShareSdkUtil.thirdPartLogin(ShareType.Sina, loginCallback);
                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.service_protocol));
                // Both agreement pages open in WebViewActivity under request code 20001, with a
                // title and a URL built on Http.baseUrl.
                bundle.putString("url", Http.baseUrl + "/views/forward/6390121552716763138.html");
                startForResult(bundle, 20001, WebViewActivity.class);
                break;
            case R.id.tv_securet:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", getString(R.string.securet_protocol));
                bundle2.putString("url", Http.baseUrl + "/views/forward/6561514397938749440.html");
                startForResult(bundle2, 20001, WebViewActivity.class);
                break;
            case R.id.btn_qq:
                if (!mCbProtocol.isChecked()) {
                    showToast(getString(R.string.not_agreeing_service_protocol));
                    return;
                }
                MobSDK.init(this);
                ShareSdkUtil.thirdPartLogin(ShareType.QQ, loginCallback);
                break;
        }
    }

    /**
     * Validates in a fixed order: protocol box, then account format, then a non-empty password,
     * stopping at the first failure with a toast. Only after that does it show the loading view
     * and post the account, the fixed value 2 and the password.
     */
    private void login() {
        if (!mCbProtocol.isChecked()) {
            showToast(getString(R.string.not_agreeing_service_protocol));
            return;
        }
        KeyBoardUtils.hideSoftKeyboard(this);
        String account = mEtAccount.getText().toString();
        String mobile = null;
        if (CheckUtil.checkPhone(account) || CheckUtil.checkEmail(account)) {
            mobile = account; // an e-mail address is sent as the account too
        } else {
            showToast(getString(R.string.please_enter_the_correct_phone_number));
            return;
        }

        String password = mEtPassword.getText().toString();
        if (StringUtil.isEmpty(password)) {
            // The password field's hint doubles as the empty-password message.
            showToast(mEtPassword.getHint().toString());
            return;
        }
        showLoading();
        Api.AUTH_API.login(mobile, 2, password).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto loginDto) {
                dismissLoading();
                // Push collection is authorised, the "jpush_state" flag stored and JPush
                // initialised before bindThree sets the alias through JPushInterface.
                JCollectionAuth.setAuth(mContext, true);
                Hawk.put("jpush_state", true);
                JPushInterface.init(mContext);
                bindThree("userId_" + loginDto.userIds);
                AppApplaction.login(loginDto);
                boolean isHave = false;
                // The history list is read with an empty default, so the first login on a device
                // finds no match and simply appends.
                List<AcountDto> acountDtos = Hawk.get("history_account", new ArrayList<>());
                // mark the stored account that matches the logged-in one as current
                for (AcountDto acountDto : acountDtos) {
                    // Email is compared before mobile. A match on either field sets isCurrent,
                    // refreshes lastTime and skips to the next entry. A non-match on a non-empty
                    // field clears isCurrent, so an entry matching only the mobile still ends
                    // current. An entry is left untouched when the login has neither email nor
                    // mobile.
                    if (!StringUtil.isEmpty(loginDto.email)) {
                        if (CheckUtil.checkEqual(acountDto.email, loginDto.email)) {
                            isHave = true;
                            acountDto.lastTime = System.currentTimeMillis();
                            acountDto.isCurrent = true;
                            continue;
                        } else {
                            acountDto.isCurrent = false;
                        }
                    }
                    if (!StringUtil.isEmpty(loginDto.mobile)) {
                        if (CheckUtil.checkEqual(acountDto.phone, loginDto.mobile)) {
                            isHave = true;
                            acountDto.lastTime = System.currentTimeMillis();
                            acountDto.isCurrent = true;
                            continue;
                        } else {
                            acountDto.isCurrent = false;
                        }
                    }
                }
                // With no match the account is appended together with the typed password. When the
                // list already holds 4 or more entries, the first one is removed before the
                // append, so a list of 4 is still 4 afterwards.
                if (!isHave) {
                    AcountDto acountDto = new AcountDto();
                    acountDto.email = loginDto.email;
                    acountDto.phone = loginDto.mobile;
                    acountDto.password = password;
                    acountDto.isCurrent = true;
                    acountDto.lastTime = System.currentTimeMillis();
                    if (acountDtos.size() > 3) {
                        acountDtos.remove(0);
                    }
                    acountDtos.add(acountDto);
                }
                ServiceOrderFragment.update = true;
                // The whole list is written back under the same key, because the matched entries
                // were changed in place.
                Hawk.put("history_account", acountDtos);
                // This path closes the screen with finishBottomToTop, while the social path in
                // checkBind opens MainActivity instead.
                finishBottomToTop();
            }

            @Override
            public void fail(int statusCode, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Exchanges the social openid and login type for an app session, passing the same fixed 2 as
     * login(). On success it binds the push alias, records the login and replaces this screen with
     * MainActivity. On failure, status 40006 hands the openid and type to BindAcountActivity; any
     * other status shows the server message.
     */
    private void checkBind(String openid, int type) {
        showLoading();
        Api.AUTH_API.socialLogin(openid, type, 2).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto loginDto) {
                bindThree("userId_" + loginDto.userIds);
                AppApplaction.login(loginDto);
                finish();
                Bundle bundle = new Bundle();
                startActivity(bundle, MainActivity.class);
            }

            @Override
            public void fail(int statusCode, String msg) {
                dismissLoading();
                if (statusCode == 40006) {
                    BindAcountActivity.open(mContext, openid, type, 4);
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Initialises KfUtils and registers the JPush alias, e.g. "userId_42" when userIds is 42. The
     * result callback is empty, so the outcome of setting the alias is not acted on.
     */
    private void bindThree(String alias) {
        KfUtils.init(this);
        JPushInterface.setAliasAndTags(getApplicationContext(), alias, null, new TagAliasCallback
                () {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
            }
        });
    }

    /**
     * Toggles the password between shown and masked, using the button's tag as the state. An
     * untagged button counts as true, so the first tap reveals the text and stores false, and the
     * next tap masks it again.
     */
    protected void changePwdDisplayState(EditText editText, ImageButton imageButton) {
        boolean isDisplay = imageButton.getTag() == null ? true : (boolean) imageButton.getTag();
        imageButton.setImageResource(isDisplay ? R.drawable.login_ic_visible : R.drawable
                .login_ic_invisible);
        if (isDisplay) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // After swapping the transformation the field is redrawn and the cursor moved to the end,
        // so typing continues after the last character. The cast holds because an EditText's text
        // is Editable, which extends Spannable.
        editText.postInvalidate();
        CharSequence charSequence = editText.getText();
        if (charSequence != null) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
        imageButton.setTag(!isDisplay);
    }
}
