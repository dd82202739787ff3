/*
 * Binds an ApplyVipStatusActivity's result text and its btn_react button to views found in a
 * source view, and sends clicks on that button to the activity's OnClick; unbind clears both
 * fields and the listener and may run only once.
 */
package com.vellevo.wjshop.ui.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ApplyVipStatusActivity_ViewBinding implements Unbinder {
  private ApplyVipStatusActivity target;

  private View btnReactView;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set.
   */
  public ApplyVipStatusActivity_ViewBinding(ApplyVipStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyVipStatusActivity_ViewBinding(final ApplyVipStatusActivity target, View source) {
    this.target = target;

    View view;
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_react, "field 'btnReact' and method 'OnClick'");
    target.btnReact = Utils.castView(view, R.id.btn_react, "field 'btnReact'", BGButton.class);
    btnReactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyVipStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result = null;
    target.btnReact = null;

    // The kept view reference lets unbind detach the listener after the activity's own field is
    // cleared.
    btnReactView.setOnClickListener(null);
    btnReactView = null;
  }
}
