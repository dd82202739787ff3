/*
 * A per-row holder for QuickAdapter. get reuses the helper stored as the tag of a recycled row, or
 * inflates and tags a new row. getView(int) caches each child it finds in a SparseArray, so each
 * id is searched once per row.
 */
package com.library.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * QuickAdapter 的条目视图持有者，缓存 findViewById 结果
 */
public class BaseAdapterHelper {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get recognises a recycled row as one built here.
        mConvertView.setTag(this);
    }

    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null || !(convertView.getTag() instanceof BaseAdapterHelper)) {
            return new BaseAdapterHelper(context, parent, layoutId);
        }
        return (BaseAdapterHelper) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getView() {
        return mConvertView;
    }
}
