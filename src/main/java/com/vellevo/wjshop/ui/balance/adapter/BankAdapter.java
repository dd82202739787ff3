/*
 * Shows bank cards in RecyclerView rows built from item_bank. holder creates one ViewHolder for
 * each row view. build writes the bank name into name and writes the card number, after a fixed
 * label, into bank.
 */
package com.vellevo.wjshop.ui.balance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.balance.dto.BankListDto;

import java.util.List;

public class BankAdapter extends RecyclerAdapter<BankListDto> {

    public BankAdapter(List<BankListDto> datas) {
        super(datas, R.layout.item_bank);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<BankListDto> {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.bank)
        TextView bank;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(BankListDto data, int position) {
            name.setText(data.bankName);
            // bankNo is joined by string concatenation, so a null number shows as "null" after the
            // label.
            bank.setText("卡号：" + data.bankNo);
        }
    }
}
