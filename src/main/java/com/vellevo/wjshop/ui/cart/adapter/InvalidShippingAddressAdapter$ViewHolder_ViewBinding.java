/*
 * Binds the two text views of an InvalidShippingAddressAdapter row holder by id and clears them
 * again on unbind, which throws if it is called a second time.
 */
package com.vellevo.wjshop.ui.cart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class InvalidShippingAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvalidShippingAddressAdapter.ViewHolder target;

  public InvalidShippingAddressAdapter$ViewHolder_ViewBinding(
      InvalidShippingAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found is not a
    // TextView.
    target.mTvReceiptNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name_and_phone, "field 'mTvReceiptNameAndPhone'", TextView.class);
    target.mTvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'mTvShippingAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    InvalidShippingAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReceiptNameAndPhone = null;
    target.mTvShippingAddress = null;
  }
}
