// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient). No device or network
// is used: startLocation reports, on the main thread, the fix set by the system properties
// amap.latitude / amap.longitude (with amap.province, amap.city, amap.district, amap.address), or
// else a failure with error code 13 (定位失败).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final int ERROR_CODE_FAILURE_LOCATION = 13;
    /**
     * Continuous fixes repeat at this fixed 2000 ms, and the option's own interval is never read.
     * AMap's client instead reports at the interval set on the option.
     */
    private static final long INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                // 连续定位：按默认间隔再报
                handler.postDelayed(this, INTERVAL);
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    /**
     * The context is ignored and nothing is checked here. AMap's client throws from this
     * constructor when privacy consent has not been recorded through updatePrivacyShow and
     * updatePrivacyAgree, which do nothing in this stub.
     */
    public AMapLocationClient(Context context) throws Exception {
    }

    /**
     * 隐私政策是否已告知用户
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /**
     * 用户是否同意隐私政策
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    /**
     * 结束定位并释放客户端
     */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String latitude = System.getProperty("amap.latitude");
        String longitude = System.getProperty("amap.longitude");
        if (latitude == null || longitude == null) {
            location.setErrorCode(ERROR_CODE_FAILURE_LOCATION);
            return location;
        }
        try {
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_CODE_FAILURE_LOCATION);
            return location;
        }
        location.setProvince(System.getProperty("amap.province", ""));
        location.setCity(System.getProperty("amap.city", ""));
        location.setDistrict(System.getProperty("amap.district", ""));
        location.setAddress(System.getProperty("amap.address", ""));
        return location;
    }
}
