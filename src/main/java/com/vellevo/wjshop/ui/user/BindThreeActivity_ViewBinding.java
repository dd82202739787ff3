/*
 * Links BindThreeActivity's @BindView fields and its @OnClick handler to the inflated layout, and
 * undoes that in unbind. The constructor looks up each required view by id and writes the status
 * labels, tip layout and list container straight into the activity's fields. It then attaches one
 * debouncing listener to each of the four rows, all forwarding to target.onClick. The row views
 * are kept in private fields so that unbind can detach their listeners.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.vellevo.wjshop.R;

public class BindThreeActivity_ViewBinding implements Unbinder {
  private BindThreeActivity target;

  private View rlWeibo;

  private View rlWechat;

  private View rlQq;

  private View rlAlipay;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public BindThreeActivity_ViewBinding(BindThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindThreeActivity_ViewBinding(final BindThreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type, so layout edits must keep these ids and classes.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvWeiboStatus = Utils.findRequiredViewAsType(source, R.id.tv_weibo_status, "field 'tvWeiboStatus'", TextView.class);
    target.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWechatStatus'", TextView.class);
    target.tvQqStatus = Utils.findRequiredViewAsType(source, R.id.tv_qq_status, "field 'tvQqStatus'", TextView.class);
    target.tvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_alipay_status, "field 'tvAlipayStatus'", TextView.class);
    target.llThirdBind = Utils.findRequiredViewAsType(source, R.id.ll_thirdBind, "field 'llThirdBind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_weibo, "method 'onClick'");
    rlWeibo = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a fast
    // double tap opens only one dialog or authorization.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    rlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onClick'");
    rlQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    rlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipLayout = null;
    target.tvWeiboStatus = null;
    target.tvWechatStatus = null;
    target.tvQqStatus = null;
    target.tvAlipayStatus = null;
    target.llThirdBind = null;

    rlWeibo.setOnClickListener(null);
    rlWeibo = null;
    rlWechat.setOnClickListener(null);
    rlWechat = null;
    rlQq.setOnClickListener(null);
    rlQq = null;
    rlAlipay.setOnClickListener(null);
    rlAlipay = null;
  }
}
