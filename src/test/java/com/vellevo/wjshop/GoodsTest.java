/*
 * Tests the goods details screen against the test server's seed data: prices and store, the sku
 * dialog feeding the server's cart, buy now, favourites, coupon claiming, a seckill reminder,
 * group buying, evaluations, store and recommended goods, video, sharing, and refusals for guests,
 * missing specs, empty stock and unknown goods. open() builds the screen and waits until the shown
 * name equals the seeded name, and seed() reads the expected values from the same data the server
 * serves. Tests that add activities, orders or evaluations, or change a spec's stock, undo it in
 * finally, because that server data is shared by every test that runs after them.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.library.http.Http;
import com.mob.MobSDK;

import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.cart.OrderSettlementActivity;
import com.vellevo.wjshop.ui.activity.GroupOrderListActivity;
import com.vellevo.wjshop.ui.category.GoodsEvaluationListActivity;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;
import com.vellevo.wjshop.ui.home.PlayerActivity;
import com.vellevo.wjshop.ui.home.StoreMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Obj;

public class GoodsTest extends AppTestBase {

    @Test
    public void detailsShowTheServersGoodsPricesAndStore() {
        // open() has already waited for the goods name, so the rest of the page is loaded when its
        // text is read.
        GoodsDetailsActivity a = open("1");
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("变频壁挂式空调 1.5匹"));
        // A goods with several specs shows its lowest and highest spec price as a range.
        assertTrue(shown, shown.contains("2599.00~3199.00"));
        Obj store = seed("stores", "storeId", "1");
        assertTrue(shown, shown.contains(store.s("storeName")));
        // The group-buy rules row stays hidden for goods opened without an activity.
        assertEquals(View.GONE, a.findViewById(R.id.ll_group_toast).getVisibility());
    }

    @Test
    public void chosenSkuGoesIntoTheServersCartAndTheCartCount() {
        LoginDto me = loginNewUser();
        GoodsDetailsActivity a = open("1");
        click(a, R.id.btn_add_cart);
        Dialog sku = ShadowDialog.getLatestDialog();
        View root = sku.getWindow().getDecorView();
        // Spec index 1 is picked by its shown text, and the stock label must follow it.
        Obj spec = (Obj) seed("goods", "goodsId", "1").list("specs").get(1);
        clickText(root, spec.s("specInfo"));
        assertTrue(texts(root), texts(root).contains("库存" + spec.l("stock") + "件"));
        // The dialog starts at 1, so one plus gives the 2 checked on the server.
        click(root.findViewById(R.id.btn_plus));
        click(root.findViewById(R.id.btn_ok));
        waitUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        Obj row = (Obj) user(me).list("cart").get(0);
        assertEquals(spec.s("specId"), row.s("specId"));
        assertEquals(2, row.l("goodsNum"));
        // The main screen is opened before the cart button is clicked, so it exists for the
        // singleTask launch below.
        MainActivity main = openMain();
        GoodsDetailsActivity again = open("1");
        TextView count = again.findViewById(R.id.tv_cart_count);
        waitUntil(() -> count.getVisibility() == View.VISIBLE);
        // A newly opened details screen reads the cart count from the server.
        assertEquals("2", count.getText().toString());

        // the cart button goes back to the main screen already open (singleTask), on its cart tab
        click(again, R.id.ibtn_shop_cart);
        Intent toCart = shadowOf(again).getNextStartedActivity();
        // Robolectric does not deliver the intent to the running main screen, so onNewIntent is
        // called by hand once the manifest's launch mode is confirmed.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, launchMode(toCart));
        main.onNewIntent(toCart);
        View cart = main.getWindow().getDecorView();
        waitUntil(() -> texts(cart).contains(spec.s("specInfo")));
    }

    private static int launchMode(Intent intent) {
        try {
            // The launch mode is read from the manifest entry of the intent's target component.
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // A component missing from the manifest fails the test as an assertion, so the method
            // needs no throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void buyNowOpensSettlementWithTheChosenSku() {
        loginNewUser();
        GoodsDetailsActivity a = open("2");
        click(a, R.id.btn_buy_now);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(root.findViewById(R.id.btn_ok));
        OrderSettlementActivity settle = next(a, OrderSettlementActivity.class);
        // No spec is clicked here, yet the intent carries specId 21.
        assertEquals("21", settle.getIntent().getStringExtra("specId"));
        // the settlement screen shows the server's buy-now checkout of that goods
        waitUntil(() -> texts(settle.getWindow().getDecorView()).contains("立式柜机空调 3匹"));
    }

    @Test
    public void collectAndUncollectToggleTheServersFavourites() {
        LoginDto me = loginNewUser();
        GoodsDetailsActivity a = open("3");
        click(a, R.id.tv_bottom_collect);
        waitUntil(() -> user(me).list("favs").size() == 1);
        // A second screen is opened so the checkbox state comes from the server, not from the
        // first click.
        CheckBox box = open("3").findViewById(R.id.tv_bottom_collect);
        assertTrue(box.isChecked());
        click(box);
        waitUntil(() -> user(me).list("favs").isEmpty());
    }

    @Test
    public void couponDialogReceivesACouponOnceOnly() {
        LoginDto me = loginNewUser();
        // Both dialogs are opened before anything is claimed, so the second one still offers the
        // coupon.
        RecyclerView first = coupons(open("1")), second = coupons(open("1"));
        View root = (View) first.getParent();
        assertTrue(texts(root), texts(root).contains("满500元可用"));
        assertEquals("立即领取", ((TextView) first.getChildAt(0).findViewById(R.id.btn_use)).getText().toString());
        click(first.getChildAt(0).findViewById(R.id.btn_use));
        // After claiming, the row swaps its claim button for a second view that shows the claimed
        // state.
        waitUntil(() -> first.getChildAt(0).findViewById(R.id.btn_get).getVisibility() == View.VISIBLE);
        assertEquals("已领取", ((TextView) first.getChildAt(0).findViewById(R.id.btn_get)).getText().toString());
        assertEquals("1", ((Obj) user(me).list("coupons").get(0)).s("couponId"));
        // a screen opened before still offers it; the server refuses and its message shows
        click(second.getChildAt(0).findViewById(R.id.btn_use));
        // The second, stale dialog sends the claim again; the server's refusal shows as a toast
        // and no second coupon is stored.
        waitUntil(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user(me).list("coupons").size());
    }

    private static RecyclerView coupons(GoodsDetailsActivity a) {
        View row = a.findViewById(R.id.ll_coupon);
        // The coupon row appears only once the coupons have loaded, so the dialog is opened after
        // it shows.
        waitUntil(() -> row.getVisibility() == View.VISIBLE);
        click(a, R.id.bt_coupon);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_main);
        // RecyclerView binds rows after layout, so rows are awaited before getChildAt is used.
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void seckillNotStartedSetsAReminder() {
        LoginDto me = loginNewUser();
        // The activity starts two hours ahead (7,200,000 ms) and runs for one hour, so it has not
        // started yet.
        long start = System.currentTimeMillis() + 7200_000L;
        Obj act = Obj.of("activityId", 90, "activityType", 10, "activityTitle", "明日秒杀", "startMs", start, "endMs", start + 3600_000L,
                "startTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(start)),
                "goods", List.of(Obj.of("activityGoodsId", 901, "goodsId", 5, "specs",
                        List.of(Obj.of("activitySpecId", 9001, "specId", 51, "activityPrice", 1999.0, "stock", 10)))));
        // The activity is put straight into the server's shared data, and the finally block
        // removes it.
        List<Object> acts = server.state().data.list("activities");
        acts.add(act);
        try {
            GoodsDetailsActivity a = open("5");
            TextView buy = a.findViewById(R.id.btn_buy_now);
            assertEquals("设置提醒", buy.getText().toString());
            click(a, R.id.btn_buy_now);
            waitUntil(() -> !buy.isEnabled());
            // The reminder is stored as activityId:goodsId, here 90 and 5.
            assertTrue(user(me).list("reminds").contains("90:5"));
            assertEquals(a.getString(R.string.toast_three_mini), buy.getText().toString());
        } finally {
            acts.remove(act);
        }
    }

    @Test
    public void groupBuyShowsOpenGroupsTheirMembersAndAllGroups() {
        LoginDto opener = loginNewUser();
        // orderState 15 with groupPartner 2 makes this an open two-person group started by this
        // user.
        Obj order = Obj.of("orderId", "group-order-1", "groupOrderId", "group-1", "orderState", 15, "memberId", user(opener).l("id"), "storeId", 1,
                "groupPartner", 2, "goods", List.of(Obj.of("goodsId", "7", "activityId", "2", "activityGoodsId", "201",
                        "activitySpecId", "2001", "specId", "71")));
        server.state().orders.add(order);
        try {
            // Built directly with an activityId, as open() passes only the goods id.
            GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class,
                    new Intent().putExtra("goodsId", "7").putExtra("activityId", "2")).setup().get();
            RecyclerView groups = a.findViewById(R.id.rv_group);
            waitUntil(() -> groups.getChildCount() == 1);
            assertEquals(a.getString(R.string.group_num_format, "1"), ((TextView) a.findViewById(R.id.tv_group_num)).getText().toString());
            // the group-buy rules open from their row
            click(a, R.id.ll_group_toast);
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成团"));
            click(groups.getChildAt(0).findViewById(R.id.btn_join));
            Dialog d = ShadowDialog.getLatestDialog();
            String nick = user(opener).s("nickName");
            assertTrue(texts(d.getWindow().getDecorView()).contains(a.getString(R.string.join_other_group, nick)));
            RecyclerView members = d.findViewById(R.id.rv_users);
            // the opener and one free place for a two-person group
            waitUntil(() -> members.getAdapter().getItemCount() > 0);
            assertEquals(2, members.getAdapter().getItemCount());
            click(d.findViewById(R.id.btn_confirm));
            // getNextStartedActivity also takes the intent off the queue, so the check at the end
            // sees only what the second confirm starts.
            Intent join = shadowOf(a).getNextStartedActivity();
            assertEquals(OrderSettlementActivity.class.getName(), join.getComponent().getClassName());
            assertEquals("group-1", join.getStringExtra("groupOrderId"));
            click(a, R.id.tv_group_more);
            GroupOrderListActivity all = next(a, GroupOrderListActivity.class);
            waitUntil(() -> texts(all.getWindow().getDecorView()).contains(nick));
            // the group is gone when its members are asked for: joining starts nothing
            order.put("orderState", 10);
            click(groups.getChildAt(0).findViewById(R.id.btn_join));
            waitUntil(() -> a.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
            // The earlier dialog is confirmed again; with the failed request it must start
            // nothing.
            click(d.findViewById(R.id.btn_confirm));
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            server.state().orders.remove(order);
        }
    }

    @Test
    public void evaluationsShowOnTheGoodsAndInTheFullList() {
        LoginDto me = loginNewUser();
        // The evaluation is stored in the logged-in user's server data and removed in finally.
        Obj ev = Obj.of("id", "evaluation-1", "goodsId", "4", "memberName", "小李", "comment", "师傅安装很专业", "createTime", "2030-01-01 10:00:00",
                "goodsScore", 5, "img", "", "specInfo", "60升", "reply", "感谢支持");
        List<Object> evs = user(me).list("evaluations");
        evs.add(ev);
        try {
            GoodsDetailsActivity a = open("4");
            String shown = texts(a.getWindow().getDecorView());
            assertTrue(shown, shown.contains("(1)") && shown.contains("师傅安装很专业") && shown.contains("感谢支持"));
            // A single score of 5 gives 100%; the trailing newline requires the text to end right
            // after the percent sign.
            assertTrue(shown, shown.contains("好评率100%\n"));
            click(a, R.id.btn_all_comment);
            GoodsEvaluationListActivity list = next(a, GoodsEvaluationListActivity.class);
            waitUntil(() -> texts(list.getWindow().getDecorView()).contains("师傅安装很专业"));
        } finally {
            evs.remove(ev);
        }
    }

    @Test
    public void storeServiceAndRecommendedGoodsOpenFromTheDetails() {
        GoodsDetailsActivity a = open("1");
        click(a, R.id.ll_service);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(a.getString(R.string.serven_refund)));
        click(a, R.id.btn_store);
        StoreMainActivity store = next(a, StoreMainActivity.class);
        View sroot = store.getWindow().getDecorView();
        waitUntil(() -> texts(sroot).contains(seed("stores", "storeId", "1").s("storeName")) && texts(sroot).contains("变频壁挂式空调 1.5匹"));
        // The store page lists its own goods and not one named only for another store.
        assertFalse(texts(sroot).contains("前置过滤器"));
        RecyclerView rec = a.findViewById(R.id.rv_goods);
        // A row's joined text begins with the goods name and a newline, which is what the other
        // screen's name is compared with.
        String name = texts(rec.getChildAt(0));
        click(rec.getChildAt(0));
        GoodsDetailsActivity other = next(a, GoodsDetailsActivity.class);
        TextView otherName = other.findViewById(R.id.tv_goods_name);
        waitUntil(() -> name.startsWith(otherName.getText().toString() + "\n"));
    }

    @Test
    public void videoPlaysTheGoodsVideoOnThePlayer() {
        GoodsDetailsActivity a = open("5");
        assertEquals(View.VISIBLE, a.findViewById(R.id.vedio).getVisibility());
        click(a, R.id.iv_play);
        PlayerActivity player = next(a, PlayerActivity.class);
        // The video path is served relative to Http.baseUrl, and the player gets the full URL in
        // its "vedio" extra.
        String url = Http.baseUrl + "/files/goods-5.mp4";
        assertEquals(url, player.getIntent().getStringExtra("vedio"));
        assertTrue(texts(player.getWindow().getDecorView()), texts(player.getWindow().getDecorView()).contains(url));
    }

    @Test
    public void shareShowsTheGoodsLinkAsQrCodeAndCopiesIt() throws Exception {
        LoginDto me = loginNewUser();
        GoodsDetailsActivity a = open("1");
        click(a, R.id.ibtn_share);
        Dialog poster = ShadowDialog.getLatestDialog();
        // The shared link carries the goods id and the user's member id.
        String url = Http.hostH5 + "/goods-detail.html?id=1&menberId=" + me.userIds;
        assertTrue(texts(poster.getWindow().getDecorView()).contains("¥2599.00"));
        // The poster's QR image must encode exactly the link that is copied below.
        assertEquals(url, decode(((ImageView) poster.findViewById(R.id.pr_code)).getDrawable()));
        click(poster.findViewById(R.id.btn_share));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // without WeChat nothing is shared; with it, sharing reaches the ShareSDK stand-in, which reports it cancelled
        share.show();
        click(share.findViewById(R.id.tv_wechat));
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The package manager now reports the package, which moves the share past the install
        // check.
        shadowOf(a.getPackageManager()).installPackage(wechat);
        MobSDK.init(a); // the real MobSDK finds the app's context by itself
        share.show();
        click(share.findViewById(R.id.tv_wechat));
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestsAreSentToLoginAndTheSkuDialogRefusesNoSpecOrNoStock() {
        GoodsDetailsActivity guest = open("1");
        click(guest, R.id.btn_add_cart);
        // A guest adding to cart is sent to login before any dialog opens.
        next(guest, LoginActivity.class);
        LoginDto me = loginNewUser();
        GoodsDetailsActivity a = open("1");
        click(a, R.id.btn_add_cart);
        Dialog sku = ShadowDialog.getLatestDialog();
        click(sku.findViewById(R.id.btn_ok));
        assertEquals(a.getString(R.string.sku_please_select), ShadowToast.getTextOfLatestToast());
        // Confirming without a spec only toasts; the dialog stays open.
        assertTrue(sku.isShowing());
        Obj spec = (Obj) seed("goods", "goodsId", "1").list("specs").get(0);
        // The seed spec is shared with the server, so its stock is saved and restored in finally.
        Object stock = spec.get("stock");
        spec.put("stock", 0);
        try {
            // A new screen is needed so the sku dialog loads the zero stock.
            GoodsDetailsActivity b = open("1");
            click(b, R.id.btn_add_cart);
            View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            clickText(root, spec.s("specInfo"));
            click(root.findViewById(R.id.btn_ok));
            assertEquals(a.getString(R.string.stock_error), ShadowToast.getTextOfLatestToast());
            assertTrue(user(me).list("cart").isEmpty());
        } finally {
            spec.put("stock", stock);
        }
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() {
        // Built directly, as open() would fail looking up a seed row for this id.
        Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "999")).setup();
        waitUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String decode(Drawable d) throws Exception {
        // The drawable must be a BitmapDrawable; any other type fails the cast.
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Pixels are copied row by row into one ARGB int array, the input RGBLuminanceSource
        // takes.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The decoder throws when it finds no QR code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    private GoodsDetailsActivity open(String goodsId) {
        Intent i = new Intent().putExtra("goodsId", goodsId);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, i).setup().get();
        TextView name = a.findViewById(R.id.tv_goods_name);
        // seed() throws for an id with no seed row, so only seeded goods can be opened this way.
        String expected = seed("goods", "goodsId", goodsId).s("goodsName");
        waitUntil(() -> expected.equals(name.getText().toString()));
        return a;
    }

    static Obj seed(String list, String key, String id) {
        // Ids are compared as strings through s(), so numeric and string ids both match.
        for (Object o : server.state().data.list(list)) if (id.equals(((Obj) o).s(key))) return (Obj) o;
        // The error names the list and the id that were not found.
        throw new AssertionError(list + " " + id);
    }
}
