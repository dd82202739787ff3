/*
 * Measures to the full given width, with a height that keeps the drawable's aspect ratio. Without
 * a drawable of positive intrinsic size, it falls back to normal ImageView measuring.
 */
package com.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按图片宽高比自适应高度的 ImageView（宽度占满）
 */
public class ImageViewScale extends AppCompatImageView {

    public ImageViewScale(Context context) {
        super(context);
    }

    public ImageViewScale(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The mode of the width spec is ignored and integer division truncates, so a width of
            // 1080 and a 400x300 image give a height of 810.
            int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
