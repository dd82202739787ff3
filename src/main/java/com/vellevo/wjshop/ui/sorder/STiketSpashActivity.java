/*
 * Shows a menu of three ticket feedback types and opens the matching activity for the tapped
 * button; it keeps no state and reads nothing from its own bundle.
 */
package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.vellevo.wjshop.R;

/**
 * 工单反馈页面
 */
public class STiketSpashActivity extends BaseActivity {


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.gongdan_feedback);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_ticket_spash;
    }

    @OnClick({R.id.baoyang, R.id.repaire, R.id.install})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baoyang:
                // Each start passes a fresh empty Bundle, so the opened screen gets no order data
                // from here.
                startActivity(new Bundle(), SticketMantainActivity.class);
                break;
            case R.id.repaire:
                startActivity(new Bundle(), SticketRepaireActivity.class);
                break;
            case R.id.install:
                startActivity(new Bundle(), SticketInstallActivity.class);
                break;
        }
    }
}
