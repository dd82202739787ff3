/*
 * Drives the app's payment counter under Robolectric against the stub server and checks what each
 * pay option does to the server's order and user records. Each test creates a fresh payer with a
 * balance and a pay password, submits an order for one product through the API, then opens
 * PaymentOrderActivity with that order and taps its views. Assertions read the live order and user
 * objects back from server.state(). The keys and scan helpers stand in for the counter's own
 * keypad and for the scanner returning a result to MainActivity. In these tests an unpaid order
 * holds orderState 10, and a paid one holds 20.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.ml.scan.HmsScan;
import com.library.dialog.HintDialog;
import com.library.http.Http;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.cart.PaymentCodeActivity;
import com.vellevo.wjshop.ui.cart.PaymentOrderActivity;
import com.vellevo.wjshop.ui.cart.PaymentSuccessfulActivity;
import com.vellevo.wjshop.ui.home.BindSuportActivity;
import com.vellevo.wjshop.ui.order.dto.SubmitOrderDto;
import com.vellevo.wjshop.ui.setting.ForgotPaymentPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Obj;

/** The checkout counter (balance, WeChat, Alipay, pay-for-me, forgotten pay password) and scanned links. */
@Config(qualifiers = "w400dp-h2000dp")
public class PaymentTest extends AppTestBase {

    /**
     * Balance path: an empty confirm and a wrong password each raise a HintDialog and leave the
     * order unpaid. Switching to another option and back hides the keypad, and confirming shows it
     * again. Typing "1239x456" then pays, because x deletes the 9 and leaves 123456, the password
     * payer sets.
     */
    @Test
    public void balancePaysWithThePasswordTypedOnTheKeyboard() throws Exception {
        LoginDto me = payer(10000);
        SubmitOrderDto dto = order();
        PaymentOrderActivity pay = counter(dto, false);
        click(pay.findViewById(R.id.btn_confirm_payment)); // no password typed: refused as a wrong one
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lib_btn_left));
        // No confirm tap follows, so typing the sixth digit is what submits; the wait below
        // expects the error dialog that results.
        keys(pay, "111111");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付密码错误"));
        // Still 10: the wrong password left the order unpaid.
        assertEquals(10, orderOf(dto).i("orderState"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lib_btn_left)); // again: the boxes are cleared
        click(pay.findViewById(R.id.ll_wechat));
        click(pay.findViewById(R.id.ll_balance)); // hides the keyboard; confirming shows it again
        click(pay.findViewById(R.id.btn_confirm_payment));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_keyboard).getVisibility());
        keys(pay, "1239x456");
        // The counter starts the success screen only after paying, so waiting for it orders the
        // server reads that follow.
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(20, orderOf(dto).i("orderState"));
        // Balance drops by the price, 10000 - 1299 = 8701.
        assertEquals(10000 - 1299, user(me).d("balance"), 0.001);

        PaymentSuccessfulActivity ok = next(pay, PaymentSuccessfulActivity.class);
        // The paid amount is shown with two decimals, 1299 as "1299.00".
        assertTrue(texts(ok.getWindow().getDecorView()).contains("实付 ¥1299.00"));
        RecyclerView goods = ok.findViewById(R.id.rv_main);
        // The goods list on the success screen fills asynchronously, so the test waits for a first
        // row.
        waitUntil(() -> goods.getAdapter().getItemCount() > 0);
    }

    /**
     * With a balance of 100 against a price of 1299, the counter answers with a toast and no money
     * moves. Once the server record has no pay password, the next confirm ends in a HintDialog and
     * the order stays unpaid.
     */
    @Test
    public void balanceTooLowOrNoPayPasswordLeavesTheOrderUnpaid() throws Exception {
        LoginDto me = payer(100);
        SubmitOrderDto dto = order();
        PaymentOrderActivity pay = counter(dto, false);
        keys(pay, "123456");
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, orderOf(dto).i("orderState"));
        assertEquals(100, user(me).d("balance"), 0.001);

        // Only the stub server's record changes here; the open counter finds out on the next
        // confirm.
        user(me).remove("payPwd");
        click(pay.findViewById(R.id.btn_confirm_payment));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, orderOf(dto).i("orderState"));
    }

    /**
     * Neither external pay option completes under test. Each ends with a failure toast, and the
     * order stays unpaid on the server as well as through the app's own queryState call.
     */
    @Test
    public void wechatAndAlipayAnswerThatNothingWasPaid() throws Exception {
        payer(10000);
        SubmitOrderDto dto = order();
        PaymentOrderActivity pay = counter(dto, false);
        click(pay.findViewById(R.id.ll_wechat));
        assertTrue(((android.widget.CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        click(pay.findViewById(R.id.btn_confirm_payment));
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("未安装微信，支付未完成"));
        // Clears recorded toasts so that the next wait can only match the toast from the ll_alipay
        // attempt and not the earlier one.
        ShadowToast.reset();
        click(pay.findViewById(R.id.ll_alipay));
        click(pay.findViewById(R.id.btn_confirm_payment));
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())); // the Alipay SDK's answer is not 9000
        assertEquals(10, orderOf(dto).i("orderState"));
        // Cross-checks, through the app's API by pay serial number, that the order still counts as
        // unpaid.
        assertEquals(Boolean.FALSE, Api.USER_API.queryState(dto.orderPaySn).execute().body().data);
    }

    /**
     * A zero balance is enough, since pay-for-me takes no money from the payer. The test decodes
     * the QR bitmap shown on PaymentCodeActivity with ZXing and compares the decoded text with the
     * expected pay link.
     */
    @Test
    public void payForMeShowsTheQrCodeOfTheOrdersPayLink() throws Exception {
        payer(0);
        SubmitOrderDto dto = order();
        PaymentOrderActivity pay = counter(dto, false);
        click(pay.findViewById(R.id.ll_friends));
        click(pay.findViewById(R.id.btn_confirm_payment));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PaymentCodeActivity code = next(pay, PaymentCodeActivity.class);
        assertTrue(texts(code.getWindow().getDecorView()).contains("¥1299.00"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        // ZXing's RGBLuminanceSource takes packed ARGB ints, so the bitmap is copied row by row
        // into an array of width × height.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // Link shape: hostH5 + "/payOrder.html?orderId=<id>&type=distPay". The scan test feeds
        // this same shape back to MainActivity.
        assertEquals(Http.hostH5 + "/payOrder.html?orderId=" + orderOf(dto).s("orderId") + "&type=distPay", link);
    }

    /**
     * The counter's forgotten-password button opens ForgotPaymentPasswordActivity with the phone
     * field already filled with the logged-in user's mobile.
     */
    @Test
    public void forgottenPayPasswordIsResetFromTheCounter() throws Exception {
        LoginDto me = payer(10000);
        SubmitOrderDto dto = order();
        PaymentOrderActivity pay = counter(dto, false);
        click(pay.findViewById(R.id.btn_forget_password));
        ForgotPaymentPasswordActivity forgot = next(pay, ForgotPaymentPasswordActivity.class);
        assertEquals(me.mobile, text(forgot.findViewById(R.id.et_phone)));
    }

    /**
     * The owner creates the order. payer(5000) then sets up a second user, and the asserts show
     * that the payment draws on that second user's balance. After that, the test checks how
     * MainActivity routes other scanned texts: a paid order, an invite link, and any other URL.
     */
    @Test
    public void scannedPayLinkOpensTheCounterForAFriendWhoPays() throws Exception {
        LoginDto owner = payer(0);
        SubmitOrderDto dto = order();
        String orderId = orderOf(dto).s("orderId");
        LoginDto friend = payer(5000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A pay link with type=distPay opens PaymentOrderActivity for the scanned order.
        scan(main, Http.hostH5 + "/payOrder.html?orderId=" + orderId + "&type=distPay");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        PaymentOrderActivity pay = next(main, PaymentOrderActivity.class);
        assertEquals("1299.00", text(pay.findViewById(R.id.tv_amount)));
        // A counter reached from a scanned link hides the pay-for-me option.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_friends).getVisibility());
        keys(pay, "123456");
        // The friend pays by keypad; the order reaching 20 marks completion.
        waitUntil(() -> orderOf(dto).i("orderState") == 20);
        assertEquals(5000 - 1299, user(friend).d("balance"), 0.001);
        // The owner's balance stays 0; only the friend's balance is charged (5000 - 1299 = 3701).
        assertEquals(0, user(owner).d("balance"), 0.001);

        // The same link without type=distPay, for an order that is now paid, only produces a
        // toast.
        scan(main, Http.hostH5 + "/payOrder.html?orderId=" + orderId);
        waitUntil(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        // An invite link under baseUrl opens BindSuportActivity and passes on the scanned text
        // unchanged as fromData.
        scan(main, Http.baseUrl + "/h5inviteCode.html?memberId=7");
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(BindSuportActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(Http.baseUrl + "/h5inviteCode.html?memberId=7", invite.getStringExtra("fromData"));
        // A URL that matches neither pattern opens WebViewActivity.
        scan(main, "https://example.com/a");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    // ---------- helpers ----------

    /** A fresh logged-in user with that balance and pay password 123456 (and one address). */
    private static LoginDto payer(double balance) throws Exception {
        // loginNewUser gives each test its own account, so balances and carts never carry over
        // between tests.
        LoginDto me = loginNewUser();
        // Balance and pay password are written straight onto the stub server's user record, not
        // through the app.
        user(me).with("balance", balance, "payPwd", "123456");
        // Saves one address through the API; the helper fails unless the server answers with code
        // 200.
        assertEquals(200, Api.USER_API.saveOrUpdateAddress(null, "收货人", "13800001111", "440000", "440100", "440106",
                "体育西路1号", null, null, 1).execute().body().code);
        return me;
    }

    /** An unpaid order of the logged-in user for one 储水式电热水器 60升 (1299). */
    private static SubmitOrderDto order() throws Exception {
        // Adds one unit of a fixed goods/spec pair to the cart of the newly logged-in user.
        Api.SHOP_CART_API.add("4", "41", null, null, null, null, 1L, null).execute();
        // The user is new, so the first child of the first cart group is the line just added; its
        // cartId is what submitOrder takes.
        String cartIds = Api.SHOP_CART_API.list().execute().body().data.get(0).getChildDtos().get(0).getCartId();
        // The returned dto carries orderPaySn, which orderOf uses to find the order on the server.
        SubmitOrderDto dto = Api.ORDER_API.submitOrder(cartIds, null, null, null, null, null, null, 0, null, null, null,
                null, null, 1).execute().body().data;
        assertNotNull(dto);
        return dto;
    }

    private static PaymentOrderActivity counter(SubmitOrderDto dto, boolean fromFriends) {
        // Passes the order dto and the fromFriends flag as extras; setup() takes the activity
        // through create, start and resume.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaymentOrderActivity.class)
                .putExtra("orderDto", dto).putExtra("fromFriends", fromFriends);
        return Robolectric.buildActivity(PaymentOrderActivity.class, i).setup().get();
    }

    /** Taps the counter's own keyboard keys (digits, "x" deletes). */
    private static void keys(PaymentOrderActivity pay, String keys) {
        // findViewHolderForAdapterPosition only returns laid-out holders, so every key must be on
        // screen, which the tall screen qualifier on the class allows.
        RecyclerView rv = pay.findViewById(R.id.rv_keyboard);
        // Maps a character to its adapter position: '1'..'9' are 0..8, 'c' is 9, '0' is 10 and 'x'
        // is 11. For example, '0' gives indexOf 10. A character not in the string gives -1.
        String order = "123456789c0x";
        for (char c : keys.toCharArray()) {
            click(rv.findViewHolderForAdapterPosition(order.indexOf(c)).itemView.findViewById(R.id.fl_main));
        }
    }

    /** The scanner hands MainActivity a scanned text under request 2000. */
    private static void scan(Activity main, String value) {
        // Request code 2000 is the one MainActivity reads the scan result under.
        Intent camera = new Intent("com.huawei.hms.scan");
        main.startActivityForResult(camera, 2000);
        // Pops the camera intent off the started-activity list, so later getNextStartedActivity
        // checks see only what MainActivity starts in answer to the scan.
        shadowOf(main).getNextStartedActivity();
        // Delivers RESULT_OK with an HmsScan built from the text under the SCAN_RESULT extra.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(value)));
    }

    private static Obj orderOf(SubmitOrderDto dto) {
        // Linear search by paySn. It returns the server's live object, so later reads see the
        // server's updates without fetching again.
        for (Obj o : server.state().orders) if (dto.orderPaySn.equals(o.s("paySn"))) return o;
        throw new AssertionError("no order " + dto.orderPaySn);
    }
}
