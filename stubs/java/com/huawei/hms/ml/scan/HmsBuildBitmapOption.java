// Stand-in for HMS Scan Kit (com.huawei.hms.ml.scan.HmsBuildBitmapOption): code image options, built
// with Creator (defaults: black on white, margin 1).
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {

    public final int bitmapColor = Color.BLACK;
    public final int backgroundColor = Color.WHITE;
    public final int margin = 1;

    private HmsBuildBitmapOption() {
    }

    public static class Creator {
        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}
