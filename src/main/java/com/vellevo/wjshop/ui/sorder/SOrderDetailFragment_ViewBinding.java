/*
 * Connects the fragment's annotated fields to views found by id under a source view and routes the
 * copy button's clicks to the fragment's onClick. A lookup fails with the quoted field name in its
 * message when a required view is missing or has the wrong type. unbind reverses the work once: it
 * nulls every field and removes the click listener.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TimeTextView;
import com.vellevo.wjshop.R;

public class SOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private SOrderDetailFragment target;

  /**
   * Holds the clickable view so that unbind can remove its listener after the fields are nulled.
   */
  private View view7f0904d8;

  /**
   * source must already hold the inflated layout, because every id below is required.
   */
  public SOrderDetailFragment_ViewBinding(final SOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TimeTextView.class);
    target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.tvUserData = Utils.findRequiredViewAsType(source, R.id.tv_user_data, "field 'tvUserData'", TextView.class);
    target.tvOrderInformationText = Utils.findRequiredViewAsType(source, R.id.tv_order_information_text, "field 'tvOrderInformationText'", TextView.class);
    target.tvOrderInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_information, "field 'tvOrderInformation'", TextView.class);
    // The plain View is kept so the listener can be attached, and it is then cast for the typed
    // field.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber' and method 'onClick'");
    target.tvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
    view7f0904d8 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so repeated taps
    // do not trigger onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOrderInformationRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_information_root, "field 'llOrderInformationRoot'", LinearLayout.class);
    target.afterImage = Utils.findRequiredViewAsType(source, R.id.after_image, "field 'afterImage'", RecyclerView.class);
    target.plugImage = Utils.findRequiredViewAsType(source, R.id.plug_image, "field 'plugImage'", RecyclerView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image_root, "field 'llImage'", LinearLayout.class);
    target.mTvReceiptNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name_and_phone, "field 'mTvReceiptNameAndPhone'", TextView.class);
    target.mTvReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_address, "field 'mTvReceiptAddress'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SOrderDetailFragment target = this.target;
    // target is nulled before the fields are cleared, so any later call fails here instead of
    // clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderStatus = null;
    target.mTvTime = null;
    target.mIvOrderStatus = null;
    target.tvUserLabel = null;
    target.tvUserData = null;
    target.tvOrderInformationText = null;
    target.tvOrderInformation = null;
    target.tvCopyOrderNumber = null;
    target.llOrderInformationRoot = null;
    target.afterImage = null;
    target.plugImage = null;
    target.llImage = null;
    target.mTvReceiptNameAndPhone = null;
    target.mTvReceiptAddress = null;
    target.llOrderInfo = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f0904d8.setOnClickListener(null);
    view7f0904d8 = null;
  }
}
