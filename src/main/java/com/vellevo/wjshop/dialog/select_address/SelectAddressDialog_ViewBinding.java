/*
 * Connects a SelectAddressDialog to its layout. It finds the province, city and district tabs and
 * the area list under the given root and stores them in the dialog's fields. Clicks on the
 * province tab, the city tab and the cancel view go to onViewClicked, which tells them apart by
 * view id. unbind clears those fields and listeners and works once per binding. The one-argument
 * form takes the window's decor view as root, so setContentView must come first.
 */
package com.vellevo.wjshop.dialog.select_address;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Binds the level tabs and the list; the province and city tabs and cancel go to onViewClicked.
 */
public class SelectAddressDialog_ViewBinding implements Unbinder {
  private SelectAddressDialog target;

  private View viewTvProvince;

  private View viewTvCity;

  private View viewTvCancel;

  public SelectAddressDialog_ViewBinding(SelectAddressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressDialog_ViewBinding(final SelectAddressDialog target, View source) {
    this.target = target;

    View view;
    // The province tab is both a field and a click target, so it is looked up once as a plain
    // View; that View gets the listener, and a TextView cast of it fills the field. castView fails
    // with the given description if the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    viewTvProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The district tab and the list are fields only; no listener is set on them, so unbind just
    // nulls the fields.
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mLvArea = Utils.findRequiredViewAsType(source, R.id.lv_area, "field 'mLvArea'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressDialog target = this.target;
    // The target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvArea = null;
    target.mLvArea = null;

    // Each listener is removed from the kept view so clicks no longer reach the dialog after
    // unbind.
    viewTvProvince.setOnClickListener(null);
    viewTvProvince = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
