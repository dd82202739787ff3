/*
 * Image button that draws the android:text value centred over its image. The constructor turns off
 * focus and passes 0 as the default style, so no button style applies.
 */
package com.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 图片按钮：在图片上居中写出 android:text（android:textColor，默认白色；android:textSize，默认 12sp），
 * 图标缺失时也有字；不用按钮的默认样式，点击、焦点与背景同 ImageView，故也可代替 ImageView
 */
public class WordImageButton extends ImageButton {
    // obtainStyledAttributes 要求属性按 id 升序
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CharSequence mWord;

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setFocusable(false);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // getDimension returns pixels. The fallback multiplies 12 by the font-scaled density,
        // which gives 12sp.
        mPaint.setTextSize(a.getDimension(0, 12 * getResources().getDisplayMetrics().scaledDensity));
        mPaint.setColor(a.getColor(1, Color.WHITE));
        // Null when android:text is absent, in which case onDraw adds nothing over the image.
        mWord = a.getText(2);
        a.recycle();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mWord != null) {
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // The baseline moves from the centre by half of ascent plus descent, so the middle of
            // the glyphs lands on the view's middle. For an ascent of -30 and a descent of 8, it
            // sits 11 px below centre.
            canvas.drawText(mWord, 0, mWord.length(), getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
