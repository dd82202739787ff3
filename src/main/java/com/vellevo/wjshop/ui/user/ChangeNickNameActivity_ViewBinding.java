/*
 * Binds ChangeNickNameActivity's name field and clear button, forwards taps on the clear button to
 * onViewClicked, and clears both fields and the listener in unbind.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  private View ibtnClear;

  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // One lookup serves both the mIbtnClear field and the click binding; castView then checks that
    // this view is an ImageButton, and ibtnClear keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ibtn_clear, "field 'mIbtnClear' and method 'onViewClicked'");
    target.mIbtnClear = Utils.castView(view, R.id.ibtn_clear, "field 'mIbtnClear'", ImageButton.class);
    ibtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mIbtnClear = null;

    ibtnClear.setOnClickListener(null);
    ibtnClear = null;
  }
}
