package com.vellevo.wjshop.ui.auths;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.CodeView;
import com.vellevo.wjshop.R;

/**
 * Binds the phone and code fields; the code button and bind go to onViewClicked.
 */
public class BindAcountActivity_ViewBinding implements Unbinder {
  private BindAcountActivity target;

  private View viewCvCode;

  private View viewBtnBind;

  public BindAcountActivity_ViewBinding(BindAcountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAcountActivity_ViewBinding(final BindAcountActivity target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onViewClicked'");
    target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
    viewCvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAcountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtVerificationCode = null;
    target.mCvCode = null;

    viewCvCode.setOnClickListener(null);
    viewCvCode = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
  }
}
