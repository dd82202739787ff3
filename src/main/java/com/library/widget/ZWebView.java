/*
 * Web view that, in both constructors, turns on JavaScript and DOM storage and sets pages to lay
 * out on a wide viewport, zoomed out to fit the view's width.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 商品详情用 WebView：开启 JS、按屏幕宽度显示
 */
public class ZWebView extends WebView {

    public ZWebView(Context context) {
        super(context);
        init();
    }

    public ZWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, this honours a page's viewport tag and zooms the layout out
        // until its width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
