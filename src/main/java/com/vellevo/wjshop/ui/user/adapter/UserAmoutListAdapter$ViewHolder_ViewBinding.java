/*
 * Connects the four text fields of a UserAmoutListAdapter.ViewHolder to the views of one
 * amount-list row, and releases them on unbind.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class UserAmoutListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserAmoutListAdapter.ViewHolder target;

  public UserAmoutListAdapter$ViewHolder_ViewBinding(UserAmoutListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or if the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAmoutListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.money = null;
    target.state = null;
  }
}
