/*
 * Binds HotGoodsFragment's six view fields from the fragment's inflated view, and clears them on
 * unbind.
 */
package com.vellevo.wjshop.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.vellevo.wjshop.R;

public class HotGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then set to null, which marks the binding as cleared.
   */
  private HotGoodsFragment target;

  /**
   * A fragment has no window of its own, so the only constructor takes the source view explicitly.
   */
  public HotGoodsFragment_ViewBinding(HotGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'btnBack'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", RecyclerView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotGoodsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    // Nulling every bound field drops the fragment's references to its views.
    target.btnBack = null;
    target.titleView = null;
    target.lvLeft = null;
    target.lvGoods = null;
    target.tipLayout = null;
    target.llTitleBar = null;
  }
}
