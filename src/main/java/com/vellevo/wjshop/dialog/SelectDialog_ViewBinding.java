/*
 * Wires SelectDialog's views by id: it fills the title and both choice fields, and puts click
 * listeners on the two choices and the cancel row, all forwarding to onViewClicked. unbind undoes
 * this once by clearing the fields and the listeners.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Binds the title and the two choices; both choices and cancel go to onViewClicked.
 */
public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  private View viewTvTop;

  private View viewTvBottom;

  private View viewTvCancel;

  public SelectDialog_ViewBinding(SelectDialog target) {
    // The dialog window's decor view is the root searched for the ids, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDialog_ViewBinding(final SelectDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has the wrong type, so a layout change fails at bind time rather than on first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'mTvTop' and method 'onViewClicked'");
    target.mTvTop = Utils.castView(view, R.id.tv_top, "field 'mTvTop'", TextView.class);
    viewTvTop = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onViewClicked'");
    target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    viewTvBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel has no field; its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTop = null;
    target.mTvBottom = null;

    // Removing the listeners drops their references to the dialog.
    viewTvTop.setOnClickListener(null);
    viewTvTop = null;
    viewTvBottom.setOnClickListener(null);
    viewTvBottom = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
