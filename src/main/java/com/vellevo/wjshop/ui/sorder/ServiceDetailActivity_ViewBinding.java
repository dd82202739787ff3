/*
 * Connects ServiceDetailActivity's annotated fields to views in its layout and routes clicks on
 * the copy text and the accept button to the activity's onClick. The constructor must run after
 * the layout is set, because every lookup is required and fails when an id is missing. unbind
 * undoes that work: it clears each field, removes both click listeners and drops the target. The
 * two stored view fields exist only so that unbind can remove the listeners it attached.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private ServiceDetailActivity target;

  private View tvCopyOrderNumberView;
  private View btnAcceptView;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.tvUserData = Utils.findRequiredViewAsType(source, R.id.tv_user_data, "field 'tvUserData'", TextView.class);
    target.tvOrderInformationText = Utils.findRequiredViewAsType(source, R.id.tv_order_information_text, "field 'tvOrderInformationText'", TextView.class);
    target.tvOrderInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_information, "field 'tvOrderInformation'", TextView.class);
    // Fetched as a plain View first, so the same reference can take a listener and also be cast
    // into the typed field.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber' and method 'onClick'");
    target.tvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
    tvCopyOrderNumberView = view;
    // The debouncing listener lets one click through and ignores rapid repeats until it resets, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOrderInformationRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_information_root, "field 'llOrderInformationRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onClick'");
    // Cast to BGButton, so a view of another type under this id fails at bind time.
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", BGButton.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.llImageRoot = Utils.findRequiredViewAsType(source, R.id.ll_image_root, "field 'llImageRoot'", LinearLayout.class);
    target.llUserRoot = Utils.findRequiredViewAsType(source, R.id.to_user_root, "field 'llUserRoot'", LinearLayout.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.baoyangType = Utils.findRequiredViewAsType(source, R.id.baoyang_type, "field 'baoyangType'", TextView.class);
    target.isInService = Utils.findRequiredViewAsType(source, R.id.is_in_service, "field 'isInService'", TextView.class);
    target.productInfo = Utils.findRequiredViewAsType(source, R.id.product_info, "field 'productInfo'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.toUser = Utils.findRequiredViewAsType(source, R.id.to_user, "field 'toUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserLabel = null;
    target.tvUserData = null;
    target.tvOrderInformationText = null;
    target.tvOrderInformation = null;
    target.tvCopyOrderNumber = null;
    target.llOrderInformationRoot = null;
    target.btnAccept = null;
    target.rvPicture = null;
    target.llImageRoot = null;
    target.llUserRoot = null;
    target.serviceType = null;
    target.baoyangType = null;
    target.isInService = null;
    target.productInfo = null;
    target.serviceTime = null;
    target.contact = null;
    target.phone = null;
    target.area = null;
    target.address = null;
    target.remark = null;
    target.toUser = null;

    // Listeners are removed through the stored references, because the target's fields were
    // already set to null above.
    tvCopyOrderNumberView.setOnClickListener(null);
    tvCopyOrderNumberView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
  }
}
