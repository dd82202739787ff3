/*
 * Looks up the bank-card form views of BalanceBankActivity under a root view and stores them in
 * the activity's fields. It also routes clicks on the bank picker and the confirm button to the
 * activity's onClick. Each lookup is required and fails if its id is absent, and unbind reverses
 * every assignment.
 */
package com.vellevo.wjshop.ui.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class BalanceBankActivity_ViewBinding implements Unbinder {
  private BalanceBankActivity target;

  private View tvBankView;

  private View btnOkView;

  /**
   * Uses the window's decor view as the search root, so the whole content layout is searched and
   * must already be set.
   */
  public BalanceBankActivity_ViewBinding(BalanceBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceBankActivity_ViewBinding(final BalanceBankActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // Kept so unbind can still detach the listener after the activity reference is cleared.
    tvBankView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banchBank = Utils.findRequiredViewAsType(source, R.id.banch_bank, "field 'banchBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceBankActivity target = this.target;
    // A second unbind call fails fast here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.card = null;
    target.tvBank = null;
    target.banchBank = null;

    tvBankView.setOnClickListener(null);
    tvBankView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
