/*
 * Binds the views and click handlers of RechargeSuccessActivity through ButterKnife and releases
 * them again. The constructor finds the amount text and the two buttons in the source view and
 * fails if any id is missing. It routes clicks on both buttons to onViewClicked through debouncing
 * listeners. unbind clears the fields and the listeners and may run only once per instance.
 */
package com.vellevo.wjshop.ui.balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  /**
   * Kept only so that unbind can detach this button's listener.
   */
  private View view7f0900bf;

  private View view7f0900a7;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluation_or_check, "field 'mBtnEvaluationOrCheck' and method 'onViewClicked'");
    target.mBtnEvaluationOrCheck = Utils.castView(view, R.id.btn_evaluation_or_check, "field 'mBtnEvaluationOrCheck'", BGButton.class);
    view7f0900bf = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back-home button has no field in the activity, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onViewClicked'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
    target.mBtnEvaluationOrCheck = null;

    // Removing the listeners stops them from holding the activity after unbinding.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
  }
}
