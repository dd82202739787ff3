/*
 * Connects a RecomendGoodsAdapter.ViewHolder to its item layout. The constructor finds the
 * picture, name, price, sales-count and tag-container views in the source view by id and stores
 * them in the holder's fields. unbind later sets those fields back to null, and one binding can be
 * unbound only once.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.vellevo.wjshop.R;

public class RecomendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecomendGoodsAdapter.ViewHolder target;

  public RecomendGoodsAdapter$ViewHolder_ViewBinding(RecomendGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is not of the
    // requested class, instead of leaving a null field.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.buyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", TextView.class);
    target.tagList = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tagList'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    RecomendGoodsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvGoodsName = null;
    target.mTvPrice = null;
    target.buyNum = null;
    target.tagList = null;
  }
}
