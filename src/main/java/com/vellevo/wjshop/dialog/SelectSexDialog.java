/*
 * Shows a bottom-anchored, full-width sex picker and reports the choice through a CallBack as 0
 * for male or 1 for female; cancel, or a touch outside, closes it with no report. The constructor
 * sets the content, binds the three click views and then sizes the window. The callback is read
 * only at click time, so setCallBack may be called before or after show.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.wjshop.R;

public class SelectSexDialog extends Dialog {

    private CallBack mCallBack;

    public SelectSexDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_sex);
        // Binding must follow setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);
        Window window = getWindow();// 得到当前对话框窗体
        window.setGravity(Gravity.BOTTOM);// 底部位置
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);// 添加动画
        // 得到窗口管理器
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // 得到屏幕的宽高
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // 设置窗口的宽高
        window.setLayout(outMetrics.widthPixels, window.getAttributes().height);
        // The transparent window background leaves only the layout's own drawing visible around
        // the sheet.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_male, R.id.tv_female, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_male:
                // Both choice branches dismiss first and then report; with a null callback the
                // click just closes the dialog.
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onClickPosition(0);
                }
                break;
            case R.id.tv_female:
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onClickPosition(1);
                }
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallBack {
        void onClickPosition(int position);
    }
}
