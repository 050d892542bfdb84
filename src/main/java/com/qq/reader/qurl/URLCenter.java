package com.qq.reader.qurl;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.reader.RouterHandler;

import app.jump.JumpUtils;

/**
 * Page links (qurl) of the book store cards: the router scheme and http(s) as in RouterHandler, plus the
 * app's own schemes (uniteqqreader://nativepage/..., uniteqqreader://webpage/...), all dispatched by JumpUtils.
 */
public class URLCenter extends RouterHandler {

    /** Prefix for a web page link; the page address follows. */
    public static final String HOST_WEB_ALL = JumpUtils.URL_PREFIX;

    public static boolean isMatchQURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return RouterHandler.isMatchQURL(url) || JumpUtils.isJumpUrl(url);
    }

    public static void excuteURL(Activity activity, String url) {
        excuteURL(activity, url, null);
    }

    public static void excuteURL(Activity activity, String url, JumpActivityParameter parameter) {
        JumpUtils.openUrl(activity, url, parameter);
    }
}
