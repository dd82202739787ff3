/*
 * A callback for a tap on a list row, given the row's view and position.
 */
package com.library.adapter.recyclerview;

import android.view.View;

/**
 * 列表项点击
 */
public interface OnItemListener {
    void onItem(View view, int position);
}
