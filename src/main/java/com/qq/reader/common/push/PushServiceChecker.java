package com.qq.reader.common.push;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.tencent.mars.xlog.Log;

/**
 * Makes sure the push service runs once per process with the user's notification choice: push
 * messages are received only while the app may show notifications.
 */
public class PushServiceChecker {
    private static final String TAG = "PushServiceChecker";
    private static PushServiceChecker sInstance;

    private final Context context;

    private PushServiceChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushServiceChecker getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushServiceChecker(context);
        }
        return sInstance;
    }

    public void check() {
        if (PushFlags.started) {
            return;
        }
        try {
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            HWPushManager.getInstance(context).enableReceiveNotifyMsg(enabled);
            // the device's push token is asked for (and reported) at every start, as a sign-in does
            HWPushManager.getInstance(context).init();
            PushFlags.started = true;
            PushFlags.bound = true;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
