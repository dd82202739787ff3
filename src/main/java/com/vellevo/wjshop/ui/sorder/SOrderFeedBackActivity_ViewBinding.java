/*
 * Connects SOrderFeedBackActivity to its layout. The constructor finds each bound view in the
 * source view and assigns it to the activity's fields, then attaches a debouncing click listener
 * to seven controls; each listener forwards to the activity's onClick. The clickable views are
 * also kept in fields so that unbind can detach their listeners and drop every reference. unbind
 * works once; a second call throws.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SOrderFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Once it is null, the bindings count as cleared.
     */
    private SOrderFeedBackActivity target;

    /**
     * These fields are kept only so unbind can remove each control's listener: one field per
     * clickable control, in the order the listeners are attached.
     */
    private View view7f0900d3;
    private View view7f0900db;
    private View view7f0900c8;
    private View view7f0900b3;
    private View view7f0900ac;
    private View view7f0900b7;
    private View view7f090540;

    /**
     * Uses the window's decor view as the root, so every bound id must exist somewhere in the
     * activity's content hierarchy.
     */
    @UiThread
    public SOrderFeedBackActivity_ViewBinding(SOrderFeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SOrderFeedBackActivity_ViewBinding(SOrderFeedBackActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view before that view is saved to its own field.
        View view;
        target.sceneImageView = Utils.findRequiredViewAsType(source, R.id.scene_image, "field 'sceneImageView'", ImageView.class);
        target.codeImageView = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'codeImageView'", ImageView.class);
        target.instanceImageView = Utils.findRequiredViewAsType(source, R.id.instance_image, "field 'instanceImageView'", ImageView.class);
        target.plugImageView = Utils.findRequiredViewAsType(source, R.id.plug_image, "field 'plugImageView'", ImageView.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_plug, "method 'onClick'");
        view7f0900d3 = view;
        // The debouncing listener drops a click that comes too soon after one it has already
        // passed on. A double tap therefore starts only one permission request or submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scene, "method 'onClick'");
        view7f0900db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_instance, "method 'onClick'");
        view7f0900c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_code, "method 'onClick'");
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view7f0900ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
        view7f090540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The order of steps matters. The target is cleared first so that a repeat call throws. Then
     * the activity's view fields are nulled, and finally each listener is removed before its view
     * field is released.
     */
    @Override
    @CallSuper
    public void unbind() {
        SOrderFeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sceneImageView = null;
        target.codeImageView = null;
        target.instanceImageView = null;
        target.plugImageView = null;
        target.cbProtocol = null;
        target.etRemark = null;

        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
        view7f0900c8.setOnClickListener(null);
        view7f0900c8 = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f0900ac.setOnClickListener(null);
        view7f0900ac = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f090540.setOnClickListener(null);
        view7f090540 = null;
    }
}
