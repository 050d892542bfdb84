/*
 * Reports whether the user allows this app's notifications, asking NotificationManagerCompat anew
 * on each call.
 */
package platform.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 系统设置中本应用的通知是否开启
 */
public class NotificationStatusChecker {

    public final Context context;

    public NotificationStatusChecker(Context context) {
        // Keeps only the application context, so an activity passed in is not held by this object.
        this.context = context.getApplicationContext();
    }

    public static NotificationStatusChecker from(Context context) {
        return new NotificationStatusChecker(context);
    }

    public boolean isEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
