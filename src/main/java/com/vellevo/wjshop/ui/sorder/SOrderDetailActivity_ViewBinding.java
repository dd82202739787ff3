/*
 * Connects SOrderDetailActivity to its layout. For each of eleven ids, it finds the required view,
 * casts it into the matching activity field, keeps it in a private field, and attaches a
 * debouncing listener that forwards to the activity's single onClick. unbind undoes this: it
 * clears the activity fields, then detaches and drops each stored view's listener. A binding can
 * be cleared only once, and a second unbind throws.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

/**
 * Keeps the target and one View per clicked id so that unbind can remove exactly the listeners
 * this class added.
 */
public class SOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks a binding that has already been
   * cleared.
   */
  private SOrderDetailActivity target;

  /**
   * Holds the input_feedback view, as assigned in the two-argument constructor; each of the other
   * view fields likewise holds the view for one id.
   */
  private View view7f0901e2;

  private View view7f0900bc;

  private View view7f090358;

  private View view7f0900f3;

  private View view7f090128;

  private View view7f090174;

  private View view7f090073;

  private View view7f090184;

  private View view7f0901e5;

  private View view7f090129;

  private View view7f0902fb;

  public SOrderDetailActivity_ViewBinding(SOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SOrderDetailActivity_ViewBinding(final SOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, so every
    // one of these ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.input_order, "field 'inputOrder' and method 'onClick'");
    // castView checks that the found view is a BGButton before it is stored in the activity field.
    target.inputOrder = Utils.castView(view, R.id.input_order, "field 'inputOrder'", BGButton.class);
    view7f0901e5 = view;
    // The debouncing listener ignores a click that arrives right after a previous one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", BGButton.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", BGButton.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_order, "field 'evaluateOrder' and method 'onClick'");
    target.evaluateOrder = Utils.castView(view, R.id.evaluate_order, "field 'evaluateOrder'", BGButton.class);
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "field 'contactUs' and method 'onClick'");
    target.contactUs = Utils.castView(view, R.id.contact_us, "field 'contactUs'", BGButton.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_feedback, "field 'finishFeedback' and method 'onClick'");
    target.finishFeedback = Utils.castView(view, R.id.finish_feedback, "field 'finishFeedback'", BGButton.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prompt_audit, "field 'promptAudit' and method 'onClick'");
    target.promptAudit = Utils.castView(view, R.id.prompt_audit, "field 'promptAudit'", BGButton.class);
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_feedback, "field 'inputFeedback' and method 'onClick'");
    target.inputFeedback = Utils.castView(view, R.id.input_feedback, "field 'inputFeedback'", BGButton.class);
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrive_order, "field 'arriveOrder' and method 'onClick'");
    target.arriveOrder = Utils.castView(view, R.id.arrive_order, "field 'arriveOrder'", BGButton.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_user, "field 'contactUser' and method 'onClick'");
    target.contactUser = Utils.castView(view, R.id.contact_user, "field 'contactUser'", BGButton.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'moreView' and method 'onClick'");
    // more is bound as a TextView, not a BGButton, to match the activity's moreView field.
    target.moreView = Utils.castView(view, R.id.more, "field 'moreView'", TextView.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SOrderDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields first, so the activity holds no view references
    // afterwards.
    target.inputOrder = null;
    target.btnDelete = null;
    target.cancel = null;
    target.evaluateOrder = null;
    target.contactUs = null;
    target.finishFeedback = null;
    target.promptAudit = null;
    target.inputFeedback = null;
    target.arriveOrder = null;
    target.contactUser = null;
    target.moreView = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
