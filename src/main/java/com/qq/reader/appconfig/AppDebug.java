/*
 * Holds the environment code and derives debug mode from it. env starts at 0, which is DEV_ENV, so
 * isDebug is true until env is set otherwise.
 */
package com.qq.reader.appconfig;

import com.qq.reader.core.http.HttpLogUtil;

public class AppDebug {
    public static final int DEV_ENV = 0;
    public static final int PRE_RELEASE_ENV = 2;
    public static final int RELEASE_ENV = 3;
    public static final int TEST_ENV = 1;
    public static int env;
    public static boolean isShowLog = true;

    static {
        // Runs once on class load and turns on HTTP and JSON log formatting.
        HttpLogUtil.useHttpLog = true;
        HttpLogUtil.useFormatJsonLog = true;
    }

    public static boolean isDebug() {
        return env == DEV_ENV || env == TEST_ENV;
    }
}
