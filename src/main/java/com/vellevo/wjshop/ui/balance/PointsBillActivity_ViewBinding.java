/*
 * Binds PointsBillActivity's tab strip and pager from its layout, throwing at lookup if either is
 * missing or of another type. unbind clears both fields once and rejects a second call.
 */
package com.vellevo.wjshop.ui.balance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.vellevo.wjshop.R;

public class PointsBillActivity_ViewBinding implements Unbinder {
  private PointsBillActivity target;

  @UiThread
  public PointsBillActivity_ViewBinding(PointsBillActivity target) {
    // Uses the window's decor view as the root when no view is given, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsBillActivity_ViewBinding(PointsBillActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpMain = null;
  }
}
