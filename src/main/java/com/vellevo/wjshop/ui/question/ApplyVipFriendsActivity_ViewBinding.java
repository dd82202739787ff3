/*
 * Connects ApplyVipFriendsActivity's ten view fields to its layout and forwards clicks on five of
 * them (region, yes/no, front image, back image and next) to target.onClick. The one-argument
 * constructor uses the window's decor view as the search root. A missing id or a view of the wrong
 * type throws IllegalStateException naming the field. unbind clears all ten fields and the five
 * listeners, and a second call throws because target is already null.
 */
package com.vellevo.wjshop.ui.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ApplyVipFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null value is also what makes a repeated unbind throw.
   */
  private ApplyVipFriendsActivity target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f09005b;

  private View view7f0901f5;

  private View view7f09019f;

  private View view7f09007d;

  private View view7f0900d0;

  public ApplyVipFriendsActivity_ViewBinding(ApplyVipFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyVipFriendsActivity_ViewBinding(final ApplyVipFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Plain input fields are only looked up and type-checked. They get no listener, and doApply
    // reads their text when the next button is tapped.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    // The lookup is split into findRequiredView and castView so one view can fill the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onClick'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", TextView.class);
    view7f09005b = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_money, "field 'isMoney' and method 'onClick'");
    target.isMoney = Utils.castView(view, R.id.is_money, "field 'isMoney'", TextView.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyPhone = Utils.findRequiredViewAsType(source, R.id.apply_phone, "field 'applyPhone'", EditText.class);
    target.applyId = Utils.findRequiredViewAsType(source, R.id.apply_id, "field 'applyId'", EditText.class);
    // The front and back image views send clicks to the same onClick, which tells the two slots
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.front, "field 'frontView' and method 'onClick'");
    target.frontView = Utils.castView(view, R.id.front, "field 'frontView'", ImageView.class);
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'backView' and method 'onClick'");
    target.backView = Utils.castView(view, R.id.back, "field 'backView'", ImageView.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationAddress = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddress'", EditText.class);
    target.suportPhone = Utils.findRequiredViewAsType(source, R.id.suport_phone, "field 'suportPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", BGButton.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyVipFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.addressArea = null;
    target.isMoney = null;
    target.applyPhone = null;
    target.applyId = null;
    target.frontView = null;
    target.backView = null;
    target.locationAddress = null;
    target.suportPhone = null;
    target.btnNext = null;

    // Removing the listeners drops each view's reference back to the activity held by the
    // anonymous listeners.
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
