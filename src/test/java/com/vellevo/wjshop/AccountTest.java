/*
 * End-to-end Robolectric tests of the account flows against the test server: registering by phone
 * and by e-mail, password login and the saved account history, and resetting a forgotten password.
 * They also cover changing the login and pay passwords, third-party login and binding, logout, and
 * the agreement pages. Each test drives real activities by typing and clicking, follows started
 * screens with next, and waits for asynchronous replies with waitUntil. It then checks both the UI
 * (toasts, visibility, finishing) and the server's stored users and sessions. Fresh phone numbers,
 * e-mails and open ids from one shared counter keep the tests from colliding on accounts.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.contants.HawkConst;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.BindAcountActivity;
import com.vellevo.wjshop.ui.auths.ForgetPasswordActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.auths.RegisterActivity;
import com.vellevo.wjshop.ui.auths.SetPasswordActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.setting.ForgotPaymentPasswordActivity;
import com.vellevo.wjshop.ui.setting.SettingActivity;
import com.vellevo.wjshop.ui.user.SecuretCenterActivity;
import com.vellevo.wjshop.ui.user.dto.AcountDto;
import com.vellevo.wjshop.utils.HXKFChatUtil;
import com.vellevo.wjshop.utils.share.ShareType;
import com.vellevo.wjshop.utils.share.ThirdPartLoginCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Obj;

public class AccountTest extends AppTestBase {

    /**
     * Shared counter behind every new phone number, e-mail and open id, so no two registrations in
     * the run use the same account.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    private static String newPhone() {
        // 165 followed by the counter padded to eight digits: the first call gives 16500000001, an
        // 11-digit number.
        return String.format("165%08d", PHONES.incrementAndGet());
    }

    /**
     * Finds the server's stored user whose mobile or email equals the account. Returns null when
     * there is none, which tests use to prove that nothing was registered.
     */
    private static Obj user(String account) {
        for (Obj u : server.state().users) {
            if (account.equals(u.s("mobile")) || account.equals(u.s("email"))) {
                return u;
            }
        }
        return null;
    }

    private static void waitToast(String text) {
        // Polls instead of checking at once, because these toasts come from asynchronous server
        // replies.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitStarted(Activity a) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /** Waits until the activity has started the given one, without opening it. */
    private static void started(Activity a, Class<?> type) {
        waitStarted(a);
        // getNextStartedActivity takes the intent off the queue, so the started screen is checked
        // but never built.
        assertEquals(type.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Asks the server for a code from the screen's CodeView, types it in; the CodeView counts down. */
    private static void getCode(Activity a, String account) {
        click(a, R.id.cv_code);
        // First waits for the server to have issued a code, then for the button to turn disabled
        // as its countdown starts.
        waitUntil(() -> server.lastCode(account) != null);
        waitUntil(() -> !a.findViewById(R.id.cv_code).isEnabled());
        // The countdown label starts from 60 seconds.
        assertTrue(((TextView) a.findViewById(R.id.cv_code)).getText().toString().contains("60"));
        // Types the code the server really issued, so the success paths never have to guess it.
        type(a, R.id.et_verification_code, server.lastCode(account));
    }

    /** RegisterActivity with the account, its code and the agreement, up to the password screen. */
    private static SetPasswordActivity passwordStep(RegisterActivity register, String account) {
        type(register, R.id.et_account, account);
        getCode(register, account);
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        // Without the ticked agreement box this click would only show a toast.
        click(register, R.id.btn_register);
        waitStarted(register);
        return next(register, SetPasswordActivity.class);
    }

    /** SetPasswordActivity's new-password step: the same password twice, then the button. */
    private static void setNewPassword(Activity set, String password) {
        type(set, R.id.et_password, password);
        type(set, R.id.et_password_again, password);
        click(set, R.id.btn_complete);
    }

    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void login(LoginActivity login, String account, String password) {
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.btn_login);
    }

    /** A registered user that the app is not logged in as. */
    private static String registeredPhone() {
        // loginNewUser registers and logs in an account. Logging out leaves it registered with the
        // password 123456 that the login tests type.
        String phone = loginNewUser().mobile;
        AppApplaction.logout();
        return phone;
    }

    // ---------- 1. register ----------

    @Test
    public void registerByPhoneSetsPasswordAndLogsIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.btn_free_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = newPhone();
        SetPasswordActivity set = passwordStep(register, phone);
        // A new registration hides the old-password row ll_pre, unlike the modify flow.
        assertEquals(View.GONE, set.findViewById(R.id.ll_pre).getVisibility());
        setNewPassword(set, "abc12345");
        started(set, MainActivity.class);

        assertTrue(set.isFinishing());
        assertTrue(AppApplaction.isLogin());
        // The client's session id matches the one saved in Hawk, and the next line checks that the
        // server maps it to the new user.
        assertEquals(Http.sessionId, Hawk.get(HawkConst.SESSION_ID));
        assertTrue(server.state().sessions.get(Http.sessionId) == user(phone));
        assertEquals("abc12345", user(phone).s("password"));
        // The server discards a code once registration has used it.
        assertNull(server.lastCode(phone));
    }

    @Test
    public void registerAndLogInByEmail() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // E-mail accounts go through the same register screen and code step as phone numbers.
        String email = "mail-" + PHONES.incrementAndGet() + "@example.com";
        SetPasswordActivity set = passwordStep(register, email);
        setNewPassword(set, "abc12345");
        started(set, MainActivity.class);
        assertEquals("abc12345", user(email).s("password"));

        AppApplaction.logout();
        LoginActivity login = loginScreen();
        login(login, email, "abc12345");
        waitUntil(login::isFinishing);
        assertTrue(server.state().sessions.get(Http.sessionId) == user(email));
    }

    @Test
    public void registerRefusesBadInputAndShowsTheServersMessage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // the code's own checks
        type(register, R.id.et_account, "12345");
        // A 5-digit account is neither a valid phone nor an e-mail, so the code request is refused
        // locally and the toast can be checked at once.
        click(register, R.id.cv_code);
        assertEquals(register.getString(R.string.please_enter_the_correct_phone_number), ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        type(register, R.id.et_account, phone);
        getCode(register, phone);
        click(register, R.id.btn_register);
        // Checked without waiting, since the agreement check runs before any request is sent.
        assertEquals(register.getString(R.string.not_agreeing_service_protocol), ShadowToast.getTextOfLatestToast());
        // a wrong code: the server's message, no password screen
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        // Picks a code that differs from the one issued: 000000 unless that happens to be the real
        // code, in which case 111111.
        type(register, R.id.et_verification_code, "000000".equals(server.lastCode(phone)) ? "111111" : "000000");
        click(register, R.id.btn_register);
        waitToast("验证码错误");
        // Nothing was started, so a wrong code keeps the user off the password screen.
        assertNull(shadowOf(register).peekNextStartedActivity());
        // a phone already registered gets no code
        String taken = registeredPhone();
        type(register, R.id.et_account, taken);
        click(register, R.id.cv_code);
        waitToast("该手机号已注册");
        // The server issues no code for a number that is already taken.
        assertNull(server.lastCode(taken));
        // an e-mail address gets its code by mail
        String email = "mail-" + PHONES.incrementAndGet() + "@example.com";
        type(register, R.id.et_account, email);
        click(register, R.id.cv_code);
        waitUntil(() -> server.lastCode(email) != null);
    }

    @Test
    public void setPasswordChecksBothFieldsBeforeAnyRequest() {
        String phone = newPhone();
        // Starts SetPasswordActivity directly with the extras a registration would pass. The code
        // is never sent, because each click here fails a local check first.
        Intent intent = new Intent().putExtra("phoneNumber", phone).putExtra("code", "123456")
                .putExtra("from", "register").putExtra("type", 0);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        click(set, R.id.btn_complete);
        assertEquals(set.getString(R.string.please_enter_password), ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password, "abc123");
        click(set, R.id.btn_complete);
        assertEquals(set.getString(R.string.please_enter_your_password_again), ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password_again, "abc124");
        click(set, R.id.btn_complete);
        assertEquals(set.getString(R.string.inconsistent_password_input_twice), ShadowToast.getTextOfLatestToast());
        // Matching passwords only 3 characters long still fail the format check.
        setNewPassword(set, "abc");
        assertEquals(set.getString(R.string.wrong_password_format), ShadowToast.getTextOfLatestToast());
        // No user exists, which proves that no request reached the server.
        assertNull(user(phone));
    }

    // ---------- 2. log in ----------

    @Test
    public void loginWithPasswordKeepsSessionAndAccountHistory() {
        String phone = registeredPhone();
        LoginActivity login = loginScreen();
        // 123456 is the password that registeredPhone's account was created with.
        login(login, phone, "123456");
        waitUntil(login::isFinishing);

        assertTrue(AppApplaction.isLogin());
        assertTrue(server.state().sessions.get(Http.sessionId) == user(phone));
        // The logged-in account is saved in Hawk under LOGIN_ACCOUNT, and the history list under
        // HISTORY_ACCOUNT.
        LoginDto saved = Hawk.get(HawkConst.LOGIN_ACCOUNT);
        assertEquals(phone, saved.mobile);
        List<AcountDto> history = Hawk.get(HawkConst.HISTORY_ACCOUNT);
        assertEquals(1, history.size());
        assertEquals(phone, history.get(0).phone);
        assertTrue(history.get(0).isCurrent);
        // the next login screen offers the account again
        assertEquals(phone, ((EditText) loginScreen().findViewById(R.id.et_account)).getText().toString());
        // another account, then the first one again: only the first one is current
        String other = registeredPhone();
        // Logs in as a second account and then as the first again. History must keep both, with
        // the account logged in last at index 0 and the only one flagged current.
        LoginActivity second = loginScreen();
        login(second, other, "123456");
        waitUntil(second::isFinishing);
        LoginActivity back = loginScreen();
        login(back, phone, "123456");
        waitUntil(back::isFinishing);
        history = Hawk.get(HawkConst.HISTORY_ACCOUNT);
        assertEquals(2, history.size());
        assertEquals(phone, history.get(0).phone);
        assertTrue(history.get(0).isCurrent);
        assertFalse(history.get(1).isCurrent);
    }

    @Test
    public void loginRefusalsShowTheCodesOrTheServersMessage() {
        String phone = registeredPhone();
        LoginActivity login = loginScreen();
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, "123456");
        // A missing agreement is refused first, before the account or password is looked at.
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.not_agreeing_service_protocol), ShadowToast.getTextOfLatestToast());
        login(login, "1234", "123456");
        assertEquals(login.getString(R.string.please_enter_the_correct_phone_number), ShadowToast.getTextOfLatestToast());
        // These refusals are local and checked at once; the next two need a server reply and are
        // waited for.
        login(login, phone, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(login, phone, "wrong-pass");
        waitToast("密码错误");
        // A number that was never registered reaches the server and gets 账号不存在.
        login(login, newPhone(), "123456");
        waitToast("账号不存在");
        assertFalse(login.isFinishing());
        assertFalse(AppApplaction.isLogin());
    }

    // ---------- 3. forgotten password ----------

    @Test
    public void forgottenPasswordIsResetByCode() {
        String phone = registeredPhone();
        LoginActivity login = loginScreen();
        click(login, R.id.btn_forget_password);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_account, phone);
        getCode(forget, phone);
        click(forget, R.id.btn_next);
        waitStarted(forget);
        SetPasswordActivity set = next(forget, SetPasswordActivity.class);
        setNewPassword(set, "newpass99");
        // After a reset the password screen leads to LoginActivity rather than MainActivity.
        waitStarted(set);
        LoginActivity again = next(set, LoginActivity.class);
        assertEquals("newpass99", user(phone).s("password"));

        // The old password now fails and only the new one logs in.
        login(again, phone, "123456");
        waitToast("密码错误");
        login(again, phone, "newpass99");
        waitUntil(again::isFinishing);
        assertTrue(AppApplaction.isLogin());
    }

    @Test
    public void forgottenPasswordRefusesUnknownPhoneAndWrongCode() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        String unknown = newPhone();
        type(forget, R.id.et_account, unknown);
        click(forget, R.id.cv_code);
        // The reset screen refuses a code for an unregistered number, the reverse of the register
        // screen's rule.
        waitToast("该手机号未注册");
        String phone = registeredPhone();
        type(forget, R.id.et_account, phone);
        getCode(forget, phone);
        // Any code but the issued one, chosen the same way as in the register test.
        type(forget, R.id.et_verification_code, "000000".equals(server.lastCode(phone)) ? "111111" : "000000");
        click(forget, R.id.btn_next);
        waitToast("验证码错误");
        assertNull(shadowOf(forget).peekNextStartedActivity());
    }

    // ---------- 4. passwords from the security centre ----------

    @Test
    public void changeLoginPasswordChecksTheOldOneFirst() {
        LoginDto dto = loginNewUser();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Reaches the security centre through the settings screen, as a user would.
        click(setting, R.id.ll_payment_security);
        SecuretCenterActivity centre = next(setting, SecuretCenterActivity.class);
        click(centre, R.id.ll_login_password);
        SetPasswordActivity set = next(centre, SetPasswordActivity.class);
        // In modify mode the old-password row is shown first.
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_pre).getVisibility());

        type(set, R.id.pre_password, "654321");
        click(set, R.id.btn_complete);
        // A wrong old password keeps the user on that first step.
        waitToast("原密码错误");
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_pre).getVisibility());
        type(set, R.id.pre_password, "123456");
        click(set, R.id.btn_complete);
        // The new-password row appears only after the server accepts the old password, so this has
        // to wait.
        waitUntil(() -> set.findViewById(R.id.ll_new).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, set.findViewById(R.id.ll_pre).getVisibility());
        setNewPassword(set, "changed88");
        started(set, MainActivity.class);

        assertEquals("changed88", user(dto.mobile).s("password"));
        // the app stays logged in with its session
        assertTrue(server.state().sessions.get(Http.sessionId) == user(dto.mobile));
    }

    @Test
    public void payPasswordIsSetByCodeFromTheSecurityCentre() throws Exception {
        LoginDto dto = loginNewUser();
        ActivityController<SecuretCenterActivity> controller = Robolectric.buildActivity(SecuretCenterActivity.class).setup();
        SecuretCenterActivity centre = controller.get();
        TextView state = centre.findViewById(R.id.tv_pay_state);
        // A new user has no pay password, and the label is filled by the reply to the check made
        // in onResume.
        waitUntil(() -> "未设置".equals(state.getText().toString()));
        click(centre, R.id.ll_pay_password);
        // Peeking leaves the intent queued for next, and it is kept so the result can be delivered
        // back later.
        Intent asked = shadowOf(centre).peekNextStartedActivityForResult().intent;
        ForgotPaymentPasswordActivity pay = next(centre, ForgotPaymentPasswordActivity.class);
        // The pay screen fills the phone field with the logged-in user's mobile.
        assertEquals(dto.mobile, ((EditText) pay.findViewById(R.id.et_phone)).getText().toString());
        click(pay, R.id.cv_code);
        waitUntil(() -> server.lastCode(dto.mobile) != null);
        String code = server.lastCode(dto.mobile);

        type(pay, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        // A 5-digit pay password fails the 6-digit check before any request is sent.
        type(pay, R.id.et_password, "12345");
        type(pay, R.id.et_password_again, "12345");
        click(pay, R.id.btn_submit);
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_password, "246810");
        type(pay, R.id.et_password_again, "246811");
        click(pay, R.id.btn_submit);
        assertEquals(pay.getString(R.string.inconsistent_password_input_twice), ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_password_again, "246810");
        click(pay, R.id.btn_submit);
        waitToast("验证码错误");
        // The rejected code left payPwd unset on the server.
        assertNull(user(dto.mobile).s("payPwd"));

        type(pay, R.id.et_code, code);
        click(pay, R.id.btn_submit);
        waitUntil(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("246810", user(dto.mobile).s("payPwd"));
        // Delivers the pay screen's result to the centre by hand, then pauses and resumes it so
        // onResume runs the check again.
        shadowOf(centre).receiveResult(asked, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        controller.pause().resume();
        waitUntil(() -> "已设置".equals(state.getText().toString()));
        // left at once: the reply that comes after the screen closed does no harm
        controller.pause().resume().pause().stop().destroy();
        settleReplies();
    }

    // ---------- 5. third-party login and binding ----------

    @Test
    public void wechatLoginShowsTheStandInsAnswer() {
        LoginActivity login = loginScreen();
        click(login, R.id.btn_wechat);
        // Without the agreement the WeChat button is refused locally.
        assertEquals(login.getString(R.string.not_agreeing_service_protocol), ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.btn_wechat);
        // With the box ticked, authorisation ends with 取消授权 and no login.
        waitToast("取消授权");
        assertFalse(AppApplaction.isLogin());
    }

    @Test
    public void unboundThirdPartyIdBindsANewPhoneThenLogsInDirectly() throws Exception {
        String openId = "wx-open-" + PHONES.incrementAndGet();
        LoginActivity login = loginScreen();
        // An open id with no bound account leads to BindAcountActivity instead of a login.
        authorised(login, openId);
        waitStarted(login);
        BindAcountActivity bind = next(login, BindAcountActivity.class);
        String phone = newPhone();
        type(bind, R.id.et_account, phone);
        getCode(bind, phone);
        click(bind, R.id.btn_bind);
        waitStarted(bind);
        SetPasswordActivity set = next(bind, SetPasswordActivity.class);
        setNewPassword(set, "bindpass1");
        started(set, MainActivity.class);
        assertEquals(openId, user(phone).o("bind").get("0")); // shown as WeChat by bindStatus

        // the same WeChat id now logs in at once
        AppApplaction.logout();
        LoginActivity again = loginScreen();
        authorised(again, openId);
        // Once bound, the same open id goes straight to MainActivity with a session for the bound
        // phone.
        started(again, MainActivity.class);
        assertTrue(server.state().sessions.get(Http.sessionId) == user(phone));
    }

    /** The ShareSDK stand-in never authorises; this answers LoginActivity's callback as an authorised WeChat would. */
    private static void authorised(LoginActivity login, String openId) throws Exception {
        // loginCallback is private, so it is read by reflection and called as a successful WeChat
        // authorisation with the given open id.
        java.lang.reflect.Field f = LoginActivity.class.getDeclaredField("loginCallback");
        f.setAccessible(true);
        ((ThirdPartLoginCallback) f.get(login)).success("token", openId, "微信用户", "", "", ShareType.Wechat);
    }

    // ---------- 6. log out ----------

    @Test
    public void logoutEndsTheSessionAndGuardsSendToLogin() {
        HXKFChatUtil.login(loginNewUser().userIds, "123456"); // as the first help-desk tap does
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.btn_logout);
        next(setting, LoginActivity.class);
        // Logout finishes the settings screen and clears both the login state and the stored
        // session id.
        assertTrue(setting.isFinishing());
        assertFalse(AppApplaction.isLogin());
        assertNull(Hawk.get(HawkConst.SESSION_ID));
        assertFalse(HXKFChatUtil.isLogin()); // the next user gets a help-desk login of their own

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Without a login, both the security centre and the feedback rows send the user to
        // LoginActivity instead.
        click(again, R.id.ll_payment_security);
        next(again, LoginActivity.class);
        click(again, R.id.ll_feedback);
        next(again, LoginActivity.class);
    }

    // ---------- 7. protocol and privacy links ----------

    @Test
    public void protocolLinksOpenTheServersPagesAndAgreeingTicksTheBox() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_protocol);
        WebViewActivity web = next(login, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The service agreement is loaded from a page under the server's base URL.
        assertEquals(Http.baseUrl + "/views/forward/6390121552716763138.html", url);
        assertTrue(texts(web.getWindow().getDecorView()).contains(login.getString(R.string.service_protocol)));
        // Fetches the same URL to prove that the server serves an HTML page there.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.tv_securet);
        // The privacy link starts WebViewActivity for a result rather than plainly.
        Intent asked = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(WebViewActivity.class.getName(), asked.getComponent().getClassName());
        // opened for a result, as the system would: it offers the agree button
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, asked);
        // Sets the calling activity so the page sees a caller waiting for a result, as a real
        // startActivityForResult would.
        shadowOf(controller.get()).setCallingActivity(register.getComponentName());
        WebViewActivity privacy = controller.setup().get();
        assertEquals(Http.baseUrl + "/views/forward/6561514397938749440.html",
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(privacy, R.id.btn_agree);
        assertTrue(privacy.isFinishing());
        // Hands the agree result back to the register screen, which then ticks its agreement box.
        shadowOf(register).receiveResult(asked, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        assertTrue(((CheckBox) register.findViewById(R.id.cb_protocol)).isChecked());
    }
}
