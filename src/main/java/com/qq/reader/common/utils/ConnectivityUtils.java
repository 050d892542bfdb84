/*
 * Checks whether the device has a network by asking the system connectivity service, reached
 * through the application instance, for the active network. Both public checks share that lookup.
 */
package com.qq.reader.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qq.reader.core.BaseApplication;

/**
 * Connectivity of the device, from the application context.
 */
public class ConnectivityUtils {
    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.Companion.getINSTANCE()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and having no active network both give null, so both checks then
        // return false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        // Requires a live connection and a Wi-Fi type together; a mobile connection returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
