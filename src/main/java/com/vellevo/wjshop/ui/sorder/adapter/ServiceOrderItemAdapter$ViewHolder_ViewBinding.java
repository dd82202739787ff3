/*
 * Binds the sixteen view fields of the order row's ViewHolder to views in an inflated item layout,
 * and clears them again. The constructor looks up each id in the source view and checks it against
 * the field's type. Unbind nulls the same fields and can run only once, because the stored target
 * is cleared on the first call.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ServiceOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Row holder whose fields are filled and cleared; becoming null after unbind is what marks the
     * bindings as gone.
     */
    private ServiceOrderItemAdapter.ViewHolder target;

    public ServiceOrderItemAdapter$ViewHolder_ViewBinding(ServiceOrderItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
        // with the quoted field description in the message, so the layout must hold every one of
        // these ids.
        target.serviceSn = Utils.findRequiredViewAsType(source, R.id.service_sn, "field 'serviceSn'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", LinearLayout.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", BGButton.class);
        target.inputOrder = Utils.findRequiredViewAsType(source, R.id.input_order, "field 'inputOrder'", BGButton.class);
        target.inputFeedback = Utils.findRequiredViewAsType(source, R.id.input_feedback, "field 'inputFeedback'", BGButton.class);
        target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", BGButton.class);
        target.contactUser = Utils.findRequiredViewAsType(source, R.id.contact_user, "field 'contactUser'", BGButton.class);
        target.promptAudit = Utils.findRequiredViewAsType(source, R.id.prompt_audit, "field 'promptAudit'", BGButton.class);
        target.arriveOrder = Utils.findRequiredViewAsType(source, R.id.arrive_order, "field 'arriveOrder'", BGButton.class);
        target.finishFeedback = Utils.findRequiredViewAsType(source, R.id.finish_feedback, "field 'finishFeedback'", BGButton.class);
        target.llBtnRoot = Utils.findRequiredViewAsType(source, R.id.ll_btn_root, "field 'llBtnRoot'", LinearLayout.class);
        target.moreView = Utils.findRequiredViewAsType(source, R.id.more, "field 'moreView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // a second unbind call reaches the null check and throws instead of clearing twice.
        ServiceOrderItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the holder drop its references to the row's views once
        // the binding is released.
        target.serviceSn = null;
        target.tvOrderStatus = null;
        target.icon = null;
        target.title = null;
        target.subTitle = null;
        target.second = null;
        target.btnDelete = null;
        target.inputOrder = null;
        target.inputFeedback = null;
        target.contactUs = null;
        target.contactUser = null;
        target.promptAudit = null;
        target.arriveOrder = null;
        target.finishFeedback = null;
        target.llBtnRoot = null;
        target.moreView = null;
    }
}
