/*
 * A message dialog with one or two buttons. The five-argument constructor builds the whole view,
 * and the other constructors delegate to it. Each button dismisses the dialog and then calls the
 * optional Callback set through setCallback. Which callbacks the right button fires depends on
 * whether a left label was given.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.R;

/**
 * 提示对话框：标题、内容、左右两个按钮。
 * 左按钮回调 onClickLeftBtn；右(确认)按钮回调 onClickRightBtn，随后 onClickConfirm；
 * 只有一个按钮时回调 onClickConfirm。点击后对话框关闭。
 */
public class HintDialog extends Dialog {

    public interface Callback {
        void onClickLeftBtn();

        void onClickRightBtn();

        void onClickConfirm();
    }

    private Callback mCallback;

    public HintDialog(Context context, String title, String message) {
        // Uses the library's cancel and ok strings for the left and right buttons.
        this(context, title, message, context.getString(R.string.lib_cancel), context.getString(R.string.lib_ok));
    }

    /**
     * buttons[0] 为左按钮文字，buttons[1] 为右按钮文字
     */
    public HintDialog(Context context, String title, String message, String[] buttons) {
        // buttons must hold at least two entries, or the index throws.
        this(context, title, message, buttons[0], buttons[1]);
    }

    /**
     * 只有一个确认按钮，点击回调 onClickConfirm
     */
    public HintDialog(Context context, String title, String message, String confirm) {
        this(context, title, message, null, confirm);
    }

    /**
     * left 为 null 时只显示右边的确认按钮（点击只回调 onClickConfirm）
     */
    public HintDialog(Context context, String title, String message, String left, String right) {
        super(context, R.style.lib_HintDialog);
        // Only null selects single-button mode; an empty string still shows a blank left button.
        final boolean single = left == null;
        setContentView(R.layout.lib_dialog_hint);
        TextView tvTitle = findViewById(R.id.lib_tv_dialog_title);
        TextView tvMessage = findViewById(R.id.lib_tv_dialog_message);
        TextView btnLeft = findViewById(R.id.lib_btn_left);
        TextView btnRight = findViewById(R.id.lib_btn_right);
        tvTitle.setText(title);
        // A null or empty title or message is hidden, so the dialog shows only what was given.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        btnLeft.setText(left);
        if (single) {
            btnLeft.setVisibility(View.GONE);
            // The lib_dialog_line view is hidden together with the left button.
            findViewById(R.id.lib_dialog_line).setVisibility(View.GONE);
        }
        btnRight.setText(right);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is already closed when the callback runs.
                dismiss();
                if (mCallback != null) {
                    mCallback.onClickLeftBtn();
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Without a callback, a tap only closes the dialog.
                if (mCallback != null) {
                    if (!single) {
                        mCallback.onClickRightBtn();
                    }
                    mCallback.onClickConfirm();
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }
}
