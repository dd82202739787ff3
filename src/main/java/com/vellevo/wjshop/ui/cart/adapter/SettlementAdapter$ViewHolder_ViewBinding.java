/*
 * Looks up the five views of a SettlementAdapter row holder by id: the picture, name, spec line,
 * price and count. It assigns each to the holder's field and sets them all back to null on unbind.
 */
package com.vellevo.wjshop.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SettlementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettlementAdapter.ViewHolder target;

  public SettlementAdapter$ViewHolder_ViewBinding(SettlementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.tvGoodsNameSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_sub, "field 'tvGoodsNameSub'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // qv_count is bound as a TextView, so the layout's view must be a TextView or a subclass, or
    // the lookup throws.
    target.qvCount = Utils.findRequiredViewAsType(source, R.id.qv_count, "field 'qvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlementAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvGoodsName = null;
    target.tvGoodsNameSub = null;
    target.mTvPrice = null;
    target.qvCount = null;
  }
}
