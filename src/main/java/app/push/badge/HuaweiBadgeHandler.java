/*
 * Implements BadgeHandler by calling the launcher's badge content provider with the app's package
 * and a fixed activity class. A badge message is opened by routing it as JSON to an ActionProvider
 * found through ARouter. Provider calls are skipped when the app has no launchable component, and
 * failures are printed rather than thrown.
 */
package app.push.badge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.provider.ActionProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiBadgeHandler implements BadgeHandler {

    public static void sendBadgeNumber(int badgeNumber) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        if (!isLauncherAvailable(context)) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package",context.getPackageName());
            extra.putString("class","com.qq.reader.activity.SplashActivity");//主启动页类名
            // The provider receives only 0 or 1: a count of 3 is sent as 1, while 0 and negative
            // values pass unchanged.
            if (badgeNumber > 0) {
                badgeNumber = 1;//大于0时只传1
            }
            extra.putInt("badgenumber", badgeNumber);
            Uri badgeUri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");
            // Calls change_badge with a null argument and the bundle as extras; the returned value
            // is only logged.
            Object result = context.getContentResolver().call(badgeUri,"change_badge",null,extra);
            Log.d("HuaWeiImpl","badgeNumber: " + badgeNumber + " result: " + result +
                    " isH5: " + SysDeviceUtils.isH5Process() + " threadName: " + Thread.currentThread().getName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getLauncherClassName(Context context) {
        ComponentName componentName = getLauncherComponent(context);
        return componentName == null ? "" : componentName.getClassName();
    }


    /**
     * Null when the package has no launch intent, which getLauncherClassName turns into the empty
     * string.
     */
    public static ComponentName getLauncherComponent(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            return launchIntent.getComponent();
        }
        return  null;
    }

    /**
     * True only when a launcher class name is found; any exception during the lookup also counts
     * as unavailable.
     */
    public static boolean isLauncherAvailable(Context context) {
        try {
            String launcherClassName = getLauncherClassName(context);
            if (TextUtils.isEmpty(launcherClassName)) {
                Log.d("HuaWeiImpl","launcher classname is empty!");
                return false;
            }
            Log.d("HuaWeiImpl", "launcher classname is " + launcherClassName);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setBadgeNumber(int count) {
        sendBadgeNumber(count);
    }


    @Override
    public void handleBadgeMessage (Activity activity, String content, final boolean isFirstStart) {
        try {
            // The payload carries qqaction "badge_message" and message_content, and is sent with
            // the tag HW_PUSH and the activity. A JSON error skips the route call, and any other
            // exception, such as from the lookup or cast, is printed and swallowed.
            JSONObject data = new JSONObject();
            try {
                data.put("qqaction", "badge_message");
                data.put("message_content", content);
                final ActionProvider actionProvider = (ActionProvider) ARouter.getInstance().build("/push/actionHandle").navigation();
                actionProvider.doAction((data.toString()), "HW_PUSH", activity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
