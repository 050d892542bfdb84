/*
 * Sets the badge through the system badge content provider. On a launcher start it either hands
 * the stored badge message to the push action handler or reopens the splash activity with the
 * message as its data URI. setAppBadgeCount keeps the last count it received in PushConfig, skips
 * repeat values and caps the shown number to 1. Nothing is opened when no splash activity class is
 * set.
 */
package com.qq.reader.push.badge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.push.PushConfig;
import com.qq.reader.service.PushService;

import org.json.JSONException;
import org.json.JSONObject;

public class OPPOImpl implements Impl {


    private static final String TAG = "OPPOImpl";

    private static int mCurrentTotalCount = -1;

    @Override
    public void setBadgeNumber(int badgeNumber) {
        setAppBadgeCount(badgeNumber);
    }


    @Override
    public void handleLauncherMessage(Activity launcherActivity, String lastBadgeMessage, boolean isFirstStart) {

        Log.d("BadgeManager", "OPPOImpl isFirstStart: " + isFirstStart);
        try {
            if (AppConstant.SplashActivityClass != null) {

                // On a first start the message goes to the action handler as a JSON event;
                // otherwise the message string is parsed as a URI and delivered to the splash
                // activity.
                if (isFirstStart) {
                    JSONObject event = new JSONObject();
                    try {
                        event.put("qqaction", "badge_message");
                        event.put("message_content", lastBadgeMessage);

                        PushService pushService = (PushService) ARouter.getInstance().build("/push/actionHandle").navigation();
                        pushService.doAction(event.toString(), "HW_PUSH", launcherActivity);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {
                    Intent intent = new Intent(launcherActivity, AppConstant.SplashActivityClass);
                    intent.setData(Uri.parse(lastBadgeMessage));
                    // In the background, CLEAR_TOP is added so that an existing splash activity in
                    // the task gets the intent and the activities above it are closed, rather than
                    // a new instance being stacked.
                    if (SysDeviceUtils.isBackground()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    launcherActivity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置桌面角标，角标数最多显示为1
     *
     * @param count
     */
    private void setAppBadgeCount(int count) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        // Compares the raw count before capping, e.g. stored 1 and new 2 still writes, though both
        // show as 1. The stored value changes before the provider call, so if that call fails, the
        // same count is not sent again.
        if (PushConfig.getCurrentBadgeCount() == count) {
            return;
        } else {
            PushConfig.setCurrentBadgeCount(count);
        }
        // Counts above 1 show as 1, and 0 clears the badge.
        if (count > 1) {
            count = 1;
        }
        try {
            Bundle bunder = new Bundle();
            bunder.putInt("app_badge_count", count);
            context.getContentResolver().call(
                    Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", null, bunder);

            Log.d(TAG, "setAppBadgeCount() badgeCount: " + count);

        } catch (Exception e) {
            Log.d(TAG, "Write unread number FAILED!!! e = " + e);
        }
    }
}
