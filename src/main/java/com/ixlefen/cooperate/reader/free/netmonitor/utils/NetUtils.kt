/*
 * Answers connectivity questions for callers holding an Android Context. It reads
 * ConnectivityManager's active NetworkInfo and, for mobile links, TelephonyManager, and reduces
 * the result to booleans or short labels. Each method is stateless and queries the system services
 * afresh. The only shared state is the private label constants returned by getAPNType and the
 * scheme list used by isSupportedNetURL. isBadNetwork and getOperatorName let service failures
 * propagate, while the other Context-based methods fall back to false or a default label.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.text.TextUtils

object NetUtils {

    /**
     * Prefixes matched by isSupportedNetURL after lower-casing and trimming.
     */
    private val URL_SUPPORT_SCHEME = arrayOf("http://", "https://")

    private val TAG_NETWORK_STATUS = "NETWORK_STATUS"

    /**
     * Returned by getAPNType when there is no active network, unlike NETWORK_TYPE_UNKNOWN, which
     * covers unrecognised types and failures.
     */
    private val NETWORK_TYPE_NOT_CONNECTED = "not_conneted"
    /**
     * 2G网络标识
     */
    private val NET_TYPE_2G = "2G"
    /**
     * 3G网络标识
     */
    private val NET_TYPE_3G = "3G"
    /**
     * 4G网络标识
     */
    private val NET_TYPE_4G = "4G"
    /**
     * WiFi网络标识
     */
    private val NET_TYPE_WIFI = "wifi"
    /**
     * 未知网络
     */
    private val NETWORK_TYPE_UNKNOWN = "unknown"


    /**
     * 检测网络是否已连接
     *
     * @param context 上下文
     * @return boolean
     */
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        try {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivity.activeNetworkInfo
            // A null context or a null activeNetworkInfo gives false, and any exception, such as a
            // failed cast, is printed and also yields false.
            return info != null && info.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 检查url地址是否支持
     *
     * @param netUrl 网络地址
     * @return
     */
    fun isSupportedNetURL(netUrl: String): Boolean {
        return if (TextUtils.isEmpty(netUrl)) {
            false
        } else {
            val lowerNetUrl = netUrl.toLowerCase().trim { it <= ' ' }
            var isSupported = false
            for (scheme in URL_SUPPORT_SCHEME) {
                if (lowerNetUrl.startsWith(scheme)) {
                    isSupported = true
                    break
                }
            }
            isSupported
        }
    }

    /**
     * 检测当前网络是否可用且wifi连接
     *
     * @param context 上下文
     * @return boolean
     */
    fun isWifi(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        try {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivity.activeNetworkInfo
            // Only the active network's type is compared, not whether it is connected.
            return info != null && ConnectivityManager.TYPE_WIFI == info.type
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isWifiEnabled(context: Context): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // True when the active network's state is CONNECTED, whatever its type, or when the
            // telephony network type is UMTS; no active network gives false, as does any
            // Throwable.
            networkInfo != null && networkInfo.state != null &&
                    (networkInfo.state == NetworkInfo.State.CONNECTED || manager.networkType == TelephonyManager.NETWORK_TYPE_UMTS)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            false
        }
    }

    fun isBadNetwork(context: Context): Boolean {
        //是否联网
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connMgr.allNetworkInfo
        var isConnect = false
        for (networkInfo in info) {
            if (NetworkInfo.State.CONNECTED == networkInfo.state) {
                isConnect = true
                break
            }
        }
        //当前网络是2G网络
        val activeNetInfo = connMgr.activeNetworkInfo
        // Only the active network decides the result: it is true just for a mobile link with
        // subtype GPRS, EDGE or CDMA, so Wi-Fi, no active network or mobile LTE give false. With
        // no try block, a service failure reaches the caller.
        if (activeNetInfo != null && activeNetInfo.type == ConnectivityManager.TYPE_MOBILE &&
                (activeNetInfo.subtype == TelephonyManager.NETWORK_TYPE_GPRS ||
                        activeNetInfo.subtype == TelephonyManager.NETWORK_TYPE_EDGE ||
                        activeNetInfo.subtype == TelephonyManager.NETWORK_TYPE_CDMA)
        ) {
            return true
        }
        return false
    }

    fun getAPNType(context: Context): String {
        // "unknown" survives for types other than Wi-Fi and mobile, for mobile subtypes missing
        // from the when below, and for failures thrown before a label is set.
        var netType = NETWORK_TYPE_UNKNOWN
        try {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            if (networkInfo == null) {
                netType = NETWORK_TYPE_NOT_CONNECTED
                return netType
            }
            val nType = networkInfo.type
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = NET_TYPE_WIFI
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                val nSubType = networkInfo.subtype
                val mTelephonyManager = context
                        .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                //NETWORK_TYPE_UMTS 3g NETWORK_TYPE_HSDPA 3.5g NETWORK_TYPE_LTE 4g
                val isNetworkRoaming = mTelephonyManager.isNetworkRoaming
                // Roaming overrides the subtype, so a roaming LTE link is labelled "2G"; when not
                // roaming, HSPA gives "3G" and LTE gives "4G".
                if (isNetworkRoaming) {
                    netType = NET_TYPE_2G
                } else {
                    when (nSubType) {
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_IDEN -> netType = NET_TYPE_2G
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA -> netType = NET_TYPE_3G
                        TelephonyManager.NETWORK_TYPE_LTE -> netType = NET_TYPE_4G
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are logged and the label chosen so far is returned instead of the
            // exception.
            NLog.e("NETUTILS", "getAPNType $TAG_NETWORK_STATUS ${e.message}")
        } catch (t: Throwable) {
            NLog.e("NETUTILS", "getAPNType $TAG_NETWORK_STATUS ${t.message}")
        }
        return netType
    }

    fun getOperatorName(context: Context): String? {
        val mTelephonyManager = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // No exception handling surrounds the service lookup or cast.
        return mTelephonyManager.simOperatorName
    }

}
