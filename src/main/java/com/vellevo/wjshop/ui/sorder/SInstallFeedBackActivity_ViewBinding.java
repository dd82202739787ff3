/*
 * Connects SInstallFeedBackActivity's annotated fields to the views found under a root view and
 * sends clicks on ten views to target.onClick. The single-argument constructor uses the window's
 * decor view as that root. Each clickable view is also kept in a view7f… field so that unbind can
 * remove its listener. unbind clears the target's view fields and those listeners, and it may run
 * only once.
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

public class SInstallFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; a null value means the bindings have already been cleared.
     */
    private SInstallFeedBackActivity target;
    /**
     * The ten view7f… fields hold the clicked views only so that unbind can detach their
     * listeners; their names are used as they stand.
     */
    private View view7f0800f2;
    private View view7f080100;
    private View view7f0801af;
    private View view7f0801b0;
    private View view7f080377;
    private View view7f080396;
    private View view7f080395;
    private View view7f080412;
    private View view7f080494;
    private View view7f08019d;

    public SInstallFeedBackActivity_ViewBinding(SInstallFeedBackActivity target) {
        // Looks views up from the window's decor view, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong type makes the Utils call fail
     * here, before the activity uses the field.
     */
    public SInstallFeedBackActivity_ViewBinding(final SInstallFeedBackActivity target, View source) {
        this.target = target;
        target.codeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'codeInput'", EditText.class);
        target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", EditText.class);
        target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", EditText.class);
        target.installArea = Utils.findRequiredViewAsType(source, R.id.install_area, "field 'installArea'", TextView.class);
        target.wuliuText = Utils.findRequiredViewAsType(source, R.id.wuliu_text, "field 'wuliuText'", TextView.class);
        target.onlineText = Utils.findRequiredViewAsType(source, R.id.online_text, "field 'onlineText'", TextView.class);
        target.flCodeList = Utils.findRequiredViewAsType(source, R.id.fl_code_list, "field 'flCodeList'", RecyclerView.class);
        // The four photo views are both fields and click targets, so each one is found once, cast
        // for the field and given a listener.
        View view = Utils.findRequiredView(source, R.id.zhuji, "field 'zhujiIv' and method 'onClick'");
        target.zhujiIv = Utils.castView(view, R.id.zhuji, "field 'zhujiIv'", ImageView.class);
        this.view7f080412 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive right after one it has just
        // handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.waiji, "field 'waijiIv' and method 'onClick'");
        target.waijiIv = Utils.castView(view, R.id.waiji, "field 'waijiIv'", ImageView.class);
        this.view7f080377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right1, "field 'right1Iv' and method 'onClick'");
        target.right1Iv = Utils.castView(view, R.id.right1, "field 'right1Iv'", ImageView.class);
        this.view7f080395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right2, "field 'right2Iv' and method 'onClick'");
        target.right2Iv = Utils.castView(view, R.id.right2, "field 'right2Iv'", ImageView.class);
        this.view7f080396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remark field needs no listener; the order of these lookups has no effect on the
        // result.
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkView'", EditText.class);
        // The remaining six views are click-only and are kept only in the view7f… fields.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        this.view7f0800f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan_add, "method 'onClick'");
        this.view7f080100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_area, "method 'onClick'");
        this.view7f080494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.is_online, "method 'onClick'");
        this.view7f0801b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wuliu_select, "method 'onClick'");
        this.view7f08019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        this.view7f0801af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local variable so the field can be cleared first while the view
        // fields are still reachable.
        SInstallFeedBackActivity target = this.target;
        if (target == null) {
            // A second call throws, which makes a double unbind visible at once.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulls the activity's view fields so it no longer refers to views after unbind.
            target.codeInput = null;
            target.detailAddress = null;
            target.servicePrice = null;
            target.installArea = null;
            target.wuliuText = null;
            target.onlineText = null;
            target.flCodeList = null;
            target.zhujiIv = null;
            target.waijiIv = null;
            target.right1Iv = null;
            target.right2Iv = null;
            target.remarkView = null;
            // Each listener is removed before the view reference is dropped, so the views no
            // longer hold listeners that point back to the target.
            this.view7f080412.setOnClickListener(null);
            this.view7f080412 = null;
            this.view7f080377.setOnClickListener(null);
            this.view7f080377 = null;
            this.view7f080395.setOnClickListener(null);
            this.view7f080395 = null;
            this.view7f080396.setOnClickListener(null);
            this.view7f080396 = null;
            this.view7f0800f2.setOnClickListener(null);
            this.view7f0800f2 = null;
            this.view7f080100.setOnClickListener(null);
            this.view7f080100 = null;
            this.view7f080494.setOnClickListener(null);
            this.view7f080494 = null;
            this.view7f0801b0.setOnClickListener(null);
            this.view7f0801b0 = null;
            this.view7f08019d.setOnClickListener(null);
            this.view7f08019d = null;
            this.view7f0801af.setOnClickListener(null);
            this.view7f0801af = null;
        }
    }
}
