/*
 * Base for QQ and Qzone sharing: it defines the target codes 1 and 2, reads the app id from the
 * flavor config, and leaves both share calls, with their request id and content, to subclasses.
 */
package com.qq.reader.share.sns.qq;

import android.app.Activity;

import com.qq.reader.common.config.FlavorConfig;

public abstract class AbsQQShareManager {
    public static final int SHARE2QQ = 1;
    public static final int SHARE2QZONE = 2;
    public static final String SHARE2QQAPPID = FlavorConfig.mDomain.FLAVOR_SHARE2QQAPPID;

    public abstract void share2QQ(Activity activity, int requestid, String title, String summary, String url, String image);

    public abstract void share2QZone(Activity activity, int requestid, String title, String summary, String url, String image);

}
