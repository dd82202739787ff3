package com.vellevo.wjshop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Binds the pager and the indicator container. A missing id or a wrong view type throws with the
 * field name.
 */
public class ShopTopViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopTopViewPagerAdapter.ViewHolder target;

  public ShopTopViewPagerAdapter$ViewHolder_ViewBinding(ShopTopViewPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopTopViewPagerAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder stops referencing the pager views.
    target.viewPager = null;
    target.points = null;
  }
}
