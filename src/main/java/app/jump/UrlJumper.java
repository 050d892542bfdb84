/*
 * Dispatches a url: links with the routerqqreader prefix go to UrlNavigator without the parameter,
 * and all others go to JumpUtils with it.
 */
package app.jump;

import android.app.Activity;
import android.text.TextUtils;

import app.facade.UrlNavigator;

import com.qq.reader.qurl.JumpActivityParameter;

/**
 * UrlJumper 跳转器
 */
public class UrlJumper {

    public static void jump(Activity activity, String url, JumpActivityParameter parameter) {

        // Null or empty urls are dropped silently.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("routerqqreader")) {
            UrlNavigator.openUrl(activity, url);
        } else {
            JumpUtils.openUrl(activity, url, parameter);
        }
    }
}
