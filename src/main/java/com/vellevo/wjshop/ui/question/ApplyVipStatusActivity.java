/*
 * Shows the outcome of an application from the status and message passed in the bundle. A rejected
 * application gets a button that reopens the application form.
 */
package com.vellevo.wjshop.ui.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ApplyVipStatusActivity extends BaseActivity {


    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.btn_react)
    BGButton btnReact;

    private int status;
    private String message;

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_status;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing status falls back to 10, which init handles like any value other than 20 or
        // 40. message may be null.
        status = bundle.getInt("status", 10);
        message = bundle.getString("message");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.aplly_service);
        // 20 shows the in-progress text. 40 fills apply_fail with message and shows the retry
        // button. Any other value shows apply_pass with message, or a fixed text when message is
        // empty.
        if (status == 20) {
            result.setText(R.string.apply_ing);
            btnReact.setVisibility(View.GONE);
        } else if (status == 40) {
            result.setText(String.format(getString(R.string.apply_fail), message));
            btnReact.setVisibility(View.VISIBLE);
        } else {
            if (StringUtil.isEmpty(message)) {
                result.setText("您已经成为运营商");
            } else {
                result.setText(String.format(getString(R.string.apply_pass), message));
            }
            btnReact.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.btn_react})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_react:
                // Closes this status screen and opens ApplyVipActivity in its place, with no
                // extras.
                finish();
                startActivity(null, ApplyVipActivity.class);
                break;
        }
    }
}
