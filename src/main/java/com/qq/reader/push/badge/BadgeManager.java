/*
 * Keeps the launcher icon badge in step with push notifications. Its count, last notification id,
 * last message and flags are stored through PushConfig, not in fields. A vendor Impl is chosen
 * once by build flavor in the static block and does the actual badge drawing and message routing.
 * showBadge raises the stored count and records the newest notification, and cancelBadge clears
 * them. handleLauncherMessage runs when a launcher activity starts: a moment later it reads the
 * stored message, cancels that notification and hands the message to the Impl so the user lands on
 * it.
 */
package com.qq.reader.push.badge;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.push.PushConfig;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

public class BadgeManager {

    public static final String TAG = "BadgeManager";

    private static BadgeManager badgeManager;


    /**
     * Null on any flavor other than the two handled below. showBadge, justShowBadge and
     * cancelBadge then return at once, and handleLauncherMessage returns after its stat event.
     */
    private static Impl IMPL;

    static {
        if (FlavorUtils.isHuaWei()) {
            IMPL = new HuaWeiImpl();
        } else if (FlavorUtils.isOPPO()) {
            IMPL = new OPPOImpl();
        } else {
            IMPL = null;
        }
    }

    private BadgeManager() {
    }

    /**
     * Lazily creates the one shared instance; it holds no state of its own, since every value is
     * read from and written to PushConfig.
     */
    public static BadgeManager from() {
        if (badgeManager == null)
            badgeManager = new BadgeManager();
        return badgeManager;
    }

    public void showBadge(int id, String message) {

        if (IMPL == null) return;
        putLastBadgeId(id);
        putLastBadgeMessage(message);
        // The count rises by one per call, e.g. two pushes from a stored count of 0 give 1 and
        // then 2; the Impl may cap what it actually shows.
        putBadgeCount(getBadgeCount() + 1);
        // The count is read back after the write, so the Impl gets the new value.
        IMPL.setBadgeNumber(getBadgeCount());
        // Only a push that arrives while the app runs in the background marks the badge for
        // handling on the next launcher start.
        setNeedHandleBadge(getIsRunningInBg());
        putHasBadge(true);

        Log.d(TAG, "showBadge() id: " + id + " content :" + message + " count: " + getBadgeCount());
    }

    /**
     * Shows a fixed badge of 1 without touching the stored count, id or message.
     */
    public void justShowBadge() {
        if (IMPL == null) return;

        IMPL.setBadgeNumber(1);
        setNeedHandleBadge(getIsRunningInBg());
        putHasBadge(true);

        Log.d(TAG, "justShowBadge()");
    }

    public void cancelBadge() {

        if (IMPL == null) return;

        // Stored fields are reset only when a count was recorded. The launcher badge and the
        // has-badge flag are cleared regardless, which also removes a badge set by justShowBadge
        // that never raised the count.
        if (getBadgeCount() > 0) {

            putLastBadgeId(0);
            putLastBadgeMessage("");
            putBadgeCount(0);
        }

        IMPL.setBadgeNumber(0);
        putHasBadge(false);

        Log.d(TAG, "cancelBadge()");

    }


    public void handleLauncherMessage(final Activity launcherActivity, final boolean isFirstStart) {

        String lastBadgeMessage = getLastBadgeMessage();

        Log.d(TAG, "lastBadgeMessage1: " + lastBadgeMessage);
        Log.d(TAG, "PushConfig.getIsFirstStartToday(): " + PushConfig.getIsFirstStartToday());

        // Records a stat event when a badge message is still stored at the first start of the day;
        // it runs before the flavor check, so it fires on every flavor.
        if (!TextUtils.isEmpty(lastBadgeMessage) && PushConfig.getIsFirstStartToday()) {
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("user_type", "2");
            RDM.stat("event_XG040", dataMap);
        }

        if (IMPL == null) {
            return;
        }

        try {
            // new Handler() binds to the calling thread's Looper, and the task runs 200 ms later
            // on that thread. If the thread has no Looper, the constructor throws and the catch
            // below skips all handling.
            new Handler().postDelayed(() -> {
                Intent intent = launcherActivity.getIntent();
                if (intent != null) {
                    int msgType = -1;
                    try {
                        // -1 means the intent did not come from a badge notification, and the
                        // switch then does nothing.
                        msgType = intent.getIntExtra("FromNotificationForRedDot", -1);
                    } catch (Exception e) {
                    }


                    switch (msgType) {
                        case 0:
                            //点击通知，取消角标展示
                            cancelBadge();
                            Log.d(TAG, "Notification_Has Red");
                            break;
                        case 1:
                            //点击通知，不取消角标展示
                            setNeedHandleBadge(false);
                            Log.d(TAG, "Notification_Not_Has Red");
                            break;
                    }
                    // Overwrites the extra with 2 so that a later run on the same intent matches
                    // neither case.
                    intent.putExtra("FromNotificationForRedDot", 2);
                    launcherActivity.setIntent(intent);
                }

                Log.d(TAG, "isFirstStart: " + isFirstStart + " class: " + launcherActivity.getClass()
                        + " isFromeSc: " + AppConstant.isFromScheme + "  isNeed: " + getNeedHandleBadge() +
                        " isTouchuan: " + PushConfig.getIsTouchuanMessage());

                //第一次启动不做任何处理， 走正常启动流程
                if (!isFirstStart
                        && launcherActivity.getClass() != AppConstant.SplashActivityClass
                        && !AppConstant.isFromScheme
                        && getNeedHandleBadge() && PushConfig.getIsTouchuanMessage()) {
                    // Reached only on a later start outside the splash activity, not from a scheme
                    // link, with the badge marked for handling and
                    // PushConfig.getIsTouchuanMessage() true.
                    String badgeMessage = getLastBadgeMessage();
                    Log.d(TAG, "lastBadgeMessage: " + badgeMessage);

                    if (!TextUtils.isEmpty(badgeMessage)) {
                        NotificationManager notificationManager = (NotificationManager) launcherActivity.getSystemService(
                                Context.NOTIFICATION_SERVICE);
                        int notifyId = getLastBadgeId();
                        // Cancels the notification posted for the stored message, using the id
                        // saved by showBadge.
                        notificationManager.cancel(notifyId);

                        // Passes PushConfig.getIsFirstStart(), not the isFirstStart argument,
                        // which is always false on this path.
                        IMPL.handleLauncherMessage(launcherActivity, badgeMessage, PushConfig.getIsFirstStart());

                        Log.d(TAG, "跳转消息页面,并取消角标和对应notification");
                    }
                    // The badge is cleared even when no message was stored.
                    cancelBadge();
                }
                // Resets the flag to true after every run, whether or not a message was handled.
                PushConfig.setIsTouchuanMessage(true);
            }, 200);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * These wrappers keep state in PushConfig rather than in fields, so every caller sees the same
     * values.
     */
    private void putBadgeCount(int badgeCount) {
        PushConfig.setBadgeCount(badgeCount);
    }

    private int getBadgeCount() {
        return PushConfig.getBadgeCount();
    }

    private void putLastBadgeMessage(String lastBadgeMessage) {
        PushConfig.setBadgeMessage(lastBadgeMessage);
    }

    private String getLastBadgeMessage() {
        return PushConfig.getBadgeMessage();
    }

    private void putLastBadgeId(int lastBadgeId) {
        PushConfig.setBadgeId(lastBadgeId);
    }

    private int getLastBadgeId() {
        return PushConfig.getBadgeId();
    }

    private void putHasBadge(boolean isHasBadge) {
        PushConfig.setHasBadge(isHasBadge);
    }

    private boolean getHasBadge() {
        return PushConfig.getHasBadge();
    }

    public void setNeedHandleBadge(boolean isNeed) {
        PushConfig.setNeedHandle(isNeed);
    }

    public boolean getNeedHandleBadge() {
        return PushConfig.getNeedHandle();
    }


    /**
     * Not set within this class; showBadge reads it to decide whether the next launcher start
     * should open the message.
     */
    public void setIsRunningInBg(boolean value) {
        PushConfig.setisRunnigInBg(value);
    }

    public boolean getIsRunningInBg() {
        return PushConfig.getisRunnigInBg();
    }

}
