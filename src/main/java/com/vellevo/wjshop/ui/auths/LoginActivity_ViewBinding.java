/*
 * Connects LoginActivity's annotated fields and its click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required id in the source view and assigns
 * the five fields. It also gives eight clickable views a debouncing listener that forwards to
 * onViewClicked. unbind may run once; it clears the fields, detaches those listeners and then
 * refuses further calls.
 */
package com.vellevo.wjshop.ui.auths;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which uses null here as the marker that the bindings are
   * already cleared.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept, including those with no field in the activity, so that unbind can
   * detach its listener.
   */
  private View ibtnSeePasswordView;

  private View btnLoginView;

  private View btnForgetPasswordView;

  private View btnFreeRegisterView;

  private View btnWechatView;

  private View btnQqView;

  private View tvProtocolView;

  private View tvSecuretView;

  /**
   * Binding an activity directly searches its whole window, starting from the decor view.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails immediately with an error that names the field, so the layout and the
    // activity's annotations must stay in step.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // An id that is both a field and a click target is looked up once, cast to the field's type,
    // stored and then wired.
    view = Utils.findRequiredView(source, R.id.ibtn_see_password, "field 'mIbtnSeePassword' and method 'onViewClicked'");
    target.mIbtnSeePassword = Utils.castView(view, R.id.ibtn_see_password, "field 'mIbtnSeePassword'", ImageButton.class);
    ibtnSeePasswordView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", BGButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    // Ids used only for clicks are looked up without a cast and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    btnForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_free_register, "method 'onViewClicked'");
    btnFreeRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    btnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
    btnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_securet, "method 'onViewClicked'");
    tvSecuretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mIbtnSeePassword = null;
    target.mBtnLogin = null;
    target.mCbProtocol = null;

    // Removing each listener drops the views' references to the activity before the view fields
    // themselves are cleared.
    ibtnSeePasswordView.setOnClickListener(null);
    ibtnSeePasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
    btnFreeRegisterView.setOnClickListener(null);
    btnFreeRegisterView = null;
    btnWechatView.setOnClickListener(null);
    btnWechatView = null;
    btnQqView.setOnClickListener(null);
    btnQqView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvSecuretView.setOnClickListener(null);
    tvSecuretView = null;
  }
}
