/*
 * Success page after an evaluation is submitted, reusing the confirm-receipt layout with its own
 * title, texts and button label. It holds only the order id, which defaults to "" when absent. The
 * right button opens CheckEvaluationActivity for that order, and the other button starts
 * MainActivity.
 */
package com.vellevo.wjshop.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.MainActivity;

/**
 * 提交评价成功
 */

public class EvaluationSuccessActivity extends BaseActivity {

    /**
     * 订单id
     */
    private static final String EXTAR_KEY_ORDER_ID = "orderId";
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.btn_evaluation_or_check)
    BGButton mBtnRight;

    private String orderId;

    /**
     * @param activity 当前页面
     * @param orderId  订单id
     */
    public static void open(BaseActivity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ORDER_ID, orderId);
        activity.startActivity(bundle, EvaluationSuccessActivity.class);
    }

    @Override
    protected int getViewId() {
        // Same layout as ConfirmReceiptSuccessActivity; only the texts set in init tell the two
        // pages apart.
        return R.layout.activity_order_confirm_success;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString(EXTAR_KEY_ORDER_ID, "");
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(R.string.evaluation_success);
        mTvStatus.setText(R.string.evaluation_success);
        mTvTip.setText(R.string.thank_you_for_your_review);

        mBtnRight.setText(R.string.check_evaluation);
    }

    @OnClick({R.id.btn_back_home, R.id.btn_evaluation_or_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_home:
                startActivity(new Bundle(), MainActivity.class);
                break;
            case R.id.btn_evaluation_or_check:
                // Passes null as the first argument and the stored order id as the second.
                CheckEvaluationActivity.open(mContext, null, orderId);
                break;
        }
    }
}
