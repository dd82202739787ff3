/*
 * Tests the shopping cart and the order settlement screen against the test server's state, mostly
 * through the real screens and in a few steps through direct API calls. Each test logs in a fresh
 * user, seeds cart rows or addresses through the API, drives the screens with clicks and typing,
 * then checks both the shown text and the server's records (cart rows, addresses, orders,
 * invoices). Screens started by another are taken with next() and their results handed back with
 * returnResult(). The asynchronous loads are awaited with waitUntil(), so a check never runs
 * against half-loaded views.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.library.dialog.HintDialog;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectCouponDialog;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.cart.OrderSettlementActivity;
import com.vellevo.wjshop.ui.cart.PaymentOrderActivity;
import com.vellevo.wjshop.ui.cart.SelectShippingAddressActivity;
import com.vellevo.wjshop.ui.order.ApplyInvoiceActivity;
import com.vellevo.wjshop.ui.order.ListInvoiceActivity;
import com.vellevo.wjshop.ui.user.AddOrEditAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Obj;

/** Cart, settlement (addresses, coupons, invoices) and order submission against stubs/server. */
@Config(qualifiers = "w400dp-h2000dp")
public class CartTest extends AppTestBase {

    @Test
    public void cartGroupsByStoreChangesNumbersTotalsDeletesAndSettles() throws Exception {
        LoginDto me = loginNewUser();
        addToCart("1", "11");
        addToCart("4", "41");
        MainActivity host = openMain();
        click(host, R.id.rb_cart);
        View root = host.getWindow().getDecorView();
        // Goods 1 and goods 4 belong to two stores, so the cart groups them under two store
        // headers; waiting for one header means the cart has loaded.
        waitUntil(() -> texts(root).contains("厨卫专营店"));
        assertTrue(texts(root).contains("万家自营旗舰店"));

        click(views(root, R.id.btn_plus).get(0));
        // The server's quantity is checked before the shown number, so the plus button must have
        // gone through the API and not just changed the view.
        waitUntil(() -> cart(me).get(0).l("goodsNum") == 2);
        waitUntil(() -> "2".equals(text(views(root, R.id.tv_num).get(0))));
        click(views(root, R.id.cb_goods).get(0));
        // Only the first row is selected, at quantity 2, so the total is 2 × 2599.00 = 5198.00.
        assertEquals("¥5198.00", text(root.findViewById(R.id.tv_total_price)));
        click(root.findViewById(R.id.cb_all));
        // Selecting all adds the other store's single row, so that row costs 6497.00 − 5198.00 =
        // 1299.00.
        assertEquals("¥6497.00", text(root.findViewById(R.id.tv_total_price)));

        // edit: unselect the first store, delete the other one's goods
        click(root.findViewById(R.id.btn_right));
        // After select-all every row is checked; unchecking the first store leaves only the other
        // store's goods selected for deletion.
        click(views(root, R.id.cb_store).get(0));
        click(root.findViewById(R.id.btn_del));
        // Deletion waits for the confirm dialog; its right button confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lib_btn_right));
        // Both conditions are awaited together, since the server row and the shown store header go
        // away at different moments.
        waitUntil(() -> cart(me).size() == 1 && !texts(root).contains("厨卫专营店"));
        assertEquals("1", cart(me).get(0).s("goodsId"));

        // The same button is clicked again, which leaves edit mode before the remaining row is
        // selected for settlement.
        click(root.findViewById(R.id.btn_right));
        click(views(root, R.id.cb_goods).get(0));
        click(root.findViewById(R.id.btn_settlement));
        OrderSettlementActivity settle = next(host, OrderSettlementActivity.class);
        // With one row selected, the settlement gets exactly that row's cartId as its cartIds
        // extra.
        assertEquals(cart(me).get(0).s("cartId"), settle.getIntent().getStringExtra("cartIds"));
    }

    @Test
    public void cartDiscountFollowsTheQuantity() throws Exception {
        loginNewUser();
        // Unlike addToCart, this call fills three more ids, and the row then shows a per-unit
        // discount.
        assertEquals(200, Api.SHOP_CART_API.add("6", "61", "1", "101", "1001", null, 1L, null).execute().body().code);
        MainActivity host = openMain();
        click(host, R.id.rb_cart);
        View root = host.getWindow().getDecorView();
        waitUntil(() -> views(root, R.id.cb_goods).size() == 1);
        click(views(root, R.id.cb_goods).get(0));
        assertEquals("已优惠¥200.00", text(root.findViewById(R.id.tv_discounted_price))); // 899 less the 699 flash price
        click(views(root, R.id.btn_plus).get(0));
        // The discount grows with the quantity: 2 × 200.00 = 400.00.
        waitUntil(() -> "已优惠¥400.00".equals(text(root.findViewById(R.id.tv_discounted_price))));
    }

    @Test
    public void cartTabSettlesNothingUnselectedAndSendsAGuestToLogin() throws Exception {
        loginNewUser();
        addToCart("2", "21");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_cart));
        View root = main.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("立式柜机空调"));
        // Opened as a tab of the main screen, the cart shows no back arrow.
        assertEquals(View.GONE, root.findViewById(R.id.iv_back).getVisibility());
        click(root.findViewById(R.id.btn_settlement));
        // Settling with nothing selected only shows a toast and starts no screen.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        AppApplaction.logout();
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Activities started during setup are cleared, so next() sees only what the cart tab
        // starts for the logged-out user.
        shadowOf(guest).clearNextStartedActivities();
        click(guest.findViewById(R.id.rb_cart));
        next(guest, LoginActivity.class);
    }

    @Test
    public void settlementFromCartTakesCouponAndInvoiceAndSubmits() throws Exception {
        LoginDto me = loginNewUser();
        addAddress("张三", true);
        // Claims the coupon that the coupon dialog offers later in this test.
        Api.HOME_API.getCouponItem("2").execute();
        addToCart("2", "21");
        OrderSettlementActivity a = settlement(cart(me).get(0).s("cartId"));
        View root = a.getWindow().getDecorView();
        // Settlement totals show one decimal place, unlike the cart's two.
        waitUntil(() -> text(root.findViewById(R.id.tv_total_amount)).equals("¥5999.0"));
        assertTrue(text(root.findViewById(R.id.tv_tv_shipping_user)).startsWith("张三"));

        click(root.findViewById(R.id.ll_discount_root));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectCouponDialog);
        Dialog coupons = ShadowDialog.getLatestDialog();
        List<View> rows = views(coupons.getWindow().getDecorView(), R.id.ll_root);
        // With one coupon claimed the dialog lists it plus the "no coupon" row, and the first row
        // is the coupon.
        assertEquals(2, rows.size()); // the shop coupon and "no coupon"
        click(rows.get(0));
        // The 200 coupon lowers 5999.0 to 5799.0.
        waitUntil(() -> text(root.findViewById(R.id.tv_total_amount)).equals("¥5799.0"));
        assertEquals("省200.0元：自营店铺券", text(root.findViewById(R.id.tv_discount)));

        click(root.findViewById(R.id.ll_invoice));
        ApplyInvoiceActivity inv = next(a, ApplyInvoiceActivity.class);
        type(inv, R.id.et_name, "某某科技有限公司");
        click(inv.findViewById(R.id.finish));
        // The company name alone is refused; a taxpayer number is also required before the invoice
        // is accepted.
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
        type(inv, R.id.invoce_sn, "91440000TAX");
        click(inv.findViewById(R.id.finish));
        // A confirm dialog follows the second finish; its right button closes the invoice screen
        // with a result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lib_btn_right));
        waitUntil(() -> inv.isFinishing());
        returnResult(a, inv);
        assertEquals("某某科技有限公司", text(root.findViewById(R.id.tv_invoice)));

        click(root.findViewById(R.id.btn_submit));
        // Submitting first goes through the server, so the payment screen is awaited before it is
        // taken.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        PaymentOrderActivity pay = next(a, PaymentOrderActivity.class);
        Obj order = server.state().orders.get(0);
        // Checks that the record read through user(me) is the account that was logged in, before
        // its id is compared with the order.
        assertEquals(me.mobile, user(me).s("mobile"));
        assertEquals(user(me).l("id"), order.l("memberId"));
        assertEquals(5799.0, order.d("orderAmount"), 0.001);
        // The order carries the id of the invoice saved for the user during this flow.
        assertEquals(user(me).<Obj>list("invoices").get(0).l("id"), order.l("invoiceId"));
        // Submitting from the cart empties the server's cart.
        assertTrue(cart(me).isEmpty());
        // The payment screen shows the same amount with two decimals.
        assertEquals("5799.00", text(pay.findViewById(R.id.tv_amount)));

        // the invoice asked for shows on the order's invoice page
        Intent show = new Intent(a, ListInvoiceActivity.class).putExtra("orderId", order.s("orderId"));
        // A fresh invoice-list screen is built for the new order, so the shown name comes from the
        // server and not from settlement state.
        View page = Robolectric.buildActivity(ListInvoiceActivity.class, show).setup().get().getWindow().getDecorView();
        waitUntil(() -> texts(page).contains("某某科技有限公司"));
    }

    @Test
    public void buyNowSettlementChoosesAddsDeletesAndSetsDefaultAddresses() throws Exception {
        LoginDto me = loginNewUser();
        addAddress("李四", true);
        addAddress("王五", false);
        // A buy-now intent has no cartIds; goods, spec, store and count go in directly, and count
        // is a long.
        Intent buy = new Intent().putExtra("storeId", "2").putExtra("goodsId", "5").putExtra("specId", "51").putExtra("count", 2L);
        OrderSettlementActivity a = Robolectric.buildActivity(OrderSettlementActivity.class,
                buy.setClass(org.robolectric.RuntimeEnvironment.getApplication(), OrderSettlementActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        // 2 units give 4398.0, so spec 51 costs 2199.0 each.
        waitUntil(() -> text(root.findViewById(R.id.tv_total_amount)).equals("¥4398.0"));
        // The default address is preselected on a buy-now settlement too.
        assertTrue(text(root.findViewById(R.id.tv_tv_shipping_user)).startsWith("李四"));

        click(root.findViewById(R.id.ll_shipping_address));
        SelectShippingAddressActivity pick = next(a, SelectShippingAddressActivity.class);
        View list = pick.getWindow().getDecorView();
        waitUntil(() -> texts(list).contains("王五"));
        // add one through the address screen
        click(pick.findViewById(R.id.lib_tv_right));
        AddOrEditAddressActivity add = next(pick, AddOrEditAddressActivity.class);
        type(add, R.id.et_name, "赵六");
        type(add, R.id.et_phone, "13912345678");
        type(add, R.id.et_address, "天河路1号");
        click(add.findViewById(R.id.tv_area));
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_area);
        // The area dialog fills three levels in turn; each pass waits until the dialog reaches the
        // next level and has rows, then picks the first row.
        for (int level = 0; level < 3; level++) {
            // The loop variable changes, and a lambda can only capture effectively final locals,
            // so its value is copied into a one-element array.
            int[] before = {level};
            waitUntil(() -> areas.getAdapter().getCount() > 0 && areaLevel(areas) == before[0]);
            areas.performItemClick(null, 0, 0);
        }
        click(add.findViewById(R.id.btn_save));
        waitUntil(() -> add.isFinishing());
        returnResult(pick, add);
        waitUntil(() -> texts(list).contains("赵六"));
        // The server holds the two seeded addresses plus the new one.
        assertEquals(3, user(me).<Obj>list("addresses").size());

        // delete 王五, make 赵六 the default, then take 赵六 back to the settlement
        click(views(list, R.id.btn_delete).get(1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lib_btn_right));
        waitUntil(() -> !texts(list).contains("王五"));
        // After the delete, the new address has moved to index 1 both on screen and in the
        // server's list.
        click(views(list, R.id.cb_select).get(1));
        waitUntil(() -> user(me).<Obj>list("addresses").get(1).i("isDefaul") == 1);
        // Tapping a row picks that address and finishes the picker with it as the result.
        click(((ViewGroup) pick.findViewById(R.id.rv_address)).getChildAt(1));
        returnResult(a, pick);
        waitUntil(() -> text(root.findViewById(R.id.tv_tv_shipping_user)).startsWith("赵六"));

        click(root.findViewById(R.id.btn_submit));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Obj order = server.state().orders.get(0);
        assertEquals("赵六", order.s("receiverName"));
        // The buy-now count of 2 reaches the order's goods row.
        assertEquals(2, order.<Obj>list("goods").get(0).l("goodsNum"));
    }

    @Test
    public void settlementRefusesAnOrderWithoutAddressAndCheckoutErrorsCloseIt() throws Exception {
        LoginDto me = loginNewUser();
        addToCart("8", "81");
        OrderSettlementActivity a = settlement(cart(me).get(0).s("cartId"));
        View root = a.getWindow().getDecorView();
        // With no address, the screen shows the add-address button in place of the receiver.
        waitUntil(() -> root.findViewById(R.id.btn_add_shipping_address).getVisibility() == View.VISIBLE);
        click(root.findViewById(R.id.btn_submit));
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        // No order may exist for this user after the refused submit.
        assertTrue(server.state().orders.stream().noneMatch(o -> o.l("memberId") == user(me).l("id")));

        // a cart row gone meanwhile: the server's message, and the page closes
        OrderSettlementActivity gone = settlement("999999");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("购物车商品不存在"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lib_btn_right));
        // Confirming the server's message closes the settlement screen.
        assertTrue(gone.isFinishing());
    }

    // ---------- helpers ----------

    private static List<Obj> cart(LoginDto me) {
        // The user's cart rows as the server holds them, in the server's order.
        return user(me).list("cart");
    }

    private static void addToCart(String goodsId, String specId) throws Exception {
        // Adds one unit with only goods and spec ids, and fails the test unless the server answers
        // 200.
        assertEquals(200, Api.SHOP_CART_API.add(goodsId, specId, null, null, null, null, 1L, null).execute().body().code);
    }

    private static void addAddress(String name, boolean isDefault) throws Exception {
        // Phone and region codes are fixed; the street includes the name, so each address differs.
        // isDefault is sent as 1 or 0.
        assertEquals(200, Api.USER_API.saveOrUpdateAddress(null, name, "13800001111", "440000", "440100", "440106",
                "中山大道" + name, null, null, isDefault ? 1 : 0).execute().body().code);
    }

    private static OrderSettlementActivity settlement(String cartIds) {
        // goodsType 0 is sent with every cart-based settlement here; a cartIds value that no row
        // has still opens the screen.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderSettlementActivity.class)
                .putExtra("cartIds", cartIds).putExtra("goodsType", 0);
        return Robolectric.buildActivity(OrderSettlementActivity.class, i).setup().get();
    }

    /** The screen that the child was started from gets the child's result, as the system would. */
    static void returnResult(Activity parent, Activity child) {
        // The child's start intent, result code and result intent are passed on; idling the main
        // looper then runs any work the result handling posted.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int areaLevel(ListView areas) {
        // The tv_area and tv_city views sit in the same dialog as the list, so they are looked up
        // from its root view.
        View d = areas.getRootView();
        // Returns 2 when the tv_area view is visible, else 1 when the tv_city view is visible,
        // else 0.
        return d.findViewById(R.id.tv_area).getVisibility() == View.VISIBLE ? 2 : d.findViewById(R.id.tv_city).getVisibility() == View.VISIBLE ? 1 : 0;
    }

    /** Visible views with that id, in layout order. */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, even children marked visible.
        if (root.getVisibility() != View.VISIBLE) return out;
        // The root itself counts when it has the id, before its children, giving depth-first
        // layout order.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
