/*
 * Connects ConfirmReceiptSuccessActivity to its layout. Two text views and a BGButton are found by
 * id and assigned to its fields, and both buttons get listeners that forward clicks to
 * onViewClicked. DebouncingOnClickListener collapses rapid repeated taps into one. The two button
 * views are kept in fields so unbind can remove their listeners, and unbind throws if it is called
 * twice.
 */
package com.vellevo.wjshop.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ConfirmReceiptSuccessActivity_ViewBinding implements Unbinder {
  private ConfirmReceiptSuccessActivity target;

  private View evaluationOrCheckView;

  private View backHomeView;

  public ConfirmReceiptSuccessActivity_ViewBinding(ConfirmReceiptSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmReceiptSuccessActivity_ViewBinding(final ConfirmReceiptSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // This id is both a field and a click target, so the view is looked up once and then cast to
    // BGButton.
    view = Utils.findRequiredView(source, R.id.btn_evaluation_or_check, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_evaluation_or_check, "field 'mBtnRight'", BGButton.class);
    evaluationOrCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back-home button has no field; only its listener is bound, and the view is kept so
    // unbind can clear it.
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onViewClicked'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmReceiptSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mTvTip = null;
    target.mBtnRight = null;

    evaluationOrCheckView.setOnClickListener(null);
    evaluationOrCheckView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
