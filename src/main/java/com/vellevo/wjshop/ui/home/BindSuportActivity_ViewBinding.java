/*
 * Connects BindSuportActivity's annotated fields and its click handler to the inflated layout, and
 * undoes this in unbind. Each lookup is a required one that throws when the id is absent or has
 * the wrong type, so binding must happen after the activity's content view is set. The button view
 * is kept in a field so unbind can detach its listener.
 */
package com.vellevo.wjshop.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.CircleImageView;
import com.vellevo.wjshop.R;

public class BindSuportActivity_ViewBinding implements Unbinder {
    private BindSuportActivity target;

    private View btnBindView;

    /**
     * Searches under the window's decor view, which covers the whole activity content.
     */
    public BindSuportActivity_ViewBinding(BindSuportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindSuportActivity_ViewBinding(final BindSuportActivity target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.toast = Utils.findRequiredViewAsType(source, R.id.toast, "field 'toast'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'OnClick'");
        target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", BGButton.class);
        btnBindView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding them to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindSuportActivity target = this.target;
        // A second unbind throws rather than passing silently, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.name = null;
        target.toast = null;
        target.btnBind = null;

        btnBindView.setOnClickListener(null);
        btnBindView = null;
    }
}
