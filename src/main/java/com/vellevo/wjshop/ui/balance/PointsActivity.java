/*
 * Shows the user's stored points balance and opens PointsBillActivity when the list row is tapped.
 * It also loads a server page into an embedded WebView with JavaScript and DOM storage on and
 * caching off. The WebView is destroyed when the activity ends.
 */
package com.vellevo.wjshop.ui.balance;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;

public class PointsActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.ll_point_list)
    LinearLayout pointList;
    @BindView(R.id.web_view)
    WebView mWebView;

    private String point;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.point));
        // The stored Integer is turned into a String so setText treats it as text, since an int
        // would be read as a string resource id. A missing entry shows 0.
        mTvBalance.setText(Hawk.get("points", 0) + "");

        pointList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, PointsBillActivity.class);
            }
        });

        WebSettings webSettings = mWebView.getSettings();

        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //其他细节操作
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true); //webview数据库相关
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // The page path is fixed and resolved against the app's base URL.
        mWebView.loadUrl(Http.baseUrl + "/views/forward/6582512374945685507.html");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_point;
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base class teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
