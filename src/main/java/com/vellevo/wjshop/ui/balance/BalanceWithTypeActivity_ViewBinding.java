/*
 * Connects BalanceWithTypeActivity's fields to its layout. Six views are looked up into the
 * activity, and the WeChat and Alipay rows also get a click listener that forwards to
 * target.onViewClicked. Those two rows are held here as well so unbind can remove their listeners,
 * and unbind may run only once.
 */
package com.vellevo.wjshop.ui.balance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;

public class BalanceWithTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private BalanceWithTypeActivity target;

  private View rlWechatView;

  private View rlAlipayView;

  @UiThread
  public BalanceWithTypeActivity_ViewBinding(BalanceWithTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWithTypeActivity_ViewBinding(final BalanceWithTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    // This row is both a bound field and a click source. It is found once untyped, then cast for
    // the field and kept raw for the listener, and the quoted text names both uses in any lookup
    // error.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    // Repeat taps that arrive before the first is handled are dropped, which matters here because
    // a tap can start an authorisation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceWithTypeActivity target = this.target;
    // A second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechat = null;
    target.rlWechat = null;
    target.tvAlipay = null;
    target.rlAlipay = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops the rows from holding the activity.
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
  }
}
