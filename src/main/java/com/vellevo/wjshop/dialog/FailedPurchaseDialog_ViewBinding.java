/*
 * Binds the tip text view and sends confirm-button clicks to the dialog's onViewClicked. It keeps
 * the button view so that unbind can detach the listener later.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class FailedPurchaseDialog_ViewBinding implements Unbinder {
  private FailedPurchaseDialog target;

  private View btnConfirmView;

  public FailedPurchaseDialog_ViewBinding(FailedPurchaseDialog target) {
    // Views are looked up under the window's decor view, so the dialog's content layout must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public FailedPurchaseDialog_ViewBinding(final FailedPurchaseDialog target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a fast
    // double tap does not run confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FailedPurchaseDialog target = this.target;
    // Unbinding twice throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;

    // Removing the listener drops the anonymous class's reference back to the dialog.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
