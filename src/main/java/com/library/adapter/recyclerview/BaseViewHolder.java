/*
 * A RecyclerView holder that binds ButterKnife fields to the item view in its constructor and
 * leaves filling a row from one item to build.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 列表 ViewHolder：构造时绑定 ButterKnife 视图，build 填充一行数据
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public abstract void build(T data, int position);
}
