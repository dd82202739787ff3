/*
 * Assigns the address-selection activity's four annotated view fields by looking their ids up
 * under a root view, and clears them in unbind. The one-argument constructor uses the window's
 * decor view as that root. Each lookup throws if the id is missing or has the wrong type, so the
 * layout must contain all four views.
 */
package com.vellevo.wjshop.ui.cart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;

public class SelectShippingAddressActivity_ViewBinding implements Unbinder {
  private SelectShippingAddressActivity target;

  public SelectShippingAddressActivity_ViewBinding(SelectShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectShippingAddressActivity_ViewBinding(SelectShippingAddressActivity target,
      View source) {
    this.target = target;

    target.mLlNotAddress = Utils.findRequiredViewAsType(source, R.id.ll_not_address, "field 'mLlNotAddress'", LinearLayout.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    SelectShippingAddressActivity target = this.target;
    // unbind clears target before the fields, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNotAddress = null;
    target.mRvAddress = null;
    target.mRefreshLayout = null;
    target.mTipLayout = null;
  }
}
