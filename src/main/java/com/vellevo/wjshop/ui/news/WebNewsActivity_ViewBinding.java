/*
 * Connects WebNewsActivity's six @BindView fields to views in the layout, and clears them again on
 * unbind. The WebView is not bound here; init looks it up itself with findViewById.
 */
package com.vellevo.wjshop.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vellevo.wjshop.R;

public class WebNewsActivity_ViewBinding implements Unbinder {
  private WebNewsActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity layout can be found.
   */
  public WebNewsActivity_ViewBinding(WebNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebNewsActivity_ViewBinding(WebNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match the field, and the
    // quoted field name appears in that error.
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.bannerVedio = Utils.findRequiredViewAsType(source, R.id.banner_vedio, "field 'bannerVedio'", StandardGSYVideoPlayer.class);
    target.rlBannerImage = Utils.findRequiredViewAsType(source, R.id.rl_banner_image, "field 'rlBannerImage'", RelativeLayout.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WebNewsActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.time = null;
    target.bannerVedio = null;
    target.rlBannerImage = null;
    target.bannerImage = null;
    target.newsTitle = null;
  }
}
