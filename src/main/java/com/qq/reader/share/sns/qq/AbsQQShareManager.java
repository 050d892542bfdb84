package com.qq.reader.share.sns.qq;

import android.app.Activity;

import com.qq.reader.common.config.FlavorConfig;

public abstract class AbsQQShareManager {
    public static final int SHARE2QQ = 1;
    public static final int SHARE2QZONE = 2;
    public static final String SHARE2QQAPPID = FlavorConfig.mDomain.FLAVOR_SHARE2QQAPPID;

    /**
     * Subclasses name p0 to p5 as activity, request id, title, summary, url and image.
     */
    public abstract void share2QQ(Activity p0, int p1, String p2, String p3, String p4, String p5);

    public abstract void share2QZone(Activity p0, int p1, String p2, String p3, String p4, String p5);

}
