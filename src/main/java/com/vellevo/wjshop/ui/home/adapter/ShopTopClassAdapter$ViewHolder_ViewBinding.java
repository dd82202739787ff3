/*
 * Binds the name text and picture fields of ShopTopClassAdapter.ViewHolder to views found by id in
 * the item view, and clears them on unbind.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class ShopTopClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopTopClassAdapter.ViewHolder target;

  public ShopTopClassAdapter$ViewHolder_ViewBinding(ShopTopClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups fail immediately if an id is missing or the view has another type.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopTopClassAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.ivPicture = null;
  }
}
