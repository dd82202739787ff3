/*
 * Gives every RecyclerView item the same fixed left, top, right and bottom offsets from the
 * constructor; when includeEdge is false it zeroes the left offset of adapter position 0 and the
 * right offset of the last position.
 */
package com.ewhale.library.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项四周留白：每项左、上、右、下各留对应像素；includeEdge 为 false 时首项不留左、末项不留右
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final boolean includeEdge;

    public SpaceItemDecoration(int left, int top, int right, int bottom, boolean includeEdge) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // All four sides are set first and the edge rule below only zeroes one side. For example,
        // (8, 4, 8, 4) on the last of 5 items becomes (8, 4, 0, 4).
        outRect.set(left, top, right, bottom);
        if (!includeEdge) {
            if (position == 0) {
                outRect.left = 0;
            }
            if (position == count - 1) {
                outRect.right = 0;
            }
        }
    }
}
