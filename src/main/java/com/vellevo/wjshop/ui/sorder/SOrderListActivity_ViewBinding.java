/*
 * Finds the container and the two radio groups in the activity's decor view and assigns them to
 * SOrderListActivity's fields. unbind clears those fields and the target, and throws if it is
 * called a second time.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SOrderListActivity_ViewBinding implements Unbinder {
    private SOrderListActivity target;

    @UiThread
    public SOrderListActivity_ViewBinding(SOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SOrderListActivity_ViewBinding(SOrderListActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.groupType = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'groupType'", RadioGroup.class);
        target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SOrderListActivity target = this.target;
        // Because target is cleared just below, a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.groupType = null;
        target.orderType = null;
    }
}
