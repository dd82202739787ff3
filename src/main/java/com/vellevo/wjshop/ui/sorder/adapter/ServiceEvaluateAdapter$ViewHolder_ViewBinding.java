/*
 * Connects a ServiceEvaluateAdapter.ViewHolder to its item layout. The constructor looks up four
 * views by id in the source view and stores them in the holder's fields. unbind clears those
 * fields again. Each lookup is required and typed, so a missing view or a view of the wrong type
 * fails when the binding is built. unbind may run only once per binding.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class ServiceEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceEvaluateAdapter.ViewHolder target;

  public ServiceEvaluateAdapter$ViewHolder_ViewBinding(ServiceEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btnShow'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceEvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvName = null;
    target.tvSpec = null;
    target.btnShow = null;
  }
}
