/*
 * Generated view binding that looks up the three required views of ServiceOrderItemFragment in the
 * given source view and assigns them to its fields. unbind clears those fields and forgets the
 * target. Calling unbind a second time throws, because the target reference is already null.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ServiceOrderItemFragment_ViewBinding implements Unbinder {
  private ServiceOrderItemFragment target;

  public ServiceOrderItemFragment_ViewBinding(ServiceOrderItemFragment target, View source) {
    this.target = target;

    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.btnReact = Utils.findRequiredViewAsType(source, R.id.btn_react, "field 'btnReact'", BGButton.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceOrderItemFragment target = this.target;
    // A null target means unbind already ran, so a double unbind fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result = null;
    target.btnReact = null;
    target.rlNoData = null;
  }
}
