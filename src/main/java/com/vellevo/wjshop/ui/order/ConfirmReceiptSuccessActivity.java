/*
 * Success page for a finished transaction. It reads the order id and a goods string from the
 * bundle and sets the status, tip and button texts. The right-hand button is relabelled as a
 * comment prompt and opens PublishEvaluationActivity with the goods string and the order id; the
 * other button starts MainActivity.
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
 * 确认收货成功
 */

public class ConfirmReceiptSuccessActivity extends BaseActivity {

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
    /**
     * 订单 id
     */
    private String mOrderId;
    /**
     * Passed on unchanged to PublishEvaluationActivity when the user chooses to comment.
     */
    private String goods;

    public static void open(BaseActivity activity, String orderId, String goods) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ORDER_ID, orderId);
        bundle.putString("goods", goods);
        activity.startActivity(bundle, ConfirmReceiptSuccessActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_confirm_success;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // No default is given, so mOrderId stays null if the caller left it out.
        mOrderId = bundle.getString(EXTAR_KEY_ORDER_ID);
        goods = bundle.getString("goods");
    }

    @Override
    protected void init(Bundle bundle) {
        mTvStatus.setText(R.string.successful_transaction);
        mTvTip.setText(R.string.evaluate_this_shipping_experience);

        mBtnRight.setText(R.string.comment_now);
    }

    @OnClick({R.id.btn_back_home, R.id.btn_evaluation_or_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_home:
                // Starts MainActivity with an empty bundle; this activity is not finished here.
                startActivity(new Bundle(), MainActivity.class);
                break;
            case R.id.btn_evaluation_or_check:
                PublishEvaluationActivity.open(mContext, goods, mOrderId);
                break;
        }
    }
}
