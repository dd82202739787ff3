/*
 * Binds the name, sex, phone, address, remark and status views of a SuportListAdapter.ViewHolder
 * by id from a row view, and nulls them on unbind.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SuportListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuportListAdapter.ViewHolder target;

  /**
   * All six ids must exist in the row layout as TextViews. Otherwise the matching lookup throws
   * and the holder is never bound.
   */
  public SuportListAdapter$ViewHolder_ViewBinding(SuportListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    SuportListAdapter.ViewHolder target = this.target;
    // this.target is cleared before the fields are nulled, which turns any second unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.sex = null;
    target.phone = null;
    target.address = null;
    target.remark = null;
    target.state = null;
  }
}
