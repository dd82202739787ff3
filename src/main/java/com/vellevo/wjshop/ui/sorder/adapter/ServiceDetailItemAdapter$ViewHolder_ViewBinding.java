/*
 * Binds a ServiceDetailItemAdapter.ViewHolder to its row by finding the title and value text views
 * and storing them in the holder; unbind clears both.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class ServiceDetailItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceDetailItemAdapter.ViewHolder target;

  public ServiceDetailItemAdapter$ViewHolder_ViewBinding(ServiceDetailItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvContent is taken from the view with id tv_value.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceDetailItemAdapter.ViewHolder target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
