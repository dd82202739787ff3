/*
 * Bottom sheet with a title, two text choices and a cancel row. ButterKnife binds the views and
 * click handler, and every click closes the sheet before telling the optional callback which row
 * was tapped.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.wjshop.R;

/**
 * 底部两项选择框：标题 + 上、下两个选项 + 取消，选择结果经 CallBack 回给调用方
 */
public class SelectDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;

    private CallBack mCallBack;

    public SelectDialog(Context context, String title, String top, String bottom) {
        super(context, R.style.Dialog);
        // A tap outside closes the sheet without calling any callback method, unlike the cancel
        // row, which calls onCancel.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select);
        // Binding must follow setContentView, because the ids are looked up in the window's views.
        ButterKnife.bind(this);
        mTvTitle.setText(title);
        mTvTop.setText(top);
        mTvBottom.setText(bottom);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_top, R.id.tv_bottom, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // 先关闭再回调，回调里可以再次打开别的界面
        dismiss();
        // With no callback set, a tap only closes the sheet.
        if (mCallBack == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_top:
                mCallBack.onClickTop();
                break;
            case R.id.tv_bottom:
                mCallBack.onClickBottom();
                break;
            case R.id.tv_cancel:
                mCallBack.onCancel();
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * One of these runs per tapped row, always after the dialog has been dismissed.
     */
    public interface CallBack {
        void onClickTop();

        void onClickBottom();

        void onCancel();
    }
}
