/*
 * Vendor strategy for setting the icon badge and opening a stored badge message.
 */
package com.qq.reader.push.badge;

import android.app.Activity;

public interface Impl {
    public void setBadgeNumber(int badgeNumber);

    public void handleLauncherMessage(Activity launcherActivity, String lastBadgeMessage, boolean isFirstStart);
}
