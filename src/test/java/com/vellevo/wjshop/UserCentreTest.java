/*
 * Drives the user-centre screens against the stub server that the base class holds in `server`.
 * Each test first calls login(), which signs up a new user and returns that user's record from the
 * server state. Many tests seed data through post(), which sends the session id that login()
 * produced, so login() must come first. The tests then tap views that are shown, take the intents
 * each screen starts, and check both the screen texts and the server records. Direct edits to
 * server.state() are made while holding its monitor. pickArea and decodeQr handle the area dialog
 * and the invite QR code.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.http.Http;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.balance.BalanceActivity;
import com.vellevo.wjshop.ui.coupon.CouponListActivity;
import com.vellevo.wjshop.ui.home.BindSuportActivity;
import com.vellevo.wjshop.ui.home.SearchResultActivity;
import com.vellevo.wjshop.ui.order.MyOrderActivity;
import com.vellevo.wjshop.ui.question.ApplyVipActivity;
import com.vellevo.wjshop.ui.question.ApplyVipStatusActivity;
import com.vellevo.wjshop.ui.setting.SettingActivity;
import com.vellevo.wjshop.ui.user.AddOrEditAddressActivity;
import com.vellevo.wjshop.ui.user.BindThreeActivity;
import com.vellevo.wjshop.ui.user.ChangeNickNameActivity;
import com.vellevo.wjshop.ui.user.ChangeSignatureActivity;
import com.vellevo.wjshop.ui.user.InviteCodeActivity;
import com.vellevo.wjshop.ui.user.ManagementAddressActivity;
import com.vellevo.wjshop.ui.user.MessageCenterActivity;
import com.vellevo.wjshop.ui.user.MyUserListActivity;
import com.vellevo.wjshop.ui.user.PersonalInformationActivity;
import com.vellevo.wjshop.ui.user.SecuretCenterActivity;
import com.vellevo.wjshop.ui.user.SurportListActivity;
import com.vellevo.wjshop.ui.user.SurportParterActivity;
import com.vellevo.wjshop.ui.user.SystemMessageActivity;
import com.vellevo.wjshop.ui.user.UserDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.Obj;

/** A tall screen, so that every row of the short lists is laid out. */
@Config(qualifiers = "h2000dp")
public class UserCentreTest extends AppTestBase {
    // ---------- mine tab ----------

    @Test
    public void guestOnMineTabIsSentToLoginByEachEntryButSettings() {
        // Logs out before building the main screen, so its mine tab renders the guest name checked
        // next.
        AppApplaction.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = mineTab(main);
        assertEquals(main.getString(R.string.register_or_login), text(root, R.id.tv_name));
        // Each of these five entries must send a guest to LoginActivity; assertStarted takes one
        // started intent per click, so each tap is checked on its own.
        for (int id : new int[]{R.id.ll_coupon, R.id.rl_user_root, R.id.ll_payment, R.id.ibtn_news, R.id.ll_aplly_parter}) {
            clickShown(root, id);
            assertStarted(main, LoginActivity.class);
        }
        // Settings is the one entry here that opens without a login.
        clickShown(root, R.id.ibtn_setting);
        assertStarted(main, SettingActivity.class);
    }

    @Test
    public void mineTabShowsPersonCentreCountsStoreProgressAndOpensEntries() throws Exception {
        Obj me = login();
        // The order left unpaid makes the payment badge read "1", while the delivery badge stays
        // hidden.
        buyOneGoods(me); // one order waiting for payment
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = mineTab(main);
        // The name arrives from an asynchronous request, so the test waits for it instead of
        // asserting straight away.
        waitUntil(() -> me.s("nickName").equals(text(root, R.id.tv_name)));
        assertEquals("1", text(root, R.id.tv_payment_count));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_payment_count).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_delivery_count).getVisibility());
        assertEquals("1", text(root, R.id.tv_news_count)); // the welcome message is unread
        assertEquals(main.getString(R.string.not_verify), text(root, R.id.level));

        clickShown(root, R.id.ll_aplly_service);
        // This entry starts its screen only after a server request, so the test waits for an
        // intent before taking it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertStarted(main, ApplyVipActivity.class);
        // Files a store application directly and has the server reject it with a reason. The same
        // entry then opens the status screen, whose extras carry the status number and the
        // rejection text.
        post("api/user/installerApplyStore", "type", "1", "teamNum", "3");
        server.decideStoreApply(me.s("mobile"), false, "资料不全");
        clickShown(root, R.id.ll_aplly_service);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent status = assertStarted(main, ApplyVipStatusActivity.class);
        assertEquals(40, status.getExtras().getInt("status"));
        assertEquals("资料不全", status.getExtras().getString("message"));

        // Pairs of view id and expected screen class. The loop checks them in this order, one
        // started intent per click.
        Object[][] entries = {{R.id.rl_user_root, PersonalInformationActivity.class}, {R.id.ibtn_news, MessageCenterActivity.class},
                {R.id.ll_coupon, CouponListActivity.class}, {R.id.ll_payment, MyOrderActivity.class},
                {R.id.ll_balance, BalanceActivity.class}, {R.id.ll_aplly_parter, SurportListActivity.class}};
        for (Object[] e : entries) {
            clickShown(root, (Integer) e[0]);
            assertStarted(main, (Class<?>) e[1]);
        }
    }

    @Test
    public void anExpiredSessionSendsTheUserCentreScreensToLogin() {
        login();
        // Dropping the session on the server makes each screen's first request fail. Every screen
        // in the list must then start LoginActivity.
        server.state().sessions.remove(Http.sessionId);
        for (Class<? extends Activity> screen : java.util.List.of(PersonalInformationActivity.class, MessageCenterActivity.class,
                ManagementAddressActivity.class, BindThreeActivity.class)) {
            // A new activity is built for each class. waitUntil is needed because the redirect
            // follows the failed reply, not the build.
            Activity a = Robolectric.buildActivity(screen).setup().get();
            waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertStarted(a, LoginActivity.class);
        }
    }

    // ---------- profile ----------

    @Test
    public void profileChangesNickNameSignatureSexAndAvatar() throws Exception {
        Obj me = login();
        ActivityController<PersonalInformationActivity> left;
        synchronized (server.state()) { // the server answers once the screen is left
            left = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
            left.pause().stop().destroy();
        }
        // The first screen is already destroyed when its reply comes. The check passes only if
        // that late reply still sets the left screen's nick-name view.
        waitUntil(() -> me.s("nickName").equals(text(left.get(), R.id.tv_nick_name)));
        // A second, live instance is used for the edits that follow.
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        waitUntil(() -> me.s("nickName").equals(text(info, R.id.tv_nick_name)));
        assertEquals(me.s("mobile"), text(info, R.id.tv_mobile));

        clickShown(info, R.id.ll_nick_name);
        ChangeNickNameActivity nick = next(info, ChangeNickNameActivity.class);
        assertEquals(me.s("nickName"), text(nick, R.id.et_name));
        ((EditText) nick.findViewById(R.id.et_name)).setText("小明同学");
        // The title bar's right action submits the form. The screen finishing is the sign that the
        // server accepted the value.
        clickShown(nick, R.id.lib_tv_right);
        waitUntil(nick::isFinishing);
        assertEquals("小明同学", me.s("nickName"));

        clickShown(info, R.id.ll_signature);
        ChangeSignatureActivity sign = next(info, ChangeSignatureActivity.class);
        ((EditText) sign.findViewById(R.id.et_signature)).setText("好好学习");
        // The counter shows characters typed over the limit: the four-character signature gives
        // "4/300".
        assertEquals("4/300", text(sign, R.id.tv_count));
        clickShown(sign, R.id.lib_tv_right);
        waitUntil(sign::isFinishing);
        assertEquals("好好学习", me.s("sign"));

        clickShown(info, R.id.ll_sex);
        // The sex dialog's female option is stored as 1 on the server.
        clickShown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_female));
        waitUntil(() -> info.getString(R.string.female).equals(text(info, R.id.tv_sex)));
        assertEquals(1, me.i("sex"));

        // the album answers with a picture file; it is uploaded and becomes the avatar
        clickShown(info, R.id.ll_avatar);
        clickShown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        // Taking the started-for-result intent lets receiveResult answer that exact request, as
        // the picker would.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("avatar", ".png");
        // Arbitrary bytes: the server copy is compared with them byte for byte after the upload.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(png.toPath(), bytes);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The stored name is the part after the last '/', so an avatar ending in "/files/up-x"
        // gives "up-x", the key of the server's file map.
        waitUntil(() -> me.s("avatar") != null && me.s("avatar").contains("/files/up-"));
        String name = me.s("avatar").substring(me.s("avatar").lastIndexOf('/') + 1);
        assertTrue(java.util.Arrays.equals(bytes, server.state().files.get(name)));
        // the camera answers with a thumbnail, which is uploaded the same way
        clickShown(info, R.id.ll_avatar);
        clickShown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        Intent shot = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // A new upload changes the avatar to a name that no longer ends with the first file's
        // name.
        waitUntil(() -> !me.s("avatar").endsWith(name));
    }

    @Test
    public void nickNameAndSignatureRulesRefuseBeforeSending() {
        Obj me = login();
        String old = me.s("nickName");
        ChangeNickNameActivity nick = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
        EditText et = nick.findViewById(R.id.et_name);
        // An empty name gets the field's hint as its toast. One character and seventeen characters
        // both get the length toast, and the screen stays open each time.
        String[] bad = {"", "a", "12345678901234567"};
        String[] toast = {et.getHint().toString(), nick.getString(R.string.nick_length_toast), nick.getString(R.string.nick_length_toast)};
        for (int i = 0; i < bad.length; i++) {
            et.setText(bad[i]);
            clickShown(nick, R.id.lib_tv_right);
            assertEquals(toast[i], ShadowToast.getTextOfLatestToast());
            assertFalse(nick.isFinishing());
        }
        ChangeSignatureActivity sign = Robolectric.buildActivity(ChangeSignatureActivity.class).setup().get();
        clickShown(sign, R.id.lib_tv_right);
        assertEquals(((EditText) sign.findViewById(R.id.et_signature)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        // Idling lets any request that was sent by mistake reach the server before the records are
        // checked.
        idle();
        assertEquals(old, me.s("nickName"));
        assertNull(me.s("sign"));
    }

    // ---------- addresses ----------

    @Test
    public void addAddressPicksTheAreaAndRefusesABadPhone() {
        Obj me = login();
        ManagementAddressActivity list = Robolectric.buildActivity(ManagementAddressActivity.class).setup().get();
        clickShown(list, R.id.btn_add);
        AddOrEditAddressActivity add = next(list, AddOrEditAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("1391234567");
        ((EditText) add.findViewById(R.id.et_address)).setText("体育西路2号");
        clickShown(add, R.id.btn_save);
        assertEquals(add.getString(R.string.please_enter_the_correct_phone_number), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        clickShown(add, R.id.btn_save);
        // With no area chosen, saving is refused again and no address reaches the server.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertTrue(me.list("addresses").isEmpty());

        clickShown(add, R.id.tv_area);
        // pickArea takes the first entry at each of the three levels, which gives the area text
        // asserted next.
        pickArea(ShadowDialog.getLatestDialog());
        assertEquals("广东省广州市天河区", text(add, R.id.tv_area));
        clickShown(add, R.id.btn_save);
        waitUntil(add::isFinishing);
        Obj a = (Obj) me.list("addresses").get(0);
        assertEquals("李四 13912345678 广东省广州市天河区体育西路2号", a.s("name") + " " + a.s("mobPhone") + " " + a.s("areaInfo") + a.s("address"));
        // Reporting RESULT_OK to the list makes it reload, so the new address appears in its rows.
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("李四 13912345678"));
    }

    @Test
    public void addressListEditsDeletesAndSetsTheDefault() {
        Obj me = login();
        // Two addresses with the first as default, so the second row starts without the default
        // tag.
        saveAddress("张三", "1");
        saveAddress("王五", "0");
        ManagementAddressActivity list = Robolectric.buildActivity(ManagementAddressActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_main);
        // findViewHolderForAdapterPosition returns null until a row is laid out, so the test waits
        // for the row as well as the count.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null);
        View wangRow = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, wangRow.findViewById(R.id.tv_default).getVisibility());
        // Ticking the second row makes it the default. The server clears the flag on the first,
        // leaving one default.
        clickShown(wangRow, R.id.cb_select);
        waitUntil(() -> ((Obj) me.list("addresses").get(1)).i("isDefaul") == 1);
        assertEquals(0, ((Obj) me.list("addresses").get(0)).i("isDefaul"));
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);

        clickShown(rv.findViewHolderForAdapterPosition(1).itemView, R.id.btn_edit);
        AddOrEditAddressActivity edit = next(list, AddOrEditAddressActivity.class);
        // The edit form is filled from a request, so the test waits for the stored name before
        // typing over it.
        waitUntil(() -> text(edit, R.id.et_name).equals("王五"));
        assertEquals("广东省广州市天河区", text(edit, R.id.tv_area));
        ((EditText) edit.findViewById(R.id.et_name)).setText("王六");
        clickShown(edit, R.id.btn_save);
        waitUntil(edit::isFinishing);
        assertEquals(2, me.list("addresses").size());
        assertEquals("王六", ((Obj) me.list("addresses").get(1)).s("name"));

        // Deleting the first row needs the confirm dialog's right button before any request is
        // sent.
        clickShown(rv.findViewHolderForAdapterPosition(0).itemView, R.id.btn_delete);
        clickShown(ShadowDialog.getLatestDialog().findViewById(R.id.lib_btn_right));
        waitUntil(() -> me.list("addresses").size() == 1 && rv.getAdapter().getItemCount() == 1);
        assertEquals("王六", ((Obj) me.list("addresses").get(0)).s("name"));
    }

    // ---------- coupons, messages ----------

    @Test
    public void couponsAreReceivedThenListedAsMineAndLeadToTheirGoods() {
        Obj me = login();
        // Two lists are opened before anything is received; `earlier` keeps its first answer and
        // is used later as an out-of-date copy.
        CouponListActivity earlier = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView rv = coupons.findViewById(R.id.rv_main);
        // Three coupons are offered; the row at position 1 is the store-bound one that gets
        // received.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(1) != null);
        View row = rv.findViewHolderForAdapterPosition(1).itemView; // 自营店铺券, store 1 only
        assertEquals(coupons.getString(R.string.link_now), text(row, R.id.btn_confirm));
        clickShown(row, R.id.btn_confirm);
        waitUntil(() -> coupons.getString(R.string.to_use).equals(text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.btn_confirm)));
        assertEquals("2", ((Obj) me.list("coupons").get(0)).s("couponId"));
        // a list opened before still offers it: receiving it again shows the server's refusal
        RecyclerView rvEarlier = earlier.findViewById(R.id.rv_main);
        waitUntil(() -> rvEarlier.findViewHolderForAdapterPosition(1) != null);
        // Receiving through the out-of-date list makes the server refuse with the toast checked
        // next. That row's button keeps its label and the user still holds one coupon.
        clickShown(rvEarlier.findViewHolderForAdapterPosition(1).itemView, R.id.btn_confirm);
        waitUntil(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(coupons.getString(R.string.link_now), text(rvEarlier.findViewHolderForAdapterPosition(1).itemView, R.id.btn_confirm));
        assertEquals(1, me.list("coupons").size());

        // The used tab is empty for a new user. The unused tab then lists only the coupon just
        // received.
        clickShown(coupons, R.id.rb_used);
        waitUntil(() -> coupons.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        clickShown(coupons, R.id.rb_unused);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        View mine = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("自营店铺券", text(mine, R.id.tv_name));
        clickShown(mine, R.id.btn_use);
        SearchResultActivity search = next(coupons, SearchResultActivity.class);
        // Takes the first goods of store 1 and the first of any other store. The search opened
        // from the coupon must show the former and not the latter.
        Obj store1Goods = null, otherGoods = null;
        for (Object o : server.state().data.list("goods")) {
            Obj g = (Obj) o;
            if (g.l("storeId") == 1 && store1Goods == null) store1Goods = g;
            if (g.l("storeId") != 1 && otherGoods == null) otherGoods = g;
        }
        String inStore = store1Goods.s("goodsName"), elsewhere = otherGoods.s("goodsName");
        waitUntil(() -> texts(search.getWindow().getDecorView()).contains(inStore));
        assertFalse(texts(search.getWindow().getDecorView()).contains(elsewhere));
    }

    @Test
    public void messageCentreShowsUnreadCountsAndListsMessagesOfAKind() {
        Obj me = login(); // holds one unread system message, the welcome
        synchronized (server.state()) {
            for (String t : new String[]{"订单已发货", "支付成功"}) {
                // Type-3 messages feed the order badge. Adding at index 0 puts the second title
                // first, and that newest one is shown as "title：content".
                me.<Obj>list("messages").add(0, Obj.of("type", 3, "title", t, "content", t + "啦", "createTime", "2024-05-01 10:00:00", "isRead", 0, "image", ""));
            }
        }
        ActivityController<MessageCenterActivity> cc = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        MessageCenterActivity centre = cc.get();
        // Two order messages make the order badge read "2"; the welcome message keeps the system
        // badge at "1".
        waitUntil(() -> "2".equals(text(centre, R.id.tv_order_count)));
        assertEquals("1", text(centre, R.id.tv_system_count));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_service_count).getVisibility());
        assertEquals("支付成功：支付成功啦", text(centre, R.id.tv_order_content));

        clickShown(centre, R.id.ll_order);
        SystemMessageActivity orders = next(centre, SystemMessageActivity.class);
        waitUntil(() -> texts(orders.getWindow().getDecorView()).contains("订单已发货"));
        assertEquals(orders.getString(R.string.order_message), text(orders, R.id.lib_tv_title));
        assertFalse(texts(orders.getWindow().getDecorView()).contains("注册成功"));
        assertFalse(texts(orders.getWindow().getDecorView()).contains("副标题"));
        // Pausing and resuming the centre makes it fetch the counts again. Opening the order list
        // marked those messages read, so that badge hides while the system count stays.
        cc.pause().resume(); // back in the centre, the order ones have been read
        waitUntil(() -> centre.findViewById(R.id.tv_order_count).getVisibility() == View.GONE);
        assertEquals("1", text(centre, R.id.tv_system_count));
    }

    // ---------- partners ----------

    @Test
    public void partnerApplicationIsCheckedSubmittedAndListed() {
        Obj me = login();
        SurportListActivity list = Robolectric.buildActivity(SurportListActivity.class).setup().get();
        clickShown(list, R.id.add);
        SurportParterActivity form = next(list, SurportParterActivity.class);
        waitUntil(() -> text(form, R.id.reward_toast).contains("诚邀各地服务商加盟"));
        ((EditText) form.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_phone)).setText("139123");
        clickShown(form, R.id.btn_save);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13912345678");
        clickShown(form, R.id.btn_save);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        clickShown(form, R.id.tv_area_label);
        pickArea(ShadowDialog.getLatestDialog());
        ((EditText) form.findViewById(R.id.et_content)).setText("安装");
        clickShown(form, R.id.btn_save);
        // A two-character description is refused with the field's hint, and nothing is stored on
        // the server.
        assertEquals(((EditText) form.findViewById(R.id.et_content)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(me.list("applies").isEmpty());
        ((EditText) form.findViewById(R.id.et_content)).setText("空调安装五年经验");
        // Choosing the female option stores sex as "2" in this application, unlike the profile's
        // 1.
        clickShown(form, R.id.rv_female);
        clickShown(form, R.id.btn_save);
        waitUntil(form::isFinishing);
        Obj apply = (Obj) me.list("applies").get(0);
        // The city field holds only the city level of the area that pickArea chose.
        assertEquals("赵六 2 广州市", apply.s("trueName") + " " + apply.s("sex") + " " + apply.s("city"));
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("赵六"));
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("广东省广州市天河区空调安装五年经验") && shown.contains("待审核"));
    }

    @Test
    public void inviteQrCodeBindsTheScannerAsAFanWhoIsListedWithDetails() throws Exception {
        Obj inviter = login();
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView)
                invite.findViewById(R.id.code_image)).getDrawable()).getBitmap();
        // The QR code is read from the bitmap of the screen's image view. The link it holds
        // carries the inviter's member id.
        String link = decodeQr(qr);
        assertEquals(Http.hostH5 + "/inviteCode.html?memberId=" + inviter.s("id") + "&loginType=2&distType=2", link);
        HttpURLConnection page = (HttpURLConnection) new URL(link).openConnection();
        // The invite page must also be served by the stub server at that address.
        assertEquals(200, page.getResponseCode());

        // A second login changes the session, so the bind screens below act as the new user.
        Obj scanner = login(); // another user scans the link
        BindSuportActivity bind = Robolectric.buildActivity(BindSuportActivity.class,
                new Intent().putExtra("fromData", link)).setup().get();
        waitUntil(() -> inviter.s("nickName").equals(text(bind, R.id.name)));
        clickShown(bind, R.id.btn_bind);
        waitUntil(bind::isFinishing);
        // After binding, the inviter's record holds the scanner's id as upperId.
        assertEquals(scanner.l("id"), inviter.l("upperId"));
        BindSuportActivity again = Robolectric.buildActivity(BindSuportActivity.class,
                new Intent().putExtra("fromData", link)).setup().get();
        // Opening the same link again shows the already-bound text and hides the bind button.
        waitUntil(() -> "当前用户已有推荐人".equals(text(again, R.id.toast)));
        assertEquals(View.GONE, again.findViewById(R.id.btn_bind).getVisibility());

        synchronized (server.state()) {
            inviter.put("levelId", 2L); // the fan is a certified installer
        }
        InviteCodeActivity mine = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        // This screen belongs to the current user, the scanner. Its user list must show the
        // inviter.
        clickShown(mine, R.id.btn_user);
        MyUserListActivity fans = next(mine, MyUserListActivity.class);
        RecyclerView rv = fans.findViewById(R.id.lib_list_view);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertTrue(texts(rv).contains(inviter.s("nickName")));
        // The row's level name and its "2级" label must appear as consecutive texts.
        assertTrue(texts(rv).contains("安装工\n2级"));
        clickShown(rv.findViewHolderForAdapterPosition(0).itemView);
        UserDetailActivity detail = next(fans, UserDetailActivity.class);
        waitUntil(() -> inviter.s("nickName").equals(text(detail, R.id.name)));
        assertEquals("安装工", text(detail, R.id.level));
        // A user with no earnings shows the amount with two decimals.
        assertEquals("0.00", text(detail, R.id.money));
    }

    // ---------- bindings ----------

    @Test
    public void bindingScreenShowsStatesUnbindsAndTheSignInStandInsCancel() {
        Obj me = login();
        synchronized (server.state()) {
            // Only key "0" is set; the check below expects the other three bindings to show
            // unbound.
            me.o("bind").put("0", "wx-" + me.s("id")); // WeChat bound
        }
        SecuretCenterActivity security = Robolectric.buildActivity(SecuretCenterActivity.class).setup().get();
        clickShown(security, R.id.ll_bind_three);
        BindThreeActivity bind = next(security, BindThreeActivity.class);
        waitUntil(() -> "已绑定".equals(text(bind, R.id.tv_wechat_status)));
        for (int id : new int[]{R.id.tv_qq_status, R.id.tv_weibo_status, R.id.tv_alipay_status}) {
            assertEquals("未绑定", text(bind, id));
        }
        clickShown(bind, R.id.rl_wechat);
        // Unbinding asks for confirmation; the dialog's right button sends it, and the bind map on
        // the server becomes empty.
        clickShown(ShadowDialog.getLatestDialog().findViewById(R.id.lib_btn_right));
        waitUntil(() -> "未绑定".equals(text(bind, R.id.tv_wechat_status)));
        assertTrue(me.o("bind").isEmpty());

        // Tapping an unbound row starts a sign-in. Here it ends in a cancel toast for WeChat and
        // the error toast for Alipay, and nothing is bound.
        clickShown(bind, R.id.rl_wechat); // the WeChat sign-in stand-in cancels
        waitUntil(() -> "取消授权".equals(ShadowToast.getTextOfLatestToast()));
        clickShown(bind, R.id.rl_alipay); // the Alipay SDK's auth does not succeed here either
        waitUntil(() -> bind.getString(R.string.show_auths_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.o("bind").isEmpty());
        assertEquals("未绑定", text(bind, R.id.tv_alipay_status));
    }

    // ---------- helpers ----------

    private static View mineTab(MainActivity main) {
        clickShown(main, R.id.rb_mine);
        // Drains every intent the main screen started by itself, so assertStarted later sees only
        // the ones caused by clicks.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started on its own
        }
        return main.getWindow().getDecorView();
    }

    /** a click on a view the user sees: fails when it is not on screen */
    private static void clickShown(View v) {
        // Idling first applies pending posts, so isShown reflects the current layout and
        // visibility.
        idle();
        assertTrue("not on screen: " + v, v.isShown());
        click(v);
    }

    private static void clickShown(View root, int id) {
        clickShown(root.findViewById(id));
    }

    private static void clickShown(Activity a, int id) {
        clickShown(a.findViewById(id));
    }

    private static Intent assertStarted(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent is compared as a null name, so the failure shows the expected class
        // instead of throwing a NullPointerException.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** a fresh user, logged in; its record on the server */
    private static Obj login() {
        // Looks the new phone number up among the server's users; an AssertionError means the
        // server never stored the signup.
        String phone = loginNewUser().mobile;
        for (Obj u : server.state().users) if (phone.equals(u.s("mobile"))) return u;
        throw new AssertionError("no user " + phone);
    }

    /** adds a goods to the cart and submits an order for it (state 10, to pay) */
    private static void buyOneGoods(Obj me) {
        saveAddress("张三", "1");
        // The cart id and address id are read back from the user record, so each earlier post must
        // have succeeded; post fails the test otherwise.
        Obj goods = (Obj) server.state().data.list("goods").get(0);
        post("api/cart/add", "goodsId", goods.s("goodsId"), "goodsNum", "1");
        String cartId = ((Obj) me.list("cart").get(0)).s("cartId");
        String addressId = ((Obj) me.list("addresses").get(0)).s("addressId");
        post("api/order/submitOrder", "cartIds", cartId, "addressId", addressId);
    }

    private static void pickArea(Dialog areas) {
        ListView lv = areas.findViewById(R.id.lv_area);
        for (String name : new String[]{"广东省", "广州市", "天河区"}) {
            // Each level loads after the previous click, so the test waits until the first item is
            // the expected name before clicking position 0.
            waitUntil(() -> lv.getCount() > 0 && name.equals(lv.getItemAtPosition(0)));
            lv.performItemClick(null, 0, 0);
        }
        // The dialog closes by itself after the third level is picked.
        waitUntil(() -> !areas.isShowing());
    }

    private static String decodeQr(android.graphics.Bitmap bitmap) throws Exception {
        // ARGB pixels go into ZXing's luminance source and binarizer. QRCodeReader throws if it
        // finds no code, which fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(source))).getText();
    }

    private static void saveAddress(String name, String isDefault) {
        // These fixed ids must produce the same area text that pickArea gives; the edit test
        // checks for that text on a row saved here.
        post("api/address/saveOrUpdateAddress", "userName", name, "phone", "13900000000", "provinceId", "440000",
                "cityId", "440100", "areaId", "440106", "address", "天河路1号", "isDefault", isDefault);
    }

    /** a call to the server as the logged-in user; fails unless it answers 200 */
    private static void post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // Keys and values come in pairs, and a trailing key without a value is skipped. Only
            // values are URL-encoded, so ("a","1","b","x y") gives "&a=1&b=x+y".
            for (int i = 0; i + 1 < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(Http.baseUrl + "/" + path).openConnection();
            c.setDoOutput(true);
            // Uses the session from the last login, so post must come after login().
            c.setRequestProperty("sessionId", Http.sessionId);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for error statuses, which the catch turns into an
            // AssertionError. A 200 reply must also start with code 200 in its JSON.
            String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(path + ": " + reply, reply.startsWith("{\"code\":200"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
