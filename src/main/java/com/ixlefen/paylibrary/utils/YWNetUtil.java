/*
 * Answers whether the device has an active, connected network, giving false for a null context, a
 * missing ConnectivityManager or any exception.
 */
package com.ixlefen.paylibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the pay flow.
 */
public class YWNetUtil {

    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Only the active network counts; with none, or one not yet connected, the result is
            // false.
            return info != null && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
