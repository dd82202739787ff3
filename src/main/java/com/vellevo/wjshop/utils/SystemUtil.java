/*
 * Reads the installed app's versionCode from the package manager.
 */
package com.vellevo.wjshop.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 当前应用的版本号 versionCode，取不到时为 0
     */
    public static int getVesion(Context context) {
        try {
            // Flags 0 asks for basic package info only, which already includes versionCode.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
