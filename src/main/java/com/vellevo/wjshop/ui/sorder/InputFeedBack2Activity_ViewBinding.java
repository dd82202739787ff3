/*
 * Wires the views of an InputFeedBack2Activity layout into the activity's fields and routes eight
 * clickable views to its single onClick handler, using the Butter Knife Unbinder pattern.
 * Construction looks up each required view by id, casts it and assigns it straight into the
 * target's package-visible fields. Each clickable view also gets a DebouncingOnClickListener and
 * is remembered in a private field here. unbind() undoes all of that in one pass; a second call
 * throws.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Ties one activity instance to its views; keep it until unbind() so the listeners it installed
 * can be removed.
 */
public class InputFeedBack2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null here to detect a repeated call.
     */
    private InputFeedBack2Activity target;

    /**
     * Each clickable view is kept here only so unbind() can clear its listener; the activity
     * itself gets no field for these buttons.
     */
    private View btnAddClick;
    private View btnScanAddClick;
    private View selectInserviceClick;
    private View selectGcodeClick;
    private View selectReasonClick;
    private View selectPersonClick;
    private View plugSelectClick;
    private View btnSubmitClick;

    /**
     * Binds against the window's decor view, so every id below must already be present in the
     * activity's inflated hierarchy, or the first missing lookup throws.
     */
    public InputFeedBack2Activity_ViewBinding(InputFeedBack2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call back into it. findRequiredView
     * throws when an id is absent from source instead of leaving a field null, so the layout must
     * contain all fourteen field ids and all eight click ids.
     */
    public InputFeedBack2Activity_ViewBinding(final InputFeedBack2Activity target, View source) {
        this.target = target;


        // The string argument only names the field in the exception message when the view is
        // missing or of the wrong type.
        target.codeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'codeInput'", EditText.class);
        target.tvInservice = Utils.findRequiredViewAsType(source, R.id.tv_inservice, "field 'tvInservice'", TextView.class);
        target.tvPlug = Utils.findRequiredViewAsType(source, R.id.tv_plug, "field 'tvPlug'", TextView.class);
        target.flCodeList = Utils.findRequiredViewAsType(source, R.id.fl_code_list, "field 'flCodeList'", RecyclerView.class);
        target.prePicture = Utils.findRequiredViewAsType(source, R.id.pre_picture, "field 'prePicture'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", EditText.class);
        target.inputPlug = Utils.findRequiredViewAsType(source, R.id.input_plug, "field 'inputPlug'", EditText.class);
        target.preCount = Utils.findRequiredViewAsType(source, R.id.pre_count, "field 'preCount'", TextView.class);
        target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
        target.tvGcode = Utils.findRequiredViewAsType(source, R.id.tv_gcode, "field 'tvGcode'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.repaireLl = Utils.findRequiredViewAsType(source, R.id.repaire_ll, "field 'repaireLl'", LinearLayout.class);
        target.repaire1 = Utils.findRequiredViewAsType(source, R.id.repaire1, "field 'repaire1'", LinearLayout.class);
        // One local is reused for every clickable view; the same find, remember and
        // attach-listener sequence repeats for eight ids.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        btnAddClick = view;
        // The debouncing listener drops clicks that arrive before the previous click has been let
        // through, so a fast double tap reaches onClick once; every button forwards the clicked
        // view so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan_add, "method 'onClick'");
        btnScanAddClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_inservice, "method 'onClick'");
        selectInserviceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_gcode, "method 'onClick'");
        selectGcodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_reason, "method 'onClick'");
        selectReasonClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_person, "method 'onClick'");
        selectPersonClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.plug_select, "method 'onClick'");
        plugSelectClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        
    }

    @Override
    public void unbind() {
        InputFeedBack2Activity target = this.target;
        // A second unbind() finds target already null and fails fast with IllegalStateException
        // instead of dereferencing the cleared click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so this binding no longer holds the activity.
        this.target = null;


        // After this, any activity code that reads these view fields sees null.
        target.codeInput = null;
        target.tvInservice = null;
        target.tvPlug = null;
        target.flCodeList = null;
        target.prePicture = null;
        target.tvContent = null;
        target.inputPlug = null;
        target.preCount = null;
        target.typeLabel = null;
        target.tvGcode = null;
        target.tvReason = null;
        target.tvPerson = null;
        target.repaireLl = null;
        target.repaire1 = null;

        // Each listener is removed before its view reference is dropped, because every anonymous
        // listener captures target and would otherwise keep the activity reachable through the
        // view.
        btnAddClick.setOnClickListener(null);
        btnAddClick = null;
        btnScanAddClick.setOnClickListener(null);
        btnScanAddClick = null;
        selectInserviceClick.setOnClickListener(null);
        selectInserviceClick = null;
        selectGcodeClick.setOnClickListener(null);
        selectGcodeClick = null;
        selectReasonClick.setOnClickListener(null);
        selectReasonClick = null;
        selectPersonClick.setOnClickListener(null);
        selectPersonClick = null;
        plugSelectClick.setOnClickListener(null);
        plugSelectClick = null;
        btnSubmitClick.setOnClickListener(null);
        btnSubmitClick = null;
    }
}
