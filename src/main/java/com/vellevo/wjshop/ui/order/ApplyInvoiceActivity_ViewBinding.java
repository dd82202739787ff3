/*
 * Butter Knife binding for ApplyInvoiceActivity. The constructor finds each required view, assigns
 * it to the activity's field, and routes clicks on invoce_not_today and finish to the activity's
 * OnClick through debouncing listeners. unbind reverses all of this: it nulls the fields, detaches
 * the two listeners and drops its references, and a second call throws.
 */
package com.vellevo.wjshop.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  private ApplyInvoiceActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View invoceNotTodayView;

  private View finishView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    target.rbNameType = Utils.findRequiredViewAsType(source, R.id.rb_name_type, "field 'rbNameType'", RadioGroup.class);
    target.rbInvoiceType = Utils.findRequiredViewAsType(source, R.id.rb_invoice_type, "field 'rbInvoiceType'", RadioGroup.class);
    target.rbContentType = Utils.findRequiredViewAsType(source, R.id.rb_content_type, "field 'rbContentType'", RadioGroup.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.invoceSn = Utils.findRequiredViewAsType(source, R.id.invoce_sn, "field 'invoceSn'", EditText.class);
    target.invocePhone = Utils.findRequiredViewAsType(source, R.id.invoce_phone, "field 'invocePhone'", EditText.class);
    target.invoceEmail = Utils.findRequiredViewAsType(source, R.id.invoce_email, "field 'invoceEmail'", EditText.class);
    View view;
    // A single lookup serves both the field and the click listener. The message names both, so a
    // missing view reports which one failed.
    view = Utils.findRequiredView(source, R.id.invoce_not_today, "field 'invoceNotToday' and method 'OnClick'");
    target.invoceNotToday = Utils.castView(view, R.id.invoce_not_today, "field 'invoceNotToday'", TextView.class);
    invoceNotTodayView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled. A
    // quick double tap on finish therefore opens only one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'OnClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", BGButton.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // qiye has no click handler, so it gets only the typed lookup.
    target.qiye = Utils.findRequiredViewAsType(source, R.id.qiye, "field 'qiye'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbNameType = null;
    target.rbInvoiceType = null;
    target.rbContentType = null;
    target.etName = null;
    target.invoceSn = null;
    target.invocePhone = null;
    target.invoceEmail = null;
    target.invoceNotToday = null;
    target.finish = null;
    target.qiye = null;

    // The listeners capture the activity, so removing them keeps the views from holding it after
    // unbind.
    invoceNotTodayView.setOnClickListener(null);
    invoceNotTodayView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
