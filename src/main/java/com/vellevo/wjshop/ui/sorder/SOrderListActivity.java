/*
 * Shows service orders filtered by two radio groups: group_type picks the service type and
 * order_type picks the order state. Both values live in fields. Each check change updates one of
 * them and calls updateFragment with the pair. updateFragment reuses a fragment cached in the
 * fragment manager under a tag built from both numbers, or creates a new one, and places it in the
 * container. The starting state comes from the "orderType" extra, which open fills.
 */
package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.vellevo.wjshop.R;

public class SOrderListActivity extends BaseActivity {

    @BindView(R.id.container) FrameLayout container;

    @BindView(R.id.group_type) RadioGroup groupType;
    @BindView(R.id.order_type) RadioGroup orderType;

    /**
     * Set by the group_type listener: rb_home gives 1, rb_news gives 3 and rb_mine gives 2.
     */
    private int type = 1; //订单类型
    /**
     * -1 means all orders. The order_type listener maps the state buttons to 0, 20, 25, 26 and 40.
     */
    private int subType = -1; //订单状态

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to -1, meaning all orders, when the extra is absent.
        subType = bundle.getInt("orderType", -1);
    }

    public static void open(BaseActivity activity, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        activity.startActivity(bundle, SOrderListActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.service_order);

        // The buttons are checked before the listeners are attached, so this initial selection
        // does not trigger updateFragment; the explicit call at the end does the first load.
        updateRadioGroup();

        groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        type = 1;
                        updateFragment(type, subType);
                        break;
                    case R.id.rb_news:
                        type = 3;
                        updateFragment(type, subType);
                        break;
                    case R.id.rb_mine:
                        type = 2;
                        updateFragment(type, subType);
                        break;
                }
            }
        });

        orderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.all_order:
                        subType = -1;
                        updateFragment(type, subType);
                        break;
                    case R.id.cancel:
                        subType = 0;
                        updateFragment(type, subType);
                        break;
                    case R.id.ll_unrive:
                        subType = 20;
                        updateFragment(type, subType);
                        break;
                    case R.id.ll_inservice:
                        subType = 25;
                        updateFragment(type, subType);
                        break;
                    case R.id.ll_unaudit:
                        subType = 26;
                        updateFragment(type, subType);
                        break;
                    case R.id.finished:
                        subType = 40;
                        updateFragment(type, subType);
                        break;
                }
            }
        });

        // A start value of 1 matches no button in updateRadioGroup, so the all-orders button is
        // checked here. If that changes the selection, the listener sets subType to -1 and loads
        // that list.
        if (subType == 1) {
            orderType.check(R.id.all_order);
        }

        updateFragment(type, subType);

    }

    /**
     * Maps the starting values back to buttons: type 1 checks rb_home, 2 checks rb_news and any
     * other value checks rb_mine. A subType outside the listed values leaves order_type as it was.
     */
    private void updateRadioGroup() {
        if (type == 1) {
            groupType.check(R.id.rb_home);
        } else if (type == 2) {
            groupType.check(R.id.rb_news);
        } else {
            groupType.check(R.id.rb_mine);
        }

        if (subType == -1) {
            orderType.check(R.id.all_order);
        } else if (subType == 0) {
            orderType.check(R.id.cancel);
        } else if (subType == 20) {
            orderType.check(R.id.ll_unrive);
        } else if (subType == 25) {
            orderType.check(R.id.ll_inservice);
        } else if (subType == 26) {
            orderType.check(R.id.ll_unaudit);
        } else if (subType == 40) {
            orderType.check(R.id.finished);
        }
    }

    /**
     * The tag joins both numbers with no separator; for example, type 1 and state 25 give
     * "SOrderListItemFragment125". A fragment found by tag gets its filters reset and reloads page
     * 1 at once. A new fragment only has its filters stored here.
     */
    private void updateFragment(int type, int subType) {
        String tag = "SOrderListItemFragment" + type + subType;
        SOrderListItemFragment fragment = (SOrderListItemFragment) getSupportFragmentManager().findFragmentByTag(tag);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragment = new SOrderListItemFragment();
            fragment.refreshOrder(type, subType);
        } else {
            fragment.refreshOrder(type, subType);
            fragment.loadPageData(1);
        }
        transaction.replace(R.id.container, fragment, tag);
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, though that change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_list;
    }

}
