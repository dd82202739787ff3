/*
 * Fills the tab layout and view pager fields of EvaluationCenterActivity from its view tree and
 * clears them again on unbind.
 */
package com.vellevo.wjshop.ui.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.vellevo.wjshop.R;

/**
 * Hand-written in the style of the generated bindings: binds EvaluationCenterActivity's views and routes its clicks.
 */
public class EvaluationCenterActivity_ViewBinding implements Unbinder {
  private EvaluationCenterActivity target;

  @UiThread
  public EvaluationCenterActivity_ViewBinding(EvaluationCenterActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationCenterActivity_ViewBinding(final EvaluationCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name appears in its error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EvaluationCenterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
