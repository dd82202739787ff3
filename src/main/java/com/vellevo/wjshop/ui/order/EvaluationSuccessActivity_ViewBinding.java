/*
 * Connects EvaluationSuccessActivity to its layout. The constructor looks up the two text views
 * and the right-hand button by ID and stores them in the activity's fields. It then hooks both the
 * right-hand button and the back-home button to the activity's single onViewClicked handler.
 * unbind reverses this by clearing the fields and detaching both click listeners.
 */
package com.vellevo.wjshop.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class EvaluationSuccessActivity_ViewBinding implements Unbinder {
  private EvaluationSuccessActivity target;

  /**
   * view7f0a00af and view7f0a0177 keep the two clickable views only so that unbind can remove the
   * listeners it set on them.
   */
  private View view7f0a00af;

  private View view7f0a0177;

  public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationSuccessActivity_ViewBinding(final EvaluationSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluation_or_check, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_evaluation_or_check, "field 'mBtnRight'", BGButton.class);
    view7f0a0177 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap reaches onViewClicked once. Both buttons call the same method, so the activity
    // must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onViewClicked'");
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationSuccessActivity target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mTvTip = null;
    target.mBtnRight = null;

    // Removing the listeners drops the anonymous listeners, which capture target, from the views.
    view7f0a0177.setOnClickListener(null);
    view7f0a0177 = null;
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
  }
}
