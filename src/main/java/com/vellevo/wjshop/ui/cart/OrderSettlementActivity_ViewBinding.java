/*
 * Looks up every view OrderSettlementActivity uses in the given root and assigns them to the
 * activity's fields. Clicks from six of them (the shipping address row, discount row, add-address
 * button, submit button, invoice row and point toggle) go to the activity's single onViewClicked,
 * which tells them apart by view id. The binding keeps its own references to those six views so
 * unbind can detach their listeners after clearing the activity's fields. Construct it once after
 * the layout is set and unbind it at most once.
 */
package com.vellevo.wjshop.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.NListView;
import com.vellevo.wjshop.R;

/**
 * Hand-written in the style of the generated bindings: binds OrderSettlementActivity's views and routes its clicks.
 */
public class OrderSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null value marks this binding as already released.
   */
  private OrderSettlementActivity target;

  /**
   * References to each view given a click listener. unbind still needs them after the matching
   * activity fields have been nulled.
   */
  private View viewLlDiscountRoot;

  private View viewLlShippingAddress;

  private View viewBtnSubmit;

  private View viewBtnAddShippingAddress;

  private View viewLlInvoice;

  private View viewPointStatus;

  @UiThread
  public OrderSettlementActivity_ViewBinding(OrderSettlementActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSettlementActivity_ViewBinding(final OrderSettlementActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is missing
    // from the layout or the view has another type. A layout change that drops or retypes a view
    // therefore fails here rather than later as a null.
    target.mTvTvShippingUser = Utils.findRequiredViewAsType(source, R.id.tv_tv_shipping_user, "field 'mTvTvShippingUser'", TextView.class);
    target.mTvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'mTvShippingAddress'", TextView.class);
    target.mIvAddressMore = Utils.findRequiredViewAsType(source, R.id.iv_address_more, "field 'mIvAddressMore'", ImageView.class);
    // For each clickable view the view is found once, cast for the activity field, stored for
    // unbind and given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.ll_shipping_address, "field 'mLlShippingAddress' and method 'onViewClicked'");
    target.mLlShippingAddress = Utils.castView(view, R.id.ll_shipping_address, "field 'mLlShippingAddress'", LinearLayout.class);
    viewLlShippingAddress = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the current one, so a quick double tap on submit produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_root, "field 'mLlDiscountRoot' and method 'onViewClicked'");
    target.mLlDiscountRoot = Utils.castView(view, R.id.ll_discount_root, "field 'mLlDiscountRoot'", LinearLayout.class);
    viewLlDiscountRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shipping_address, "field 'mBtnAddShippingAddress' and method 'onViewClicked'");
    target.mBtnAddShippingAddress = Utils.castView(view, R.id.btn_add_shipping_address, "field 'mBtnAddShippingAddress'", Button.class);
    viewBtnAddShippingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The goods list and the price and discount texts are display-only and get no listener.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", NListView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", BGButton.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    viewLlInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // A ToggleButton flips its checked state before the click listener runs, so onViewClicked
    // reads the new state of pointStatus.
    view = Utils.findRequiredView(source, R.id.point_status, "field 'pointStatus' and method 'onViewClicked'");
    target.pointStatus = Utils.castView(view, R.id.point_status, "field 'pointStatus'", ToggleButton.class);
    viewPointStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only: the amount tip, the point and promise rows, and the
    // order notes field, whose text is read by the activity.
    target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
    target.llPointRoot = Utils.findRequiredViewAsType(source, R.id.ll_point_root, "field 'llPointRoot'", LinearLayout.class);
    target.tvPromiseDiscount = Utils.findRequiredViewAsType(source, R.id.tv_promise_discount, "field 'tvPromiseDiscount'", TextView.class);
    target.llPromiseRoot = Utils.findRequiredViewAsType(source, R.id.ll_promise_root, "field 'llPromiseRoot'", LinearLayout.class);
    target.etOrderNotes = Utils.findRequiredViewAsType(source, R.id.et_order_notes, "field 'etOrderNotes'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderSettlementActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no view references after unbind.
    target.mTvTvShippingUser = null;
    target.mTvShippingAddress = null;
    target.mIvAddressMore = null;
    target.mLlShippingAddress = null;
    target.mLlDiscountRoot = null;
    target.mBtnAddShippingAddress = null;
    target.lvGoods = null;
    target.mTvDiscount = null;
    target.mBtnSubmit = null;
    target.mTvAmount = null;
    target.mTvTotalAmount = null;
    target.orderTotal = null;
    target.tvInvoice = null;
    target.llInvoice = null;
    target.tvPoint = null;
    target.pointStatus = null;
    target.mTvAmountTip = null;
    target.llPointRoot = null;
    target.tvPromiseDiscount = null;
    target.llPromiseRoot = null;
    target.etOrderNotes = null;

    // Listeners are removed through the saved views because the activity fields are already null
    // at this point.
    viewLlDiscountRoot.setOnClickListener(null);
    viewLlDiscountRoot = null;
    viewLlShippingAddress.setOnClickListener(null);
    viewLlShippingAddress = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnAddShippingAddress.setOnClickListener(null);
    viewBtnAddShippingAddress = null;
    viewLlInvoice.setOnClickListener(null);
    viewLlInvoice = null;
    viewPointStatus.setOnClickListener(null);
    viewPointStatus = null;
  }
}
