/*
 * Whatever the broadcast's action, onReceive builds a notification with the shared builder and
 * posts it at once.
 */
package com.qq.reader.common.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qq.reader.activity.SwitchViewActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.core.utils.NotificationCoreUtil;

/**
 * The daily reading reminder (NotificationUtils.startAlarmNotification sets it for 20:00): posts a
 * notice whose tap opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The new-task flag lets the screen start from outside any existing task.
        Intent open = new Intent(context, SwitchViewActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fixed id 27 makes a new reminder replace one still shown, and request code 27 keeps
        // one pending intent; FLAG_IMMUTABLE stops the holder of the pending intent from altering
        // it.
        manager.notify(27, NotificationCoreUtil.makeCommonNotificationBuilder(context, manager)
                .setSmallIcon(R.drawable.notification_logo)
                .setContentTitle(context.getString(R.string.read_remind_notify))
                .setContentIntent(PendingIntent.getActivity(context, 27, open, PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
