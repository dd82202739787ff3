/*
 * Confirmation screen after a withdrawal. open puts the amount string in a Bundle under "amount",
 * onGetBundle copies it into pdrAmount, and init sets the title and writes the amount into the
 * progress text.
 */
package com.vellevo.wjshop.ui.balance;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.vellevo.wjshop.R;

public class WithDrawSuccessActivity extends BaseActivity {

    @BindView(R.id.progress)
    TextView progress;

    public static void open(BaseActivity activity,String amount) {
        Bundle b = new Bundle();
        b.putString("amount",amount);
        activity.startActivity(b, WithDrawSuccessActivity.class);
    }

    private String pdrAmount;

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        pdrAmount = bundle.getString("amount");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.update_success);
        // Wraps the amount in fixed text. If the "amount" extra is missing, pdrAmount is null and
        // the concatenation prints "null".
        progress.setText("提现￥" + pdrAmount + "成功");

    }

}
