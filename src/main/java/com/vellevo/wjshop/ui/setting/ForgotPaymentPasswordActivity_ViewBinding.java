/*
 * Extends the phone-code binding. The parent binds the phone, code and submit views from the three
 * ids passed up, and this class adds the two password fields. unbind clears its own fields first
 * and then calls the parent's unbind.
 */
package com.vellevo.wjshop.ui.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.auths.PhoneCodeActivity_ViewBinding;

/**
 * Binds the pay password form; the code button and submit go to onViewClicked.
 */
public class ForgotPaymentPasswordActivity_ViewBinding extends PhoneCodeActivity_ViewBinding {
  /**
   * Separate from the parent's reference, so each level checks for its own repeated unbind.
   */
  private ForgotPaymentPasswordActivity target;

  public ForgotPaymentPasswordActivity_ViewBinding(ForgotPaymentPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPaymentPasswordActivity_ViewBinding(ForgotPaymentPasswordActivity target, View source) {
    // The parent must bind first, because its constructor sets up the shared phone, code and
    // submit views.
    super(target, source, R.id.et_phone, R.id.et_code, R.id.btn_submit);

    this.target = target;

    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtPasswordAgain'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgotPaymentPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPassword = null;
    target.mEtPasswordAgain = null;

    // Runs last, so the parent's cleanup and its own already-cleared check still happen.
    super.unbind();
  }
}
