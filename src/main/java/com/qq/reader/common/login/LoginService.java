/*
 * Schedules and cancels a repeating wake-up alarm that broadcasts to LoginReceiver, carrying the
 * login type as the "type" extra. startLoginSerive first picks the repeat interval from the type,
 * then replaces any earlier alarm for the same PendingIntent. stopOrderSerice cancels that alarm.
 */
package com.qq.reader.common.login;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.mars.xlog.Log;

/**
 ** <p>
 ** 登录定时服务
 ** </p>
 **/
public class LoginService {
    public static final String TAG = "LoginService";

    /**
     * This static value is shared, and each startLoginSerive call overwrites it; 86400000 ms is 24
     * hours.
     */
    public static long REPEAT_TIME = 86400000L;

    public static void startLoginSerive(Context context, int loginType, boolean immediately) {
        try {
            // Types 2, 3, 10 and 50 repeat every 3600000 ms (one hour); type 1 and any other value
            // repeat every 24 hours.
            switch (loginType) {
                case 1:
                    REPEAT_TIME = 86400000L;
                    break;
                case 2:
                case 3:
                case 10:
                case 50:
                    REPEAT_TIME = 3600000L;
                    break;
                default:
                    REPEAT_TIME = 86400000L;
                    break;
            }
            // For example, type 10 with immediately false fires first one hour from now and then
            // hourly; with immediately true, it fires after 2 seconds.
            long time = immediately ? 2000 : REPEAT_TIME;
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, LoginReceiver.class);
            intent.putExtra("type", loginType);
            // Request code 0 with the same target keeps one PendingIntent slot, and
            // FLAG_UPDATE_CURRENT replaces its extras with the new type.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            am.cancel(pi);
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + time, REPEAT_TIME, pi);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.d(TAG, e.toString(),true);
        }
    }

    public static void stopOrderSerice(Context context) {
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, LoginReceiver.class);
            // Intent extras are ignored when PendingIntents are matched, so this extra-less intent
            // still finds the alarm set by startLoginSerive.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
            am.cancel(pi);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.d(TAG, e.toString(),true);
        }
    }
}
