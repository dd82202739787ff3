/*
 * Binds the seventeen views of a MyOrderAdapter row holder (text views, the goods and button
 * containers, the price view and the action buttons) by finding each by id in the row view and
 * assigning it to the holder's field, and releases them all in unbind.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.PriceTextView;
import com.vellevo.wjshop.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.ViewHolder target;

  /**
   * Each lookup is required. If the row layout lacks an id, or the view there has another type,
   * findRequiredViewAsType throws with the field name in its message, so layout edits must keep
   * these ids and widget types.
   */
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mLlGoodsRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_root, "field 'mLlGoodsRoot'", LinearLayout.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
    // The price view must be declared as a PriceTextView and the buttons as BGButton in the layout
    // for these casts to succeed.
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", PriceTextView.class);
    target.mBtnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", BGButton.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", BGButton.class);
    target.mBtnCheckLogistics = Utils.findRequiredViewAsType(source, R.id.btn_check_logistics, "field 'mBtnCheckLogistics'", BGButton.class);
    target.mBtnCheckEvaluation = Utils.findRequiredViewAsType(source, R.id.btn_check_evaluation, "field 'mBtnCheckEvaluation'", BGButton.class);
    target.mBtnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'mBtnDel'", BGButton.class);
    target.mBtnConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.btn_confirm_receipt, "field 'mBtnConfirmReceipt'", BGButton.class);
    target.mBtnEvaluation = Utils.findRequiredViewAsType(source, R.id.btn_evaluation, "field 'mBtnEvaluation'", BGButton.class);
    target.mBtnToast = Utils.findRequiredViewAsType(source, R.id.btn_toast, "field 'mBtnToast'", BGButton.class);
    target.mLlBtnRoot = Utils.findRequiredViewAsType(source, R.id.ll_btn_root, "field 'mLlBtnRoot'", LinearLayout.class);
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'shareFriends'", BGButton.class);
    target.groupDetail = Utils.findRequiredViewAsType(source, R.id.group_detail, "field 'groupDetail'", BGButton.class);
    target.btnApplyTicket = Utils.findRequiredViewAsType(source, R.id.btn_apply_ticket, "field 'btnApplyTicket'", BGButton.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer refers to the row
    // views.
    target.mTvStoreName = null;
    target.mTvOrderStatus = null;
    target.mLlGoodsRoot = null;
    target.mTvGoodsCount = null;
    target.mTvOrderPrice = null;
    target.mBtnCancelOrder = null;
    target.mBtnPay = null;
    target.mBtnCheckLogistics = null;
    target.mBtnCheckEvaluation = null;
    target.mBtnDel = null;
    target.mBtnConfirmReceipt = null;
    target.mBtnEvaluation = null;
    target.mBtnToast = null;
    target.mLlBtnRoot = null;
    target.shareFriends = null;
    target.groupDetail = null;
    target.btnApplyTicket = null;
  }
}
