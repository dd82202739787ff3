/*
 * Screen that receives an account and an account type. A tap on the bind-phone row forwards both
 * to BindAcountActivity, together with the fixed value 4.
 */
package com.vellevo.wjshop.ui.auths;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.vellevo.wjshop.R;

public class RegisterTypeActivity extends BaseActivity {

    private static final String EXTAR_KEY_ACCOUNT = "account";

    private String account;
    private Integer accountType;

    /**
     * Callers start the screen through here, so the extras use the same keys that onGetBundle
     * reads.
     */
    public static void open(BaseActivity activity, String account, Integer accountType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ACCOUNT, account);
        bundle.putInt("accountType", accountType);
        activity.startActivity(bundle, RegisterTypeActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        this.account = bundle.getString(EXTAR_KEY_ACCOUNT, "");
        // A missing accountType reads as 4, and a missing account reads as the empty string.
        this.accountType = bundle.getInt("accountType", 4);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.bind_account);

    }

    @OnClick({R.id.ll_bind_phone})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bind_phone:

                BindAcountActivity.open(mContext, account, accountType, 4);
                break;
        }
    }
}
