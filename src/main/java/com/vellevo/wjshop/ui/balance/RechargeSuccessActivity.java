/*
 * Screen shown after a recharge that displays the string passed to open under the "datavalue" key.
 * open packs the string into a Bundle, onGetBundle copies it into dataValue, and init writes it to
 * mTvAmount, so the value must be read before init runs. Both buttons share one click handler,
 * which either returns to BalanceActivity or goes to MainActivity.
 */
package com.vellevo.wjshop.ui.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.MainActivity;

public class RechargeSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.btn_evaluation_or_check)
    BGButton mBtnEvaluationOrCheck;

    public static void open(BaseActivity activity,String data) {
        Bundle b = new Bundle();
        b.putString("datavalue",data);
        activity.startActivity(b, RechargeSuccessActivity.class);
    }

    private String dataValue;

    @Override
    protected int getViewId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        dataValue = bundle.getString("datavalue");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvAmount.setText(dataValue);
    }


    @OnClick({R.id.btn_evaluation_or_check, R.id.btn_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // finish removes this screen. FLAG_ACTIVITY_CLEAR_TOP brings an existing
            // BalanceActivity in the task to the front and clears the screens above it, instead of
            // stacking a new copy.
            case R.id.btn_evaluation_or_check:
                finish();
                startActivity(new Intent(this, BalanceActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            // Opens MainActivity with an empty Bundle and does not finish this screen.
            case R.id.btn_back_home:
                startActivity(new Bundle(), MainActivity.class);
                break;
        }
    }
}
