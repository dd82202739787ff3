/*
 * Wires the camera, album and cancel views of a SelectPictureDialog to its onViewClicked handler
 * through ButterKnife, and removes that wiring again in unbind. The constructor needs the dialog's
 * content view to be set already, because each lookup requires its view to exist, and unbind may
 * run only once.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SelectPictureDialog_ViewBinding implements Unbinder {
  private SelectPictureDialog target;

  /**
   * Each stored view is kept only so unbind can reach it and detach its listener.
   */
  private View view2131297554;

  private View view2131297427;

  private View view2131297565;

  public SelectPictureDialog_ViewBinding(SelectPictureDialog target) {
    // With no source given, the views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPictureDialog_ViewBinding(final SelectPictureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here with a clear message, before it can touch the view fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
  }
}
