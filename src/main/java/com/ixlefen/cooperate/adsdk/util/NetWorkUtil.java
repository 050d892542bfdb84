/*
 * Combines NetUtils checks into availability tests. A network kind counts as available only when
 * NetUtils reports both that kind and a connection. isOnly4GAvailable is true when mobile is up
 * and Wi-Fi is not.
 */
package com.ixlefen.cooperate.adsdk.util;

import com.qq.reader.core.utils.NetUtils;

public class NetWorkUtil {
    /**
     * 手机网络正常
     */
    public static boolean isMobileAvailable() {
        return NetUtils.isMobile() && NetUtils.isNetworkConnected();
    }

    /**
     * 有无网络
     * return true/false
     * 包含wifi、移动网络
     */
    public static boolean isNetAvailable() {
        return isMobileAvailable() || isWifiAvailable();
    }

    /**
     * 仅移动网络可用，wifi不可用
     */
    public static boolean isOnly4GAvailable() {
        return !isWifiAvailable() && isMobileAvailable();
    }

    /**
     * wifi网络正常
     */
    public static boolean isWifiAvailable() {
        return NetUtils.isWifi() && NetUtils.isNetworkConnected();
    }

}
