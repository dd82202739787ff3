/*
 * Binds the add button of SurportListActivity to its onClick through a debouncing listener, and
 * removes that listener on unbind.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SurportListActivity_ViewBinding implements Unbinder {
    private SurportListActivity target;

    private View addView;

    public SurportListActivity_ViewBinding(SurportListActivity target) {
        // Uses the window's decor view as the root for looking up the button.
        this(target, target.getWindow().getDecorView());
    }

    public SurportListActivity_ViewBinding(final SurportListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and its message names
        // the onClick method.
        view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        addView.setOnClickListener(null);
        addView = null;
    }
}
