/*
 * Runs one-shot location requests through a single AMapLocationClient held by a lazily created
 * singleton. Each startOnceLocation call marks the privacy terms as shown and agreed, releases the
 * previous client, and builds a new one. The new client uses high-accuracy mode, does not put GPS
 * first, stops after one fix and has a 20000 ms HTTP timeout. It then starts, and the result
 * arrives later on the passed listener. stopLocation acts on whichever client the latest start
 * call created.
 */
package com.vellevo.wjshop.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GDLocationUtil {
    private static GDLocationUtil locationUtil;

    private GDLocationUtil() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static GDLocationUtil getInstance() {
        if (locationUtil == null) {
            locationUtil = new GDLocationUtil();
        }

        return locationUtil;
    }

    /**
     * Null until the first startOnceLocation call, then replaced by a new client on each call.
     */
    AMapLocationClient locationClient;

    /**
     * 开始定位，但是定位成功一次就自动结束，注意是异步的
     *
     * @param listener 定位回调
     */
    public void startOnceLocation(Context context, AMapLocationListener listener) {
        // Any exception from the privacy calls or client setup is printed and swallowed, and no
        // location request is started after the failing step.
        try {
            //设置高德地图隐私政策同意接口，在启动定位方法前调用
            AMapLocationClient.updatePrivacyShow(context, true, true);
            //设置隐私政策同意接口，true代表用户同意隐私政策;false是不同意。
            AMapLocationClient.updatePrivacyAgree(context, true);
            //初始化定位
            if (locationClient != null) {
                // Releases the client from the earlier call so only one client is live before the
                // new one replaces it.
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(context);
            //设置定位回调监听
            AMapLocationClientOption option = new AMapLocationClientOption();
            locationClient.setLocationListener(listener);
            //设置为高精度定位模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置不优先使用GPS
            option.setGpsFirst(false);
            //设置只定位一次,默认为false
            option.setOnceLocation(true);
            //设置网络请求超时时间
            option.setHttpTimeOut(20000);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Does nothing before the first startOnceLocation call, and it stops the client without
        // releasing it.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }
}
