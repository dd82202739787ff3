/*
 * Robolectric tests that drive the settings screens, goods-detail customer service,
 * push-notification opening and the main screen's location hand-off against the test server
 * inherited from AppTestBase. Each test builds activities, clicks views by id, follows the started
 * intent with next(), and polls with waitUntil because responses arrive asynchronously. Shared
 * state lives in Hawk keys, the server's data objects and system properties, so tests that change
 * them restore them in finally blocks.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.ForgetPasswordActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.auths.SetPasswordActivity;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;
import com.vellevo.wjshop.ui.setting.FeedbackActivity;
import com.vellevo.wjshop.ui.setting.ForgotPaymentPasswordActivity;
import com.vellevo.wjshop.ui.setting.HelpCenterActivity;
import com.vellevo.wjshop.ui.setting.SettingActivity;
import com.vellevo.wjshop.ui.spash.SplashActivity;
import com.vellevo.wjshop.ui.user.MessageCenterActivity;
import com.vellevo.wjshop.ui.user.NormalActivity;
import com.vellevo.wjshop.ui.user.SecuretCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Obj;

/** Settings, customer service, push and WeChat entries, and the location fix on the main screen. */
public class SettingTest extends AppTestBase {

    @Test
    public void updateCheckOffersOnlyAHigherServerVersion() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_check);
        // The server starts at version 1.0.0, the same as the app, so a manual check only toasts
        // that the app is already up to date.
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the server's version to 2.0.0 makes the server version higher, so the next check
        // must show the update prompt.
        Obj version = server.state().data.o("version");
        version.put("versionCode", 2);
        version.put("version", "2.0.0");
        try {
            click(setting, R.id.ll_check);
            waitUntil(() -> updateDialog() != null);
            // The right-hand button of the prompt opens the download link in a browser through an
            // ACTION_VIEW intent.
            click(updateDialog().findViewById(R.id.lib_btn_right));
            Intent browser = shadowOf(setting).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertTrue(browser.getDataString().endsWith("/files/app.apk"));

            // the main screen checks at most once a day
            Hawk.put("last_check_update", System.currentTimeMillis());
            // Clears the dialogs already recorded as shown, so the prompt opened from the settings
            // screen cannot be mistaken for one from the main screen.
            ShadowDialog.reset();
            openMain();
            // Fixed half-second wait: with a fresh timestamp nothing should appear, and there is
            // no event to wait for.
            long end = System.currentTimeMillis() + 500;
            waitUntil(() -> System.currentTimeMillis() > end);
            assertEquals(null, updateDialog());
            // A zero timestamp is older than a day, so opening the main screen again must run the
            // check and store a new time.
            Hawk.put("last_check_update", 0L);
            openMain();
            waitUntil(() -> updateDialog() != null);
            assertTrue(Hawk.get("last_check_update", 0L) > 0);
        } finally {
            // Restores version 1 so later tests sharing the server state see no update.
            version.put("versionCode", 1);
            version.put("version", "1.0.0");
        }
    }

    @Test
    public void settingEntriesOpenTheirPagesAndTheSecurityCentreNeedsALogin() {
        // Logged out: the two web pages open freely, while payment security and feedback both
        // redirect to login.
        AppApplaction.logout();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_about_us);
        assertTrue(next(setting, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/views/forward/6556790507060596736.html"));
        click(setting, R.id.ll_securet);
        assertTrue(next(setting, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/views/forward/6561514397938749440.html"));
        click(setting, R.id.ll_payment_security);
        next(setting, LoginActivity.class);
        click(setting, R.id.ll_feedback);
        next(setting, LoginActivity.class);

        loginNewUser();
        click(setting, R.id.ll_payment_security);
        SecuretCenterActivity securet = next(setting, SecuretCenterActivity.class);
        // The security centre loads its status from the server; the "not set" label shows that a
        // new user has no payment password yet.
        waitUntil(() -> texts(securet.getWindow().getDecorView()).contains("未设置"));
        click(securet, R.id.ll_login_password);
        next(securet, SetPasswordActivity.class);
        click(securet, R.id.ll_forget_password);
        next(securet, ForgetPasswordActivity.class);
        click(securet, R.id.ll_pay_password);
        next(securet, ForgotPaymentPasswordActivity.class);
    }

    @Test
    public void helpCentreListsTheServersHelpArticles() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_help_center);
        HelpCenterActivity help = next(setting, HelpCenterActivity.class);
        ListView list = help.findViewById(R.id.lv_article);
        // Articles load asynchronously, so the count is polled before the exact checks.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("如何申请售后", list.getAdapter().getItem(0));
        // Position 1 is the second article, whose page URL ends in /views/forward/3.html.
        list.performItemClick(null, 1, 1);
        WebViewActivity page = next(help, WebViewActivity.class);
        String url = page.getIntent().getStringExtra("url");
        assertTrue(url.endsWith("/views/forward/3.html"));
        // Fetches the page from the server to confirm that the URL serves that article's heading.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>支付密码忘记了怎么办</h1>"));
    }

    @Test
    public void feedbackGoesToTheServerAndAnEmptyOneIsRefused() {
        loginNewUser();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_feedback);
        FeedbackActivity feedback = next(setting, FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.et_content);
        // Whitespace-only text counts as empty: submit is refused and the field's hint is shown as
        // the toast.
        content.setText("   ");
        click(feedback, R.id.btn_submit);
        assertEquals(content.getHint().toString(), ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix makes the text unique, so a match in the server's feedback list can
        // only come from this submission.
        String text = "希望增加夜间上门服务 " + System.nanoTime();
        content.setText(text);
        click(feedback, R.id.btn_submit);
        // A successful submit closes the screen and shows the thank-you toast.
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        boolean stored = false;
        for (Obj f : server.state().data.<Obj>list("feedbacks")) {
            stored |= text.equals(f.s("content"));
        }
        assertTrue(stored);
    }

    @Test
    public void cacheScreenShowsAndClearsTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writes 2048 bytes under the app cache directory so the size shown is not zero.
        File cached = new File(app.getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_clear_cache);
        NormalActivity normal = next(setting, NormalActivity.class);
        assertFalse(texts(normal.getWindow().getDecorView()).contains("\n0B\n"));
        // Clearing deletes the file and updates the size label to 0B on the same screen.
        click(normal, R.id.ll_clear_cache);
        assertFalse(cached.exists());
        assertTrue(texts(normal.getWindow().getDecorView()).contains("0B"));
    }

    @Test
    public void customerServiceFromGoodsDetailsReachesTheHelpDesk() {
        // The same intent is reused for a guest and for a logged-in user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goodsId", "1");
        AppApplaction.logout();
        GoodsDetailsActivity guest = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        click(guest, R.id.tv_bottom_custom);
        next(guest, LoginActivity.class);

        loginNewUser();
        // A new activity is built after login so the screen reads the new session.
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        click(goods, R.id.tv_bottom_custom);
        // the help-desk stand-in never signs in, so the app asks to sign in again
        assertEquals("会话失效，请重新登录后再次尝试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedNotificationStartsTheAppOrTheMessageCentre() {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName());
        // Emptying the activity list makes the app look not running, so the receiver starts the
        // splash screen.
        AppManager.getInstance().getActivityList().clear();
        app.sendBroadcast(opened);
        // Running the main looper delivers the broadcast before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // a logged-in user goes on from the splash screen to the message centre
        loginNewUser();
        // Splash is built from the captured intent so it carries whatever extras the receiver
        // added.
        SplashActivity started = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        next(started, MessageCenterActivity.class);
        // After the message centre, splash also starts the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(started).getNextStartedActivity().getComponent().getClassName());

        // with the app running, the top screen opens the message centre
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        app.sendBroadcast(opened);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        next(setting, MessageCenterActivity.class);
    }

    @Test
    public void mainScreenHandsHomeTheLocationFixOrTheFallback() {
        Application app = RuntimeEnvironment.getApplication();
        // Location and phone-state permissions are granted so the location request can proceed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // A fresh check time keeps the update prompt from running during this test.
        Hawk.put("last_check_update", System.currentTimeMillis());
        // These system properties supply the location fix: latitude, longitude and city.
        System.setProperty("amap.latitude", "23.12");
        System.setProperty("amap.longitude", "113.32");
        System.setProperty("amap.city", "广州市");
        try {
            // Deleting pre_city first means its reappearance can only come from this screen.
            Hawk.delete("pre_city");
            openMain();
            waitUntil(() -> Hawk.contains("pre_city"));
            assertEquals("广州市", Hawk.get("pre_city"));
            // Doubles are compared with a tolerance of 1e-9.
            assertEquals(23.12, Hawk.get("pre_lat", 0d), 1e-9);
            // after a rotation the recreated screen hands home the fix as well
            ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
            Hawk.delete("pre_city");
            // recreate() rebuilds the activity as on rotation, so the fix must be handed on again.
            rotated.recreate();
            waitUntil(() -> Hawk.contains("pre_city"));
            assertEquals("广州市", Hawk.get("pre_city"));
            // Tearing down the rotated controller stops it from writing pre_city in the fallback
            // check below.
            rotated.pause().stop().destroy();
        } finally {
            // Clearing the properties leaves no fix, so the next main screen takes the failure
            // path.
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
            System.clearProperty("amap.city");
        }
        Hawk.delete("pre_city");
        openMain();
        // Without a fix, the main screen toasts the location failure and stores no city.
        waitUntil(() -> "定位失败，请确定已授予定位权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Hawk.contains("pre_city"));
    }

    /** The update prompt, when one is showing. */
    private static Dialog updateDialog() {
        // Only dialogs still showing and naming version 2.0.0 match, so other dialogs or closed
        // prompts return null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("发现新版本2.0.0")) {
                return d;
            }
        }
        return null;
    }
}
