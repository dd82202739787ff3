/*
 * Attaches the confirm button's click to the dialog's onViewClicked and detaches it on unbind;
 * there are no view fields to fill.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class GroupToastDialog_ViewBinding implements Unbinder {
  private GroupToastDialog target;

  private View btnConfirmView;

  public GroupToastDialog_ViewBinding(GroupToastDialog target) {
    // Searches the decor view, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupToastDialog_ViewBinding(final GroupToastDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // Taps that come in quick succession are filtered out before the handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupToastDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its reference back to the dialog.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
