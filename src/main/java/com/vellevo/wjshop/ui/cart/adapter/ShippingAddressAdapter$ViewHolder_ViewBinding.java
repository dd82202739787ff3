/*
 * Connects a ShippingAddressAdapter row holder to its six views: the name, default label, address,
 * edit and delete buttons and the select icon. It clears them on unbind.
 */
package com.vellevo.wjshop.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class ShippingAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShippingAddressAdapter.ViewHolder target;

  public ShippingAddressAdapter$ViewHolder_ViewBinding(ShippingAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // The edit and delete buttons are bound as TextView and cb_select as ImageView. The layout's
    // views must be of those types or a subclass, or the lookup throws.
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", ImageView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ShippingAddressAdapter.ViewHolder target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDefault = null;
    target.mTvAddress = null;
    target.mBtnEdit = null;
    target.cbSelect = null;
    target.mBtnDelete = null;
  }
}
