package com.vellevo.wjshop.ui.auths;

import android.view.View;

import com.vellevo.wjshop.R;

/**
 * Binds the phone and code fields; the code button and next go to onViewClicked.
 */
public class ForgetPasswordActivity_ViewBinding extends PhoneCodeActivity_ViewBinding {
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    super(target, source, R.id.et_account, R.id.et_verification_code, R.id.btn_next);
  }
}
