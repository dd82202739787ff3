/*
 * Hosts the bottom tabs and swaps one fragment at a time into fl_main, reusing a fragment found by
 * its class-name tag or building one by reflection. On start it shows the index tab and checks for
 * a newer app version once a day has passed since the last successful check. It also prompts when
 * GPS is off and requests location and phone-state permissions. A granted permission with GPS on
 * leads to one location fix, which is saved with Hawk and pushed to the cached HomeFragment.
 * Results for the GPS settings screen and scan code 2000 are handled here; other activity results
 * and all permission results are forwarded to the fragments.
 */
package com.vellevo.wjshop.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.huawei.hms.ml.scan.HmsScan;
import com.jaeger.library.StatusBarUtil;
import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.GpsUtil;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.cart.PaymentOrderActivity;
import com.vellevo.wjshop.ui.cart.ShopCartFragment;
import com.vellevo.wjshop.ui.home.BindSuportActivity;
import com.vellevo.wjshop.ui.home.HomeFragment;
import com.vellevo.wjshop.ui.news.NewsFragment;
import com.vellevo.wjshop.ui.order.dto.SubmitOrderDto;
import com.vellevo.wjshop.ui.setting.dto.UpdateDto;
import com.vellevo.wjshop.ui.sorder.ServiceOrderFragment;
import com.vellevo.wjshop.ui.user.MineFragment;
import com.vellevo.wjshop.utils.GDLocationUtil;
import com.vellevo.wjshop.utils.SystemUtil;

import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Bound by ButterKnife. init clicks it so that the first fragment is shown through
     * onViewClicked.
     */
    @BindView(R.id.rb_index)
    TextView mRbIndex;
    private String mResumeFragmentName = "";
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always fall outside the one-second window.
     */
    private long mLastTimePressed = 0;
    /**
     * Set by replaceFragment whenever a HomeFragment is committed. startLocaltion and
     * requestPermissionFailed call it without a null check, so a HomeFragment must have been shown
     * first; init's click on rb_index does this.
     */
    private HomeFragment mHomeFragment;
    private static final int GPS_REQUEST_CODE = 1010;
    /**
     * Fallback coordinates passed to HomeFragment when no fix is available; each successful fix
     * overwrites both.
     */
    private double mLongitude = 113.27;
    private double mLatitude = 23.13;

    /**
     * Tab hint from the last new intent. The value 3 opens the cart; missing extras or a missing
     * index key give 1.
     */
    private int index = 1;

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // performClick runs the click handler synchronously, so HomeFragment is committed and
        // cached before any location callback can need it.
        mRbIndex.performClick();
        //检测app更新
        Long lastCheckTime = Hawk.get("last_check_update", 0l);
        // 1 * 24 * 3600 * 1000 is 86,400,000 ms, one day, and fits in an int. With no stored time,
        // the default 0 makes the difference huge, so a first launch always checks. The time is
        // saved only on success, so a failed check repeats on the next start.
        if (System.currentTimeMillis() - lastCheckTime > 1 * 24 * 3600 * 1000) {
            doCheckUp();
        }
        // When GPS is off, the left button closes this activity and the right one opens location
        // settings. Returning from the settings screen reaches onActivityResult with
        // GPS_REQUEST_CODE.
        if (!GpsUtil.isOPen(MainActivity.this)) {
            HintDialog hintDialog = new HintDialog(MainActivity.this, "", getString(R.string.gps_permission));
            hintDialog.setCallback(new HintDialog.Callback() {
                @Override
                public void onClickLeftBtn() {
                    finish();
                }

                @Override
                public void onClickRightBtn() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);                       //打开系统设置界面
                    startActivityForResult(intent, GPS_REQUEST_CODE);                                      //通过startActivityForResult跳转界面并获取返回值
                }

                @Override
                public void onClickConfirm() {

                }
            });
            hintDialog.show();
        }

        // 10002 is the request code that requestPermissionSuccess and requestPermissionFailed
        // match on.
        requestPermissions(10002, getString(R.string.location_permission),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle data = intent.getExtras();
        if (data != null) {
            Log.e("index", "" + intent.getExtras().getInt("index"));
            // Only the value 3 switches tabs here. It does so by clicking the cart tab, so that
            // tab's handler also covers the logged-out case.
            index = intent.getExtras().getInt("index", 1);
            if (index == 3) {
                findViewById(R.id.rb_cart).performClick();

                if (AppApplaction.isLogin()) {
                    replaceFragment(ShopCartFragment.class.getName());
                }
            }
        } else {
            index = 1;
        }

    }


    /**
     * This clicks rb_home, whose handler commits ServiceOrderFragment, and then commits
     * HomeFragment into the same container. HomeFragment is therefore what stays shown, and it
     * becomes the cached mHomeFragment.
     */
    public void toHome() {
        findViewById(R.id.rb_home).performClick();
        replaceFragment(HomeFragment.class.getName());
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    }


    @OnClick({R.id.rb_cart, R.id.rb_home, R.id.rb_index, R.id.rb_mine, R.id.rb_news})
    public void onViewClicked(View view) {
        // Every tab sets the status bar colour before swapping fragments; the mine tab uses
        // tab_select_text instead of white.
        switch (view.getId()) {
            case R.id.rb_index:
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
                replaceFragment(HomeFragment.class.getName());
                break;
            case R.id.rb_news:
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
                replaceFragment(NewsFragment.class.getName());
                break;
            case R.id.rb_home:
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
                replaceFragment(ServiceOrderFragment.class.getName());
                break;
            case R.id.rb_cart:

                StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
                // Logged-out users are sent to LoginActivity, and the current fragment stays in
                // place.
                if (AppApplaction.isLogin()) {
                    replaceFragment(ShopCartFragment.class.getName());
                } else {
                    startActivity(null, LoginActivity.class);
                }
                break;
            case R.id.rb_mine:
                StatusBarUtil.setColor(this, getResources().getColor(R.color.tab_select_text), 0);
                replaceFragment(MineFragment.class.getName());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 1000 ms apart exit. For example, a press at t shows the toast and
        // a second press at t+800 finishes, while a second press at t+1500 shows the toast again
        // and restarts the window.
        if ((System.currentTimeMillis() - mLastTimePressed) < 1000) {
            finishSimple();
        } else {
            mLastTimePressed = System.currentTimeMillis();
            showToast("再按一次退出" + getString(R.string.app_name));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results stop here, except from the GPS settings screen, so fragments never
        // receive cancelled results either.
        if (resultCode != RESULT_OK && requestCode != GPS_REQUEST_CODE) {
            return;
        }
        // This branch runs whatever the settings screen returned, so a location attempt is made
        // even if GPS was left off. A failed fix then reports false to HomeFragment.
        if (requestCode == GPS_REQUEST_CODE) {//gps已开启
            startLocaltion();
        } else if (requestCode == 2000) {
            //获取扫描的url地址
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            // The scan screen returns an HmsScan under SCAN_RESULT; its originalValue is the raw
            // scanned text, which is treated as a URL.
            if (obj != null) {
                String url = obj.originalValue;
                //打印获取到的url
                Log.e("url==", url);
                if (url != null) {
                    // URLs are routed by substring. payOrder.html starts payment for the orderId
                    // query parameter, and inviteCode.html opens BindSuportActivity with the whole
                    // URL as fromData. Anything else opens in WebViewActivity.
                    if (url.contains("payOrder.html")) {//付款
                        Uri uri = Uri.parse(url);
                        showLoading();
                        Api.ORDER_API.toPayment(uri.getQueryParameter("orderId"))
                                .enqueue(new CallBack<SubmitOrderDto>() {
                                    @Override
                                    public void success(SubmitOrderDto response) {
                                        dismissLoading();
                                        PaymentOrderActivity.open(mContext, response, true);
                                    }

                                    @Override
                                    public void fail(int code, String message) {
                                        dismissLoading();
                                        showToast(message);
                                    }
                                });
                    } else if (url.contains("inviteCode.html")) {//绑定服务者
                        Bundle bundle = new Bundle();
                        bundle.putString("fromData", url);
                        startActivity(bundle, BindSuportActivity.class);
                    } else if (url.contains("payOrder.html")) {
                        showToast("请使用微信扫一扫");
                    } else {
                        WebViewActivity.startActivity(mContext, "外部链接", url, null, false);
                    }
                }
            }

        } else {
            // Every attached fragment receives the result, so each fragment must filter by its own
            // request code.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results likewise go to every fragment after the base class call.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * The tag doubles as a fully qualified class name. An existing fragment with that tag is
     * reused; otherwise one is built through its public no-argument constructor by reflection.
     */
    public void replaceFragment(String tag) {
        mResumeFragmentName = tag;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            try {
                fragment = (Fragment) Class.forName(tag).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (fragment instanceof HomeFragment) {
            // Both a newly built HomeFragment and one found by tag are cached.
            mHomeFragment = (HomeFragment) fragment; //缓存方便回调
        }
        beginTransaction.replace(R.id.fl_main, fragment, tag);
        // Commits even after the activity state has been saved instead of throwing, at the cost
        // that such a tab change can be lost if the activity is restored.
        beginTransaction.commitAllowingStateLoss();
    }


    /**
     * 获取权限成功 回调
     */
    @Override
    public void requestPermissionSuccess(int requestCode) {
        // With GPS on, location starts at once. Otherwise a dialog offers the settings screen; its
        // left button does nothing here, whereas the one in init closes the activity.
        if (requestCode == 10002) {
            if (GpsUtil.isOPen(MainActivity.this)) {
                startLocaltion();
            } else {
                HintDialog hintDialog = new HintDialog(MainActivity.this, "", "为了获取更精准的服务，请开启定位服务");
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickConfirm() {

                    }

                    @Override
                    public void onClickLeftBtn() {

                    }

                    @Override
                    public void onClickRightBtn() {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);                       //打开系统设置界面
                        startActivityForResult(intent, GPS_REQUEST_CODE);                                      //通过startActivityForResult跳转界面并获取返回值
                    }
                });
                hintDialog.show();
            }
        }
    }

    private void startLocaltion() {
        // Requests a single fix and stops the location client in the callback, whichever way the
        // fix ends.
        GDLocationUtil.getInstance().startOnceLocation(mContext, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // 定位回调信息
                if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                    // Error code 0 is success. The fix is stored in Hawk under the pre_province,
                    // pre_city, pre_area, pre_address, pre_lat and pre_lng keys, then pushed to
                    // HomeFragment.
                    mLongitude = aMapLocation.getLongitude();
                    mLatitude = aMapLocation.getLatitude();
                    Hawk.put("pre_province", aMapLocation.getProvince());
                    Hawk.put("pre_city", aMapLocation.getCity());
                    Hawk.put("pre_area", aMapLocation.getDistrict());
                    Hawk.put("pre_address", aMapLocation.getAddress());

                    Hawk.put("pre_lat", aMapLocation.getLatitude());
                    Hawk.put("pre_lng", aMapLocation.getLongitude());

                    mHomeFragment.setLocation(true, mLongitude, mLatitude, aMapLocation.getCity());
                } else {
                    // A null or failed result keeps the previous or fallback coordinates and
                    // passes an empty city.
                    showToast("定位失败，请确定已授予定位权限");

                    mHomeFragment.setLocation(false, mLongitude, mLatitude, "");
                }
                GDLocationUtil.getInstance().stopLocation();

            }
        });

    }

    private void doCheckUp() {
        showLoading();
        // The check stamp is written before the version comparison, so an up-to-date answer also
        // postpones the next check by a day.
        Api.USER_API.updatedVersion(1).enqueue(new CallBack<UpdateDto>() {
            @Override
            public void success(UpdateDto response) {
                Hawk.put("last_check_update", System.currentTimeMillis());
                dismissLoading();
                //获取版本
                if (response.versionCode > SystemUtil.getVesion(mContext)) {
                    // The dialog appears only when the remote versionCode is strictly greater than
                    // the one SystemUtil.getVesion reports.
                    HintDialog d = new HintDialog(mContext,
                            getString(R.string.update_title),
                            String.format(getString(R.string.update_content), response.version),
                            getString(R.string.cancel),
                            getString(R.string.confirm));
                    d.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {

                        }

                        @Override
                        public void onClickConfirm() {
                            // Confirm opens the URL in whatever app handles ACTION_VIEW, but only
                            // if CheckUtil accepts it; otherwise an error toast is shown.
                            if (CheckUtil.checkURL(response.url)) {
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(response.url));
                                intent.setAction(Intent.ACTION_VIEW);
                                startActivity(intent);
                            } else {
                                showToast(getString(R.string.error));
                            }
                        }
                    });
                    d.show();
                }
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * 获取权限失败 回调
     *
     * @param requestCode 请求码
     */
    @Override
    public void requestPermissionFailed(int requestCode) {
        // A denied location permission still reports to HomeFragment, with the current coordinates
        // and an empty city.
        if (requestCode == 10002) {
            mHomeFragment.setLocation(false, mLongitude, mLatitude, "");

        }
    }
}
