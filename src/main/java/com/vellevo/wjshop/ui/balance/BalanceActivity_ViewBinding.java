/*
 * Finds tv_balance and web_view for BalanceActivity and attaches debounced listeners to
 * ll_recharge, ll_withdraw and ll_apply_exchange. All three go to onViewClicked, which switches on
 * the view id. Each clickable view is kept in its own field so unbind can remove its listener;
 * these three are not bound to activity fields.
 */
package com.vellevo.wjshop.ui.balance;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View view7f0902be;

  private View view7f0902dd;

  private View view7f090261;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    View view;
    // If the layout lacks the id, the required-view lookup fails with an error naming the method.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onViewClicked'");
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onViewClicked'");
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_exchange, "method 'onViewClicked'");
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mWebView = null;

    // Listeners are removed so the released views no longer reach the activity.
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
  }
}
