/*
 * Binds the views of an OrderDetailsActivity layout to the activity's fields, and sends clicks on
 * fourteen of them to the activity's single onViewClicked method. unbind undoes all of this. The
 * constructor looks up each id under one source view, casts the view to the field's declared type
 * and stores it on the target. Clickable views are also kept in this class's own view7f... fields
 * so their listeners can be detached later. unbind clears the target reference first, nulls every
 * bound field on the activity, then removes each stored listener; a second call throws instead of
 * repeating that work.
 */
package com.vellevo.wjshop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.PriceTextView;
import com.library.widget.TimeTextView;
import com.vellevo.wjshop.R;

/**
 * Implements butterknife's Unbinder, so whoever holds this object can release every binding it
 * made with one unbind call.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Each view7f... field holds one clickable view found in the constructor. It is kept only so
   * unbind can remove that view's OnClickListener; the matching field on the activity is nulled
   * separately.
   */
  private View view7f090298;

  private View view7f0904d8;

  private View view7f0900ba;

  private View view7f0900ad;

  private View view7f0900d2;

  private View view7f0900b0;

  private View view7f0900af;

  private View view7f0900bb;

  private View view7f0900b9;

  private View view7f0900be;

  private View view7f0900e6;

  private View view7f090421;

  private View view7f0901af;

  private View view7f0900a6;

  /**
   * Uses the window's decor view as the root for every lookup, so each required id must already be
   * in the activity's content when this runs, or the first lookup that misses throws.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because each anonymous listener
   * below captures it to call onViewClicked.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused scratch variable: for each clickable view it carries the found View from the lookup,
    // through the cast, into a view7f... field and on to listener registration.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text only names the field in
    // the exception raised when the id is absent or the view is not of the requested class.
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TimeTextView.class);
    target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.mTvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'mTvLogistics'", TextView.class);
    target.mTvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'mTvLogisticsTime'", TextView.class);
    // Clickable views take a two-step path, findRequiredView then castView, because the plain View
    // is also needed to store in view7f090298 and to attach the listener. The message names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_logistics_root, "field 'mLlLogisticsRoot' and method 'onViewClicked'");
    target.mLlLogisticsRoot = Utils.castView(view, R.id.ll_logistics_root, "field 'mLlLogisticsRoot'", LinearLayout.class);
    view7f090298 = view;
    // DebouncingOnClickListener ignores further clicks that arrive while a previous click is still
    // being debounced, then calls doClick. Every listener here passes the clicked view on, so
    // onViewClicked has to tell the fourteen views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReceiptNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name_and_phone, "field 'mTvReceiptNameAndPhone'", TextView.class);
    target.mTvReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_address, "field 'mTvReceiptAddress'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mLlGoodsRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_root, "field 'mLlGoodsRoot'", LinearLayout.class);
    target.mTvOrderPriceText = Utils.findRequiredViewAsType(source, R.id.tv_order_price_text, "field 'mTvOrderPriceText'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    // This field is cast to PriceTextView rather than TextView, so the view with this id must be a
    // PriceTextView or the type check throws.
    target.mTvRealPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_payment_price, "field 'mTvRealPaymentPrice'", PriceTextView.class);
    target.mTvOrderNotes = Utils.findRequiredViewAsType(source, R.id.tv_order_notes, "field 'mTvOrderNotes'", TextView.class);
    target.mLlOrderNotesRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_notes_root, "field 'mLlOrderNotesRoot'", LinearLayout.class);
    target.mTvOrderInformationText = Utils.findRequiredViewAsType(source, R.id.tv_order_information_text, "field 'mTvOrderInformationText'", TextView.class);
    target.mTvOrderInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_information, "field 'mTvOrderInformation'", TextView.class);
    // The copy-order-number text is clickable, so it gets a stored view field and a listener just
    // like the buttons below it.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'mTvCopyOrderNumber' and method 'onViewClicked'");
    target.mTvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'mTvCopyOrderNumber'", TextView.class);
    view7f0904d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_platform, "field 'mBtnContactPlatform' and method 'onViewClicked'");
    target.mBtnContactPlatform = Utils.castView(view, R.id.btn_contact_platform, "field 'mBtnContactPlatform'", BGButton.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A non-clickable container bound between two clickable views. Each lookup is independent, so
    // order does not matter for lookup; but once one throws, construction stops and every field
    // after it stays unset.
    target.mLlOrderInformationRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_information_root, "field 'mLlOrderInformationRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder' and method 'onViewClicked'");
    target.mBtnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", BGButton.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", BGButton.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_logistics, "field 'mBtnCheckLogistics' and method 'onViewClicked'");
    target.mBtnCheckLogistics = Utils.castView(view, R.id.btn_check_logistics, "field 'mBtnCheckLogistics'", BGButton.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_evaluation, "field 'mBtnCheckEvaluation' and method 'onViewClicked'");
    target.mBtnCheckEvaluation = Utils.castView(view, R.id.btn_check_evaluation, "field 'mBtnCheckEvaluation'", BGButton.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", BGButton.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_receipt, "field 'mBtnConfirmReceipt' and method 'onViewClicked'");
    target.mBtnConfirmReceipt = Utils.castView(view, R.id.btn_confirm_receipt, "field 'mBtnConfirmReceipt'", BGButton.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "field 'mBtnEvaluation' and method 'onViewClicked'");
    target.mBtnEvaluation = Utils.castView(view, R.id.btn_evaluation, "field 'mBtnEvaluation'", BGButton.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnToast, shareFriends, groupDetail and btnApplyTicket follow the same pattern as the
    // m-prefixed buttons above, and all of them route to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_toast, "field 'btnToast' and method 'onViewClicked'");
    target.btnToast = Utils.castView(view, R.id.btn_toast, "field 'btnToast'", BGButton.class);
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "field 'shareFriends' and method 'onViewClicked'");
    target.shareFriends = Utils.castView(view, R.id.share_friends, "field 'shareFriends'", BGButton.class);
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_detail, "field 'groupDetail' and method 'onViewClicked'");
    target.groupDetail = Utils.castView(view, R.id.group_detail, "field 'groupDetail'", BGButton.class);
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_ticket, "field 'btnApplyTicket' and method 'onViewClicked'");
    target.btnApplyTicket = Utils.castView(view, R.id.btn_apply_ticket, "field 'btnApplyTicket'", BGButton.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom button container is bound last and has no listener, so it has no view7f... field
    // and unbind only nulls it on the activity.
    target.mLlBottomBtnRoot = Utils.findRequiredViewAsType(source, R.id.ll_btn_root, "field 'mLlBottomBtnRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared at once, while the local is still used to null
    // the activity's fields.
    OrderDetailsActivity target = this.target;
    // A second unbind finds target already null and stops here, before touching any view or
    // listener again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its view hierarchy; any activity code that
    // reads these fields afterwards gets null.
    target.mTvOrderStatus = null;
    target.mTvTime = null;
    target.mIvOrderStatus = null;
    target.mTvLogistics = null;
    target.mTvLogisticsTime = null;
    target.mLlLogisticsRoot = null;
    target.mTvReceiptNameAndPhone = null;
    target.mTvReceiptAddress = null;
    target.mTvStoreName = null;
    target.mLlGoodsRoot = null;
    target.mTvOrderPriceText = null;
    target.mTvOrderPrice = null;
    target.mTvRealPaymentPrice = null;
    target.mTvOrderNotes = null;
    target.mLlOrderNotesRoot = null;
    target.mTvOrderInformationText = null;
    target.mTvOrderInformation = null;
    target.mTvCopyOrderNumber = null;
    target.mBtnContactPlatform = null;
    target.mLlOrderInformationRoot = null;
    target.mBtnCancelOrder = null;
    target.mBtnPay = null;
    target.mBtnCheckLogistics = null;
    target.mBtnCheckEvaluation = null;
    target.mBtnDel = null;
    target.mBtnConfirmReceipt = null;
    target.mBtnEvaluation = null;
    target.btnToast = null;
    target.shareFriends = null;
    target.groupDetail = null;
    target.btnApplyTicket = null;
    target.mLlBottomBtnRoot = null;

    // Removing each listener drops the anonymous listener object and the target it captured; the
    // stored view reference is then cleared. All fourteen view7f... fields are handled this way,
    // matching the fourteen listeners set in the constructor.
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f0904d8.setOnClickListener(null);
    view7f0904d8 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
