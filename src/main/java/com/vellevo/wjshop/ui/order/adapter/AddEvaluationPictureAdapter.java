/*
 * Shows a grid of chosen evaluation pictures in which an empty string entry stands for the add
 * tile, and every non-empty entry shows its image and a delete button. A tap on delete only
 * reports the row position through CallBack, so the caller must change the list itself.
 * getDataString joins the list into one string in which each entry is followed by a comma.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;

import java.util.List;

public class AddEvaluationPictureAdapter extends RecyclerAdapter<String> {

    /**
     * Optional; while it is null, taps on delete are ignored.
     */
    private CallBack mCallBack;

    public AddEvaluationPictureAdapter(List<String> data) {
        super(data, R.layout.item_publish_evaluation_picture);
    }

    @Override
    public BaseViewHolder holder(View convertView, int type) {
        return new ViewHolder(convertView);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    class ViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.rl_add)
        RelativeLayout mRlAdd;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(String data, int position) {
            // An empty or null entry is drawn as the add tile, so only mRlAdd is shown.
            if (StringUtil.isEmpty(data)) {
                mRlAdd.setVisibility(View.VISIBLE);
                mIvDel.setVisibility(View.GONE);
                mIvPicture.setVisibility(View.GONE);
            }else {
                mRlAdd.setVisibility(View.GONE);
                mIvDel.setVisibility(View.VISIBLE);
                mIvPicture.setVisibility(View.VISIBLE);
            }
            // Also called for empty entries, while the picture view is hidden.
            GlideUtil.loadPicture(data, mIvPicture);
            // The position is stored on the delete view so the shared listener knows which row was
            // tapped; it is set again on every bind because holders are reused.
            mIvDel.setTag(position);
            mIvDel.setOnClickListener(mListener);
        }

        private View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxing the tag relies on build having set it before any click.
                int p= (int) v.getTag();
                if(mCallBack!=null){
                    mCallBack.onClickDel(p);
                }
            }
        };
    }
    
    /**
     * Empty entries add no text but still add a comma, e.g. ["a", "", "b"] gives "a,,b,"; an empty
     * list gives "".
     */
    public String getDataString() {
        StringBuffer sb = new StringBuffer();
        for (String s:mData) {
            if(!StringUtil.isEmpty(s))
                sb.append(s);
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Receives the adapter position of the delete button that was tapped.
     */
    public interface CallBack{
        void onClickDel(int position);
    }
}
