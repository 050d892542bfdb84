/*
 * Builds notification builders preset with the app's icon, its label as title, the current time
 * and auto-cancel. On Android O and later both methods first make sure the common channel exists
 * when a NotificationManager is passed, so a notification posted on COMMON_CHANNEL_ID has its
 * channel.
 */
package com.qq.reader.core.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Notification builders on the app's common channel (created on Android O and later).
 */
public class NotificationCoreUtil {

    public static final String COMMON_CHANNEL_ID = "reader_common";

    /**
     * Builder with the app icon and name as title, auto-cancel on tap.
     */
    public static Notification.Builder makeCommonNotificationBuilder(Context context, NotificationManager manager) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created once, with the app label as its user-visible name; a null
            // manager skips creation and relies on an earlier call having made it.
            if (manager != null && manager.getNotificationChannel(COMMON_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(COMMON_CHANNEL_ID,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()),
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, COMMON_CHANNEL_ID);
        } else {
            // Before O there are no channels, so the plain constructor is used.
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        return builder;
    }

    /** The same on the compat builder, which takes a big-text style. */
    public static androidx.core.app.NotificationCompat.Builder makeCommonNotificationBuilderWithBigText(Context context, NotificationManager manager) {
        // Called only for its side effect of creating the channel; the builder it returns is
        // discarded.
        makeCommonNotificationBuilder(context, manager);
        return new androidx.core.app.NotificationCompat.Builder(context, COMMON_CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
    }
}
