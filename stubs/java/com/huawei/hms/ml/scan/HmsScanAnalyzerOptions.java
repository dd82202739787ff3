// Stand-in for HMS Scan Kit (com.huawei.hms.ml.scan.HmsScanAnalyzerOptions): scan options, built
// with Creator (all formats).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
