/*
 * Builds a loading dialog from the library's style and layout; the back key can dismiss it, but a
 * touch outside cannot.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;

import com.library.R;

/**
 * 加载中对话框（BaseActivity.showLoading 使用）
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.lib_LoadingDialog);
        setContentView(R.layout.lib_dialog_loading);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
