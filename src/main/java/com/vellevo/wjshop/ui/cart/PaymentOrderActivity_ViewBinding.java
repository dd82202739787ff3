/*
 * Binds the checkout activity's views and clicks with Butter Knife. The constructor finds each
 * view by id in the source view, assigns the activity's fields, and gives ten ids a debouncing
 * click listener that forwards to onViewClicked. Every view with a listener is also kept here so
 * unbind can detach it. unbind clears all of this and may run only once per binding.
 */
package com.vellevo.wjshop.ui.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private PaymentOrderActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewCbBalance;

  private View viewLlBalance;

  private View viewCbAlipay;

  private View viewLlAlipay;

  private View viewCbWechat;

  private View viewCbFriends;

  private View viewLlWechat;

  private View viewLlFriends;

  /**
   * The two buttons have no activity field, so this binding holds their only references.
   */
  private View viewBtnConfirmPayment;

  private View viewBtnForgetPassword;

  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // The same view is both cast into the activity field and given the click listener below.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'mCbBalance' and method 'onViewClicked'");
    target.mCbBalance = Utils.castView(view, R.id.cb_balance, "field 'mCbBalance'", CheckBox.class);
    viewCbBalance = view;
    // The debouncing listener ignores clicks that come right after one already handled, which cuts
    // repeated handling of fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'mLlBalance' and method 'onViewClicked'");
    target.mLlBalance = Utils.castView(view, R.id.ll_balance, "field 'mLlBalance'", LinearLayout.class);
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'mCbAlipay' and method 'onViewClicked'");
    target.mCbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'mCbAlipay'", CheckBox.class);
    viewCbAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'mCbWechat' and method 'onViewClicked'");
    target.mCbWechat = Utils.castView(view, R.id.cb_wechat, "field 'mCbWechat'", CheckBox.class);
    viewCbWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_friends, "field 'mCbFriends' and method 'onViewClicked'");
    target.mCbFriends = Utils.castView(view, R.id.cb_friends, "field 'mCbFriends'", CheckBox.class);
    viewCbFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Keypad, keypad container and PIN row are bound without listeners; key presses arrive through
    // the adapter callback instead.
    target.mRvKeyboard = Utils.findRequiredViewAsType(source, R.id.rv_keyboard, "field 'mRvKeyboard'", RecyclerView.class);
    target.llKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    target.mLlNewPwdRoot = Utils.findRequiredViewAsType(source, R.id.ll_new_pwd_root, "field 'mLlNewPwdRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_friends, "field 'llFriends' and method 'onViewClicked'");
    target.llFriends = Utils.castView(view, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
    viewLlFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for the click only, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.btn_confirm_payment, "method 'onViewClicked'");
    viewBtnConfirmPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    viewBtnForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentOrderActivity target = this.target;
    // A second call throws; target is cleared first, so later calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on these views.
    target.mTvAmount = null;
    target.mTvBalance = null;
    target.mCbBalance = null;
    target.mLlBalance = null;
    target.mCbAlipay = null;
    target.mLlAlipay = null;
    target.mCbWechat = null;
    target.mCbFriends = null;
    target.mLlWechat = null;
    target.mRvKeyboard = null;
    target.llKeyboard = null;
    target.mLlNewPwdRoot = null;
    target.llFriends = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the activity.
    viewCbBalance.setOnClickListener(null);
    viewCbBalance = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
    viewCbAlipay.setOnClickListener(null);
    viewCbAlipay = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewCbWechat.setOnClickListener(null);
    viewCbWechat = null;
    viewCbFriends.setOnClickListener(null);
    viewCbFriends = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlFriends.setOnClickListener(null);
    viewLlFriends = null;
    viewBtnConfirmPayment.setOnClickListener(null);
    viewBtnConfirmPayment = null;
    viewBtnForgetPassword.setOnClickListener(null);
    viewBtnForgetPassword = null;
  }
}
