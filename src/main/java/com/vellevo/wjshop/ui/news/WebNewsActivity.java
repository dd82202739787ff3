/*
 * Shows one news item. startActivity puts the NewsDto into a Bundle, and onGetBundle reads it back
 * before init uses it to fill in the title, read count, date and optional video. newsRead then
 * fetches the full item and loads its HTML content into the WebView. The video player's pause,
 * resume, fullscreen-back and release steps are tied to the activity lifecycle, and onDestroy
 * detaches the WebView before destroying it.
 */
package com.vellevo.wjshop.ui.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.news.dto.NewsDto;

public class WebNewsActivity extends BaseActivity {

    private WebView mWebView;

    @BindView(R.id.banner_image)
    ImageView bannerImage;

    @BindView(R.id.banner_vedio)
    StandardGSYVideoPlayer bannerVedio;
    @BindView(R.id.rl_banner_image)
    RelativeLayout rlBannerImage;
    @BindView(R.id.views)
    TextView views;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.news_title)
    TextView newsTitle;

    /**
     * Set in onGetBundle. init reads its fields directly, so it must be non-null by then.
     */
    private NewsDto newsDto;

    /**
     * The key "newsDto" must match the key that onGetBundle reads.
     */
    public static void startActivity(BaseActivity activity, NewsDto item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsDto", item);
        activity.startActivity(bundle, WebNewsActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        newsDto = (NewsDto) bundle.getSerializable("newsDto");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.news_detail);
        mWebView = findViewById(R.id.web_view);
        // Content comes from loadDataWithBaseURL rather than a network page. The cache mode makes
        // any resources it references load without cache.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // web links are swallowed; "tel:back" closes the page, other schemes go to the system
                if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("weiyigroup://")) {
                    return true;
                } else if (url.equals("tel:back")) {
                    finish();
                    return true;
                }
                // An ACTION_VIEW Intent hands the URL to another app. If that fails, for example
                // because no app handles the scheme, the error is only printed and the URL still
                // counts as handled.
                try {
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Skips UI work while the activity is closing.
                if (isFinishing()) {
                    return;
                }
                // Network images stay blocked until onPageFinished lifts the block, so the text
                // can render first.
                mWebView.getSettings().setBlockNetworkImage(true);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isFinishing()) {
                    return;
                }
                mWebView.getSettings().setBlockNetworkImage(false);
                dismissLoading();
            }
        });

        // Concatenating with "" turns the value into a String, so setText uses its text overload.
        views.setText(newsDto.readnum+"");
        newsTitle.setText(newsDto.title);
        time.setText(newsDto.createDate);
        // With a video, the player area is shown and playback starts at once. Without one, both
        // the player area and the banner image are hidden.
        if (!StringUtil.isEmpty(newsDto.video)) {
            rlBannerImage.setVisibility(View.VISIBLE);
            bannerVedio.setBackgroundColor(getColor(R.color.gray));
            bannerVedio.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerVedio.startWindowFullscreen(WebNewsActivity.this, false, true);
                }
            });
            bannerVedio.setUp(newsDto.video, false, newsDto.title);
            bannerVedio.startPlayLogic();
        } else {
            rlBannerImage.setVisibility(View.GONE);
            bannerImage.setVisibility(View.GONE);
        }

        // Runs after the WebViewClient is installed, so the content load goes through the start
        // and finish handlers.
        newsRead();
    }

    /**
     * Pausing and resuming the shared video manager with the activity stops playback while the
     * page is off screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_news_webview;
    }

    private void newsRead() {
        Api.newsApi.detail(newsDto.id).enqueue(new CallBack<NewsDto>() {
            @Override
            public void success(NewsDto dto) {
                // The style rule limits every image to the page width. The base URL is
                // about:blank, and on failure nothing is loaded.
                mWebView.loadDataWithBaseURL("about:blank", "<style>img{max-width:100%;}</style>" + dto.content, "text/html", "UTF-8", "");
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    /**
     * A back press first leaves video fullscreen, then steps back in the WebView history, and only
     * then closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Videos are released first. The WebView is hidden and removed from its parent before
     * destroy(), and super.onDestroy() runs last.
     */
    @Override
    public void onDestroy() {
        GSYVideoManager.releaseAllVideos();
        mWebView.setVisibility(View.GONE);
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
        super.onDestroy();
    }
}
