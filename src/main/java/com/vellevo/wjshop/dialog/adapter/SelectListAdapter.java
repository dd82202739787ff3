/*
 * Shows plain strings as a single-choice list using the coupon item layout. The checkbox of the
 * row whose position equals mSelPos is checked, and taps report the string through CallBack and
 * redraw the list.
 */
package com.vellevo.wjshop.dialog.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.vellevo.wjshop.R;

import java.util.List;

public class SelectListAdapter extends RecyclerAdapter<String> {

    private CallBack mCallBack;
    /**
     * Index of the checked row; notifyDataSetChanged(int) is the only way to move it after
     * construction.
     */
    private int mSelPos;

    public SelectListAdapter(List<String> array, int selPos) {
        super(array, R.layout.item_select_coupon);
        this.mSelPos = selPos;
    }

    public interface CallBack {
        void onClickItem(String frontBean);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new SelectListAdapter.ViewHolder(v);
    }

    public void notifyDataSetChanged(int position) {
        this.mSelPos = position;
        this.notifyDataSetChanged();
    }



    public void setCallBack(SelectListAdapter.CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Item点击事件
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from the tag set in build and indexes mData.
            int position = (Integer) v.getTag();
            if (mCallBack != null) {
                mCallBack.onClickItem(mData.get(position));
            }
            // This redraw resets the checkboxes to mSelPos, so a tap alone does not move the
            // check.
            SelectListAdapter.this.notifyDataSetChanged();
        }
    };

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.cb_coupon)
        CheckBox mCbCoupon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(String item, int position) {
            // Rows are recycled, so the checked state, tags and listeners are set again on every
            // bind.
            mCbCoupon.setChecked(mSelPos == position);
            mCbCoupon.setText(item);
            mCbCoupon.setTag(position);
            mLlRoot.setTag(position);
            mCbCoupon.setOnClickListener(mOnClickListener);
            mLlRoot.setOnClickListener(mOnClickListener);
        }

    }
}
