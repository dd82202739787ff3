/*
 * Shows the result of a verification request: a pending message with no retry button for status 0,
 * otherwise the server message and a retry button that reopens the level screen with from set to
 * 1.
 */
package com.vellevo.wjshop.ui.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class QuestionStatusActivity extends BaseActivity {

    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.btn_react)
    BGButton btnReact;

    private int status;
    private String message;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing status defaults to 1, which shows the message and the retry button.
        status = bundle.getInt("status", 1);
        message = bundle.getString("message");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.verify);
        //0 申请中
        if (status == 0) {
            result.setText(R.string.apply_ing);
            btnReact.setVisibility(View.GONE);
        } else {
            result.setText(message);
            btnReact.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_react)
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_react:
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                // from 1 makes the level screen send the start click straight to the agreement
                // dialog.
                startActivity(bundle, QuestionSpashActivity.class);
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_question_status;
    }
}
