/*
 * Launcher badge operations that BadgeManager delegates to: setting the count and opening a stored
 * message.
 */
package app.push.badge;

import android.app.Activity;

public interface BadgeHandler {
    void setBadgeNumber(int count);

    void handleBadgeMessage(Activity activity, String message, boolean isFirstStart);
}
