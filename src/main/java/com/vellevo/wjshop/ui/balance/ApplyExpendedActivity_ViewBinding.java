/*
 * Connects ApplyExpendedActivity's annotated fields to views found by id under a given root view,
 * and sends clicks on ll_sex to OnClick through a debouncing listener. unbind undoes this once: it
 * nulls every bound field and removes the listener.
 */
package com.vellevo.wjshop.ui.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class ApplyExpendedActivity_ViewBinding implements Unbinder {
  private ApplyExpendedActivity target;

  private View view7f0902cd;

  @UiThread
  public ApplyExpendedActivity_ViewBinding(ApplyExpendedActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyExpendedActivity_ViewBinding(final ApplyExpendedActivity target, View source) {
    this.target = target;

    target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    View view;
    // ll_sex is both a field and a click target. A single lookup feeds both the cast and the
    // listener, and the view is kept in view7f0902cd so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'OnClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.idPicture = Utils.findRequiredViewAsType(source, R.id.id_picture, "field 'idPicture'", RecyclerView.class);
    target.ticketPicture = Utils.findRequiredViewAsType(source, R.id.ticket_picture, "field 'ticketPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyExpendedActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSn = null;
    target.etName = null;
    target.etPhone = null;
    target.tvReason = null;
    target.llSex = null;
    target.tvAmount = null;
    target.etContent = null;
    target.idPicture = null;
    target.ticketPicture = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
  }
}
