/*
 * Drives the installer-level and operator application screens end to end under Robolectric,
 * against the stub server, and checks both what the screens show and what the server recorded.
 * Each test first logs in a fresh user, so Http.sessionId maps to a server record that me() reads.
 * Some tests write into that record, or call decideStoreApply, to steer the screens into pending
 * or refused cases. The helpers pump the main looper while waiting for the app's requests to
 * finish: nextWhenStarted for started screens, pickArea for area lists and photo for uploads.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.library.http.Http;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.question.ApplyVipActivity;
import com.vellevo.wjshop.ui.question.ApplyVipFriendsActivity;
import com.vellevo.wjshop.ui.question.ApplyVipStatusActivity;
import com.vellevo.wjshop.ui.question.QuestionApplyActivity;
import com.vellevo.wjshop.ui.question.QuestionMainActivity;
import com.vellevo.wjshop.ui.question.QuestionSpashActivity;
import com.vellevo.wjshop.ui.question.QuestionStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Obj;

/** Installer level applications and operator (VIP) applications. */
public class ApplicationTest extends AppTestBase {

    /**
     * The server's record for the current session. The tests put values into it, and the screens
     * then show them, so it holds the state the server answers from.
     */
    private Obj me() {
        return server.state().sessions.get(Http.sessionId);
    }

    @Test
    public void installerAppliesForTheFirstLevelWithPhoneCodeAndIdPhotos() throws Exception {
        // Logging in must come first, because the level screen asks the server for the user's
        // level as soon as it is set up.
        loginNewUser();
        QuestionSpashActivity spash = Robolectric.buildActivity(QuestionSpashActivity.class).setup().get();
        View root = spash.getWindow().getDecorView();
        // The level text only appears once the server's reply has been delivered on the main
        // looper.
        waitUntil(() -> texts(root).contains("暂无等级"));
        assertTrue(texts(root).contains("初级安装商"));
        assertTrue(texts(root).contains("开始任务"));

        click(spash, R.id.btn_start);
        // The latest dialog is the agreement that the start click opened. Its confirm button
        // starts disabled.
        Dialog agree = ShadowDialog.getLatestDialog();
        assertFalse(agree.findViewById(R.id.btn_confirm).isEnabled());
        // reading the agreement to its end enables the confirm button
        agree.<WebView>findViewById(R.id.web_view).scrollTo(0, 10);
        click(agree.findViewById(R.id.btn_confirm));
        QuestionApplyActivity apply = next(spash, QuestionApplyActivity.class);

        // Gives an eleven-digit number that differs between runs, so an earlier run's code cannot
        // match. For example, a nanoTime of 123456789012 gives 6789012 and the phone 15996789012.
        String phone = "1599" + String.format("%07d", System.nanoTime() % 10_000_000);
        type(apply, R.id.apply_phone, phone);
        click(apply, R.id.cv_code);
        // Sending the code is a request, so lastCode stays null until the server has handled it.
        waitUntil(() -> server.lastCode(phone) != null);
        type(apply, R.id.code, server.lastCode(phone));
        type(apply, R.id.name, "李四");
        type(apply, R.id.card_id, "440101199001011234");
        type(apply, R.id.location_address, "广州市天河区");
        photo(apply, R.id.front);
        photo(apply, R.id.back);
        click(apply, R.id.btn_next);
        QuestionMainActivity main = nextWhenStarted(apply, QuestionMainActivity.class);

        // Approval stores the level on the session record; it is read as a long there.
        assertEquals(1L, me().l("levelId"));
        // The front photo's value is a server file URL, so the form sent the upload's result
        // rather than a local path.
        assertTrue(me().o("installerApply").s("idfront").startsWith(Http.baseUrl + "/files/"));
        View mainRoot = main.getWindow().getDecorView();
        waitUntil(() -> texts(mainRoot).contains("申请已通过：初级安装商"));
    }

    @Test
    public void applyFormRefusesMissingFieldsInOrderAndAWrongCode() throws Exception {
        loginNewUser();
        // Builds the form directly with a levelId extra, skipping the level screen and the
        // agreement.
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("levelId", "1");
        QuestionApplyActivity apply = Robolectric.buildActivity(QuestionApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionApplyActivity.class).putExtras(extras)).setup().get();
        // A malformed phone is refused by the code button itself, before any request is made.
        type(apply, R.id.apply_phone, "123");
        click(apply, R.id.cv_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Clears the phone so that the first next click stops at the missing-phone check.
        type(apply, R.id.apply_phone, "");
        // Each row holds the expected toast, the field id as text and a value that passes that
        // check. The loop clicks next, checks the toast, then fills the field so that the
        // following click reaches the next check; the rows follow the form's check order.
        String[][] steps = {{"请输入手机号", "" + R.id.apply_phone, "15900001111"},
                {"请输入身份证号", "" + R.id.card_id, "440101199001011234"},
                {"请输入现住址", "" + R.id.location_address, "广州"}};
        for (String[] step : steps) {
            click(apply, R.id.btn_next);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            type(apply, Integer.parseInt(step[1]), step[2]);
        }
        // Once all text fields are filled, the form checks the ID photos next.
        click(apply, R.id.btn_next);
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());
        photo(apply, R.id.front);
        photo(apply, R.id.back);
        click(apply, R.id.cv_code);
        waitUntil(() -> server.lastCode("15900001111") != null);
        // Picks a code that cannot be the one sent: 111111 if the server sent 000000, otherwise
        // 000000.
        type(apply, R.id.code, server.lastCode("15900001111").equals("000000") ? "111111" : "000000");
        type(apply, R.id.name, "李四");
        click(apply, R.id.btn_next);
        // The server refuses the wrong code, so the toast arrives only after the reply.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(me().get("levelId"));
    }

    @Test
    public void levelScreenSendsPendingAndRefusedApplicationsToTheStatusScreen() {
        loginNewUser();
        // Plants a pending application (state 0) before the screen loads, so its first reply
        // carries it.
        me().put("installerApply", Obj.of("state", 0, "message", ""));
        QuestionSpashActivity spash = Robolectric.buildActivity(QuestionSpashActivity.class).setup().get();
        waitUntil(() -> texts(spash.getWindow().getDecorView()).contains("查看任务进度"));
        click(spash, R.id.btn_start);
        QuestionStatusActivity pending = next(spash, QuestionStatusActivity.class);
        assertTrue(texts(pending.getWindow().getDecorView()).contains("申请审核中"));
        // A pending application offers no retry.
        assertFalse(pending.findViewById(R.id.btn_react).isShown());

        // A refusal (state 2) with its reason. A new screen is built, because the first one has
        // already loaded the old state.
        me().put("installerApply", Obj.of("state", 2, "message", "证件不清晰"));
        QuestionSpashActivity again = Robolectric.buildActivity(QuestionSpashActivity.class).setup().get();
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("查看任务进度"));
        click(again, R.id.btn_start);
        QuestionStatusActivity refused = next(again, QuestionStatusActivity.class);
        assertTrue(texts(refused.getWindow().getDecorView()).contains("证件不清晰"));
        // retrying from the status screen lets the exam start whatever the state is
        click(refused, R.id.btn_react);
        QuestionSpashActivity retry = next(refused, QuestionSpashActivity.class);
        waitUntil(() -> texts(retry.getWindow().getDecorView()).contains("开始任务"));
        click(retry, R.id.btn_start);
        // The start button now opens the agreement dialog instead of routing to the status screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void operatorApplicationFollowsTheServerFromTheMineTab() {
        loginNewUser();
        MainActivity main = openMain();
        click(main, R.id.rb_mine);
        // The mine tab's views may not exist yet, so findViewById stays null until the tab has
        // been built.
        waitUntil(() -> main.findViewById(R.id.ll_aplly_service) != null);
        click(main, R.id.ll_aplly_service);
        ApplyVipActivity form = nextWhenStarted(main, ApplyVipActivity.class);

        click(form, R.id.btn_next);
        assertEquals("请输入团队数量", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_number, "5");
        click(form, R.id.btn_next);
        assertEquals("请选择申请区域", ShadowToast.getTextOfLatestToast());
        pickArea(form);
        // The dialog's top choice sets isAcceptDeposit to 1, as checked below.
        click(form, R.id.is_money);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        click(form, R.id.btn_next);
        // The form closes itself only after the server has accepted the application.
        waitUntil(form::isFinishing);
        Obj sent = me().o("storeApply");
        assertEquals(1, sent.i("type"));
        assertEquals(5, sent.i("teamNum"));
        assertEquals(1, sent.i("isAcceptDeposit"));
        // The area shown is the province, city and district sent, joined without separators.
        assertEquals(((TextView) form.findViewById(R.id.address_area)).getText().toString(),
                sent.s("province") + sent.s("city") + sent.s("area"));

        // With storeApply now on record, the same entry opens the status screen instead of the
        // form.
        click(main, R.id.ll_aplly_service);
        ApplyVipStatusActivity pending = nextWhenStarted(main, ApplyVipStatusActivity.class);
        assertTrue(texts(pending.getWindow().getDecorView()).contains("申请审核中"));

        // Refuses the application on the server with a reason, which the next status screen must
        // show.
        server.decideStoreApply(me().s("mobile"), false, "资料不全");
        click(main, R.id.ll_aplly_service);
        ApplyVipStatusActivity refused = nextWhenStarted(main, ApplyVipStatusActivity.class);
        assertTrue(texts(refused.getWindow().getDecorView()).contains("申请未通过：资料不全"));
        click(refused, R.id.btn_react);
        next(refused, ApplyVipActivity.class);
    }

    @Test
    public void friendsApplicationSendsTheLongFormAndChecksTheReferrerPhone() throws Exception {
        loginNewUser();
        ApplyVipActivity form = Robolectric.buildActivity(ApplyVipActivity.class).setup().get();
        // The title's right button leads to the friends form.
        click(form, R.id.lib_tv_right);
        ApplyVipFriendsActivity friends = next(form, ApplyVipFriendsActivity.class);
        type(friends, R.id.tv_number, "3");
        pickArea(friends);
        // The last row's referrer phone, 12345, gets past the presence check but is refused after
        // the photos.
        String[][] steps = {{"请输入申请人手机号", "" + R.id.apply_phone, "15900002222"},
                {"请输入申请人身份证号", "" + R.id.apply_id, "440101199001011234"},
                {"请输入现住址", "" + R.id.location_address, "广州"},
                {"请输入推荐人手机号码", "" + R.id.suport_phone, "12345"}};
        for (String[] step : steps) {
            click(friends, R.id.btn_next);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            type(friends, Integer.parseInt(step[1]), step[2]);
        }
        click(friends, R.id.btn_next);
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());
        photo(friends, R.id.front);
        photo(friends, R.id.back);
        // The short referrer phone is refused locally, so nothing reaches the server.
        click(friends, R.id.btn_next);
        assertEquals("请输入推荐人手机号", ShadowToast.getTextOfLatestToast());
        assertNull(me().o("storeApply"));

        type(friends, R.id.suport_phone, "13800000000");
        click(friends, R.id.btn_next);
        // Success starts the main screen, so the test waits until the oldest unconsumed start
        // names MainActivity.
        waitUntil(() -> shadowOf(friends).peekNextStartedActivity() != null
                && new ComponentName(friends, MainActivity.class).equals(shadowOf(friends).peekNextStartedActivity().getComponent()));
        Obj sent = me().o("storeApply");
        assertEquals(2, sent.i("type"));
        assertEquals("13800000000", sent.s("refrencePhone"));
        assertTrue(sent.s("idcardFront").startsWith(Http.baseUrl + "/files/"));
        assertTrue(sent.s("idcardBack").startsWith(Http.baseUrl + "/files/"));
    }

    /**
     * Waits until the oldest unconsumed start names a component, then lets next check its class
     * and build it. Unlike next, it does not drop component-less starts while waiting.
     */
    private static <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                && shadowOf(from).peekNextStartedActivity().getComponent() != null);
        return next(from, type);
    }

    /** Picks the first province, city and district the server offers in SelectAddressDialog. */
    private static void pickArea(Activity activity) {
        // Opens the area dialog; one list shows province, city and district in turn.
        click(activity, R.id.address_area);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_area);
        for (int level = 0; level < 3 && dialog.isShowing(); level++) {
            // An array, so that the value set after the lambda is written can still be read inside
            // it.
            String[] first = {null};
            waitUntil(() -> list.getAdapter().getCount() > 0);
            first[0] = (String) list.getAdapter().getItem(0);
            list.performItemClick(null, 0, 0);
            // A click has taken effect once the list shows a new first item (the next level
            // loaded) or the dialog has closed after the last level.
            waitUntil(() -> !dialog.isShowing() || !first[0].equals(list.getAdapter().getItem(0)));
        }
        waitUntil(() -> !dialog.isShowing());
    }

    /** Picks a picture for the given ID side through the system picker and waits for its upload. */
    private static void photo(Activity activity, int id) throws Exception {
        // With these permissions already granted, the click goes straight to the picker instead of
        // a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, id);
        // The picker is recorded both as a start for result and as a plain start. Consuming the
        // plain one keeps later next calls from seeing it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        File file = new File(activity.getCacheDir(), "id-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The file count before the result, so that the new upload can be detected.
        int files = server.state().files.size();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The result shows a loading dialog; the helper waits for the stored file and for that
        // dialog to close.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> server.state().files.size() > files && !loading.isShowing());
    }
}
