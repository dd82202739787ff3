/*
 * Binds seven ShareDialog views to both their fields and the onViewClicked handler: each id is
 * looked up once, cast to the field's type, stored for unbind and given a debouncing click
 * listener. unbind clears the seven fields on the dialog, then detaches and drops each listener,
 * and it may run only once per binding. Every listed id must exist in the content view, or the
 * constructor throws before any later view is bound.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * The stored views follow the binding order, from tv_sina to btn_cancel, so unbind can clear
   * each listener.
   */
  private View view2131297560;

  private View view2131297564;

  private View view2131297562;

  private View view2131297567;

  private View view2131297568;

  private View view2131297427;

  private View view2131296428;

  public ShareDialog_ViewBinding(ShareDialog target) {
    // ButterKnife.bind on the dialog reaches this constructor, and the source is the dialog
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the seven listeners can capture it and call onViewClicked with the clicked
   * view.
   */
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so an error for a missing id says which
    // bindings failed.
    view = Utils.findRequiredView(source, R.id.tv_sina, "field 'tvSina' and method 'onViewClicked'");
    // castView throws if tv_sina is not a TextView, and the same check applies to each cast below.
    target.tvSina = Utils.castView(view, R.id.tv_sina, "field 'tvSina'", TextView.class);
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view2131297564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moments, "field 'tvMoments' and method 'onViewClicked'");
    target.tvMoments = Utils.castView(view, R.id.tv_moments, "field 'tvMoments'", TextView.class);
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qzone, "field 'tvQzone' and method 'onViewClicked'");
    target.tvQzone = Utils.castView(view, R.id.tv_qzone, "field 'tvQzone'", TextView.class);
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    // btn_cancel must be a BGButton rather than a plain TextView.
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", BGButton.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the dialog reachable while its fields are nulled after this.target is
    // cleared.
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are dropped first, then the listeners, whose anonymous classes still
    // hold the dialog until they are removed.
    target.tvSina = null;
    target.tvWechat = null;
    target.tvMoments = null;
    target.tvQq = null;
    target.tvQzone = null;
    target.tvCopy = null;
    target.btnCancel = null;

    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
