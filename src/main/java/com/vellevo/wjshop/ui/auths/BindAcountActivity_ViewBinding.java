package com.vellevo.wjshop.ui.auths;

import android.view.View;

import com.vellevo.wjshop.R;

/**
 * Binds the phone and code fields; the code button and bind go to onViewClicked.
 */
public class BindAcountActivity_ViewBinding extends PhoneCodeActivity_ViewBinding {
  public BindAcountActivity_ViewBinding(BindAcountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAcountActivity_ViewBinding(BindAcountActivity target, View source) {
    super(target, source, R.id.et_account, R.id.et_verification_code, R.id.btn_bind);
  }
}
