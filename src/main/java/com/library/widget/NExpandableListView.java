/*
 * Expandable list that measures tall enough to show every row, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 不滚动、高度随内容展开的 ExpandableListView（放在 ScrollView 里用）
 */
public class NExpandableListView extends ExpandableListView {

    public NExpandableListView(Context context) {
        super(context);
    }

    public NExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its mode in the top two bits, hence the shift by two. AT_MOST with
        // this huge limit lets the list report its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
