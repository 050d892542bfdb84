/*
 * Declares QQ and Qzone sharing for platform subclasses to implement, with request codes for the
 * two targets and the app id taken from the build flavour.
 */
package app.share.impl.platform.qq;

import android.app.Activity;

import com.qq.reader.common.config.FlavorConfig;

/**
 * QQ/QQ空间分享
 */
public abstract class QQShareManager {
    public static final int SHARE_TO_QQ = 1;
    public static final int SHARE_TO_QZONE = 2;
    public static final String SHARE_APP_ID = FlavorConfig.mDomain.FLAVOR_SHARE2QQAPPID;

    public abstract void shareToQQ(Activity activity, int requestCode, String title, String summary, String targetUrl, String imageUrl);

    public abstract void shareToQZone(Activity activity, int requestCode, String title, String summary, String targetUrl, String imageUrl);

    /**
     * Takes the same arguments as shareToQZone under a differently cased name and only forwards
     * them.
     */
    public void shareToQzone(Activity activity, int requestCode, String title, String summary, String targetUrl, String imageUrl) {
        shareToQZone(activity, requestCode, title, summary, targetUrl, imageUrl);
    }
}
