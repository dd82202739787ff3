/*
 * Gives the activity's bind-phone row a debounced click listener that forwards to OnClick, and
 * removes it in unbind. The one-argument constructor uses the decor view as the lookup root.
 */
package com.vellevo.wjshop.ui.auths;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class RegisterTypeActivity_ViewBinding implements Unbinder {
  private RegisterTypeActivity target;

  /**
   * Holds the clicked row only so that unbind can detach its listener.
   */
  private View view7f090267;

  public RegisterTypeActivity_ViewBinding(RegisterTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterTypeActivity_ViewBinding(final RegisterTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "method 'OnClick'");
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterTypeActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
