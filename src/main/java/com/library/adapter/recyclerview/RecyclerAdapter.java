/*
 * A generic RecyclerView adapter. onCreateViewHolder inflates the single mLayoutId for every view
 * type and passes it to the subclass's holder. onBindViewHolder has the holder build the row, then
 * attaches the optional click and long-click listeners. The data list is shared with callers
 * through getData and changed through addAll and clear, each of which refreshes the whole list.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：数据列表 + 条目布局，子类在 holder() 里创建 ViewHolder
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mData;
    protected int mLayoutId;
    protected Context mContext;
    protected OnItemListener mOnItemListener;
    protected OnItemLongClickListener mOnItemLongClickListener;

    public RecyclerAdapter(List<T> data, int layoutId) {
        // A non-null list is used as given, so the caller and the adapter change the same list.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutId = layoutId;
    }

    /**
     * 创建 ViewHolder
     */
    public abstract BaseViewHolder holder(View view, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            // mContext stays null until the first holder is created.
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return holder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.build(mData.get(position), position);
        // Listeners are attached only if they were set before the row is bound; a listener set
        // later reaches only rows bound afterwards.
        if (mOnItemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from bind, so rows
                    // shifted by inserts or removals report where they are now.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mOnItemListener != null) {
                        mOnItemListener.onItem(v, pos);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(v, pos);
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 追加数据并刷新（传入的就是当前数据列表时不重复追加）
     */
    public void addAll(List<T> list) {
        // Passing getData() back would add every element to itself, so in that case the list is
        // only refreshed.
        if (list != null && list != mData) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据并刷新
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
}
