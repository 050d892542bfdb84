package com.huawei.phoneservice.feedback.utils;

/**
 * Outcome of compressing the logs, shown by the feedback screen.
 */
public final class ZipStatus {
    public static final int ZIP_COMPRESS_SUCCESS = 0;
    public static final int ZIP_COMPRESS_FAILED = 1;

    private ZipStatus() {
    }
}
