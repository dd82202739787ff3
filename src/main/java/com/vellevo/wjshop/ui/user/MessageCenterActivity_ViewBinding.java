/*
 * Binds the nine TextViews of the three message rows into the activity. It gives each row a
 * debounced listener that calls onViewClicked, and unbind reverses both steps. The one-argument
 * constructor serves the activity itself, while the two-argument form accepts any root that
 * contains these ids.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Binds the three message rows; each row goes to onViewClicked.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private MessageCenterActivity target;

  /**
   * The row views are held only so unbind can detach their listeners.
   */
  private View viewLlSystem;

  private View viewLlOrder;

  private View viewLlService;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view is of another class, and the error
    // message names the field.
    target.mTvSystemContent = Utils.findRequiredViewAsType(source, R.id.tv_system_content, "field 'mTvSystemContent'", TextView.class);
    target.mTvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'mTvSystemTime'", TextView.class);
    target.mTvSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_system_count, "field 'mTvSystemCount'", TextView.class);
    target.mTvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'mTvOrderContent'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'mTvServiceContent'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'mTvServiceCount'", TextView.class);
    // The rows need no field of their own, so only the click method is named in the error text.
    view = Utils.findRequiredView(source, R.id.ll_system, "method 'onViewClicked'");
    viewLlSystem = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second tap
    // before the flag resets is dropped, even on another row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSystemContent = null;
    target.mTvSystemTime = null;
    target.mTvSystemCount = null;
    target.mTvOrderContent = null;
    target.mTvOrderTime = null;
    target.mTvOrderCount = null;
    target.mTvServiceContent = null;
    target.mTvServiceTime = null;
    target.mTvServiceCount = null;

    // The listeners capture target, so they are removed to stop the rows from keeping the activity
    // alive.
    viewLlSystem.setOnClickListener(null);
    viewLlSystem = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
  }
}
