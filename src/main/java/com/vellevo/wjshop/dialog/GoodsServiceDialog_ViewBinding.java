/*
 * Connects the bottom-sheet dialog's tip text view and its confirm button's click handler, then
 * undoes both on unbind.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class GoodsServiceDialog_ViewBinding implements Unbinder {
  private GoodsServiceDialog target;

  private View btnConfirmView;

  public GoodsServiceDialog_ViewBinding(GoodsServiceDialog target) {
    // Views are found under the window's decor view, which holds them only after the dialog has
    // set its content layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsServiceDialog_ViewBinding(final GoodsServiceDialog target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // Taps that come in quick succession are filtered out before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsServiceDialog target = this.target;
    // Guards against a double unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;

    // Detaching the click listener releases the anonymous listener's hold on the dialog.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
