/*
 * A tabbed order list. open stores an order type in the bundle. init builds five MyOrderFragment
 * pages for the types -1, 10, 20, 30 and 40 and attaches them to the ViewPager and the tab strip
 * with matching titles. It then selects the page whose type matches the one passed in. When an OK
 * result with request code 20009 returns, the invoice ID and order ID it carries are passed to
 * every page's refreshInvoice.
 */
package com.vellevo.wjshop.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.vellevo.wjshop.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    /**
     * The bundle key used by both open and onGetBundle. Both must use this same constant.
     */
    private static final String EXTAR_KEY_ORDER_TYPE = "orderType";
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    private int mOrderType;
    private String[] mTitles;

    /**
     * Holds the pages in tab order. onActivityResult walks this list to reach every page.
     */
    List<Fragment> fragments = new ArrayList<>();


    public static void open(BaseActivity activity, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTAR_KEY_ORDER_TYPE, orderType);
        activity.startActivity(bundle, MyOrderActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing value falls back to -1, the same type as the all-orders page.
        mOrderType = bundle.getInt(EXTAR_KEY_ORDER_TYPE, -1);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.my_order));
        // The titles must stay in the same order as the fragments added below, because the tab
        // strip labels pages by position.
        mTitles = new String[]{getString(R.string.all_order),
                getString(R.string.payment),
                getString(R.string.delivery),
                getString(R.string.receipt),
                getString(R.string.comment)};
        fragments.add(MyOrderFragment.getInstance(-1));
        fragments.add(MyOrderFragment.getInstance(10));
        fragments.add(MyOrderFragment.getInstance(20));
        fragments.add(MyOrderFragment.getInstance(30));
        fragments.add(MyOrderFragment.getInstance(40));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVpMain.setAdapter(adapter);
        // A limit equal to the page count keeps all five pages from being destroyed as the user
        // swipes between them.
        mVpMain.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(mVpMain, mTitles);

        // Maps the requested type to its page index; for example, 30 selects index 3. A type with
        // no matching case leaves the pager on page 0.
        switch (mOrderType) {
            case -1:
                mVpMain.setCurrentItem(0);
                break;
            case 10://待支付
                mVpMain.setCurrentItem(1);
                break;
            case 20://待发货
                mVpMain.setCurrentItem(2);
                break;
            case 30://待收货
                mVpMain.setCurrentItem(3);
                break;
            case 40://待评价
                mVpMain.setCurrentItem(4);
                break;
        }


    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 20009) {
            // A missing extra yields 0, and the primitive result is boxed into the Long.
            Long invoceId = data.getLongExtra("invoceId",0l);
            String orderId = data.getStringExtra("orderId");
            // The cast holds because init adds only MyOrderFragment instances to this list.
            for (Fragment fragment : fragments){
                MyOrderFragment f = (MyOrderFragment) fragment;
                f.refreshInvoice(orderId, invoceId);
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_order;
    }
}
