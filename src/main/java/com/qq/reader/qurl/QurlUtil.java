package com.qq.reader.qurl;

import android.app.Activity;

/**
 * Page-link helpers under the names older callers use; the work is URLCenter's.
 */
public class QurlUtil extends URLCenter {

    public static boolean isQurl(String url) {
        return isMatchQURL(url);
    }

    public static void doQurl(Activity activity, String url) {
        excuteURL(activity, url);
    }
}
