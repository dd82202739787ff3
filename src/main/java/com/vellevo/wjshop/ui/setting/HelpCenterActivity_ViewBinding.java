/*
 * Finds the article ListView in a root view and assigns it to the activity, and nulls it again on
 * unbind; if the view is missing or is not a ListView, the constructor throws.
 */
package com.vellevo.wjshop.ui.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Binds the article list; there are no click targets.
 */
public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    target.mLvArticle = Utils.findRequiredViewAsType(source, R.id.lv_article, "field 'mLvArticle'", ListView.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvArticle = null;

  }
}
