/*
 * Form for adding a bank card: holder name, card number, bank and branch. Tapping tv_bank loads
 * the bank list from the server into datas and opens a one-column picker of bank names; the choice
 * is written into tvBank. btn_ok runs save, which checks all four fields, sends them and closes
 * through finishResult on success.
 */
package com.vellevo.wjshop.ui.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.balance.dto.BankDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加银行卡
 */
public class BalanceBankActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.card)
    EditText card;
    @BindView(R.id.banch_bank)
    EditText banchBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    /**
     * Replaced wholesale on each successful load, so repeated taps never duplicate entries.
     */
    private List<BankDto> datas = new ArrayList<>();


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_balance_bank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("添加银行卡");
    }

    @OnClick({R.id.tv_bank,R.id.btn_ok})
    public void onClick(View view){
        switch (view.getId()){
            case  R.id.btn_ok:
                save();
                break;
            case R.id.tv_bank:

                // A fresh list is fetched on each tap. A failure shows the server message and
                // leaves tvBank unchanged.
                Api.USER_API.getBanks(
                )
                        .enqueue(new CallBack<List<BankDto>>() {
                            @Override
                            public void success(List<BankDto> dto) {
                                dismissLoading();
                                datas.clear();
                                datas.addAll(dto);
                                selectBank();
                            }

                            @Override
                            public void fail(int errCode, String errMsg) {
                                dismissLoading();
                                showToast(errMsg);
                            }
                        });
                break;
        }

    }

    private void save() {
        // Checks run in the order name, card, bank, branch. The first empty field shows a fixed
        // message and stops.
        if (StringUtil.isEmpty(name.getText().toString())){
            showToast("名字不能为空");
            return;
        }
        if (StringUtil.isEmpty(card.getText().toString())){
            showToast("银行卡号不能为空");
            return;
        }
        if (StringUtil.isEmpty(tvBank.getText().toString())){
            showToast("开户行不能为空");
            return;
        }
        if (StringUtil.isEmpty(banchBank.getText().toString())){
            showToast("开户支行不能为空");
            return;
        }
        // Values are read again from the views and sent in the same order they were checked.
        Api.USER_API.addMemberBank(name.getText().toString(),
                card.getText().toString(),tvBank.getText().toString(),banchBank.getText().toString()
                )
                .enqueue(new CallBack<List<BankDto>>() {
                    @Override
                    public void success(List<BankDto> dto) {
                        dismissLoading();
                        finishResult();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dismissLoading();
                        showToast(errMsg);
                    }
                });
    }


    private void selectBank() {
        // Names are copied in datas order, so the picker index options1 maps back to the same
        // position.
        List<String> bankList = new ArrayList<>();
        for(BankDto bankDto : datas){
            bankList.add(bankDto.bankName);
        }
        // A new picker is built each time and only its first column is used; options2 and options3
        // are ignored. setCyclic(false, ...) stops the wheel from wrapping at either end.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            tvBank.setText(bankList.get(options1));
            }
        }).setCyclic(false,false,false)
                .build();
        pickerView.setPicker(bankList);
        pickerView.show();
    }


}
