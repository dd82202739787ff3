/*
 * Shows one web page, or an HTML snippet, under a title taken from the launch extras.
 * startActivity packs title, url, content and showAgree into a Bundle; onGetBundle copies them
 * into fields, and init loads the url when present or else the HTML. The agree button is wired
 * only when showAgree is set or the screen was started for a result.
 */
package com.vellevo.wjshop.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;

/**
 * 网页：按 "url" 打开页面，或把 "content" 里的 HTML 直接显示。
 * Started for a result (the protocol links use 20001), it offers an agree button that answers
 * RESULT_OK with "isAgree" = true; Back answers nothing, so the caller's box stays as it was.
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private Button mBtnAgree;

    private String mTitle;
    private String mUrl;
    private String mContent;
    private boolean mShowAgree;

    /**
     * title 标题，url 页面地址，content HTML 内容（url 为空时显示），showAgree 显示同意按钮
     */
    public static void startActivity(Context context, String title, String url, String content, boolean showAgree) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        bundle.putBoolean("showAgree", showAgree);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        // A non-Activity context has no task to start into, so NEW_TASK is added. Because this
        // helper never starts for a result, getCallingActivity stays null here and the agree
        // button depends only on showAgree.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mTitle = bundle.getString("title");
        mUrl = bundle.getString("url");
        mContent = bundle.getString("content");
        mShowAgree = bundle.getBoolean("showAgree", false);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(mTitle == null ? "" : mTitle);
        mWebView = findViewById(R.id.web_view);
        mBtnAgree = findViewById(R.id.btn_agree);

        // JavaScript and DOM storage are on and the cache is bypassed, so each visit fetches the
        // page again.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 页面内的链接留在本页打开
        mWebView.setWebViewClient(new WebViewClient());

        if (!StringUtil.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        } else {
            // A null base URL gives the HTML no origin, so relative links and images inside
            // content cannot resolve; null content shows a blank page.
            mWebView.loadDataWithBaseURL(null, mContent == null ? "" : mContent, "text/html", "UTF-8", null);
        }

        // 协议页（startForResult 打开）可点同意，结果带回 isAgree
        if (mShowAgree || getCallingActivity() != null) {
            mBtnAgree.setVisibility(View.VISIBLE);
            mBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("isAgree", true);
                    // This is the only place the screen sets a result; leaving any other way keeps
                    // the default cancelled result with no isAgree.
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        } else {
            mBtnAgree.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history and only leaves the screen when there is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the activity itself goes.
        mWebView.destroy();
        super.onDestroy();
    }
}
