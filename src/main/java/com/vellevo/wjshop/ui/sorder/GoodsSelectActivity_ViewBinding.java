/*
 * Binds GoodsSelectActivity's list and refresh views to its fields and routes clicks on the submit
 * button to its onClick. unbind clears those references again.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;

public class GoodsSelectActivity_ViewBinding implements Unbinder {
  private GoodsSelectActivity target;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole activity
   * layout.
   */
  public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSelectActivity_ViewBinding(final GoodsSelectActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mListView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSelectActivity target = this.target;
    // A second unbind call fails here because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRefreshLayout = null;

    // Removing the listener also drops the anonymous class's reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
