/*
 * Fills CouponDialog's two annotated view fields from the layout and clears them again in unbind.
 * No click handlers are bound here. The finish button's listener is set directly in the dialog's
 * constructor, so unbind leaves that listener in place.
 */
package com.vellevo.wjshop.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class CouponDialog_ViewBinding implements Unbinder {
    private CouponDialog target;

    /**
     * Uses the dialog window's decor view as the search root, so the dialog's content view must
     * already be set.
     */
    public CouponDialog_ViewBinding(CouponDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponDialog_ViewBinding(CouponDialog target, View source) {
        this.target = target;

        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", BGButton.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CouponDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFinish = null;
        target.rvMain = null;
    }
}
