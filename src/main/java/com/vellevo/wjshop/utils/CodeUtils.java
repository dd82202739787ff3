/*
 * Draws the given text as a code image of the given pixel size through HMS ScanUtil with default
 * build options, returning null instead of throwing when generation fails.
 */
package com.vellevo.wjshop.utils;

import android.graphics.Bitmap;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

public class CodeUtils {
    public static Bitmap createImage(String text, int width, int height) {
        Bitmap bitmap = null;
        try {
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().create();
            // A WriterException from ScanUtil leaves bitmap null, so callers must check the result
            // for null before drawing it.
            bitmap = ScanUtil.buildBitmap(text, 3, width, height, options);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
