/*
 * Hosts ShopCartFragment full-screen without the base title bar, passing it a "from" argument of 1
 * in its arguments bundle.
 */
package com.vellevo.wjshop.ui.cart;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.library.activity.BaseActivity;
import com.vellevo.wjshop.R;

public class ShopCartActivity extends BaseActivity {
    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // After the activity is recreated, the fragment manager restores the fragment tagged
        // "shop_cart", so adding another here would stack a duplicate.
        if (getSupportFragmentManager().findFragmentByTag("shop_cart") != null) {
            return;
        }
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        ShopCartFragment shopCartFragment = new ShopCartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from",1);
        shopCartFragment.setArguments(bundle);
        trx.add(R.id.shop_cart, shopCartFragment, "shop_cart");
        // This commits even after state has been saved instead of throwing; in that case the add
        // can be lost on restore.
        trx.commitAllowingStateLoss();
    }
}
