/*
 * Shows a full-width agreement dialog that loads a page from Http.baseUrl into a WebView and keeps
 * the confirm button disabled until the reader scrolls near the bottom. The user's choice goes to
 * CallBack.select: 0 for the cancel button or the back key, 1 for confirm. The dialog never closes
 * itself, so the callback owner decides when to dismiss it. The button and back-key handlers call
 * the callback directly, so setCallBack must come before the dialog is shown.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.http.Http;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class AgreeServiceDialog extends Dialog implements View.OnClickListener {
    private CallBack callBack;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.btn_confirm)
    BGButton btnConfirm;

    public AgreeServiceDialog(Context context) {
        super(context, R.style.Dialog);
        // Outside taps do not close it, and the key listener below stops the back key from closing
        // it as well.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_agree_service);
        // Binding must follow setContentView so that the web view and confirm button can be found.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the width to the full screen width in pixels and keeps the height from the current
        // window attributes.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        // Starts disabled; only the scroll listener below turns it on.
        btnConfirm.setEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE fetches the page from the network each time rather than from the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.loadUrl(Http.baseUrl+"/views/forward/6238722213005645552.html");
        // The confirm button is enabled only once the agreement has been scrolled to the end
        mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Example: a content height of 2000 at scale 1.5 gives 3000, and minus the 100 px
                // margin gives 2900; an 800 px view scrolled to 2100 reaches 2900, so confirm
                // turns on. Nothing here turns it off again.
                if (mWebView.getContentHeight() * mWebView.getScale()-100<=(mWebView.getHeight() + mWebView.getScrollY())){
                    btnConfirm.setEnabled(true);
                }
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface conDialog, int keyCode, KeyEvent event) {
                // The back key reports 0, like cancel, and returns true so the dialog does not
                // dismiss itself; other keys return false and get the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    callBack.select(0);
                    return true;
                }
                return false;
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {
        // Neither branch dismisses the dialog; the callback owner must do so.
        switch (view.getId()) {
            case R.id.btn_cancel:
                callBack.select(0);
                break;
            case R.id.btn_confirm:
                callBack.select(1);
                break;
        }
    }

    public interface CallBack {
        void select(int type);
    }
}
