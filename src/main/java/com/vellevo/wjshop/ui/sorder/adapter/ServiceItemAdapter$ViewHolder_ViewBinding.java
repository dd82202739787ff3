/*
 * Connects a ServiceItemAdapter.ViewHolder to its item layout. The constructor looks up the six
 * row views by id in the source view, with the two buttons typed as BGButton, and assigns them to
 * the holder's fields. unbind nulls those fields and drops the holder reference. Because the
 * reference is gone, unbind throws IllegalStateException if it is called again.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ServiceItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceItemAdapter.ViewHolder target;

  public ServiceItemAdapter$ViewHolder_ViewBinding(ServiceItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.serviceSn = Utils.findRequiredViewAsType(source, R.id.service_sn, "field 'serviceSn'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnAccept'", BGButton.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btnShow'", BGButton.class);
  }

  @Override
  public void unbind() {
    ServiceItemAdapter.ViewHolder target = this.target;
    // target is cleared right after this check, so the check is the only guard against a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceSn = null;
    target.icon = null;
    target.title = null;
    target.subTitle = null;
    target.btnAccept = null;
    target.btnShow = null;
  }
}
