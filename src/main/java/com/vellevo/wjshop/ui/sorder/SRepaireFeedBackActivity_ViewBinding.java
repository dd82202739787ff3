/*
 * Binds the views of SRepaireFeedBackActivity's layout into its fields and routes taps on the four
 * picture slots, the completion selector and the submit button to its onClick. The constructor
 * looks up every view by id under a root view, and unbind reverses that work by clearing the
 * fields and the listeners. A view that is both a field and a click target is looked up once and
 * then cast. Each clickable view is also kept in a private field so its listener can be removed
 * later.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SRepaireFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SRepaireFeedBackActivity target;

  /**
   * Kept only so unbind can detach the listener set on each view.
   */
  private View repaireImage1Click;

  private View repaireImage2Click;

  private View repaireAfter1Click;

  private View repaireAfter2Click;

  private View finishSelectClick;

  private View btnSubmitClick;

  /**
   * With no root given, lookups start from the window's decor view, so the content view must
   * already be set.
   */
  public SRepaireFeedBackActivity_ViewBinding(SRepaireFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SRepaireFeedBackActivity_ViewBinding(final SRepaireFeedBackActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is absent or the view has another type, so
    // a layout change shows up here at bind time.
    target.repaireContent = Utils.findRequiredViewAsType(source, R.id.repaire_content, "field 'repaireContent'", EditText.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", EditText.class);
    target.finishText = Utils.findRequiredViewAsType(source, R.id.finish_text, "field 'finishText'", TextView.class);
    target.afterPicture = Utils.findRequiredViewAsType(source, R.id.after_picture, "field 'afterPicture'", RecyclerView.class);
    target.afterCount = Utils.findRequiredViewAsType(source, R.id.after_count, "field 'afterCount'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.repaireImage1, "field 'repaireImage1' and method 'onClick'");
    target.repaireImage1 = Utils.castView(view, R.id.repaireImage1, "field 'repaireImage1'", ImageView.class);
    repaireImage1Click = view;
    // DebouncingOnClickListener ignores taps that follow too closely on one already delivered, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repaireImage2, "field 'repaireImage2' and method 'onClick'");
    target.repaireImage2 = Utils.castView(view, R.id.repaireImage2, "field 'repaireImage2'", ImageView.class);
    repaireImage2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repaireAfter1, "field 'repaireAfter1' and method 'onClick'");
    target.repaireAfter1 = Utils.castView(view, R.id.repaireAfter1, "field 'repaireAfter1'", ImageView.class);
    repaireAfter1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repaireAfter2, "field 'repaireAfter2' and method 'onClick'");
    target.repaireAfter2 = Utils.castView(view, R.id.repaireAfter2, "field 'repaireAfter2'", ImageView.class);
    repaireAfter2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // finish_select and btn_submit are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.finish_select, "method 'onClick'");
    finishSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SRepaireFeedBackActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repaireContent = null;
    target.servicePrice = null;
    target.finishText = null;
    target.afterPicture = null;
    target.afterCount = null;
    target.remark = null;
    target.repaireImage1 = null;
    target.repaireImage2 = null;
    target.repaireAfter1 = null;
    target.repaireAfter2 = null;

    // Removing the listeners drops the references from the views back to the activity.
    repaireImage1Click.setOnClickListener(null);
    repaireImage1Click = null;
    repaireImage2Click.setOnClickListener(null);
    repaireImage2Click = null;
    repaireAfter1Click.setOnClickListener(null);
    repaireAfter1Click = null;
    repaireAfter2Click.setOnClickListener(null);
    repaireAfter2Click = null;
    finishSelectClick.setOnClickListener(null);
    finishSelectClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
