/*
 * Butter Knife binding for ManagementAddressActivity. The constructor fills the tip layout,
 * recycler and refresh layout fields from the given root and wires btn_add to onViewClicked
 * through a debouncing listener. unbind nulls those fields, removes the listener and may be called
 * only once.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;

public class ManagementAddressActivity_ViewBinding implements Unbinder {
  private ManagementAddressActivity target;

  private View btnAddView;

  public ManagementAddressActivity_ViewBinding(ManagementAddressActivity target) {
    // Looks up views under the window's decor view, which requires the layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ManagementAddressActivity_ViewBinding(final ManagementAddressActivity target, View source) {
    this.target = target;

    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManagementAddressActivity target = this.target;
    // Guards against a repeat unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
