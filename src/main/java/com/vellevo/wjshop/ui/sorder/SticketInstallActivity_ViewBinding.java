/*
 * Looks up the activity's views under a root view and stores them in the activity's fields. It
 * also routes clicks on eleven views to the activity's single onClick method through debouncing
 * listeners. Each lookup is required and throws if the id is missing or the view has the wrong
 * type, so the root must already contain the full layout. Every clickable view is also kept in
 * this object's own fields, which lets unbind detach those listeners and null every activity field
 * the constructor set. unbind works once; a second call throws.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SticketInstallActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null here marks the bindings as already cleared.
     */
    private SticketInstallActivity target;

    /**
     * This field and the ten below keep each view that got a click listener, so that unbind can
     * remove those listeners. Nothing else in this class reads them.
     */
    private View view7f0905cc;
    private View view7f0905bb;
    private View view7f0903b7;
    private View view7f0903b8;
    private View view7f09008e;
    private View view7f0900a2;
    private View view7f0900da;
    private View view7f09040d;
    private View view7f090417;
    private View view7f090414;
    private View view7f0900e5;

    public SticketInstallActivity_ViewBinding(SticketInstallActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set. Otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here throws if its id is absent or the view is of another type. The quoted
     * description names the field or method that needed the view, and it appears in the error
     * message.
     */
    public SticketInstallActivity_ViewBinding(final SticketInstallActivity target, View source) {
        this.target = target;

        View view;
        target.codeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'codeInput'", EditText.class);
        target.inputContact = Utils.findRequiredViewAsType(source, R.id.input_contact, "field 'inputContact'", EditText.class);
        target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", EditText.class);
        target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", EditText.class);
        target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", EditText.class);
        target.txArea = Utils.findRequiredViewAsType(source, R.id.tx_area, "field 'txArea'", TextView.class);
        target.wuliuText = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'wuliuText'", TextView.class);
        target.onlineText = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'onlineText'", TextView.class);
        target.flCodeList = Utils.findRequiredViewAsType(source, R.id.fl_code_list, "field 'flCodeList'", RecyclerView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrder'", TextView.class);
        // Views that are both a field and a click target are found once, with a description naming
        // both uses. castView then checks the type, and the same view object is stored for the
        // listener.
        view = Utils.findRequiredView(source, R.id.zhuji, "field 'zhujiIv' and method 'onClick'");
        target.zhujiIv = Utils.castView(view, R.id.zhuji, "field 'zhujiIv'", ImageView.class);
        view7f0905cc = view;
        // The debouncing listener ignores clicks that arrive before its posted reset runs, so a
        // rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener passes the clicked view itself, so onClick must tell the eleven
                // views apart by their id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.waiji, "field 'waijiIv' and method 'onClick'");
        target.waijiIv = Utils.castView(view, R.id.waiji, "field 'waijiIv'", ImageView.class);
        view7f0905bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.right1, "field 'right1Iv' and method 'onClick'");
        target.right1Iv = Utils.castView(view, R.id.right1, "field 'right1Iv'", ImageView.class);
        view7f0903b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.right2, "field 'right2Iv' and method 'onClick'");
        target.right2Iv = Utils.castView(view, R.id.right2, "field 'right2Iv'", ImageView.class);
        view7f0903b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // From here on the views are bound only for clicks, and the activity has no field for
        // them. Only this object keeps a reference, for unbind.
        view = Utils.findRequiredView(source, R.id.baoyang_machine, "method 'onClick'");
        view7f09008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        view7f0900a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan_add, "method 'onClick'");
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_area, "method 'onClick'");
        view7f09040d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_wuliu, "method 'onClick'");
        view7f090417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_online, "method 'onClick'");
        view7f090414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The submit button goes through the same debounced onClick as the other views, so it is
        // handled by the same id check there.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view7f0900e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local and then nulls the field, so a repeated call hits the guard
        // below. The clearing that follows works through the local copy.
        SticketInstallActivity target = this.target;
        // Throws on a second unbind instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the eighteen view fields this constructor set, so the activity no longer keeps the
        // views after unbind. Code that reads these fields afterwards gets null.
        target.codeInput = null;
        target.inputContact = null;
        target.contactNumber = null;
        target.detailAddress = null;
        target.servicePrice = null;
        target.txArea = null;
        target.wuliuText = null;
        target.onlineText = null;
        target.flCodeList = null;
        target.remark = null;
        target.ivPicture = null;
        target.tvGoodsName = null;
        target.tvTime = null;
        target.tvOrder = null;
        target.zhujiIv = null;
        target.waijiIv = null;
        target.right1Iv = null;
        target.right2Iv = null;

        // Each anonymous listener captures the activity. Removing the listeners stops views that
        // outlive the binding from keeping the activity reachable, and nulling the field drops
        // this object's own reference.
        view7f0905cc.setOnClickListener(null);
        view7f0905cc = null;
        view7f0905bb.setOnClickListener(null);
        view7f0905bb = null;
        view7f0903b7.setOnClickListener(null);
        view7f0903b7 = null;
        view7f0903b8.setOnClickListener(null);
        view7f0903b8 = null;
        view7f09008e.setOnClickListener(null);
        view7f09008e = null;
        view7f0900a2.setOnClickListener(null);
        view7f0900a2 = null;
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f09040d.setOnClickListener(null);
        view7f09040d = null;
        view7f090417.setOnClickListener(null);
        view7f090417 = null;
        view7f090414.setOnClickListener(null);
        view7f090414 = null;
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;
    }
}
