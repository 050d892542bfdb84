package com.qq.reader.common.utils;

import android.webkit.WebSettings;

import com.qq.reader.BuildConfig;
import com.qq.reader.core.BaseApplication;

/**
 * Constants shared by the common module.
 */
public class CommonConstant {
    /**
     * Permission that guards the app's own broadcasts; only receivers holding it get them (the
     * manifest declares and uses it).
     */
    public static final String BROADCAST_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.BROADCAST";

    /**
     * Asks every ad slot on screen to reload its ads.
     */
    public static final String BROADCASTRECEIVER_UPDATE_ALL_ADV = "com.qq.reader.all.adv_huawei";

    /**
     * Id of the book last opened from the shelf (its channel is recorded under it); "" when none.
     */
    public static String BID_ENTERED_FROM_BOOK_SHELF = "";

    /**
     * Width in pixels of one character at the normal reading text size.
     */
    public static final int TEXT_NORMAL_SCREEN_DEFAULT_SIZE = 45;

    /**
     * The system WebView's user agent, sent for the addresses that must not see the app's own
     * one.
     */
    public static String DEFAULT_WEBVIEW_USER_AGENT = defaultUserAgent();

    private static String defaultUserAgent() {
        try {
            return WebSettings.getDefaultUserAgent(BaseApplication.Companion.getINSTANCE());
        } catch (Throwable e) {
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }
}
