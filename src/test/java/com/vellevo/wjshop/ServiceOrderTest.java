/*
 * Exercises the installer's service-order screens: raising repair and maintenance tickets, the
 * ticket hall, the my-orders list, order details, feedback forms and evaluations. Tickets, bought
 * orders and messages are seeded straight into server.state() inside synchronized blocks. Screens
 * are then built with Robolectric and driven by clicks, and results are checked on the same live
 * Obj records. As the tests use them, ticket states run 10 in the hall, 20 taken, 25 arrived, 26
 * after a finishing feedback, 40 finished and 0 cancelled. The shared IDS counter keeps seeded ids
 * and product names distinct, which rowWith relies on to find rows.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.sorder.CancelReasonActivity;
import com.vellevo.wjshop.ui.sorder.CheckServiceEvaluationActivity;
import com.vellevo.wjshop.ui.sorder.EvaluationCenterActivity;
import com.vellevo.wjshop.ui.sorder.GoodsSelectActivity;
import com.vellevo.wjshop.ui.sorder.InputFeedBack2Activity;
import com.vellevo.wjshop.ui.sorder.InputSnActivity;
import com.vellevo.wjshop.ui.sorder.SInstallFeedBackActivity;
import com.vellevo.wjshop.ui.sorder.SMatainFeedBackActivity;
import com.vellevo.wjshop.ui.sorder.SOrderDetailActivity;
import com.vellevo.wjshop.ui.sorder.SOrderListActivity;
import com.vellevo.wjshop.ui.sorder.SOrderListItemFragment;
import com.vellevo.wjshop.ui.sorder.SRepaireFeedBackActivity;
import com.vellevo.wjshop.ui.sorder.STiketSpashActivity;
import com.vellevo.wjshop.ui.sorder.ServiceDetailActivity;
import com.vellevo.wjshop.ui.sorder.SticketMantainActivity;
import com.vellevo.wjshop.ui.sorder.SticketRepaireActivity;
import com.vellevo.wjshop.utils.HXKFChatUtil;
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.Obj;

/** Service-order jobs: raising tickets, the ticket hall, my tickets, details, feedback, evaluations. */
public class ServiceOrderTest extends AppTestBase {

    /**
     * Shared by bought and ticket and incremented before each use, so the first id is 9,000,001
     * and no two seeded records share an id or a product name within a run.
     */
    private static final AtomicLong IDS = new AtomicLong(9_000_000);

    // ---------- 1. raising a ticket ----------

    @Test
    public void repairTicketIsRaisedFromTheWorkOrderScreen() throws Exception {
        // Raises a repair ticket from the work-order entry screen. It fills goods, SN, fault code
        // and type, area, photo, contact and content, and steps through the submit checks one by
        // one: repair method missing, then "finished" not chosen.
        Obj me = installer();
        Obj og = bought(me, "测试热水器");
        STiketSpashActivity spash = Robolectric.buildActivity(STiketSpashActivity.class).setup().get();
        click(spash, R.id.repaire);
        SticketRepaireActivity form = next(spash, SticketRepaireActivity.class);

        // The goods screen lists the user's bought goods, which is why bought(...) seeded a
        // delivered order above.
        pickGoods(form, "测试热水器");

        // Typing alone does not record the SN; btn_add adds it to the form's list.
        type(form, R.id.code_input, "SN-0001");
        click(form, R.id.btn_add);
        click(form, R.id.select_gcode);
        // The fault-code list arrives asynchronously, so the test waits until the dialog shows the
        // wanted entry.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(dialog()).contains("E2 通讯故障"));
        clickText(dialog(), "E2 通讯故障");
        assertEquals("E2 通讯故障", text(form, R.id.tv_gcode));
        click(form, R.id.select_guzhang);
        clickText(dialog(), "内机漏水/凝露");
        pickArea(form, "广东省", "广州市", "天河区");

        click(form, R.id.repaireImage1);
        pickPhoto(form);

        typeContact(form, "120");
        type(form, R.id.instalce_content, "漏水");
        click(form, R.id.btn_submit);
        // The submit checks fire in a fixed order, so each missing field is filled only after its
        // own toast appears.
        assertEquals("请输入维修办法", ShadowToast.getTextOfLatestToast());
        type(form, R.id.repaire_method, "更换密封圈");
        click(form, R.id.btn_submit);
        assertEquals("请选择是否已完成", ShadowToast.getTextOfLatestToast());
        click(form, R.id.finish_select);
        clickText(dialog(), "是");
        click(form, R.id.btn_submit);
        waitUntil(form::isFinishing);

        // Takes the first ticket in the server's list as the one just submitted.
        Obj t = server.state().tickets.get(0);
        // A repair ticket is recorded with serviceType 3 and state 26. finishImage holds the
        // uploaded file's path.
        assertEquals(3, t.i("serviceType"));
        assertEquals("测试热水器", t.s("productName"));
        assertEquals(26, t.i("state"));
        assertEquals("内机漏水/凝露", t.s("faultType"));
        assertEquals("天河区", t.s("contactArea"));
        assertTrue(t.s("finishImage"), t.s("finishImage").contains("/files/up-"));
        assertEquals(me.l("id"), t.l("installerId"));
    }

    /**
     * Raises a maintenance ticket. One before-photo is not enough: submit asks for at least one
     * after-photo. The test adds two more before-photos at once through ClipData and starts the
     * after-photo pick before those uploads finish.
     */
    @Test
    public void maintenanceTicketNeedsPhotosBeforeAndAfter() throws Exception {
        Obj me = installer();
        bought(me, "测试空调");
        STiketSpashActivity spash = Robolectric.buildActivity(STiketSpashActivity.class).setup().get();
        click(spash, R.id.baoyang);
        SticketMantainActivity form = next(spash, SticketMantainActivity.class);
        pickGoods(form, "测试空调");
        type(form, R.id.code_input, "SN-0002");
        click(form, R.id.btn_add);
        pickArea(form, "广东省", "广州市", "天河区");
        typeContact(form, "80");
        type(form, R.id.baoyang_content, "滤网积灰");
        click(form, R.id.select_baoyang);
        clickText(dialog(), "常规保养");
        type(form, R.id.input_content, "清洗滤网");
        // Permissions are granted first, so tapping the grid's first cell starts the album
        // activity that pickPhoto then answers.
        grantPhotos(form);
        ((RecyclerView) form.findViewById(R.id.pre_picture)).getChildAt(0).performClick();
        pickPhoto(form);
        // The count reads "uploaded/limit", here one of at most four before-photos.
        assertEquals("1/4", text(form, R.id.pre_count));
        click(form, R.id.btn_submit);
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast()); // no after-photo yet
        ((RecyclerView) form.findViewById(R.id.pre_picture)).getChildAt(0).performClick();
        // A ClipData with two URIs is how a multiple selection comes back from the album.
        Intent two = new Intent(); // two more before-photos
        two.setClipData(ClipData.newRawUri("", Uri.fromFile(photo())));
        two.getClipData().addItem(new ClipData.Item(Uri.fromFile(photo())));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, two);
        ((RecyclerView) form.findViewById(R.id.after_picture)).getChildAt(0).performClick(); // before their uploads are in
        pickPhoto(form);
        // The two counters are joined, so "3/4" + "1/4" gives "3/41/4". The pattern also accepts
        // the swapped pair, and the asserts below then pin the real order.
        waitUntil(() -> (text(form, R.id.pre_count) + text(form, R.id.after_count)).matches("3/41/4|1/43/4")); // all three in
        assertEquals("3/4", text(form, R.id.pre_count));
        assertEquals("1/4", text(form, R.id.after_count));
        click(form, R.id.finish_select);
        clickText(dialog(), "是");
        click(form, R.id.btn_submit);
        waitUntil(form::isFinishing);

        Obj t = server.state().tickets.get(0);
        // Maintenance is recorded as serviceType 2, and the picked maintenance type is stored as
        // the string "1".
        assertEquals(2, t.i("serviceType"));
        assertEquals("测试空调", t.s("productName"));
        assertEquals("1", t.s("maintainType"));
        assertTrue(t.s("finishImage"), t.s("finishImage").contains("/files/up-"));
    }

    // ---------- 2. the ticket hall ----------

    @Test
    public void serviceTabListsTheHallAndTakesAnOrder() {
        // A hall ticket has no installer and state 10. Taking it from the service tab sets state
        // 20 and this installer's id, and the row then drops out of the hall list.
        Obj me = installer();
        Obj t = ticket(null, 1, 10, null);
        // main(me) returns only once the home counts have loaded, so the tab click below sees a
        // settled screen.
        MainActivity main = main(me);
        click(main, R.id.rb_home);
        View root = main.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains(t.s("productName")));
        View row = rowWith(root, t.s("productName"));
        click(row, R.id.btn_accept);
        clickText(dialog(), "确定");
        waitUntil(() -> t.i("state") == 20);
        assertEquals(me.l("id"), t.l("installerId"));
        waitUntil(() -> !texts(root).contains(t.s("productName")));
    }

    @Test
    public void serviceDetailShowsTheHallOrderAndTakesIt() {
        // The detail screen for a hall repair ticket shows the service type, time window and
        // address, and no maintenance-type row. The contact label appears only once an installer
        // holds the ticket. Accepting hides btn_accept and records the installer.
        Obj me = installer();
        Obj t = ticket(null, 3, 10, null);
        ServiceDetailActivity a = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("id", t.s("id"))).setup().get();
        waitUntil(() -> a.findViewById(R.id.btn_accept).getVisibility() == View.VISIBLE);
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("维修") && shown.contains("2024-06-20 9:00-12:00") && shown.contains("体育东路9号") && !shown.contains("保养类型"));
        assertFalse(shown, shown.contains("联系人")); // no installer yet
        click(a, R.id.btn_accept);
        clickText(dialog(), "确定");
        waitUntil(() -> a.findViewById(R.id.btn_accept).getVisibility() == View.GONE);
        assertEquals(20, t.i("state"));
        assertEquals(me.l("id"), t.l("installerId"));
    }

    @Test
    public void hallIsClosedToUncertifiedInstallers() {
        // A plain new user with no levelId set: the hall shows the uncertified message, and
        // accepting from the detail screen is refused with a toast, so the ticket stays in state
        // 10.
        Obj me = user(loginNewUser().mobile);
        Obj t = ticket(null, 1, 10, null);
        MainActivity main = main(me);
        click(main, R.id.rb_home);
        View root = main.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("安装工尚未进行认证"));
        ServiceDetailActivity a = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("id", t.s("id"))).setup().get();
        waitUntil(() -> a.findViewById(R.id.btn_accept).getVisibility() == View.VISIBLE);
        click(a, R.id.btn_accept);
        clickText(dialog(), "确定");
        waitUntil(() -> "安装工尚未进行认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, t.i("state"));
    }

    // ---------- 3. my service orders ----------

    @Test
    public void myOrdersAreListedByStateDeletedAndPriced() {
        // Seeds twelve cancelled tickets (state 0) and one taken ticket (20). The cancelled list
        // shows ten per page, so page 1 holds ten and loading more brings twelve. Deleting goes
        // through the server's check: a ticket back in state 20 is refused, while a cancelled one
        // is marked deleted and its row removed.
        Obj me = installer();
        for (int i = 0; i < 11; i++) {
            ticket(me, 1, 0, null);
        }
        // Created last, so ticket() puts it first in the server's list, on page 1.
        Obj gone = ticket(me, 1, 0, null);
        Obj open = ticket(me, 1, 20, null);
        // The list screen reloads on resume only while this static flag is set, so it is raised
        // before the screen opens.
        SOrderListItemFragment.isUpdate = true; // as a feedback, cancel, SN or delete screen leaves it
        MainActivity main = main(me);
        click(main, R.id.rb_mine);
        click(main, R.id.ll_service_cancel);
        ActivityController<SOrderListActivity> screen = Robolectric.buildActivity(SOrderListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        SOrderListActivity list = screen.get();
        View root = list.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains(gone.s("productName")));
        assertFalse(texts(root).contains(open.s("productName")));
        RecyclerView rows = (RecyclerView) rowWith(root, gone.s("productName")).getParent();
        ((SmartRefreshLayout) rows.getParent()).autoLoadMore(); // page 2: the two oldest cancelled orders
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);

        // Writing state 20 on the live record makes the server refuse the delete; it is set back
        // to 0 before the second attempt.
        gone.put("state", 20); // taken up again meanwhile: the server refuses to delete it
        click(rowWith(root, gone.s("productName")), R.id.btn_delete);
        clickText(dialog(), "确定");
        waitUntil(() -> "当前工单不能删除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(gone.b("deleted"));
        assertTrue(texts(root), texts(root).contains(gone.s("productName")));
        gone.put("state", 0);
        click(rowWith(root, gone.s("productName")), R.id.btn_delete);
        clickText(dialog(), "确定");
        waitUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gone.b("deleted"));
        assertFalse(texts(root), texts(root).contains(gone.s("productName")));
        // After the delete, eleven cancelled tickets remain: a reload shows ten on page 1, and
        // page 2 then adds the last one.
        SOrderListItemFragment.isUpdate = true;
        screen.pause().resume(); // back from such a screen the list reloads page 1 by itself
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) rows.getParent()).autoLoadMore(); // page 2 again
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);

        // The all-orders tab also lists the taken ticket that the cancelled filter hid.
        click(list, R.id.all_order);
        waitUntil(() -> texts(root).contains(open.s("productName")));
    }

    // ---------- 4. service order details ----------

    @Test
    public void orderDetailMarksArrivalAndOpensTheHelpDesk() {
        // A taken repair ticket shows the arrival button and the contact line. Marking arrival
        // sets state 25, reveals the feedback button and stamps tv_time.
        Obj me = installer();
        Obj t = ticket(me, 3, 20, null);
        SOrderDetailActivity a = detail(t).get();
        waitUntil(() -> a.findViewById(R.id.arrive_order).getVisibility() == View.VISIBLE);
        assertTrue(texts(a.getWindow().getDecorView()).contains("周先生 13900000009"));
        click(a, R.id.arrive_order);
        clickText(dialog(), "确定");
        waitUntil(() -> a.findViewById(R.id.input_feedback).getVisibility() == View.VISIBLE);
        assertEquals(25, t.i("state"));
        // tv_time starts with a four-digit year and ends with the taken label.
        assertTrue(text(a, R.id.tv_time), text(a, R.id.tv_time).matches("\\d{4}-.*接单"));

        HXKFChatUtil.logout(); // a help-desk login left by another test
        click(a, R.id.contact_us);
        clickText(dialog(), "在线客服");
        // The first tap, with no help-desk session, only toasts; the second opens the chat screen.
        assertEquals("会话失效，请重新登录后再次尝试", ShadowToast.getTextOfLatestToast()); // this tap logs in
        click(a, R.id.contact_us);
        clickText(dialog(), "在线客服");
        Intent chat = shadowOf(a).getNextStartedActivity();
        // Compares the class name, or null when nothing was started, so a missing chat fails the
        // assert instead of throwing.
        assertEquals(BaseChatActivity.class.getName(), chat == null ? null : chat.getComponent().getClassName());
    }

    @Test
    public void orderIsRefusedWithAReason() {
        // Refuses a taken ticket through the more menu's popup. An empty reason is rejected with a
        // toast equal to the field's hint. With a reason, the ticket returns to state 0 and keeps
        // the text in cancelCause.
        Obj me = installer();
        Obj t = ticket(me, 1, 20, null);
        SOrderDetailActivity a = detail(t).get();
        waitUntil(() -> a.findViewById(R.id.more).getVisibility() == View.VISIBLE);
        click(a, R.id.more);
        click(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView(), R.id.cancel);
        CancelReasonActivity reason = next(a, CancelReasonActivity.class);
        click(reason, R.id.btn_login);
        assertEquals(((EditText) reason.findViewById(R.id.et_signature)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        type(reason, R.id.et_signature, "客户改期");
        click(reason, R.id.btn_login);
        waitUntil(reason::isFinishing);
        assertEquals(0, t.i("state"));
        assertEquals("客户改期", t.s("cancelCause"));
    }

    @Test
    public void auditReminderIsSentOnceAndFinishedOrderIsDeleted() {
        // A finished repair awaiting record audit (state 26, audit 2) shows the reminder button.
        // The first tap reminds, and the second only reports that a reminder was already sent. A
        // ticket with state 40 and audit 103 offers delete, which marks it deleted and closes the
        // screen.
        Obj me = installer();
        Obj waiting = ticket(me, 3, 26, 2);
        SOrderDetailActivity a = detail(waiting).get();
        waitUntil(() -> a.findViewById(R.id.prompt_audit).getVisibility() == View.VISIBLE);
        click(a, R.id.prompt_audit);
        waitUntil(() -> "催促成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.prompt_audit);
        waitUntil(() -> "已提醒，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));

        Obj done = ticket(me, 3, 40, 103);
        SOrderDetailActivity b = detail(done).get();
        waitUntil(() -> b.findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE);
        click(b, R.id.btn_delete);
        clickText(dialog(), "确定");
        waitUntil(b::isFinishing);
        assertTrue(done.b("deleted"));
    }

    @Test
    @Config(qualifiers = "h3000dp") // the whole event list on one screen
    public void eventTicketShowsItsEventDetails() {
        Obj me = installer();
        // userType 4 marks an event ticket. productBarCode is stored as a JSON array string, and
        // the detail screen shows its element "BC-77" along with the event id and name.
        Obj t = ticket(me, 3, 20, null).with("userType", 4, "eventId", "EV-77", "eventName", "压缩机过热", "serviceAmount", 0.0,
                "productBarCode", "[\"BC-77\"]");
        SOrderDetailActivity a = detail(t).get();
        View root = a.getWindow().getDecorView();

        waitUntil(() -> texts(root).contains("压缩机过热"));
        assertTrue(texts(root).contains("EV-77") && texts(root).contains("BC-77"));
    }

    // ---------- 5. feedback ----------

    @Test
    public void repairFeedbackRecordsCodesThenFinishesTheOrder() throws Exception {
        // Repair feedback happens in two stages. The record screen validates the warranty choice
        // first, then stores fault and error types and sets recordAuditState 2. After the detail
        // screen is resumed, the finish screen needs at least one damaged-part photo, and then
        // moves the ticket to 26 with the price and the photo saved as plugImage.
        Obj me = installer();
        Obj t = ticket(me, 3, 25, 0);
        ActivityController<SOrderDetailActivity> c = detail(t);
        SOrderDetailActivity a = c.get();
        waitUntil(() -> a.findViewById(R.id.input_feedback).getVisibility() == View.VISIBLE);
        click(a, R.id.input_feedback);
        InputFeedBack2Activity record = next(a, InputFeedBack2Activity.class);
        type(record, R.id.code_input, "SN-3001");
        click(record, R.id.btn_add);
        click(record, R.id.btn_submit);
        assertEquals("请选择是否在保修期内", ShadowToast.getTextOfLatestToast());
        click(record, R.id.select_inservice);
        clickText(dialog(), "是");
        click(record, R.id.select_gcode);
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && texts(dialog()).contains("E1 传感器故障"));
        clickText(dialog(), "E1 传感器故障");
        click(record, R.id.select_reason);
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && texts(dialog()).contains("漏水"));
        clickText(dialog(), "漏水");
        click(record, R.id.select_person);
        clickText(dialog(), "客户");
        click(record, R.id.plug_select);
        clickText(dialog(), "否");
        click(record, R.id.btn_submit);
        waitUntil(record::isFinishing);
        assertEquals("E1 传感器故障", t.s("faultType"));
        assertEquals("漏水", t.s("errorType"));
        assertEquals(2, t.i("recordAuditState"));

        // Pause and resume make the detail screen reload, so it picks up the new audit state and
        // shows finish_feedback.
        c.pause().resume();
        waitUntil(() -> a.findViewById(R.id.finish_feedback).getVisibility() == View.VISIBLE);
        click(a, R.id.finish_feedback);
        SRepaireFeedBackActivity finish = next(a, SRepaireFeedBackActivity.class);
        grantPhotos(finish);
        type(finish, R.id.service_price, "200");
        click(finish, R.id.finish_select);
        clickText(dialog(), "是");
        type(finish, R.id.repaire_content, "更换传感器");
        click(finish, R.id.btn_submit);
        assertEquals("请至少上传一张损坏配件图片", ShadowToast.getTextOfLatestToast());
        RecyclerView parts = finish.findViewById(R.id.after_picture);
        parts.getChildAt(0).performClick();
        pickPhoto(finish);
        assertEquals("1/4", text(finish, R.id.after_count));
        click(finish, R.id.btn_submit);
        waitUntil(finish::isFinishing);
        assertEquals(26, t.i("state"));
        c.pause().resume();
        // The wait lets the reloaded tv_time end with the finish label before its full pattern is
        // checked.
        waitUntil(() -> text(a, R.id.tv_time).endsWith("完成"));
        assertTrue(text(a, R.id.tv_time), text(a, R.id.tv_time).matches("\\d{4}-.*完成"));
        assertEquals(200, t.d("serviceAmount"), 0);
        assertTrue(t.s("plugImage"), t.s("plugImage").contains("/files/up-"));
    }

    @Test
    public void installFeedbackFromTheListFinishesTheOrder() {
        // The list is opened straight on orderType 25, the arrived tickets, and finish_feedback is
        // tapped on the row itself. Submit checks come in order (province, then logistics status).
        // The two "yes"-style picks are stored as isShipping 1 and onlineStatus 1.
        Obj me = installer();
        Obj t = ticket(me, 1, 25, 0);
        SOrderListActivity list = Robolectric.buildActivity(SOrderListActivity.class, new Intent().putExtra("orderType", 25)).setup().get();
        View root = list.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains(t.s("productName")));
        click(rowWith(root, t.s("productName")), R.id.finish_feedback);
        SInstallFeedBackActivity f = next(list, SInstallFeedBackActivity.class);
        type(f, R.id.code_input, "SN-1001");
        click(f, R.id.btn_add);
        type(f, R.id.service_price, "80");
        click(f, R.id.btn_submit);
        assertEquals("请输入省份", ShadowToast.getTextOfLatestToast());
        pickArea(f, "广东省", "佛山市", "顺德区");
        type(f, R.id.detail_address, "建国路8号");
        click(f, R.id.btn_submit);
        assertEquals("请选择物流状态", ShadowToast.getTextOfLatestToast());
        click(f, R.id.wuliu_select);
        clickText(dialog(), "已到货");
        click(f, R.id.is_online);
        clickText(dialog(), "是");
        click(f, R.id.btn_submit);
        waitUntil(f::isFinishing);
        assertEquals(26, t.i("state"));
        // deviceCodes holds the added SN; with one SN it is just that code.
        assertEquals("SN-1001", t.s("deviceCodes"));
        assertEquals("顺德区", t.s("contactArea"));
        assertEquals(1, t.i("isShipping"));
        assertEquals(1, t.i("onlineStatus"));
    }

    @Test
    public void unfinishedMaintenanceStaysInServiceAndAuditedOrderTakesNoFeedback() {
        // Choosing "not finished" on maintenance feedback keeps the ticket at 25 but still stores
        // the text as serviceWay. A ticket at 40 with audit 103 is refused with a toast, and the
        // form stays open.
        Obj me = installer();
        Obj t = ticket(me, 2, 25, 2);
        SMatainFeedBackActivity f = Robolectric.buildActivity(SMatainFeedBackActivity.class,
                new Intent().putExtra("orderId", t.s("id"))).setup().get();
        type(f, R.id.service_price, "60");
        click(f, R.id.finish_select);
        clickText(dialog(), "否");
        type(f, R.id.baoyang_content, "清洗滤网");
        click(f, R.id.btn_submit);
        waitUntil(f::isFinishing);
        assertEquals(25, t.i("state"));
        assertEquals("清洗滤网", t.s("serviceWay"));

        Obj audited = ticket(me, 2, 40, 103);
        SMatainFeedBackActivity g = Robolectric.buildActivity(SMatainFeedBackActivity.class,
                new Intent().putExtra("orderId", audited.s("id"))).setup().get();
        type(g, R.id.service_price, "60");
        click(g, R.id.finish_select);
        clickText(dialog(), "是");
        type(g, R.id.baoyang_content, "清洗滤网");
        click(g, R.id.btn_submit);
        waitUntil(() -> "当前工单不能反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(g.isFinishing());
        assertEquals(40, audited.i("state"));
    }

    @Test
    public void priceDialogLeadsToInputSnWhichRecordsTheDevice() throws Exception {
        // A ticket of this installer in state 10 shows input_order. Its price dialog rejects an
        // empty price, then leads to InputSnActivity. That screen needs an installation date
        // before submitting, and records barcode, device SN as mac, date, price and the uploaded
        // image on the ticket.
        Obj me = installer();
        Obj t = ticket(me, 1, 10, null);
        SOrderDetailActivity a = detail(t).get();
        waitUntil(() -> a.findViewById(R.id.input_order).getVisibility() == View.VISIBLE);
        click(a, R.id.input_order);
        click(dialog(), R.id.btn_right);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.service_price)).setText("150");
        click(dialog(), R.id.btn_right);
        InputSnActivity sn = next(a, InputSnActivity.class);
        grantPhotos(sn);
        type(sn, R.id.line_code, "BC-001");
        type(sn, R.id.device_sn, "KFR-35");
        click(sn, R.id.btn_login);
        assertEquals("请输入安装日期", ShadowToast.getTextOfLatestToast());
        click(sn, R.id.install_date);
        clickText(dialog(), "完成");
        click(sn, R.id.buy_date);
        clickText(dialog(), "完成");
        click(sn, R.id.goods_image);
        pickPhoto(sn);
        click(sn, R.id.btn_login);
        waitUntil(sn::isFinishing);
        assertEquals("BC-001", t.s("productBarCode"));
        assertEquals("KFR-35", t.s("mac"));
        // installDate is whatever the date picker put in the field, so it is compared with the
        // field instead of a fixed value.
        assertEquals(text(sn, R.id.install_date), t.s("installDate"));
        assertEquals(150, t.d("serviceAmount"), 0);
        assertTrue(t.s("image"), t.s("image").contains("/files/up-"));
    }

    // ---------- 6. service evaluations ----------

    @Test
    public void serviceEvaluationsShowCountsListsAndOneEvaluation() {
        // Two finished tickets, one of them rated through the server, give the counts 1 and 1. The
        // rated row's show button opens the evaluation with its comment.
        Obj me = installer();
        Obj open = ticket(me, 1, 40, 103);
        Obj rated = ticket(me, 3, 40, 103);
        server.evaluateTicket(rated.s("id"), 5, "师傅很专业");
        EvaluationCenterActivity a = Robolectric.buildActivity(EvaluationCenterActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("待评价(1)") && texts(root).contains("已评价(1)"));
        waitUntil(() -> texts(root).contains(open.s("productName")) && rowWith(root, rated.s("productName")) != null);
        click(rowWith(root, rated.s("productName")), R.id.btn_show);
        CheckServiceEvaluationActivity check = next(a, CheckServiceEvaluationActivity.class);
        waitUntil(() -> texts(check.getWindow().getDecorView()).contains("师傅很专业"));
    }

    // ---------- helpers ----------

    private static ActivityController<SOrderDetailActivity> detail(Obj t) {
        // Returns the controller rather than the activity, so tests can pause and resume it to
        // force a reload.
        return Robolectric.buildActivity(SOrderDetailActivity.class, new Intent().putExtra("orderId", t.s("id"))).setup();
    }

    /** picks the bought goods of that name on the form's goods screen */
    private static void pickGoods(Activity form, String name) {
        click(form, R.id.baoyang_machine);
        // Peeks rather than pops, so the same intent can be answered later with the goods screen's
        // result.
        Intent pick = shadowOf(form).peekNextStartedActivity();
        GoodsSelectActivity goods = next(form, GoodsSelectActivity.class);
        RecyclerView list = goods.findViewById(R.id.rv_main);
        waitUntil(() -> texts(list).contains(name));
        // Taps the first row: the new user has exactly one bought line, so it is the one waited
        // for.
        list.getChildAt(0).performClick();
        // Hands the goods screen's result intent back to the form as if that screen had finished.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        assertEquals(name, text(form, R.id.tv_goods_name));
    }

    /** the form's price, address and contact fields */
    private static void typeContact(Activity form, String price) {
        type(form, R.id.service_price, price);
        type(form, R.id.detail_address, "体育东路9号");
        type(form, R.id.contact_number, "13900000009");
        type(form, R.id.input_contact, "周先生");
    }

    private static void grantPhotos(Activity a) {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** answers the album the activity opened last with a new photo file and waits for its upload */
    private static void pickPhoto(Activity a) throws Exception {
        // Takes whatever the activity started last as the album; the assert catches a tap that
        // opened nothing.
        Intent album = shadowOf(a).getNextStartedActivity();
        assertNotNull("no album opened", album);
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // Assumes a dialog exists; it waits for the upload's loading dialog to close before the
        // next step.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog of the upload
    }

    /** a fresh logged-in user who is a certified installer */
    private static Obj installer() {
        Obj u = user(loginNewUser().mobile);
        // Setting levelId is the only difference from the uncertified user in
        // hallIsClosedToUncertifiedInstallers.
        u.put("levelId", 1L);
        return u;
    }

    /**
     * Finds the live server user by mobile and fails the test when none matches.
     */
    private static Obj user(String mobile) {
        for (Obj u : server.state().users) {
            if (mobile.equals(u.s("mobile"))) {
                return u;
            }
        }
        throw new AssertionError("no user " + mobile);
    }

    /** the main screen, once its home tab has its counts (an unread message shows the badge) */
    private static MainActivity main(Obj me) {
        // Locked because the stub server also reads this state while requests are served.
        synchronized (server.state()) {
            // An unread message makes the badge appear once the home counts load, giving a visible
            // signal to wait on.
            me.<Obj>list("messages").add(Obj.of("type", 1, "title", "欢迎", "content", "欢迎", "createTime", "2024-06-18 10:00:00", "isRead", 0));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View badge = main.findViewById(R.id.tv_news_count);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        return main;
    }

    /** a delivered order of the user holding one goods line; returns the line */
    private static Obj bought(Obj user, String name) {
        // A delivered order (orderState 40) with one goods line. The line is wrapped in an
        // ArrayList because List.of cannot be modified.
        long id = IDS.incrementAndGet();
        Obj og = Obj.of("id", String.valueOf(id), "goodsId", 1L, "specId", 11L, "goodsName", name, "goodsImage", "/files/goods-3.png",
                "specInfo", "16升", "goodsPrice", 2999.0, "goodsNum", 1L);
        Obj order = Obj.of("orderId", id, "orderSn", "O" + id, "memberId", user.l("id"), "orderState", 40, "storeName", "测试店",
                "orderAmount", 2999.0, "goods", new ArrayList<>(List.of(og)));
        synchronized (server.state()) {
            server.state().orders.add(order);
        }
        return og;
    }

    /** a ticket of the given installer (null: waiting in the hall) */
    private static Obj ticket(Obj installer, int type, int state, Integer audit) {
        // A null installer leaves installerId null, which keeps the ticket in the hall. A null
        // audit leaves recordAuditState unset.
        long id = IDS.incrementAndGet();
        Obj t = Obj.of("id", String.valueOf(id), "serviceOrderSn", "T" + id, "serviceType", type, "state", state,
                "productName", "测试机器" + id, "productPic", "/files/goods-1.png", "contactUser", "周先生", "contactTelephone", "13900000009",
                "userName", "周先生", "userPhone", "13900000009", "contactProvince", "广东省", "contactCity", "广州市", "contactArea", "天河区",
                "contactAddress", "体育东路9号", "serviceDate", "2024-06-20 09:00:00", "serviceStartHour", 9, "serviceEndHour", 12,
                "createTime", "2024-06-18 10:00:00", "isPlatformProduct", 1, "installerId", installer == null ? null : installer.l("id"),
                "recordAuditState", audit);
        synchronized (server.state()) {
            // Inserted at index 0, so the newest seeded ticket comes first in the server's list.
            server.state().tickets.add(0, t);
        }
        return t;
    }

    private static void pickArea(Activity form, String... names) {
        click(form, R.id.select_area);
        for (String name : names) {
            // Each level of the area dialog loads its names asynchronously, so the test waits for
            // the name before searching the ListView.
            waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && texts(dialog()).contains(name));
            ListView lv = dialog().findViewById(R.id.lv_area);
            for (int i = 0; i < lv.getCount(); i++) {
                if (name.equals(lv.getItemAtPosition(i))) {
                    // If no item matches, nothing is clicked and the next level's wait fails
                    // instead.
                    lv.performItemClick(null, i, i);
                    break;
                }
            }
        }
        // Picking the last level closes the dialog; waiting for that keeps the next action off the
        // dialog.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        // Runs pending main-looper work so that the dialog's contents are laid out before the
        // caller reads or clicks them.
        idle();
        return d.getWindow().getDecorView();
    }

    /** the list row (child of a RecyclerView) that shows the text */
    private static View rowWith(View root, String text) {
        // Takes the first view whose parent is a RecyclerView and whose texts contain the text.
        // Unique product names keep the match to one row.
        return search(root, v -> v.getParent() instanceof RecyclerView && texts(v).contains(text));
    }
}
