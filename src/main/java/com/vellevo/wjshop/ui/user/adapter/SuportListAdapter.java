/*
 * Shows SuportListDto entries as item_surport_listnew rows with a name, sex, phone, full address,
 * remark and review status. The base RecyclerAdapter supplies the list and the layout, and build
 * turns each entry's nullable codes into display text.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.user.dto.SuportListDto;

import java.util.List;

public class SuportListAdapter extends RecyclerAdapter<SuportListDto> {


    public SuportListAdapter(List<SuportListDto> list) {
        super(list, R.layout.item_surport_listnew);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder<SuportListDto> {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sex)
        TextView sex;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.state)
        TextView state;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(SuportListDto dto, int position) {

            name.setText(dto.getTrueName());
            // A null sex is shown as male, the same as 1; every other value shows female.
            if (dto.getSex()==null || dto.getSex()==1) {
                sex.setText(R.string.male);
            } else {
                sex.setText(R.string.female);
            }
            phone.setText(dto.getPhone());
            // The four address parts are joined with no separator between them.
            address.setText(dto.getProvince() + dto.getCity() + dto.getArea()+dto.getAddress());
            // An empty remark shows fixed placeholder text instead of a blank.
            if(StringUtil.isEmpty(dto.getRemark())){
                remark.setText("无");
            }else{
                remark.setText(dto.getRemark());
            }
            // A null status counts as 0 and shows the pending label, while 1 and 2 get their own
            // labels. Any other value leaves the text as it was.
            if(dto.getStatus()==null||dto.getStatus() == 0){
                state.setText("待审核");
            }else if(dto.getStatus()==1){
                state.setText("已通过");
            }else if(dto.getStatus()==2){
                state.setText("已拒绝");
            }

        }


    }
}
