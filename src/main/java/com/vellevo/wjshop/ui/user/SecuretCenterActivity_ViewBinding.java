/*
 * Connects SecuretCenterActivity's pay-state label and its four option rows. Each row gets its own
 * debouncing listener that calls onViewClicked with that row. Each row is also kept in a field so
 * unbind can detach it. unbind runs only once and clears the label field as well.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Binds the pay password state; the four rows go to onViewClicked.
 */
public class SecuretCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second call be recognised.
   */
  private SecuretCenterActivity target;

  private View viewLlLoginPassword;

  private View viewLlForgetPassword;

  private View viewLlPayPassword;

  private View viewLlBindThree;

  public SecuretCenterActivity_ViewBinding(SecuretCenterActivity target) {
    // Binds against the whole window, so it is meant for use after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SecuretCenterActivity_ViewBinding(final SecuretCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks tv_pay_state or it is not a TextView.
    target.mTvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'mTvPayState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_password, "method 'onViewClicked'");
    viewLlLoginPassword = view;
    // DebouncingOnClickListener drops further taps that arrive before the first is handled, so a
    // quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget_password, "method 'onViewClicked'");
    viewLlForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_password, "method 'onViewClicked'");
    viewLlPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_three, "method 'onViewClicked'");
    viewLlBindThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecuretCenterActivity target = this.target;
    // Throws on a second call instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayState = null;

    // Each row loses its listener, so taps after unbind no longer reach the activity.
    viewLlLoginPassword.setOnClickListener(null);
    viewLlLoginPassword = null;
    viewLlForgetPassword.setOnClickListener(null);
    viewLlForgetPassword = null;
    viewLlPayPassword.setOnClickListener(null);
    viewLlPayPassword = null;
    viewLlBindThree.setOnClickListener(null);
    viewLlBindThree = null;
  }
}
