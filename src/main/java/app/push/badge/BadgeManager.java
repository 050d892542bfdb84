/*
 * Coordinates the app icon badge. Badge id, message, count and flags are persisted through
 * BadgeConfig, while launcher work goes to the BadgeHandler held in a static field. The show
 * methods record a pushed message and raise the count, and cancelBadge2 resets it.
 * handleLaunchBadge runs on activity launch and decides after a short delay whether to open the
 * stored message and clear the badge. getInstance creates one instance lazily, and its constructor
 * fills the static badgeHandler that the other methods check before acting.
 */
package app.push.badge;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.push.BadgeConfig;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.core.config.AppConstant;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

public class BadgeManager {

    public static BadgeHandler badgeHandler;
    public static BadgeManager instance;

    public BadgeManager() {
        badgeHandler = new HuaweiBadgeHandler();
    }

    public static BadgeManager getInstance() {
        if (instance == null) {
            instance = new BadgeManager();
        }
        return instance;
    }

    public final void setBadgeCount(int value) {
        BadgeConfig.setBadgeCount(value);
    }

    public final int getBadgeId() {
        return BadgeConfig.getBadgeId();
    }

    public final void setBadgeId(int value) {
        BadgeConfig.setBadgeId(value);
    }

    public final String getBadgeMessage() {
        return BadgeConfig.getBadgeMessage();
    }

    public boolean getNeedHandle() {
        return BadgeConfig.getNeedHandle();
    }

    public final int getNotificationMsgId() {
        return BadgeConfig.getNotificationMsgId();
    }

    public boolean getRunningInBackground() {
        return BadgeConfig.getRunningInBackground();
    }

    public final void setNotificationMsgId(int msgId) {
        BadgeConfig.setNotificationMsgId(msgId);
    }

    public void setRunningInBackground(boolean isRunningInBackground) {
        BadgeConfig.setRunningInBackground(isRunningInBackground);
    }

    public void setNeedHandle(boolean needHandle) {
        BadgeConfig.setNeedHandle(needHandle);
    }

    /**
     * 华为小红点
     * showBadge 角标
     *
     * @param id      角标对应ID
     * @param content 通知内容
     */
    public void showBadge2(int id, String content) {
        // The count is read back from storage, incremented and written before being pushed: a
        // stored 2 becomes 3 and setBadgeNumber(3) is called. needHandle copies the
        // running-in-background flag, so handleLaunchBadge acts on this badge only if that flag
        // was true when it was raised.
        if(badgeHandler != null){
            setBadgeId(id);
            setBadgeMessage(content);
            setBadgeCount(getBadgeCount() + 1);
            badgeHandler.setBadgeNumber(getBadgeCount());
            setNeedHandle(getRunningInBackground());
            setHasBadge(true);
            Log.d("BadgeManager", "showBadge() id: " + id + " content :" + content + " count: " + getBadgeCount());
        }
    }

    /**
     * showBadge 通知+ 角标
     *
     * @param id      通知Id
     * @param content 通知内容
     */
    public void showBadgeWithNotification(int id, String content) {
        if(badgeHandler != null){
            setBadgeId(id);
            // Unlike showBadge2, this also stores the id as the notification id, which lets
            // handleLaunchBadge cancel the matching system notification.
            setNotificationMsgId(id);
            setBadgeMessage(content);
            setBadgeCount(getBadgeCount() + 1);
            badgeHandler.setBadgeNumber(getBadgeCount());
            setNeedHandle(getRunningInBackground());
            setHasBadge(true);
            Log.d("BadgeManager", "showBadge() with notification id: " + id + " content :" + content + " count: " + getBadgeCount());
        }
    }

    public final void setBadgeMessage(String content) {
        BadgeConfig.setBadgeMessage(content);
    }

    public final int getBadgeCount() {
        return BadgeConfig.getBadgeCount();
    }

    public final void setHasBadge(boolean hasBadge) {
        BadgeConfig.setHasBadge(hasBadge);
    }

    public void cancelBadge2() {
        if(badgeHandler != null){
            // Id, message and count are reset only when a count is stored, but the handler is
            // always told 0 and hasBadge is always cleared.
            if (getBadgeCount() > 0) {
                setBadgeId(0);
                setBadgeMessage("");
                setBadgeCount(0);
            }

            badgeHandler.setBadgeNumber(0);
            setHasBadge(false);
            Log.d("BadgeManager", "cancelBadge()");
        }
    }


    public void handleLaunchBadge(final Activity launchActivity,final boolean isFirstStart) {
        String badgeMessage = getBadgeMessage();
        Log.d("BadgeManager", "lastBadgeMessage1: " + badgeMessage);
        Log.d("BadgeManager", "PushConfig.getIsFirstStartToday(): " + BadgeConfig.getFirstStartToday());

        // Records a statistics event when a badge message is pending and the first-start-today
        // flag is set, before and independently of the handler check.
        if ((!TextUtils.isEmpty(badgeMessage)) && BadgeConfig.getFirstStartToday()) {
            Map<String, String> data = new HashMap<>();
            data.put("user_type","2");
            RDM.stat("event_XG040",data);
        }

        if(badgeHandler != null){
            try {
                // Handler() binds to the calling thread's looper, and the rest runs 200 ms later
                // on that thread; an exception from creating or posting it is caught below.
                new Handler().postDelayed(() -> {
                    int lastBadgeId = getBadgeId();
                    Intent intent = launchActivity.getIntent();
                    if (intent != null) {
                        int handleNotificatInfo = -1;
                        try {
                            handleNotificatInfo = intent.getIntExtra(
                                    "FromNotificationForRedDot", -1);
                        } catch (Exception e) {

                        }
                        // 0 clears the badge, which also empties a stored message so the dispatch
                        // below finds nothing to open. 1 clears needHandle, which blocks the
                        // dispatch. -1 or any other value changes nothing.
                        switch (handleNotificatInfo) {
                            case 0:
                                instance.cancelBadge2();
                                Log.d("BadgeManager", "Notification_Has Red");
                                break;
                            case 1:
                                setNeedHandle(false);
                                Log.d("BadgeManager", "Notification_Not_Has Red");
                                break;
                        }
                        // Overwriting the extra with 2 makes a later pass over the same intent
                        // fall through the switch.
                        intent.putExtra("FromNotificationForRedDot",
                                2);
                        launchActivity.setIntent(intent);
                    }

                    Log.d("BadgeManager", "isFirstStart: " + isFirstStart + " class: " + launchActivity.getClass() + " isFromeSc: " + AppConstant.isFromScheme + "  isNeed: " + getNeedHandle() + " isTouchuan: " + BadgeConfig.getTouchuanMessage());

                    // Dispatch needs all five conditions: not a first start, an exact
                    // MainActivityClass match, not opened from a scheme, needHandle set and the
                    // touchuan flag set.
                    if (!isFirstStart && launchActivity.getClass() == AppConstant.MainActivityClass && AppConstant.isFromScheme == false
                        && getNeedHandle() && BadgeConfig.getTouchuanMessage()) {
                        String lastBadgeMessage = getBadgeMessage();

                        Log.d("BadgeManager", "lastBadgeMessage: " + lastBadgeMessage);
                        if ((!TextUtils.isEmpty(lastBadgeMessage))) {
                            // Cancels the matched notification and clears the stored id when the badge id
                            // matches the stored notification id.
                            if (lastBadgeId == getNotificationMsgId()) {
                                setNotificationMsgId(0);
                                NotificationManager notificationManager = (NotificationManager) launchActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                                notificationManager.cancel(lastBadgeId);
                            }
                            // The message is handed over before cancelBadge2 clears it; the flag
                            // passed is BadgeConfig's stored first-start value, not the
                            // isFirstStart argument.
                            badgeHandler.handleBadgeMessage(launchActivity, lastBadgeMessage, BadgeConfig.getFirstStart());
                            Log.d("BadgeManager", "跳转消息页面,并取消角标和对应notification");
                        }
                        // Runs whenever the five conditions hold, even with an empty message.
                        cancelBadge2();
                    }
                    // Reset after every delayed pass, so a false touchuan flag suppresses dispatch
                    // for one launch only.
                    BadgeConfig.setTouchuanMessage(true);
                }, 200L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
