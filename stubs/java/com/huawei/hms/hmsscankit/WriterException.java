// Stand-in for HMS Scan Kit (com.huawei.hms.hmsscankit.WriterException): a code image could not be built.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
