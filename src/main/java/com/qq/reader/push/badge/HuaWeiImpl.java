/*
 * Draws the badge through the launcher's badge content provider and routes a stored badge message
 * to the push action handler. setBadgeNumber passes straight to showBadge. showBadge first checks
 * that the launcher package is installed at a high enough version, then sends the count, capped to
 * 1, with the app package and splash activity class. handleLauncherMessage wraps the message in a
 * JSON event and hands it to the PushService found through ARouter.
 */
package com.qq.reader.push.badge;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.service.PushService;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaWeiImpl implements Impl {

    private final static String TAG = "HuaWeiImpl";

    private static int mCurrentTotalCount = -1;


    @Override
    public void setBadgeNumber(int badgeNumber) {
        showBadge(badgeNumber);
    }


    @Override
    public void handleLauncherMessage(Activity launcherActivity, String lastBadgeMessage, boolean isFirstStart) {
        try {
            JSONObject event = new JSONObject();
            try {
                event.put("qqaction", "badge_message");
                event.put("message_content", lastBadgeMessage);

                // The service is looked up on each call; a null result throws a
                // NullPointerException, which the outer catch logs.
                PushService pushService = (PushService) ARouter.getInstance().build("/push/actionHandle").navigation();
                pushService.doAction(event.toString(), "HW_PUSH", launcherActivity);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void showBadge(int count) {
        // Uses the application context, so no activity is needed and any caller can set the badge.
        Context context = BaseApplication.getInstance().getApplicationContext();
        if (!checkIsSupportedForBadge(context)) {
            return;
        }

        try {
            Bundle bunder = new Bundle();
            bunder.putString("package", context.getPackageName());
            bunder.putString("class", "com.qq.reader.activity.SplashActivity");
            // Any positive count shows as 1, e.g. 3 becomes 1; 0 passes through and clears the
            // badge.
            if (count > 0) {
                count = 1;
            }
            bunder.putInt("badgenumber", count);

            // Failures of the provider call, such as a missing provider, are caught and logged,
            // and the badge is left as it was.
            Object result = context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bunder);

            Log.d(TAG, "badgeNumber: " + count + " result: " + result + " isH5: " + SysDeviceUtils.isH5Process() + " threadName: " + Thread.currentThread().getName());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the launcher package is missing (getPackageInfo throws) or its
     * versionCode is below 63029; otherwise the badge call goes ahead.
     */
    private static boolean checkIsSupportedForBadge(Context context) {
        try {
            //桌面版本需支持角标
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.android.launcher", 0);
            if (packageInfo == null) {
                return false;
            }

            int versionCode = packageInfo.versionCode;
            if (versionCode < 63029) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

}
