/*
 * Binds the six row views of a CollectionAdapter.ViewHolder (delete area, checkbox, clickable
 * body, name, price and picture) by id from a row view, and releases them on unbind.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ViewHolder target;

  /**
   * Every lookup is required: a missing id or a wrong view class throws during construction, so
   * item_my_collection must define all six ids with these types.
   */
  public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlCancelCollection = Utils.findRequiredViewAsType(source, R.id.rl_cancelCollection, "field 'rlCancelCollection'", RelativeLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.llCollectionItem = Utils.findRequiredViewAsType(source, R.id.ll_collectionItem, "field 'llCollectionItem'", LinearLayout.class);
    target.tvGoogsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoogsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionAdapter.ViewHolder target = this.target;
    // Clearing this.target first means a repeated unbind throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the holder from pinning the row views after unbinding.
    target.rlCancelCollection = null;
    target.cbSelect = null;
    target.llCollectionItem = null;
    target.tvGoogsName = null;
    target.tvPrice = null;
    target.ivPicture = null;
  }
}
