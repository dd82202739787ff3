/*
 * Fills the three link texts of the home page's bottom block by id and nulls them on unbind. A
 * missing id or a non-TextView view there throws during binding, and a second unbind throws
 * because target is already cleared.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class HomeBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeBottomAdapter.ViewHolder target;

    public HomeBottomAdapter$ViewHolder_ViewBinding(HomeBottomAdapter.ViewHolder target, View source) {
        this.target = target;

        target.freeDesin = Utils.findRequiredViewAsType(source, R.id.free_desin, "field 'freeDesin'", TextView.class);
        target.toHome = Utils.findRequiredViewAsType(source, R.id.to_home, "field 'toHome'", TextView.class);
        target.topData = Utils.findRequiredViewAsType(source, R.id.top_data, "field 'topData'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeBottomAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the views lets the holder be kept without pinning its row.
        target.freeDesin = null;
        target.toHome = null;
        target.topData = null;
    }
}
