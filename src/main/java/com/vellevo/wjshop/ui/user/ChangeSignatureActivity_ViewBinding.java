/*
 * Assigns ChangeSignatureActivity's signature field and counter label from the layout and clears
 * them again in unbind. There are no click bindings, since the activity wires its title button
 * itself in init.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class ChangeSignatureActivity_ViewBinding implements Unbinder {
  private ChangeSignatureActivity target;

  public ChangeSignatureActivity_ViewBinding(ChangeSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSignatureActivity_ViewBinding(ChangeSignatureActivity target, View source) {
    this.target = target;

    target.mEtSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mEtSignature'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSignature = null;
    target.mTvCount = null;
  }
}
