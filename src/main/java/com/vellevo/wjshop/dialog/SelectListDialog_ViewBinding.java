/*
 * Connects a SelectListDialog to its layout. The constructor finds the title text and the list
 * under the given root view, stores them in the dialog's fields, and routes clicks on the cancel
 * view to the dialog's onViewClicked; unbind undoes both. The one-argument form uses the window's
 * decor view as root, so the dialog's content view must already be set.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Binds the title and the list; cancel goes to onViewClicked.
 */
public class SelectListDialog_ViewBinding implements Unbinder {
  private SelectListDialog target;

  /**
   * Kept only so unbind can take the click listener off this view again.
   */
  private View viewTvCancel;

  public SelectListDialog_ViewBinding(SelectListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectListDialog_ViewBinding(final SelectListDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectListDialog target = this.target;
    // The target is cleared just below, so this check makes any second unbind fail at once instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
