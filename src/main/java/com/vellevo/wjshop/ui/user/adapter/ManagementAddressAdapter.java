/*
 * Shows delivery addresses as item_management_address rows, marks the default one, and forwards
 * taps on a row's edit, delete or default mark to a single CallBack. build stores the row position
 * as the tag of each clickable view. The shared listener reads that tag back and passes the tapped
 * view and its position, so the receiver tells the three actions apart by the view.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.user.dto.AddressListDto;

import java.util.List;

public class ManagementAddressAdapter extends RecyclerAdapter<AddressListDto.AddressDto> {
    /**
     * Optional; while it is null, taps are ignored.
     */
    private CallBack mCallBack;

    public ManagementAddressAdapter(List<AddressListDto.AddressDto> data) {
        super(data, R.layout.item_management_address);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    class ViewHolder extends BaseViewHolder<AddressListDto.AddressDto> {


        @BindView(R.id.cb_select)
         ImageView cbSelect;
        @BindView(R.id.tv_name)
         TextView mTvName;
        @BindView(R.id.tv_default)
         TextView mTvDefault;
        @BindView(R.id.tv_address)
         TextView mTvAddress;
        @BindView(R.id.btn_edit)
         TextView mBtnEdit;
        @BindView(R.id.btn_delete)
         TextView mBtnDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(AddressListDto.AddressDto object, int position) {
            // Only isDefaul == 1 counts as the default address. Any other value shows the
            // unchecked image and hides the label.
            if (object.isDefaul==1) {
                mTvDefault.setVisibility(View.VISIBLE);
                cbSelect.setImageResource(R.mipmap.def_ic_choose_s);
            }else {
                cbSelect.setImageResource(R.mipmap.def_ic_choose_n);
                mTvDefault.setVisibility(View.GONE);
            }
            // The name is shortened by StringUtil.omitString with a limit of 7, then followed by a
            // space and the phone number.
            mTvName.setText(String.format("%s %s", StringUtil.omitString(object.name,7), object.mobPhone));
            mTvAddress.setText(object.areaInfo + object.address);
            // Tags are reset on each build because a reused holder now stands for a different
            // position.
            mBtnEdit.setTag(position);
            mBtnDelete.setTag(position);
            cbSelect.setTag(position);
            mBtnEdit.setOnClickListener(mListener);
            mBtnDelete.setOnClickListener(mListener);
            cbSelect.setOnClickListener(mListener);
        }

        /**
         * This is an instance field, so each holder gets one listener object that its three views
         * share.
         */
        private View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back the Integer position that build stored on the tapped view.
                int position = (int) v.getTag();
                if (mCallBack != null) {
                    mCallBack.onClickEdit(v, position);
                }
            }
        };
    }

    public interface CallBack {
        void onClickEdit(View v, int position);
    }
}
