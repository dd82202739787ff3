/*
 * Connects SetPasswordActivity to its layout. The constructor finds each view under the root and
 * fills the activity's nine view fields. It gives the complete button and the three eye buttons
 * debounced click listeners, and all four call onViewClicked, which tells them apart by id. unbind
 * clears the fields and the four listeners once; calling it again throws.
 */
package com.vellevo.wjshop.ui.auths;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * These four fields keep the clicked views so unbind can detach their listeners. Each holds the
   * same view as the matching activity field.
   */
  private View view7f0900b6;

  private View view7f0901c5;

  private View view7f0901c4;

  private View view7f0901c3;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with the quoted description. The layout must therefore
    // contain all nine views, even though init hides one of the two panels.
    target.prePassword = Utils.findRequiredViewAsType(source, R.id.pre_password, "field 'prePassword'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", BGButton.class);
    view7f0900b6 = view;
    // The debouncing listener ignores a repeat click that arrives right after the first, so one
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPre = Utils.findRequiredViewAsType(source, R.id.ll_pre, "field 'llPre'", LinearLayout.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_see_pre, "field 'ibtnSeePre' and method 'onViewClicked'");
    target.ibtnSeePre = Utils.castView(view, R.id.ibtn_see_pre, "field 'ibtnSeePre'", ImageButton.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_see_password, "field 'ibtnSeePassword' and method 'onViewClicked'");
    target.ibtnSeePassword = Utils.castView(view, R.id.ibtn_see_password, "field 'ibtnSeePassword'", ImageButton.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_see_again, "field 'ibtnSeeAgain' and method 'onViewClicked'");
    target.ibtnSeeAgain = Utils.castView(view, R.id.ibtn_see_again, "field 'ibtnSeeAgain'", ImageButton.class);
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind hits the check above
    // and throws.
    this.target = null;

    target.prePassword = null;
    target.mEtPassword = null;
    target.mEtPasswordAgain = null;
    target.mBtnComplete = null;
    target.llPre = null;
    target.llNew = null;
    target.ibtnSeePre = null;
    target.ibtnSeePassword = null;
    target.ibtnSeeAgain = null;

    // Listeners are detached through the stored views because the activity's own fields were just
    // set to null.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
  }
}
