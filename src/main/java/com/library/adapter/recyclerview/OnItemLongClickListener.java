/*
 * A callback for a long press on a list row, given the row's view and position.
 */
package com.library.adapter.recyclerview;

import android.view.View;

/**
 * 列表项长按
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
