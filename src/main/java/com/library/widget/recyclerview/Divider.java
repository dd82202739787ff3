/*
 * Item decoration that reserves a 1 px strip under every item of a vertical list and fills it with
 * the lib_line colour, between the list's left and right padding.
 */
package com.library.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.library.R;

/**
 * 竖向列表的 1px 分割线
 */
public class Divider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight = 1;

    public Divider(Context context) {
        // The colour is resolved once here, so a theme change needs a new instance.
        mPaint.setColor(ContextCompat.getColor(context, R.color.lib_line));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets the strip below it, which matches the rectangles
        // onDraw paints.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only children currently attached are drawn. Each line starts at the child's bottom edge,
        // inside the gap that getItemOffsets reserved.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
