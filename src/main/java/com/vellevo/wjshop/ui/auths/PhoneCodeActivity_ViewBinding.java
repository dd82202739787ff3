/*
 * Binds the phone field, code field, code button and next button of any PhoneCodeActivity screen,
 * and routes clicks on both buttons to the activity's onViewClicked. Subclass bindings pass their
 * own ids for the two fields and the next button. The code button is always looked up by
 * R.id.cv_code, so every layout using this binding must contain that id. The two clickable views
 * are kept here so unbind can detach their listeners after clearing the activity fields.
 */
package com.vellevo.wjshop.ui.auths;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.CodeView;
import com.vellevo.wjshop.R;

/**
 * Binds the phone and code fields of a PhoneCodeActivity; the code button and the next button go to onViewClicked.
 * The screens pass their own ids.
 */
public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  private View viewCvCode;

  private View viewBtnNext;

  /**
   * phoneId, codeId and nextId must all exist in source; a missing or wrongly typed view makes the
   * Utils lookup throw.
   */
  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source, int phoneId, int codeId, int nextId) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, phoneId, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, codeId, "field 'mEtCode'", EditText.class);
    // The code button serves as both the mCvCode field, which sendCode starts after a successful
    // request, and the trigger for sending a code.
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onViewClicked'");
    target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
    viewCvCode = view;
    // The debouncing listener drops repeat taps that come before the main thread re-enables it
    // after the current click, so one quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button gets no field on the activity; only its click is used.
    view = Utils.findRequiredView(source, nextId, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mCvCode = null;

    viewCvCode.setOnClickListener(null);
    viewCvCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
