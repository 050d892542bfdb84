/*
 * Turns a broadcast that lists followed books with new chapters into a single system notification,
 * and offers a static call that removes it. onReceive checks the action and the book list, builds
 * the text from at most three short names, then posts under the fixed NOTIFY_ID. Because that id
 * is fixed, a later broadcast replaces the earlier notification instead of adding one, and
 * register cancels that same id.
 */
package com.qq.reader.cservice.bookfollow;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.NotificationCoreUtil;

import java.util.ArrayList;

/**
 * Receives the local "com.qq.reader.notification" broadcast (followed books with new chapters, in
 * the "onlinetag" list) and posts one notification that opens the main screen. Opening the shelf
 * (register) clears that notification.
 */
public class FollowBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.qq.reader.notification";
    public static final String EXTRA_BOOKS = "onlinetag";
    public static final int NOTIFY_ID = 2018;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored, so no notification is posted for it.
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        ArrayList<Mark> marks = intent.getParcelableArrayListExtra(EXTRA_BOOKS);
        if (marks == null || marks.isEmpty()) {
            return;
        }
        Context app = context.getApplicationContext();
        StringBuilder names = new StringBuilder();
        // Only the first three names are written. Five books give "《A》、《B》、《C》等5本书有更新"; exactly
        // three give "《A》、《B》、《C》有更新".
        for (int i = 0; i < marks.size() && i < 3; i++) {
            if (i > 0) {
                names.append("、");
            }
            names.append("《").append(marks.get(i).getBookShortName()).append("》");
        }
        String text = marks.size() > 3 ? names + "等" + marks.size() + "本书有更新" : names + "有更新";

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder = NotificationCoreUtil.makeCommonNotificationBuilder(app, manager);
        builder.setTicker(text).setContentText(text);
        // With no main activity class set, the notification is still posted, just without a tap
        // action.
        if (AppConstant.MainActivityClass != null) {
            Intent open = new Intent(app, AppConstant.MainActivityClass);
            open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NOTIFY_ID is reused as the request code. FLAG_UPDATE_CURRENT makes a repeat post
            // refresh the existing PendingIntent rather than create another.
            builder.setContentIntent(PendingIntent.getActivity(app, NOTIFY_ID, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Called when the shelf is shown: the updates are on screen, so the notification is removed.
     */
    public static void register(Activity activity) {
        if (activity == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancels by the same NOTIFY_ID used in onReceive, so it removes the notification
            // posted there.
            manager.cancel(NOTIFY_ID);
        }
    }
}
