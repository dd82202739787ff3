/*
 * A button whose setUnClickStyle only changes transparency: full opacity for true, half for false.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 按钮：setUnClickStyle(true) 为可点样式，false 为置灰样式
 */
public class BGButton extends AppCompatButton {

    public BGButton(Context context) {
        super(context);
    }

    public BGButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * clickable 为 true 时正常显示，false 时半透明置灰
     */
    public void setUnClickStyle(boolean clickable) {
        // Only alpha changes; enabled and clickable state stay as they were.
        setAlpha(clickable ? 1f : 0.5f);
    }
}
