/*
 * Recognises router and web URLs by prefix and opens them through ARouter.
 */
package com.qq.reader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterHandler {

    public static final String ROUTERSUB = "routerqqreader://";
    public static final String HTTPSCHEME = "http://";
    public static final String HTTPSCHEMES = "https://";
    public static final String TAG = "RouterHandler";
    private static final String HOST_NATIVE = "nativepage";
    private static final String HOST_WEB = "webpage";
    public static final String ROUTER_SCHEME = "routerqqreader";

    public static boolean isMatchQURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith(ROUTER_SCHEME) || url.startsWith(HTTPSCHEME) || url.startsWith(HTTPSCHEMES);
    }

    public static boolean isMatchOnlyQURL(String url) {
        if (TextUtils.isEmpty(url)){
            return false;
        }
        return url.startsWith(ROUTER_SCHEME);
    }

    public static void excuteURL(Activity activity, String url) {
        // A null or empty url, or a null activity, is silently ignored.
        if (!TextUtils.isEmpty(url) && activity != null) {
            // The query parameters are copied onto the route. CLEAR_TOP reuses an existing target
            // activity in the stack, and the slide animations are played.
            app.facade.UrlNavigator.withQuery(ARouter.getInstance().build(Uri.parse(url))).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withTransition(com.qq.reader.dispatch.R.anim.slide_in_right, com.qq.reader.dispatch.R.anim.slide_out_left)
                    .navigation(activity);
        }
    }


}
