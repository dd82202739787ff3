/*
 * Shows a list of AddressListDto.AddressDto entries as rows from item_management_address. Each
 * row's build marks the default address, prints the name, phone and full address, and tags the
 * edit, delete and select views with the row position. One shared listener reads that tag and
 * hands the view and position to the CallBack registered through setCallBack. The caller must tell
 * edit, delete and select apart by the view it receives.
 */
package com.vellevo.wjshop.ui.cart.adapter;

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

/**
 * 配送地址菜单适配器
 */
public class ShippingAddressAdapter extends RecyclerAdapter<AddressListDto.AddressDto> {
    /**
     * May stay null, and clicks are then ignored.
     */
    private CallBack mCallBack;

    public ShippingAddressAdapter(List<AddressListDto.AddressDto> list) {
        super(list, R.layout.item_management_address);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * One method serves all three clickable views of a row.
     */
    public interface CallBack {

        /**
         * 点击编辑、删除与选择
         *
         * @param view     视图
         * @param position 对应管理列表中的位置
         */
        void onClickEdit(View view, int position);
    }

    class ViewHolder extends BaseViewHolder<AddressListDto.AddressDto> {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_default)
        TextView mTvDefault;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.btn_edit)
        TextView mBtnEdit;
        @BindView(R.id.cb_select)
        ImageView cbSelect;
        @BindView(R.id.btn_delete)
        TextView mBtnDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Created per holder and shared by its three clickable views. build sets each tag before
         * attaching this listener, so the cast to int reads a position set by build.
         */
        private View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (null != mCallBack) {
                    mCallBack.onClickEdit(v, position);
                }
            }
        };

        @Override
        public void build(AddressListDto.AddressDto data, int position) {
            // An isDefaul value of 1 marks the default address. Any other value hides the label
            // here and shows the unselected icon below.
            if (data.isDefaul == 1) {
                mTvDefault.setVisibility(View.VISIBLE);
            } else {
                mTvDefault.setVisibility(View.GONE);
            }
            mTvName.setText(String.format("%s %s",
                    StringUtil.omitString(data.name, 7), data.mobPhone));
            // areaInfo and address are joined with no separator between them.
            mTvAddress.setText(data.areaInfo + data.address);
            if (data.isDefaul == 1) {
                cbSelect.setImageResource(R.mipmap.def_ic_choose_s);
            } else {
                cbSelect.setImageResource(R.mipmap.def_ic_choose_n);
            }
            // Tags are reset on every build, so a recycled holder reports its current position and
            // not the one it was first bound at.
            mBtnEdit.setTag(position);
            mBtnDelete.setTag(position);
            cbSelect.setTag(position);
            mBtnEdit.setOnClickListener(mListener);
            mBtnDelete.setOnClickListener(mListener);
            cbSelect.setOnClickListener(mListener);
        }

    }

}
