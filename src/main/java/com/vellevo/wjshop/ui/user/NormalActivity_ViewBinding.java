/*
 * Connects NormalActivity's views. It fills mTvCacheSize and sends clicks on the clear-cache row
 * to onViewClicked through a debouncing listener. unbind clears both and may run only once.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Binds the cache size; the clear-cache row goes to onViewClicked.
 */
public class NormalActivity_ViewBinding implements Unbinder {
  private NormalActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewLlClearCache;

  public NormalActivity_ViewBinding(NormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalActivity_ViewBinding(final NormalActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    viewLlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NormalActivity target = this.target;
    // A second unbind throws here instead of failing later on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCacheSize = null;

    viewLlClearCache.setOnClickListener(null);
    viewLlClearCache = null;
  }
}
