package com.qq.reader.qurl;

import android.app.Activity;

/**
 * Opens a link of any kind (page link or web address) through URLCenter.
 */
public class QRUrlUtility extends URLCenter {

    public static void openUrl(Activity activity, String url) {
        excuteURL(activity, url);
    }
}
