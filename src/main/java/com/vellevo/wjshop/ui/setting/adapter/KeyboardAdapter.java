/*
 * Drives a numeric keypad grid from a list of strings. Each cell shows its string as a key, except
 * positions 9 and 11, which are drawn as a close icon and a delete icon on a transparent
 * background. Each cell's root stores its position as a tag, and one shared listener reads it back
 * and passes datas.get(position) to the registered CallBack.
 */
package com.vellevo.wjshop.ui.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.vellevo.wjshop.R;

import java.util.List;

public class KeyboardAdapter extends RecyclerAdapter<String> {

    /**
     * This is the same list given to super, and the listener indexes into it, so cell positions
     * must follow list order.
     */
    private List<String> datas = null;
    private Context mContext;
    private CallBack mCallBack;

    public KeyboardAdapter(Context context, List<String> datas) {
        super(datas, R.layout.item_keybord);
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.iv_close)
        ImageView mIvClose;
        @BindView(R.id.fl_main)
        FrameLayout mFlMain;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(String data, int position) {
            // At 9 and 11 the text is hidden but still set, and a tap still reports the list's
            // string for that cell: a tap on cell 11 delivers datas.get(11), which lets the caller
            // tell delete and close apart.
            if (position == 9 || position == 11) {
                mTvNumber.setVisibility(View.GONE);
                mFlMain.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                if (position == 9) {
                    mIvDel.setVisibility(View.GONE);
                    mIvClose.setVisibility(View.VISIBLE);
                } else {
                    mIvDel.setVisibility(View.VISIBLE);
                    mIvClose.setVisibility(View.GONE);
                }
            } else {
                // Both branches set all three visibilities and the background because holders are
                // reused; a holder that last drew delete would otherwise keep the icon when it
                // shows a digit.
                mFlMain.setBackgroundResource(R.drawable.shape_item_keybord);
                mTvNumber.setVisibility(View.VISIBLE);
                mIvDel.setVisibility(View.GONE);
                mIvClose.setVisibility(View.GONE);
            }
            mTvNumber.setText(data);
            mFlMain.setTag(position);
            mFlMain.setOnClickListener(mListener);
        }
    }

    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag was set in build; the cast unboxes the stored Integer.
            int position = (int) view.getTag();
            // Taps before setCallBack is called, or after null is set, are ignored.
            if(mCallBack != null){
               mCallBack.getNumber(datas.get(position));
            }
        }
    };

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallBack {
        void getNumber(String number);
    }

}
