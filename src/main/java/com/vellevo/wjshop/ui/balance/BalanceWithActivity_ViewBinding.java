/*
 * Wires BalanceWithActivity's withdrawal screen to its layout. The constructor looks up five
 * display and input views into the activity's fields. It then attaches a click listener to four
 * more views, and each listener forwards to target.onViewClicked with the clicked view. Those four
 * views are kept in fields only so unbind can later remove their listeners. unbind must follow the
 * constructor and may run only once; it clears both the activity's fields and the listeners.
 */
package com.vellevo.wjshop.ui.balance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class BalanceWithActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so null here means the bindings were
   * already released.
   */
  private BalanceWithActivity target;

  private View btnLoginView;

  private View tvProtocolView;

  private View tvWithDrawAllView;

  private View rlChooseAccountView;

  @UiThread
  public BalanceWithActivity_ViewBinding(BalanceWithActivity target) {
    // With no root given, lookups search the whole window from the decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWithActivity_ViewBinding(final BalanceWithActivity target, View source) {
    this.target = target;

    View view;
    target.availableMoney = Utils.findRequiredViewAsType(source, R.id.tv_availableMoney, "field 'availableMoney'", TextView.class);
    target.etWithDraw = Utils.findRequiredViewAsType(source, R.id.et_withDraw, "field 'etWithDraw'", EditText.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTaxray = Utils.findRequiredViewAsType(source, R.id.tv_taxray, "field 'tvTaxray'", TextView.class);
    // Only the click is wanted from this view, so it is looked up untyped and not stored on the
    // activity; the quoted text names the method in the failure message if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withDrawAll, "method 'onViewClicked'");
    tvWithDrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chooseAccount, "method 'onViewClicked'");
    rlChooseAccountView = view;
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
    BalanceWithActivity target = this.target;
    // A second unbind fails fast here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableMoney = null;
    target.etWithDraw = null;
    target.cbProtocol = null;
    target.tvNumber = null;
    target.tvTaxray = null;

    // Each listener reaches the activity through target, so removing them cuts that link from the
    // views.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvWithDrawAllView.setOnClickListener(null);
    tvWithDrawAllView = null;
    rlChooseAccountView.setOnClickListener(null);
    rlChooseAccountView = null;
  }
}
