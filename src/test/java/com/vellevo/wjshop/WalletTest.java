/*
 * Robolectric tests of the wallet screens: balance and its bill, recharge through WeChat and
 * Alipay, withdrawal, bank and Alipay accounts, points and expense claims. Each test logs in a new
 * user with newUser, seeds the test server by writing to server.state() directly, opens or follows
 * activities, clicks their views, and then checks shown text, toasts, started screens and the
 * records the server now holds. Tests move between screens through next or open, which take the
 * intent the current activity started. Results go back by hand through receiveResult, using the
 * request intent kept in started.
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
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.balance.ApplyExpendedActivity;
import com.vellevo.wjshop.ui.balance.BalanceActivity;
import com.vellevo.wjshop.ui.balance.BalanceBankActivity;
import com.vellevo.wjshop.ui.balance.BalanceBillActivity;
import com.vellevo.wjshop.ui.balance.BalanceRechargeActivity;
import com.vellevo.wjshop.ui.balance.BalanceWithActivity;
import com.vellevo.wjshop.ui.balance.BalanceWithTypeActivity;
import com.vellevo.wjshop.ui.balance.PointsActivity;
import com.vellevo.wjshop.ui.balance.PointsBillActivity;
import com.vellevo.wjshop.ui.balance.RechargeSuccessActivity;
import com.vellevo.wjshop.ui.balance.WithDrawSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import stubserver.Obj;

public class WalletTest extends AppTestBase {

    /**
     * The intent that open took last. receiveResult needs this exact request to hand a child
     * screen's result back to its opener, so it must be read after that open and before another
     * open overwrites it.
     */
    private Intent started;

    // ---------- balance ----------

    @Test
    public void balanceShowsTheServersBalanceAndBillsSplitByType() {
        Obj u = newUser();
        server.state().addBalance(u, 300, 1, "充值");
        server.state().addBalance(u, -20.5, 3, "提现到支付宝");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // The balance arrives from the server after setup, hence the wait. 300 − 20.5 = 279.5,
        // shown with two decimals as "279.50".
        waitUntil(() -> "279.50".equals(text(balance, R.id.tv_balance)));

        clickHandled(balance.findViewById(com.library.R.id.lib_tv_right));
        BalanceBillActivity bill = next(balance, BalanceBillActivity.class);
        // The type-3 record, signed "-20.50", lands on page 0 and the type-1 record, signed
        // "+300.00", on page 1. The pages fill on their own, so the wait covers both.
        waitUntil(() -> page(bill, 0).contains("-20.50") && page(bill, 1).contains("+300.00"));
        assertTrue(page(bill, 0).contains("提现到支付宝"));
        // These negative checks prove that each record shows on one page only.
        assertFalse(page(bill, 0).contains("充值"));
        assertFalse(page(bill, 1).contains("提现"));
    }

    // ---------- recharge ----------

    @Test
    public void rechargeThroughWechatStaysUnpaidUntilTheServerHoldsItPaid() {
        Obj u = newUser();
        BalanceActivity balance = balanceScreen();
        clickHandled(balance.findViewById(R.id.ll_recharge));
        // open is used instead of next because it keeps the controller, so the test can drive
        // pause and resume later.
        ActivityController<BalanceRechargeActivity> c = open(balance, BalanceRechargeActivity.class);
        BalanceRechargeActivity recharge = c.get();
        ((EditText) recharge.findViewById(R.id.et_recharget)).setText("50");
        // WeChat is picked by hand because Alipay is the default, which the next test relies on.
        clickHandled(recharge.findViewById(R.id.rb_wechat));
        ((CheckBox) recharge.findViewById(R.id.cb_protocol)).setChecked(true);
        clickHandled(recharge.findViewById(R.id.btn_confirm));
        // A pay record for this user on the server shows that the app asked for a payment, which
        // is still unpaid.
        waitUntil(() -> payOf(u) != null);

        // back from WeChat (the OpenSDK paid nothing): the state is asked again on resume
        waitUntil(() -> {
            // The answer comes back asynchronously, so the cycle repeats inside the wait until the
            // refusal toast appears, rather than betting on a single resume.
            c.pause().resume();
            return recharge.getString(R.string.recharge_error).equals(ShadowToast.getTextOfLatestToast());
        });
        // While the server holds the payment unpaid, no success screen may start.
        assertNull(shadowOf(recharge).getNextStartedActivity());

        // Changes the server's pay record in place, so the state query on the next resume sees it
        // as paid.
        payOf(u).put("paid", true);
        c.pause().resume();
        // peek leaves the intent queued for next to take, whereas getNextStartedActivity would
        // consume it.
        waitUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        RechargeSuccessActivity success = next(recharge, RechargeSuccessActivity.class);
        // The amount comes through as typed, "50", not formatted to two decimals.
        assertEquals("50", text(success, R.id.tv_amount));
    }

    @Test
    public void rechargeThroughAlipayTheDefaultChoiceAsksForThePayment() {
        Obj u = newUser();
        // No payment button is clicked, so the default choice, Alipay, is used.
        BalanceRechargeActivity recharge = Robolectric.buildActivity(BalanceRechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.et_recharget)).setText("50");
        ((CheckBox) recharge.findViewById(R.id.cb_protocol)).setChecked(true);
        clickHandled(recharge.findViewById(R.id.btn_confirm));
        waitUntil(() -> payOf(u) != null);
        // The amount typed as "50" reaches the server as the number 50.0.
        assertEquals(50.0, payOf(u).d("amount"), 0);
        // the Alipay SDK pays nothing here
        waitUntil(() -> recharge.getString(R.string.recharge_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void rechargeNeedsAnAmountAndTheAgreement() {
        Obj u = newUser();
        BalanceRechargeActivity recharge = Robolectric.buildActivity(BalanceRechargeActivity.class).setup().get();
        View confirm = recharge.findViewById(R.id.btn_confirm);
        // The confirm button follows the amount field: it is disabled while the field is empty,
        // enabled once it holds text, and disabled again when cleared.
        assertFalse(confirm.isEnabled());
        ((EditText) recharge.findViewById(R.id.et_recharget)).setText("50");
        assertTrue(confirm.isEnabled());
        ((EditText) recharge.findViewById(R.id.et_recharget)).setText("");
        assertFalse(confirm.isEnabled());

        ((EditText) recharge.findViewById(R.id.et_recharget)).setText("50");
        clickHandled(recharge.findViewById(R.id.rb_wechat));
        // The agreement box was never checked, so confirm stops at a toast and no pay record is
        // made.
        clickHandled(confirm);
        assertEquals(recharge.getString(R.string.with_agree_toast), ShadowToast.getTextOfLatestToast());
        assertNull(payOf(u));
    }

    // ---------- withdraw ----------

    @Test
    public void withdrawToABankCardLowersTheBalance() throws Exception {
        Obj u = newUser();
        server.state().addBalance(u, 500, 1, "充值");
        // The card is added on the server for the logged-in user before any screen opens, so the
        // account chooser lists it as its first row.
        Api.USER_API.addMemberBank("张三", "6222020000000001", "中国工商银行", "天河支行").execute();
        BalanceActivity balance = balanceScreen();
        clickHandled(balance.findViewById(R.id.ll_withdraw));
        BalanceWithActivity with = next(balance, BalanceWithActivity.class);
        // The available amount is the server balance of 500, shown with two decimals.
        assertEquals("500.00", text(with, R.id.tv_availableMoney));
        chooseFirstCard(with);
        // After the choice, the account row shows the card's bank name.
        assertEquals("中国工商银行", text(with, R.id.tv_number));

        ((EditText) with.findViewById(R.id.et_withDraw)).setText("120");
        ((CheckBox) with.findViewById(R.id.cb_protocol)).setChecked(true);
        clickHandled(with.findViewById(R.id.btn_login));
        // Confirms the withdrawal in the dialog that the submit button opens.
        clickDialogRight();
        waitUntil(() -> shadowOf(with).peekNextStartedActivity() != null);
        WithDrawSuccessActivity done = next(with, WithDrawSuccessActivity.class);
        assertEquals("提现￥120成功", text(done, R.id.progress));
        // The server balance drops by the amount withdrawn: 500 − 120 = 380.
        assertEquals(380.0, u.d("balance"), 0.001);
    }

    @Test
    public void withdrawRefusesBadAmountsAndShowsTheServersRefusal() throws Exception {
        Obj u = newUser();
        server.state().addBalance(u, 500, 1, "充值");
        Api.USER_API.addMemberBank("张三", "6222020000000002", "中国建设银行", "天河支行").execute();
        BalanceActivity balance = balanceScreen();
        clickHandled(balance.findViewById(R.id.ll_withdraw));
        BalanceWithActivity with = next(balance, BalanceWithActivity.class);
        EditText amount = with.findViewById(R.id.et_withDraw);
        ((CheckBox) with.findViewById(R.id.cb_protocol)).setChecked(true);

        // 600 is more than the 500 available. Each of these three toasts appears right on the
        // click, without a wait.
        amount.setText("600");
        clickHandled(with.findViewById(R.id.btn_login));
        assertEquals(with.getString(R.string.error_money), ShadowToast.getTextOfLatestToast());
        // 0.5 falls under the screen's minimum amount.
        amount.setText("0.5");
        clickHandled(with.findViewById(R.id.btn_login));
        assertEquals(with.getString(R.string.min_money), ShadowToast.getTextOfLatestToast());
        // 300 passes both amount checks, so the missing account is what gets reported.
        amount.setText("300");
        clickHandled(with.findViewById(R.id.btn_login));
        assertEquals(with.getString(R.string.please_select_type), ShadowToast.getTextOfLatestToast());

        // the balance was spent elsewhere since the screen opened: the server refuses
        chooseFirstCard(with);
        // The server balance falls to 500 − 400 = 100 while the screen still shows 500. The 300
        // therefore passes the screen's checks, and the refusal comes from the server.
        server.state().addBalance(u, -400, 3, "提现到支付宝");
        clickHandled(with.findViewById(R.id.btn_login));
        clickDialogRight();
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(with).getNextStartedActivity());
        // The refused withdrawal leaves the balance at 100.
        assertEquals(100.0, u.d("balance"), 0.001);
    }

    // ---------- accounts ----------

    @Test
    public void bankCardIsAddedWithTheServersBankAndRemovedByLongPress() {
        Obj u = newUser();
        ActivityController<BalanceWithTypeActivity> c = Robolectric.buildActivity(BalanceWithTypeActivity.class).setup();
        BalanceWithTypeActivity type = c.get();
        clickHandled(type.findViewById(com.library.R.id.lib_tv_right));
        BalanceBankActivity bank = open(type, BalanceBankActivity.class).get();
        // Kept in a local so that a later open cannot overwrite it before the result is handed
        // back.
        Intent request = started;
        ((EditText) bank.findViewById(R.id.name)).setText("李四");
        ((EditText) bank.findViewById(R.id.card)).setText("6228480000000003");
        ((EditText) bank.findViewById(R.id.banch_bank)).setText("海淀支行");
        // Confirms the bank that the dialog starts on, which is the first one in the server's bank
        // list.
        pickFirstBank(bank);
        String first = ((Obj) server.state().data.list("banks").get(0)).s("bankName");
        assertEquals(first, text(bank, R.id.tv_bank));
        clickHandled(bank.findViewById(R.id.btn_ok));
        waitUntil(bank::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());

        // The two activities were built separately, so the add screen's result is delivered to the
        // list by hand, together with the intent that started it.
        shadowOf(type).receiveResult(request, Activity.RESULT_OK, new Intent());
        RecyclerView list = type.findViewById(R.id.rv_main);
        waitUntil(() -> texts(list).contains("卡号：6228480000000003"));
        List<Obj> cards = u.list("banks");
        // The stored card carries the bank name that was picked in the dialog.
        assertEquals(first, cards.get(0).s("bankName"));

        // A long press asks for removal. The dialog's right button confirms it, and the card
        // disappears from both the list and the server.
        list.getChildAt(0).performLongClick();
        clickDialogRight();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(u.<Obj>list("banks").isEmpty());
    }

    @Test
    public void bankCardNeedsEveryFieldAndAValidNumber() {
        newUser();
        BalanceBankActivity bank = Robolectric.buildActivity(BalanceBankActivity.class).setup().get();
        // With every field empty, the name is checked first.
        clickHandled(bank.findViewById(R.id.btn_ok));
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) bank.findViewById(R.id.name)).setText("李四");
        ((EditText) bank.findViewById(R.id.card)).setText("1234");
        // With a name and a short card number but no bank, the missing bank is reported before the
        // card number.
        clickHandled(bank.findViewById(R.id.btn_ok));
        assertEquals("开户行不能为空", ShadowToast.getTextOfLatestToast());
        pickFirstBank(bank);
        ((EditText) bank.findViewById(R.id.banch_bank)).setText("海淀支行");
        clickHandled(bank.findViewById(R.id.btn_ok));
        // The number's format comes up only once the other fields are filled. Unlike the two
        // toasts before it, this one is waited for, and the screen stays open.
        waitUntil(() -> "银行卡号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bank.isFinishing());
    }

    @Test
    public void alipayBindingIsRefusedWhenTheSdksAuthFails() {
        Obj u = newUser();
        BalanceWithTypeActivity type = Robolectric.buildActivity(BalanceWithTypeActivity.class).setup().get();
        String before = text(type, R.id.tv_alipay);
        // Tapping the Alipay row starts the SDK's auth, which fails here. The label, the user's
        // bind map and the screen all stay as they were.
        clickHandled(type.findViewById(R.id.rl_alipay));
        waitUntil(() -> type.getString(R.string.show_auths_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, text(type, R.id.tv_alipay));
        assertFalse(u.o("bind").containsKey("4"));
        assertFalse(type.isFinishing());
    }

    // ---------- points ----------

    @Test
    public void pointsAndTheirBillComeFromTheServer() {
        Obj u = newUser();
        server.state().addPoints(u, 30, "订单完成奖励");
        server.state().addPoints(u, -10, "订单积分抵扣");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickHandled(main.findViewById(R.id.rb_mine));
        // Opening the mine tab stores the user's points in Hawk under "points" once the server
        // answers: 30 − 10 = 20, as an Integer.
        waitUntil(() -> Integer.valueOf(20).equals(Hawk.get("points")));
        clickHandled(main.findViewById(R.id.ll_point));
        PointsActivity points = next(main, PointsActivity.class);
        assertEquals("20", text(points, R.id.tv_balance));

        clickHandled(points.findViewById(R.id.ll_point_list));
        PointsBillActivity bill = next(points, PointsBillActivity.class);
        // Page 0 lists the deduction and page 1 the award, each on one page only.
        waitUntil(() -> page(bill, 0).contains("订单积分抵扣") && page(bill, 1).contains("订单完成奖励"));
        assertFalse(page(bill, 0).contains("订单完成奖励"));
        assertFalse(page(bill, 1).contains("订单积分抵扣"));
    }

    // ---------- expenses ----------

    @Test
    public void expenseIsAppliedWithAReasonFromTheDialog() throws IOException {
        Obj u = newUser();
        // A finished order of this user lets the claim pass the order check, which the next test
        // fails with an unknown number.
        String sn = doneOrder(u);
        BalanceActivity balance = balanceScreen();
        clickHandled(balance.findViewById(R.id.ll_apply_exchange));
        ApplyExpendedActivity apply = next(balance, ApplyExpendedActivity.class);
        fillExpense(apply, sn);
        // The permissions are granted before the first picture slot is tapped, so the tap can go
        // on to start the picker whose intent is answered below.
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((RecyclerView) apply.findViewById(R.id.id_picture)).getChildAt(0).performClick();
        File front = photo(), back = photo(); // both sides of the ID card
        // Two URIs in the clip data form a multi-pick result, one item per photo.
        Intent two = new Intent();
        two.setClipData(ClipData.newRawUri("", Uri.fromFile(front)));
        two.getClipData().addItem(new ClipData.Item(Uri.fromFile(back)));
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK, two);
        clickHandled(apply.findViewById(R.id.ll_sex));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.rv_main);
        // The reasons list loads three rows, and the second one is 快递报销.
        waitUntil(() -> reasons.getChildCount() == 3);
        // Checking a row sets the reason and closes the dialog.
        clickHandled(reasons.getChildAt(1).findViewById(R.id.cb_coupon));
        assertEquals("快递报销", text(apply, R.id.tv_reason));
        assertFalse(dialog.isShowing());

        // The title bar's right text submits the claim, and the screen finishes on success.
        clickHandled(apply.findViewById(com.library.R.id.lib_tv_right));
        waitUntil(apply::isFinishing);
        Obj expense = order(sn).o("expense");
        assertEquals("快递报销", expense.s("reason"));
        assertEquals("88", expense.s("amount"));
        // The ID-card photos reach the server as their paths joined by a comma, front first.
        assertEquals(front.getPath() + "," + back.getPath(), expense.s("idcard"));
    }

    @Test
    public void expenseNeedsAReasonAndAnOrderOfTheUsers() {
        Obj u = newUser();
        ApplyExpendedActivity apply = Robolectric.buildActivity(ApplyExpendedActivity.class).setup().get();
        // D-none matches no order on the server.
        fillExpense(apply, "D-none");
        View submit = apply.findViewById(com.library.R.id.lib_tv_right);
        // Submit is shown before any reason is chosen, and the missing reason is reported at once,
        // without a wait.
        assertEquals(View.VISIBLE, submit.getVisibility());
        clickHandled(submit);
        assertEquals("请选择报销原因", ShadowToast.getTextOfLatestToast());

        clickHandled(apply.findViewById(R.id.ll_sex));
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_main);
        waitUntil(() -> reasons.getChildCount() == 3);
        clickHandled(reasons.getChildAt(0).findViewById(R.id.cb_coupon));
        clickHandled(submit);
        // With a reason chosen, the claim goes to the server, which refuses the unknown order. The
        // screen stays open with the number still filled in.
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        assertEquals("D-none", ((EditText) apply.findViewById(R.id.order_sn)).getText().toString());
    }

    // ---------- helpers ----------

    /** Clicks; fails unless a click listener took it. */
    private static void clickHandled(View view) {
        // A view with no listener fails the test here instead of letting the click pass silently.
        assertTrue(click(view));
    }

    /**
     * Logs in a fresh user and finds its server record by mobile number. Tests then read the
     * balance, banks or bind map straight from that record.
     */
    private static Obj newUser() {
        LoginDto dto = loginNewUser();
        for (Obj u : server.state().users) {
            if (dto.mobile.equals(u.s("mobile"))) {
                return u;
            }
        }
        // This is reached only when the server holds no user with that number.
        throw new AssertionError("no user " + dto.mobile);
    }

    private static BalanceActivity balanceScreen() {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // The balance field shows "-" until the server's balance arrives.
        waitUntil(() -> !"-".equals(text(balance, R.id.tv_balance)));
        return balance;
    }

    /** Starts what the activity started last, keeping its intent for a result. */
    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen is opened once.
        started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Building with the same intent passes its extras to the new screen.
        return Robolectric.buildActivity(type, started).setup();
    }

    private void chooseFirstCard(BalanceWithActivity with) {
        clickHandled(with.findViewById(R.id.rl_chooseAccount));
        BalanceWithTypeActivity type = open(with, BalanceWithTypeActivity.class).get();
        RecyclerView list = type.findViewById(R.id.rv_main);
        // The cards load from the server, so the test waits for the first row.
        waitUntil(() -> list.getChildCount() > 0);
        // Picking a row finishes the chooser with a result, which is then handed back to the
        // withdrawal screen through the request kept in started.
        clickHandled(list.getChildAt(0));
        assertTrue(type.isFinishing());
        shadowOf(with).receiveResult(started, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
    }

    private static void pickFirstBank(Activity bank) {
        clickHandled(bank.findViewById(R.id.tv_bank));
        // The bank dialog shows only after the banks load, so the test waits for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The confirm button is found by its "submit" tag in the dialog's view tree.
        clickHandled(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
    }

    private static void clickDialogRight() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must already be showing. In every use here, its right button is the
        // one that confirms.
        assertTrue(dialog.isShowing());
        clickHandled(dialog.findViewById(com.library.R.id.lib_btn_right));
    }

    private static void fillExpense(Activity apply, String sn) {
        ((EditText) apply.findViewById(R.id.order_sn)).setText(sn);
        ((EditText) apply.findViewById(R.id.et_name)).setText("王五");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) apply.findViewById(R.id.tv_amount)).setText("88");
        ((EditText) apply.findViewById(R.id.et_content)).setText("快递费");
    }

    /** A finished order of the user's, as the server keeps it. */
    private static String doneOrder(Obj u) {
        // nanoTime gives each call its own id, so the order id, order number and pay number differ
        // between calls.
        long id = System.nanoTime();
        String sn = "D" + id;
        // The order is inserted at the front of the server's order list, with the user's id as
        // memberId.
        server.state().orders.add(0, Obj.of("orderId", id, "orderSn", sn, "paySn", "P" + id, "memberId", u.l("id"),
                "orderState", 40, "evaluationState", 1, "orderAmount", 100.0, "goods", new java.util.ArrayList<>()));
        return sn;
    }

    private static Obj order(String sn) {
        for (Obj o : server.state().orders) {
            if (sn.equals(o.s("orderSn"))) {
                return o;
            }
        }
        // Returns null when no order has that number.
        return null;
    }

    private static Obj payOf(Obj u) {
        // Returns the first pay record whose memberId is the user's id. null means the app has not
        // asked for a payment for this user.
        for (Obj p : server.state().pays.values()) {
            if (p.l("memberId") == u.l("id")) {
                return p;
            }
        }
        return null;
    }

    /** The texts of the n-th page of a screen's ViewPager. */
    private static String page(FragmentActivity activity, int n) {
        // The n-th fragment stands for the n-th page. A page whose view is not created yet gives
        // "", so a wait on it keeps going instead of failing.
        Fragment f = activity.getSupportFragmentManager().getFragments().get(n);
        return f.getView() == null ? "" : texts(f.getView());
    }
}
