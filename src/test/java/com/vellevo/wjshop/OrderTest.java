/*
 * Runs the order flows of a freshly logged-in user against the stub server. Before each test, a
 * new user with a default address is made, and the app logs out afterwards. order() makes orders
 * by posting the same API calls the app uses through call(), then moves each order on by paying,
 * having the server ship it and finishing it. Tests then open the order list, details, logistics,
 * evaluation, invoice and after-sale screens. They check both what the screens show and what the
 * server's records hold after each tap. Dialogs are accepted through confirmDialog, and pager
 * pages are reached through pagerPage.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.cart.PaymentOrderActivity;
import com.vellevo.wjshop.ui.order.ApplyInvoiceActivity;
import com.vellevo.wjshop.ui.order.CheckEvaluationActivity;
import com.vellevo.wjshop.ui.order.CheckLogisticsActivity;
import com.vellevo.wjshop.ui.order.ConfirmReceiptSuccessActivity;
import com.vellevo.wjshop.ui.order.EvaluationCenterActivity;
import com.vellevo.wjshop.ui.order.EvaluationSuccessActivity;
import com.vellevo.wjshop.ui.order.ListInvoiceActivity;
import com.vellevo.wjshop.ui.order.MyOrderActivity;
import com.vellevo.wjshop.ui.order.OrderDetailsActivity;
import com.vellevo.wjshop.ui.order.PublishEvaluationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.Obj;

public class OrderTest extends AppTestBase {

    /**
     * The server's record of the logged-in user, taken from its sessions. Assertions read the
     * cart, evaluations and invoices that the server adds to it.
     */
    private Obj user;

    @Before
    public void logIn() throws Exception {
        LoginDto login = loginNewUser();
        user = server.state().sessions.get(login.sessionId);
        // Gives the new user a default address before any order is submitted.
        call("api/address/saveOrUpdateAddress", "userName", "张三", "phone", login.mobile, "address", "人民路1号", "isDefault", "1");
    }

    @After
    public void logOut() {
        // Ends the app's session so the next test's login starts without one.
        AppApplaction.logout();
    }

    @Test
    public void mineOrderEntriesOpenTheMatchingTabOfTheServersOrders() throws Exception {
        // Makes one order per state: to pay, to ship, to receive and finished.
        Obj toPay = order(10), toShip = order(20), toReceive = order(30), done = order(40);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab's badge reply lands first (the tab's views are gone once another tab shows)
        waitUntil(() -> main.findViewById(R.id.tv_news_count).isShown());
        main.findViewById(R.id.rb_mine).performClick();
        // The mine tab's entries exist only once its views are in place.
        waitUntil(() -> main.findViewById(R.id.ll_payment) != null);
        int[] entries = {R.id.ll_check_all_order, R.id.ll_payment, R.id.ll_delivery, R.id.ll_receipt};
        // Each array index is also the tab index: ll_delivery is tab 2 and must show toShip but
        // none of the other three. Tab 0 lists every order, so it gets no exclusion check.
        Obj[] wanted = {done, toPay, toShip, toReceive};
        for (int tab = 0; tab < entries.length; tab++) {
            main.findViewById(entries[tab]).performClick();
            MyOrderActivity orders = next(main, MyOrderActivity.class);
            // The page is fetched before its list has loaded; the wait on the next lines covers
            // the load.
            View page = page(orders, tab);
            assertEquals(tab, ((ViewPager) orders.findViewById(R.id.vp_main)).getCurrentItem());
            String sn = wanted[tab].s("orderSn");
            waitUntil(() -> texts(page).contains(sn));
            for (Obj other : wanted)
                if (tab > 0 && other != wanted[tab]) assertFalse(texts(page).contains(other.s("orderSn")));
        }
        main.findViewById(R.id.ll_comment).performClick();
        next(main, EvaluationCenterActivity.class);
        // the last tab: finished orders waiting for an evaluation
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("orderType", 40)).setup().get();
        // An orderType of 40 opens the list on tab 4, where the finished order carries the 待评价
        // label.
        View page = page(orders, 4);
        waitUntil(() -> texts(page).contains(done.s("orderSn")));
        assertTrue(texts(page).contains("待评价"));
        assertFalse(texts(page).contains(toReceive.s("orderSn")));
    }

    @Test
    public void orderDetailsFromTheListPaysCancelsAndDeletes() throws Exception {
        Obj o = order(10);
        // An orderType of 10 opens the pager on tab 1, the to-pay tab.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("orderType", 10)).setup().get();
        View page = page(orders, 1);
        waitUntil(() -> texts(page).contains(o.s("orderSn")));
        ((RecyclerView) page.findViewById(com.library.R.id.lib_list_view)).getChildAt(0).performClick();
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        // Waits for both the order number and the paying state, so the buttons below match an
        // order that is still unpaid.
        waitUntil(() -> texts(root).contains(o.s("orderSn")) && texts(root).contains(details.getString(R.string.paying)));

        details.findViewById(R.id.btn_pay).performClick();
        // The payment screen starts only after a reply, hence the wait.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        PaymentOrderActivity pay = next(details, PaymentOrderActivity.class);
        // The payment screen shows the amount with two decimals; for example, 699.0 becomes
        // "699.00".
        assertTrue(texts(pay.getWindow().getDecorView()).contains(String.format("%.2f", o.d("orderAmount"))));

        details.findViewById(R.id.btn_cancel_order).performClick();
        confirmDialog();
        // Confirming the cancel closes the details screen and sets the server's state to 0.
        waitUntil(details::isFinishing);
        assertEquals(0, o.i("orderState"));

        // A new details screen is opened, because the closed one no longer shows the new state.
        OrderDetailsActivity cancelled = details(o);
        waitUntil(() -> texts(cancelled.getWindow().getDecorView()).contains(cancelled.getString(R.string.order_cancel)));
        cancelled.findViewById(R.id.btn_del).performClick();
        confirmDialog();
        waitUntil(cancelled::isFinishing);
        // Deleting marks the order deleted on the server rather than removing it, which is why o
        // can still be read here.
        assertTrue(o.b("deleted"));

        // the deleted order no longer opens: the server's refusal shows and copying its number does nothing
        OrderDetailsActivity gone = details(o);
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(gone, R.id.tv_copy_order_number);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderDetailsRemindsShippingAndConfirmsReceipt() throws Exception {
        Obj o = order(20);
        OrderDetailsActivity details = details(o);
        // The remind button shows only once the order has loaded as waiting to ship.
        waitUntil(() -> details.findViewById(R.id.btn_toast).isShown());
        details.findViewById(R.id.btn_toast).performClick();
        // After the server accepts the reminder, the button's text changes to toast_before.
        waitUntil(() -> details.getString(R.string.toast_before).equals(((TextView) details.findViewById(R.id.btn_toast)).getText().toString()));
        assertEquals(1, o.i("isRemind"));
        // the stand-in seller ships when reminded
        assertEquals(30, o.i("orderState"));

        // A new details screen is needed to show the order as shipped.
        OrderDetailsActivity shipped = details(o);
        waitUntil(() -> shipped.findViewById(R.id.btn_confirm_receipt).isShown());
        shipped.findViewById(R.id.btn_confirm_receipt).performClick();
        confirmDialog();
        waitUntil(() -> shadowOf(shipped).peekNextStartedActivity() != null);
        ConfirmReceiptSuccessActivity received = next(shipped, ConfirmReceiptSuccessActivity.class);
        assertEquals(40, o.i("orderState"));
        received.findViewById(R.id.btn_evaluation_or_check).performClick();
        PublishEvaluationActivity publish = next(received, PublishEvaluationActivity.class);
        assertTrue(texts(publish.getWindow().getDecorView()).contains(o.<Obj>list("goods").get(0).s("goodsName")));
    }

    @Test
    public void logisticsShowTheServersShippingRecords() throws Exception {
        Obj o = order(30);
        OrderDetailsActivity details = details(o);
        TextView latest = details.findViewById(R.id.tv_logistics);
        // The details screen shows the latest logistics record on its own before the full list is
        // opened.
        waitUntil(() -> latest.getText().toString().startsWith("快件正在派送途中"));
        details.findViewById(R.id.btn_check_logistics).performClick();
        View root = next(details, CheckLogisticsActivity.class).getWindow().getDecorView();
        // The record list includes a shipping line with the store's name, the waybill number and
        // the receiver's address.
        waitUntil(() -> texts(root).contains(o.s("storeName") + " 已发货"));
        assertTrue(texts(root).contains("运单编码：" + o.s("shippingCode")));
        assertTrue(texts(root).contains("收件地址：" + o.s("receiverAddress")));

        // from the list's row, which knows only the order
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("orderType", 30)).setup().get();
        View page = page(orders, 3);
        waitUntil(() -> texts(page).contains(o.s("orderSn")));
        // The order is the only one on tab 3, so the first logistics button found belongs to it.
        page.findViewById(R.id.btn_check_logistics).performClick();
        View fromList = next(orders, CheckLogisticsActivity.class).getWindow().getDecorView();
        waitUntil(() -> texts(fromList).contains("运单编码：" + o.s("shippingCode")));
    }

    @Test
    public void evaluationIsPublishedWithAPictureAndShownWhereSaved() throws Exception {
        Obj o = order(40);
        Obj goods = o.<Obj>list("goods").get(0);
        EvaluationCenterActivity center = Robolectric.buildActivity(EvaluationCenterActivity.class).setup().get();
        // The page view exists after setup, before its rows arrive.
        View waiting = pagerPage(center, R.id.viewPager, 0);
        // The tab title shows the waiting count of 1, and the button exists once the row is bound.
        waitUntil(() -> texts(center.getWindow().getDecorView()).contains("待评价(1)") && waiting.findViewById(R.id.btn_show) != null);
        assertTrue(texts(waiting).contains(goods.s("goodsName")));
        waiting.findViewById(R.id.btn_show).performClick();
        PublishEvaluationActivity publish = next(center, PublishEvaluationActivity.class);

        ((ScaleRatingBar) publish.findViewById(R.id.rb_description_match)).setRating(4);
        ((EditText) publish.findViewById(R.id.et_content)).setText("安装及时，制冷很快");
        // The camera and storage permissions are granted before the add-picture cell is tapped, so
        // the tap can go on to start the picker.
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = publish.findViewById(R.id.rv_picture);
        pictures.getChildAt(0).performClick();
        File shot = photo();
        Intent picker = shadowOf(publish).getNextStartedActivity();
        // The started intent wraps an ACTION_GET_CONTENT request in EXTRA_INTENT, as a chooser
        // does.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Feeds the file back as the picker's result, as if the user had chosen it.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(shot)));
        // The picture list grows to two items once the picked file is added.
        waitUntil(() -> pictures.getAdapter().getItemCount() == 2);
        publish.findViewById(com.library.R.id.lib_tv_right).performClick();
        waitUntil(() -> shadowOf(publish).peekNextStartedActivity() != null);
        EvaluationSuccessActivity success = next(publish, EvaluationSuccessActivity.class);

        Obj saved = user.<Obj>list("evaluations").get(0);
        assertEquals("安装及时，制冷很快", saved.s("comment"));
        assertEquals(4, saved.i("goodsScore"));
        // Drops the commas that join picture URLs, which leaves the single URL of one picture.
        String url = saved.s("img").replace(",", "");
        assertTrue(url, url.startsWith(Http.baseUrl + "/files/up-"));
        // The server keeps uploads under the URL's last path segment, and this one holds 7 bytes.
        assertEquals(7, server.state().files.get(url.substring(url.lastIndexOf('/') + 1)).length);

        success.findViewById(R.id.btn_evaluation_or_check).performClick();
        CheckEvaluationActivity check = next(success, CheckEvaluationActivity.class);
        waitUntil(() -> texts(check.getWindow().getDecorView()).contains("安装及时，制冷很快"));
        // The check screen shows the one picture that was saved.
        assertEquals(1, ((RecyclerView) check.findViewById(R.id.rv_picture)).getAdapter().getItemCount());

        // the saved one: the evaluation centre's second tab
        EvaluationCenterActivity again = Robolectric.buildActivity(EvaluationCenterActivity.class).setup().get();
        View done = pagerPage(again, R.id.viewPager, 1);
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("已评价(1)") && texts(done).contains(goods.s("goodsName")));
        // After publishing, the waiting count falls to 0.
        assertTrue(texts(again.getWindow().getDecorView()).contains("待评价(0)"));

        // 待评价 shows a row per goods while the server pages orders: 12 orders of two goods are 20 rows, then 4 more
        for (int i = 0; i < 12; i++) order(40, "1", "2");
        EvaluationCenterActivity many = Robolectric.buildActivity(EvaluationCenterActivity.class).setup().get();
        View manyWaiting = pagerPage(many, R.id.viewPager, 0);
        // The first reply carries 10 orders, which is 20 goods rows. The order finished earlier is
        // already evaluated and does not count.
        waitUntil(() -> texts(many.getWindow().getDecorView()).contains("待评价(20)"));
        ((SmartRefreshLayout) manyWaiting.findViewById(com.library.R.id.lib_refresh_layout)).autoLoadMore();
        waitUntil(() -> texts(many.getWindow().getDecorView()).contains("待评价(24)"));

        // left at once: both lists' replies arrive after the centre is gone
        ActivityController<EvaluationCenterActivity> left = Robolectric.buildActivity(EvaluationCenterActivity.class).setup();
        RecyclerView leftWaiting = pagerPage(left.get(), R.id.viewPager, 0).findViewById(com.library.R.id.lib_list_view);
        RecyclerView leftDone = pagerPage(left.get(), R.id.viewPager, 1).findViewById(com.library.R.id.lib_list_view);
        left.pause().stop().destroy();
        // The lists still take their replies after destroy: 20 waiting rows and the 1 evaluated
        // row.
        waitUntil(() -> leftWaiting.getAdapter().getItemCount() == 20 && leftDone.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anEmptyOrRepeatedEvaluationIsRefused() throws Exception {
        Obj o = order(40);
        OrderDetailsActivity details = details(o);
        waitUntil(() -> details.findViewById(R.id.btn_evaluation).isShown());
        details.findViewById(R.id.btn_evaluation).performClick();
        PublishEvaluationActivity publish = next(details, PublishEvaluationActivity.class);
        // Empty content is refused on the screen with a toast, before anything is sent.
        publish.findViewById(com.library.R.id.lib_tv_right).performClick();
        assertEquals(publish.getString(R.string.evaluate_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(user.list("evaluations").isEmpty());

        // the order was evaluated meanwhile (from another screen): the server's refusal is shown
        call("api/order/saveBatchEvaluate", "orderId", o.s("orderId"),
                "evaluates", "[{\"goodsId\":\"1\",\"comment\":\"好\"}]");
        ((EditText) publish.findViewById(R.id.et_content)).setText("很好");
        publish.findViewById(com.library.R.id.lib_tv_right).performClick();
        // The server's own refusal message is shown as the toast.
        waitUntil(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()));
        // The only saved evaluation is the one posted directly, not the screen's.
        assertEquals(1, user.list("evaluations").size());
    }

    @Test
    public void invoiceTitleIsSavedForTheOrderAndListed() throws Exception {
        Obj o = order(20);
        Hawk.delete("INVOICE");
        ApplyInvoiceActivity apply = Robolectric.buildActivity(ApplyInvoiceActivity.class,
                new Intent().putExtra("orderId", o.s("orderId"))).setup().get();
        // a company invoice needs a title and a tax number
        apply.findViewById(R.id.finish).performClick();
        assertEquals(apply.getString(R.string.please_invoce_name), ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_name)).setText("示例科技有限公司");
        // Runs pending main-thread work so the form has taken the typed text before finish is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        apply.findViewById(R.id.finish).performClick();
        // The toast for a missing tax number is the tax field's own hint.
        assertEquals(((EditText) apply.findViewById(R.id.invoce_sn)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(user.list("invoices").isEmpty());

        ((EditText) apply.findViewById(R.id.invoce_sn)).setText("91440300MA5XXXXX");
        ((EditText) apply.findViewById(R.id.invoce_email)).setText("a@b.cn");
        shadowOf(Looper.getMainLooper()).idle();
        apply.findViewById(R.id.finish).performClick();
        confirmDialog();
        waitUntil(apply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        Obj invoice = user.<Obj>list("invoices").get(0);
        assertEquals(invoice.l("id"), shadowOf(apply).getResultIntent().getLongExtra("invoceId", 0));
        assertEquals("示例科技有限公司", invoice.s("title"));
        assertEquals(invoice.l("id"), o.l("invoiceId"));

        ListInvoiceActivity list = Robolectric.buildActivity(ListInvoiceActivity.class,
                new Intent().putExtra("orderId", o.s("orderId"))).setup().get();
        View root = list.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("示例科技有限公司"));
        // The listed invoice shows the get_ticketing state text.
        assertTrue(texts(root).contains(list.getString(R.string.get_ticketing)));

        // a second invoice for the same order is refused by the server: the screen stays with its input
        ApplyInvoiceActivity again = Robolectric.buildActivity(ApplyInvoiceActivity.class,
                new Intent().putExtra("orderId", o.s("orderId"))).setup().get();
        assertEquals("示例科技有限公司", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        again.findViewById(R.id.finish).performClick();
        confirmDialog();
        // Waits until the confirm dialog has closed. The screen stays open and the server still
        // holds only one invoice.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
        assertEquals(1, user.list("invoices").size());
    }

    @Test
    public void afterSaleAndServiceRangeOpenTheServersPagesWithTheSession() throws Exception {
        Obj o = order(30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.tv_news_count).isShown());
        main.findViewById(R.id.rb_mine).performClick();
        waitUntil(() -> main.findViewById(R.id.ll_after_sale) != null);
        main.findViewById(R.id.ll_after_sale).performClick();
        String afterSale = loadedUrl(next(main, WebViewActivity.class));
        // The after-sale page's URL carries the current session id as a query parameter.
        assertTrue(afterSale, afterSale.contains("/h5/after-sale-list.html?sessionId=" + Http.sessionId));
        // Fetching the page directly shows that the server lists the shipped order there.
        assertTrue(get(afterSale).contains(o.s("orderSn")));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_help).performClick();
        String range = loadedUrl(next(main, WebViewActivity.class));
        assertTrue(get(range).contains("<html"));

        // a goods row of a shipped order asks for after-sale on that order
        OrderDetailsActivity details = details(o);
        waitUntil(() -> details.findViewById(R.id.btn_goods_after_sale) != null && details.findViewById(R.id.btn_goods_after_sale).isShown());
        details.findViewById(R.id.btn_goods_after_sale).performClick();
        String apply = loadedUrl(next(details, WebViewActivity.class));
        // A goods row's after-sale link carries both the session and the order's id.
        assertTrue(apply, apply.contains("after-sale-type.html?sessionId=" + Http.sessionId) && apply.contains("&id=" + o.s("orderId")));
        assertTrue(get(apply).contains(o.s("orderSn")));
    }

    /**
     * The URL last passed to loadUrl on the screen's WebView.
     */
    private static String loadedUrl(WebViewActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Fails unless the status is 200 and returns the body decoded as UTF-8.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void listActionsChangeTheOrderOrShowTheServersRefusal() throws Exception {
        Obj toPay = order(10), shipped = order(30);
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity orders = controller.get();
        View toPayTab = page(orders, 1), toReceiveTab = page(orders, 3);
        // Waits for both tabs to show their orders before the server's state is changed underneath
        // them.
        waitUntil(() -> texts(toPayTab).contains(toPay.s("orderSn")) && texts(toReceiveTab).contains(shipped.s("orderSn")));
        // paid elsewhere after the list was shown: cancelling is refused with the server's message
        call("api/order/pay", "orderPaySn", toPay.s("paySn"), "paymentCode", "balancePaymentPlugin", "payPwd", "123456");
        toPayTab.findViewById(R.id.btn_cancel_order).performClick();
        confirmDialog();
        waitUntil(() -> "订单已支付，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // The order stays paid, at state 20, after the refused cancel.
        assertEquals(20, toPay.i("orderState"));

        toReceiveTab.findViewById(R.id.btn_confirm_receipt).performClick();
        confirmDialog();
        waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        next(orders, ConfirmReceiptSuccessActivity.class);
        assertEquals(40, shipped.i("orderState"));
        // back on the list, every tab reloads
        controller.pause().resume();
        // The reloaded tabs drop both orders: the paid one leaves the to-pay tab and the received
        // one leaves the to-receive tab.
        waitUntil(() -> !texts(toReceiveTab).contains(shipped.s("orderSn")) && !texts(toPayTab).contains(toPay.s("orderSn")));
    }

    /** the order's details screen, opened as the order list opens it */
    private static OrderDetailsActivity details(Obj o) {
        // Opens the screen with only the order id, which the screen uses to ask the server for the
        // rest.
        return Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("orderId", o.s("orderId"))).setup().get();
    }

    /** presses the right (OK) button of the dialog shown last */
    private static void confirmDialog() {
        // Acts on whichever dialog was shown last, so it must be called right after the tap that
        // opens the dialog.
        ShadowDialog.getLatestDialog().findViewById(com.library.R.id.lib_btn_right).performClick();
    }

    /** the page of the order list's pager at the given tab */
    private static View page(MyOrderActivity activity, int tab) {
        return pagerPage(activity, R.id.vp_main, tab);
    }

    /**
     * Asks the pager's adapter for the fragment at the tab and returns its view, which is null if
     * that fragment has no view yet.
     */
    private static View pagerPage(Activity activity, int pagerId, int tab) {
        ViewPager pager = activity.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    // ---- orders made through the server's API ----

    /** an order of the given goods of store 1 (goods 1 when none is named) of the logged-in user, brought to the given state (10, 20, 30, 40) */
    private Obj order(int state, String... goodsIds) throws Exception {
        // The server's cart list for the user. Each add appends a row, so the last row is the one
        // just added.
        List<Obj> cart = user.list("cart");
        StringBuilder cartIds = new StringBuilder();
        // With no ids given, goods 1 is used. Ids "1" and "2" give two cart rows, joined as
        // "c1,c2" from their cartIds.
        for (String goodsId : goodsIds.length == 0 ? new String[]{"1"} : goodsIds) {
            call("api/cart/add", "goodsId", goodsId, "count", "1");
            cartIds.append(cartIds.length() == 0 ? "" : ",").append(cart.get(cart.size() - 1).s("cartId"));
        }
        // submitOrder answers with a pay serial, which is then used to find the new order among
        // all the server's orders.
        String paySn = call("api/order/submitOrder", "cartIds", cartIds.toString())
                .getAsJsonObject().get("orderPaySn").getAsString();
        Obj o = server.state().orders.stream().filter(x -> paySn.equals(x.s("paySn"))).findFirst().get();
        // The states build on each other. State 20 sets a pay password and a balance and pays from
        // the balance. State 30 also has the server ship the order, and state 40 then finishes it.
        // For example, order(30) ends paid and shipped but not finished.
        if (state >= 20) {
            user.put("payPwd", "123456");
            user.put("balance", 100000.0);
            call("api/order/pay", "orderPaySn", o.s("paySn"), "paymentCode", "balancePaymentPlugin", "payPwd", "123456");
        }
        if (state >= 30) server.shipOrder(o.s("orderId"));
        if (state >= 40) call("api/order/finish", "orderId", o.s("orderId"));
        return o;
    }

    /** POSTs a form to the server as the app would; answers the reply's data, failing on any other code than 200 */
    private static JsonElement call(String path, String... fields) throws Exception {
        // fields alternate names and values and are URL-encoded into a form. An odd count would
        // read past the end of the array.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2)
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // An empty session id means no one is logged in, so no sessionId header is sent.
        if (!Http.sessionId.isEmpty()) c.setRequestProperty("sessionId", Http.sessionId);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so only a normal status reaches the JSON
        // parse.
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The JSON's own code must be 200, and the whole reply is used as the failure message.
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply.get("data");
    }
}
