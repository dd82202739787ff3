/*
 * Finds BalanceBillActivity's tab layout and view pager in the given root and assigns them to the
 * activity's fields. No click listeners are set, so unbind only has to null the two fields.
 * Calling unbind a second time throws.
 */
package com.vellevo.wjshop.ui.balance;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.vellevo.wjshop.R;

/**
 * Hand-written in the style of the generated bindings: binds BalanceBillActivity's views and routes its clicks.
 */
public class BalanceBillActivity_ViewBinding implements Unbinder {
  private BalanceBillActivity target;

  @UiThread
  public BalanceBillActivity_ViewBinding(BalanceBillActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceBillActivity_ViewBinding(final BalanceBillActivity target, View source) {
    this.target = target;

    // Throws if either id is absent from the layout or holds a view of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BalanceBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
