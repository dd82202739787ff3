/*
 * Clips the image to a circle centred in the view, as for an avatar. The clip path is rebuilt from
 * the current size on every draw, so a size change needs no extra handling.
 */
package com.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片（头像）
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused on each draw to avoid allocating in onDraw, so it must be reset before a new circle
     * is added.
     */
    private final Path mPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        mPath.reset();
        // The radius is half the shorter side, so a 200x100 view gets a circle of radius 50 at
        // (100, 50) and leaves the side strips blank.
        mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Saving before the clip and restoring after the image is drawn keeps the clip from
        // reaching later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
