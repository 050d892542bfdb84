package com.qq.reader.common.utils;

/**
 * Whether a network connection is up.
 */
public class ConnectionUtil {
    public static boolean isNetworkAvailable() {
        return ConnectivityUtils.isNetworkAvailable();
    }
}
