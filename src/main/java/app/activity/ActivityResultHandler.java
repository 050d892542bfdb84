/*
 * Subclasses the QQ share manager with QQ and QZone share methods that have empty bodies, plus a
 * static result hook that never claims an activity result.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;

import app.share.impl.platform.qq.QQShareManager;

public class ActivityResultHandler extends QQShareManager {
    /**
     * Returns false for any request code, result code and intent, null data included.
     */
    public static boolean handleResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void shareToQQ(Activity activity, int requestCode, String title, String summary, String targetUrl, String imageUrl) {
    }

    @Override
    public void shareToQZone(Activity activity, int requestCode, String title, String summary, String targetUrl, String imageUrl) {
    }
}
