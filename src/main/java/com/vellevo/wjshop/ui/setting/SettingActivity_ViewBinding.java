/*
 * Connects SettingActivity's contact label and ten clickable rows to the activity. The constructor
 * finds each required view in the source view, keeps each row in its own field, and gives it a
 * debouncing listener that forwards to onViewClicked. unbind undoes this: it detaches every
 * listener and nulls the fields and the target, so the views no longer reference the activity.
 * Each id here must exist in the layout, because the lookup throws when a view is missing.
 */
package com.vellevo.wjshop.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * Each row view is kept only so unbind can remove its listener later.
   */
  private View viewPaymentSecurity;

  private View viewHelpCenter;

  private View viewFeedback;

  private View viewAboutUs;

  private View viewLogout;

  private View viewClearCache;

  private View viewCustomerService;

  private View viewAddress;

  private View viewSecuret;

  private View viewCheck;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Using the window's decor view searches the whole activity layout, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // This lookup throws, naming 'contactUs' in the message, when the id is absent or the view is
    // not a TextView.
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_payment_security, "method 'onViewClicked'");
    viewPaymentSecurity = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, since onViewClicked chooses its action
        // from this view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onViewClicked'");
    viewHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_securet, "method 'onViewClicked'");
    viewSecuret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of silently touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work below, so any later call hits the guard above.
    this.target = null;

    target.contactUs = null;

    // Each listener holds the target, so removing it drops the views' reference to the activity.
    viewPaymentSecurity.setOnClickListener(null);
    viewPaymentSecurity = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSecuret.setOnClickListener(null);
    viewSecuret = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
  }
}
