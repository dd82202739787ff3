/*
 * Binds the five input views of an InputFeedBackActivity layout into its fields and sends clicks
 * on the submit view to the activity's onClick. The constructor does all lookups and throws if any
 * id is absent. unbind() nulls those fields and detaches the listener, and throws if called a
 * second time.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class InputFeedBackActivity_ViewBinding implements Unbinder {
    private InputFeedBackActivity target;

    /**
     * Kept only so unbind() can remove its listener.
     */
    private View btnLoginClick;

    public InputFeedBackActivity_ViewBinding(InputFeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InputFeedBackActivity_ViewBinding(final InputFeedBackActivity target, View source) {
        this.target = target;


        target.plugDetail = Utils.findRequiredViewAsType(source, R.id.plug_detail, "field 'plugDetail'", EditText.class);
        target.serviceDetail = Utils.findRequiredViewAsType(source, R.id.service_detail, "field 'serviceDetail'", EditText.class);
        target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", EditText.class);
        target.remarkInfo = Utils.findRequiredViewAsType(source, R.id.remark_info, "field 'remarkInfo'", EditText.class);
        target.swhStatus = Utils.findRequiredViewAsType(source, R.id.swh_status, "field 'swhStatus'", ToggleButton.class);
        View view;
        // The button is not stored in the activity; it only gets a debounced listener that
        // forwards the clicked view to onClick.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        btnLoginClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        
    }

    @Override
    public void unbind() {
        InputFeedBackActivity target = this.target;
        // Guards against a second unbind(), which would otherwise dereference the already-cleared
        // click view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.plugDetail = null;
        target.serviceDetail = null;
        target.servicePrice = null;
        target.remarkInfo = null;
        target.swhStatus = null;

        // Detaching the listener drops the view's hold on the captured activity.
        btnLoginClick.setOnClickListener(null);
        btnLoginClick = null;
    }
}
