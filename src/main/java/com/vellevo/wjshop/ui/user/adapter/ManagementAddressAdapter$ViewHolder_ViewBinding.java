/*
 * Binds the name, default-label, address, edit, delete and default-mark views of a
 * ManagementAddressAdapter.ViewHolder by id from a row view, and nulls them on unbind.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class ManagementAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagementAddressAdapter.ViewHolder target;

  /**
   * All six lookups are required, so the row layout must contain each id with the listed class or
   * construction throws. cb_select is taken as an ImageView, not as a checkbox.
   */
  public ManagementAddressAdapter$ViewHolder_ViewBinding(ManagementAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManagementAddressAdapter.ViewHolder target = this.target;
    // this.target is cleared before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDefault = null;
    target.mTvAddress = null;
    target.mBtnEdit = null;
    target.mBtnDelete = null;
    target.cbSelect = null;
  }
}
