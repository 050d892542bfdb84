/*
 * Reads the active network from the application's ConnectivityManager and reduces it to yes/no
 * checks or to a NETTYPE_ code. Every check fetches fresh NetworkInfo through
 * getActiveNetworkInfo, so nothing is cached between calls, and a missing manager or a failed
 * lookup reads as no network. getBytes is a separate encoding helper that returns bytes for any
 * input rather than throwing.
 */
package com.qq.reader.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;

/**
 * Network state checks against the application context.
 */
public class NetUtils {

    private static final String TAG = "NetUtils";

    /**
     * Codes returned by getAPNType; NETTYPE_NONE means there is no connected network.
     */
    public static final int NETTYPE_NONE = 0;
    public static final int NETTYPE_WIFI = 1;
    public static final int NETTYPE_2G = 2;
    public static final int NETTYPE_3G = 3;
    public static final int NETTYPE_4G = 4;
    public static final int NETTYPE_5G = 5;
    public static final int NETTYPE_MOBILE_UNKNOWN = 6;

    /**
     * Returns null when the service is unavailable or the lookup throws, so callers need only a
     * null check; the exception is logged, not rethrown.
     */
    private static NetworkInfo getActiveNetworkInfo() {
        try {
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                return cm.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return null;
    }

    /**
     * True when an active network is connected.
     */
    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when an active network exists and is available (it may still be connecting).
     */
    public static boolean isNetworkAvaiable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        // A Wi-Fi network that is present but not yet connected gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * One of the NETTYPE_ constants for the active network.
     */
    public static int getAPNType() {
        NetworkInfo info = getActiveNetworkInfo();
        // No active network and one not yet connected both report NETTYPE_NONE; this is checked
        // before the type so a null info is never dereferenced.
        if (info == null || !info.isConnected()) {
            return NETTYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETTYPE_WIFI;
        }
        // Any connected type other than Wi-Fi and mobile, such as Ethernet, also lands here.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETTYPE_MOBILE_UNKNOWN;
        }
        // The mobile subtype picks the generation: NETWORK_TYPE_HSPA gives NETTYPE_3G and
        // NETWORK_TYPE_LTE gives NETTYPE_4G; a subtype not listed, including NETWORK_TYPE_UNKNOWN,
        // gives NETTYPE_MOBILE_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETTYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETTYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETTYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETTYPE_5G;
            default:
                return NETTYPE_MOBILE_UNKNOWN;
        }
    }

    /**
     * Encodes text with the given charset, falling back to the platform default for an unknown
     * charset name.
     */
    public static byte[] getBytes(String text, String encoding) {
        // Null text gives an empty array rather than null, so callers can use the length directly.
        if (text == null) {
            return new byte[0];
        }
        try {
            // A null encoding means the platform default charset.
            return encoding == null ? text.getBytes() : text.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return text.getBytes();
        }
    }
}
