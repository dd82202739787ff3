/*
 * Binds SurportParterActivity's form fields by id, type-checking each view, and routes clicks on
 * the area label and the save button to the activity's single onClick through debouncing
 * listeners. unbind reverses this: it nulls the activity's fields, detaches both click listeners
 * and drops its own references, so it may run only once.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SurportParterActivity_ViewBinding implements Unbinder {
    private SurportParterActivity target;

    private View tvAreaLabelView;
    private View btnSaveView;

    public SurportParterActivity_ViewBinding(SurportParterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SurportParterActivity_ViewBinding(final SurportParterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        // The area label is both a field and a click target. It is found once, cast for the field,
        // and kept in tvAreaLabelView for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_area_label, "field 'tvAreaLabel' and method 'onClick'");
        target.tvAreaLabel = Utils.castView(view, R.id.tv_area_label, "field 'tvAreaLabel'", TextView.class);
        tvAreaLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rbSex = Utils.findRequiredViewAsType(source, R.id.rb_sex, "field 'rbSex'", RadioGroup.class);
        target.rewardToast = Utils.findRequiredViewAsType(source, R.id.reward_toast, "field 'rewardToast'", TextView.class);
        // The save button has no field in the activity; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps a local copy so the fields can still be cleared after the binding drops its
        // reference.
        SurportParterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.et_phone = null;
        target.et_content = null;
        target.et_remark = null;
        target.tvAreaLabel = null;
        target.rbSex = null;
        target.rewardToast = null;

        // Detaching the listeners means the views no longer call back into the activity after
        // unbind.
        tvAreaLabelView.setOnClickListener(null);
        tvAreaLabelView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
