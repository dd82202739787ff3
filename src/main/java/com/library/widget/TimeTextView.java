/*
 * Counts down from a given number of milliseconds, splitting the time left into two-digit hours,
 * minutes and seconds once a second. The parts go to the time listener if one is set, and
 * otherwise become the view's HH:MM:SS text. start() first stops any running timer, and stop() or
 * detaching from the window cancels it without calling the end listener.
 */
package com.library.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字：start(毫秒) 每秒回调剩余 时、分、秒（两位数字），结束时回调 onEnd
 */
public class TimeTextView extends AppCompatTextView {

    public interface OnTimeCallBackListener {
        void onTimeCallBack(TimeTextView view, String hour, String minute, String second);
    }

    public interface OnCountdownEndListener {
        void onEnd(TimeTextView view);
    }

    private CountDownTimer mTimer;
    private OnTimeCallBackListener mOnTimeCallBackListener;
    private OnCountdownEndListener mOnCountdownEndListener;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmOnTimeCallBackListener(OnTimeCallBackListener listener) {
        this.mOnTimeCallBackListener = listener;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.mOnCountdownEndListener = listener;
    }

    /**
     * 开始倒计时，millis 为剩余毫秒
     */
    public void start(long millis) {
        stop();
        // Zero or negative input shows 00:00:00 and calls the end listener at once, without
        // starting a timer.
        if (millis <= 0) {
            showTime(0);
            end();
            return;
        }
        showTime(millis);
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared so that a later stop() has nothing left to cancel.
                mTimer = null;
                showTime(0);
                end();
            }
        };
        mTimer.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void end() {
        if (mOnCountdownEndListener != null) {
            mOnCountdownEndListener.onEnd(this);
        }
    }

    private void showTime(long millis) {
        // Rounds up to whole seconds, so 3661001 ms gives 3662 s, shown as 01, 01, 02. Hours are
        // not wrapped at 24 and take three digits past 99.
        long total = (millis + 999) / 1000;
        // A fixed locale keeps the digits independent of the device's default locale.
        String hour = String.format(Locale.CHINA, "%02d", total / 3600);
        String minute = String.format(Locale.CHINA, "%02d", total % 3600 / 60);
        String second = String.format(Locale.CHINA, "%02d", total % 60);
        if (mOnTimeCallBackListener != null) {
            mOnTimeCallBackListener.onTimeCallBack(this, hour, minute, second);
        } else {
            // The view's own text is only set when no time listener is registered.
            setText(hour + ":" + minute + ":" + second);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
