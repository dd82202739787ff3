/*
 * Text button that, on start(), disables itself and counts 60 seconds down in the lib_code_count
 * string, then restores the text it showed before its first start. Detaching from the window
 * cancels a running count and restores that text at once.
 */
package com.library.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.library.R;

/**
 * 获取验证码按钮：start() 后 60 秒倒计时，期间不可点
 */
public class CodeView extends AppCompatTextView {

    private static final int SECONDS = 60;
    private CountDownTimer mTimer;
    private CharSequence mNormalText;

    public CodeView(Context context) {
        super(context);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The normal text is captured only once, so restarting mid-count does not save the
        // countdown label as the text to restore. Empty text falls back to lib_get_code.
        if (mNormalText == null) {
            mNormalText = getText().length() > 0 ? getText() : getContext().getString(R.string.lib_get_code);
        }
        setEnabled(false);
        setText(getContext().getString(R.string.lib_code_count, SECONDS));
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are rounded up to whole seconds: 59001 ms shows 60 and
                // 58000 ms shows 58.
                setText(getContext().getString(R.string.lib_code_count, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // Cleared so that a later start() or detach finds no timer to cancel and does not
                // reset the text again.
                mTimer = null;
                setEnabled(true);
                setText(mNormalText);
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setEnabled(true);
            setText(mNormalText);
        }
        super.onDetachedFromWindow();
    }
}
