/*
 * Finds the confirm button, protocol checkbox and amount field of BalanceRechargeActivity under a
 * root view and assigns them to its fields. Clicks on the confirm button and both payment radio
 * buttons all go to onViewClicked, which tells them apart by view id. unbind undoes this once, and
 * a second call throws.
 */
package com.vellevo.wjshop.ui.balance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
  private BalanceRechargeActivity target;

  private View btnConfirmView;

  private View rbAlipayView;

  private View rbWechatView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceRechargeActivity_ViewBinding(final BalanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", BGButton.class);
    // Each clickable view gets its own field so unbind can remove its listener later.
    btnConfirmView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap on confirm does not start two
    // payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    target.etRecharget = Utils.findRequiredViewAsType(source, R.id.et_recharget, "field 'etRecharget'", EditText.class);
    // The radio buttons are looked up but not stored on the activity; only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.rb_alipay, "method 'onViewClicked'");
    rbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wechat, "method 'onViewClicked'");
    rbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfirm = null;
    target.mCbProtocol = null;
    target.etRecharget = null;

    // Clearing listeners removes each view's reference back to the activity, so the activity can
    // be released.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rbAlipayView.setOnClickListener(null);
    rbAlipayView = null;
    rbWechatView.setOnClickListener(null);
    rbWechatView = null;
  }
}
