/*
 * Binds each view field of CouponAdapter.ViewHolder to its widget in the row layout and clears
 * those fields again on unbind. ButterKnife.bind in the holder's constructor finds this class and
 * runs its constructor on the row view, and unbind is the matching one-time teardown.
 */
package com.vellevo.wjshop.ui.coupon.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. The first unbind sets this to null, which is how a second call
   * is detected.
   */
  private CouponAdapter.ViewHolder target;

  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given widget class. A missing
    // view makes the library throw, and the quoted text names the field in that error.
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceFull = Utils.findRequiredViewAsType(source, R.id.tv_price_full, "field 'tvPriceFull'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.cvReceived = Utils.findRequiredViewAsType(source, R.id.cv_received, "field 'cvReceived'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from pointing at the row's views after teardown.
    target.tvMoneySymbol = null;
    target.tvPrice = null;
    target.tvPriceFull = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvToast = null;
    target.btnConfirm = null;
    target.cvReceived = null;
    target.llItem = null;
  }
}
