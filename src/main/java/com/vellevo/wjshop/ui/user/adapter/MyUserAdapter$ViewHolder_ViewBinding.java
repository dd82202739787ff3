/*
 * Binds the avatar, name, member-type, amount and level views of a MyUserAdapter.ViewHolder by id
 * from a row view, and nulls them on unbind.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.vellevo.wjshop.R;

public class MyUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyUserAdapter.ViewHolder target;

  /**
   * Each lookup throws if item_myuser lacks the id or holds a different view class there, so all
   * five views must be present.
   */
  public MyUserAdapter$ViewHolder_ViewBinding(MyUserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
  }

  @Override
  public void unbind() {
    MyUserAdapter.ViewHolder target = this.target;
    // Because this.target is cleared first, a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.user = null;
    target.money = null;
    target.level = null;
  }
}
