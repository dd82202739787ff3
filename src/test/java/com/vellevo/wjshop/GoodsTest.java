package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.wjshop.api.Api;

import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.cart.OrderSettlementActivity;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Obj;

public class GoodsTest extends AppTestBase {

    @Test
    public void detailsShowTheServersGoodsPriceStockAndStore() {
        GoodsDetailsActivity a = open("1");
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("变频壁挂式空调 1.5匹"));
        assertTrue(shown, shown.contains("2599.00~3199.00"));
        Obj store = seed("stores", "storeId", "1");
        assertTrue(shown, shown.contains(store.s("storeName")));
        assertTrue(shown, shown.contains("(0)"));
    }

    @Test
    public void chosenSkuGoesIntoTheServersCartAndTheCartCount() {
        LoginDto me = loginNewUser();
        GoodsDetailsActivity a = open("1");
        click(a, R.id.btn_add_cart);
        Dialog sku = ShadowDialog.getLatestDialog();
        View root = sku.getWindow().getDecorView();
        Obj spec = (Obj) seed("goods", "goodsId", "1").list("specs").get(1);
        click(root, spec.s("specInfo"));
        assertTrue(texts(root), texts(root).contains("库存" + spec.l("stock") + "件"));
        root.findViewById(R.id.btn_plus).performClick();
        root.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        Obj row = (Obj) user(me).list("cart").get(0);
        assertEquals(spec.s("specId"), row.s("specId"));
        assertEquals(2, row.l("goodsNum"));
        GoodsDetailsActivity again = open("1");
        TextView count = again.findViewById(R.id.tv_cart_count);
        waitUntil(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void buyNowOpensSettlementWithTheChosenSku() {
        loginNewUser();
        GoodsDetailsActivity a = open("2");
        click(a, R.id.btn_buy_now);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderSettlementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("goodsId"));
        assertEquals("21", next.getStringExtra("specId"));
        assertEquals(1, next.getLongExtra("count", 0));
    }

    @Test
    public void collectAndUncollectToggleTheServersFavourites() {
        LoginDto me = loginNewUser();
        GoodsDetailsActivity a = open("3");
        click(a, R.id.tv_bottom_collect);
        waitUntil(() -> user(me).list("favs").size() == 1);
        CheckBox box = open("3").findViewById(R.id.tv_bottom_collect);
        assertTrue(box.isChecked());
        box.performClick();
        waitUntil(() -> user(me).list("favs").isEmpty());
    }

    @Test
    public void couponDialogReceivesACouponOnceOnly() {
        LoginDto me = loginNewUser();
        RecyclerView first = coupons(open("1")), second = coupons(open("1"));
        View root = (View) first.getParent();
        assertTrue(texts(root), texts(root).contains("满500元可用"));
        first.getChildAt(0).findViewById(R.id.btn_use).performClick();
        waitUntil(() -> first.getChildAt(0).findViewById(R.id.btn_get).getVisibility() == View.VISIBLE);
        assertEquals("1", ((Obj) user(me).list("coupons").get(0)).s("couponId"));
        // a screen opened before still offers it; the server refuses and its message shows
        second.getChildAt(0).findViewById(R.id.btn_use).performClick();
        waitUntil(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user(me).list("coupons").size());
    }

    private static RecyclerView coupons(GoodsDetailsActivity a) {
        View row = a.findViewById(R.id.ll_coupon);
        waitUntil(() -> row.getVisibility() == View.VISIBLE);
        click(a, R.id.bt_coupon);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_main);
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void seckillNotStartedSetsAReminder() {
        LoginDto me = loginNewUser();
        long start = System.currentTimeMillis() + 7200_000L;
        Obj act = Obj.of("activityId", 90, "activityType", 10, "activityTitle", "明日秒杀", "startMs", start, "endMs", start + 3600_000L,
                "startTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(start)),
                "goods", List.of(Obj.of("activityGoodsId", 901, "goodsId", 5, "specs",
                        List.of(Obj.of("activitySpecId", 9001, "specId", 51, "activityPrice", 1999.0, "stock", 10)))));
        List<Object> acts = server.state().data.list("activities");
        acts.add(act);
        try {
            GoodsDetailsActivity a = open("5");
            TextView buy = a.findViewById(R.id.btn_buy_now);
            assertEquals("设置提醒", buy.getText().toString());
            click(a, R.id.btn_buy_now);
            waitUntil(() -> !buy.isEnabled());
            assertTrue(user(me).list("reminds").contains("90:5"));
            assertEquals(a.getString(R.string.toast_three_mini), buy.getText().toString());
        } finally {
            acts.remove(act);
        }
    }

    private GoodsDetailsActivity open(String goodsId) {
        Intent i = new Intent().putExtra("goodsId", goodsId);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, i).setup().get();
        TextView name = a.findViewById(R.id.tv_goods_name);
        waitUntil(() -> name.getText().length() > 0);
        return a;
    }

    static Obj seed(String list, String key, String id) {
        for (Object o : server.state().data.list(list)) if (id.equals(((Obj) o).s(key))) return (Obj) o;
        throw new AssertionError(list + " " + id);
    }

    static Obj user(LoginDto me) {
        for (Obj u : server.state().users) if (me.mobile.equals(u.s("mobile"))) return u;
        throw new AssertionError(me.mobile);
    }

    private static void click(GoodsDetailsActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** clicks the visible view showing exactly this text */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in\n" + texts(root));
        // a list row takes the click on its item view
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
