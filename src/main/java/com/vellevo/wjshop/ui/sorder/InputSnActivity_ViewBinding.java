/*
 * Binds an InputSnActivity's five views into its fields and routes four clickable views to its
 * onClick. Three of those views are both fields and click targets, so each is looked up once, cast
 * to its widget type, stored in the activity and also given a debounced listener. The submit
 * button gets only the listener. unbind() nulls the fields, removes the four listeners and throws
 * if called again.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class InputSnActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(), which uses null to detect a repeated call.
     */
    private InputSnActivity target;

    private View goodsImageClick;
    private View installDateClick;
    private View buyDateClick;
    private View btnLoginClick;

    public InputSnActivity_ViewBinding(InputSnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InputSnActivity_ViewBinding(final InputSnActivity target, View source) {
        this.target = target;


        View view;
        // Found once and used both for the field and for the listener, so the field and the click
        // target are the same view instance.
        view = Utils.findRequiredView(source, R.id.goods_image, "field 'goodsImage' and method 'onClick'");
        // castView throws, naming the field, when the view with this id is not an ImageView, so a
        // type mismatch fails at bind time rather than at first use.
        target.goodsImage = Utils.castView(view, R.id.goods_image, "field 'goodsImage'", ImageView.class);
        goodsImageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Plain input fields with no click handling, looked up and cast in one call.
        target.lineCode = Utils.findRequiredViewAsType(source, R.id.line_code, "field 'lineCode'", EditText.class);
        target.deviceSn = Utils.findRequiredViewAsType(source, R.id.device_sn, "field 'deviceSn'", EditText.class);
        view = Utils.findRequiredView(source, R.id.install_date, "field 'installDate' and method 'onClick'");
        target.installDate = Utils.castView(view, R.id.install_date, "field 'installDate'", TextView.class);
        installDateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_date, "field 'buyDate' and method 'onClick'");
        target.buyDate = Utils.castView(view, R.id.buy_date, "field 'buyDate'", TextView.class);
        buyDateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The submit button is not stored on the activity; only this binding keeps it, for
        // unbind().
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
        InputSnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Field references are dropped first; the stored click views stay usable until their
        // listeners are removed below.
        target.goodsImage = null;
        target.lineCode = null;
        target.deviceSn = null;
        target.installDate = null;
        target.buyDate = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        goodsImageClick.setOnClickListener(null);
        goodsImageClick = null;
        installDateClick.setOnClickListener(null);
        installDateClick = null;
        buyDateClick.setOnClickListener(null);
        buyDateClick = null;
        btnLoginClick.setOnClickListener(null);
        btnLoginClick = null;
    }
}
