/*
 * Posts and clears status-bar notifications for book downloads, and schedules or cancels a
 * one-shot reminder alarm. Both showNotification overloads start from NotificationCoreUtil's
 * common builder and switch on a byte tag. That tag is also the id passed to notify, so each tag
 * keeps at most one visible notification and reposting replaces it. The Task overload handles tags
 * 0 and 1, the Mark overload handles tags 25 and 26, and any other tag posts nothing.
 * startAlarmNotification and stopAlarmNotification build matching PendingIntents, so the stop call
 * cancels the alarm the start call set.
 */
package com.qq.reader.common.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.net.http.AppStateManager;

import com.qq.reader.activity.SwitchViewActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.login.R;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.receiver.AlarmReceiver;
import com.qq.reader.core.utils.NotificationCoreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知栏工具
 */
public class NotificationUtils {

    /**
     * Cancels every notification this app has posted, not only the ones created in this class.
     */
    public static void clearAllNotification(Context context) {
        ((NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * The id must match the id given to notify; showNotification uses its tag byte as that id, so
     * a tag-1 notification is removed with 1.
     */
    public static void clearNotification(Context context, int notificationID) {
        ((NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationID);
    }

    /**
     * 发送通知
     */
    public static void showNotification(Context context, byte notificationTag,
                                        int notificationID, Task task) {

        // An id of 1 needs a task, since both tag branches read the task name for it; returning
        // here also skips creating the builder.
        if (notificationID == 1 && task == null) return;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent mIntent = new Intent();
        Bundle extras = new Bundle();

        String notificationTitle = "";
        String notificationText = "";

        StringBuffer stringBuffer = new StringBuffer();
        Notification.Builder builder = NotificationCoreUtil.makeCommonNotificationBuilder(context, notificationManager);
        PendingIntent notiPendingIntent;
        switch (notificationTag) {
            case 0:
                // Tag 0 posts only for id 1; any other id returns and leaves the current
                // notification as it is.
                if (notificationID == 1) {
                    if (task == null) return;
                    // The previous tag-0 notification is removed before the new one is posted
                    // under the same id.
                    notificationManager.cancel(0);
                    stringBuffer.append("《").append(formatBookName(task.getName()))
                            .append("》").append(CommonUtility.getStringById(R.string.download_continue));
                    notificationTitle = stringBuffer.toString();
                    notificationText = CommonUtility.getStringById(R.string.download_continue);

                    // The content intent wraps the blank Intent created above, which has no
                    // component or action set.
                    notiPendingIntent = PendingIntent.getActivity(context, 0,
                            mIntent, 0);
                    builder.setTicker(notificationTitle);
                    builder.setContentTitle(notificationTitle);
                    builder.setContentText(notificationText);
                    builder.setContentIntent(notiPendingIntent);
                    notificationManager.notify(notificationTag, builder.build());
                } else {
                    return;
                }
                break;
            case 1:
                // Any earlier tag-1 notification is removed before the new one is built.
                notificationManager.cancel(1);
                // Id 1 gives a title of just the quoted book name and extra tag 2; for a
                // DownloadBookTask, the stored bookmark looked up by the task id is attached as
                // the mark extra.
                if (notificationID == 1 && task != null) {
                    notificationTitle = "《" + formatBookName(task.getName()) + "》";
                    mIntent.setClass(context, SwitchViewActivity.class);
                    if (task instanceof DownloadBookTask) {
                        Mark mark = BookmarkHandle.getInstance().getBookmark("" + ((DownloadBookTask) task).getId(), true);
                        mIntent.putExtra("com.qq.reader.mark", mark);
                    }
                    mIntent.putExtras(extras);
                    mIntent.putExtra("notification_tag", (byte) 2);
                } else {
                    // Any other id is used as a count inside the title: for id 5 the title is the
                    // quoted name, the download_success_num string, 5, then the download_chapter
                    // string, with extra tag 3. The task must be non-null here as well.
                    notificationTitle = stringBuffer.append("《")
                            .append(formatBookName(task.getName()))
                            .append("》").append(CommonUtility.getStringById(R.string.download_success_num))
                            .append(notificationID)
                            .append(CommonUtility.getStringById(R.string.download_chapter)).toString();
                    mIntent.setClass(context, SwitchViewActivity.class);
                    mIntent.putExtra("notification_tag", (byte) 3);
                }
                notificationText = CommonUtility.getStringById(R.string.download_success_msg);
                // The same Intent object is also stored in the static
                // SwitchViewActivity.notificationIntent field, overwriting any earlier one, and
                // the flags set on the next line apply to it too.
                SwitchViewActivity.notificationIntent = mIntent;
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_UPDATE_CURRENT with request code 1 makes an already issued PendingIntent
                // take these new extras instead of keeping the old ones.
                notiPendingIntent = PendingIntent.getActivity(context, 1,
                        mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setTicker(notificationTitle);
                builder.setContentTitle(notificationTitle);
                builder.setContentText(notificationText);
                builder.setContentIntent(notiPendingIntent);
                notificationManager.notify(notificationTag, builder.build());
                break;
        }

    }

    /**
     * 显示通知，用于网络小说
     */
    public static void showNotification(Context context, byte notificationTag,
                                        Mark mark, List<Integer> error_chapters) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent mIntent = new Intent();
        Bundle extras = new Bundle();
        String bookName = mark.getBookName();
        String notificationTitle = "";
        String notificationText = "";
        // The title is built for both tags, but tag 25 shows only the failure string as ticker,
        // title and text.
        notificationTitle = "《" + formatBookName(bookName) + "》";
        PendingIntent notiPendingIntent;

        Notification.Builder builder = NotificationCoreUtil.makeCommonNotificationBuilder(context, notificationManager);
        switch (notificationTag) {
            case 25:
                // Tags 25 and 26 each cancel both ids first, so at most one of the two failure
                // notices is visible at a time.
                notificationManager.cancel(25);
                notificationManager.cancel(26);// 取消上一次的提示
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.setClass(context, SwitchViewActivity.class);
                mIntent.putExtra("notification_tag", (byte) 25);
                mIntent.putExtra("com.qq.reader.mark", mark);

                notiPendingIntent = PendingIntent.getActivity(
                        context, 25, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationText = CommonUtility.getStringById(R.string.download_book_failurte);
                builder.setTicker(notificationText);
                builder.setContentTitle(notificationText);
                builder.setContentText(notificationText);
                builder.setContentIntent(notiPendingIntent);
                notificationManager.notify(notificationTag, builder.build());
                break;
            case 26:
                // 下载失败的章节，点击通知重新下载
                notificationManager.cancel(25);
                notificationManager.cancel(26);// 取消上一次的提示
                String tickerText = CommonUtility.getStringById(R.string.download_chapter_faild);
                notificationText = CommonUtility.getStringById(R.string.download_delay_tip);

                // A tap on tag 26 sends a broadcast rather than opening an activity. It carries
                // the action, the mark, a false download result and the failed chapter ids.
                mIntent.setAction(Constant.CHAPTERS_DOWNLOAD_RESTART_NOTIFY);
                extras.putBoolean("com.qq.reader.chapter.downloadresult", false);
                extras.putParcelable("com.qq.reader.mark", mark);
                // putIntegerArrayList needs an ArrayList, so the list is copied; error_chapters
                // must not be null, because addAll would throw.
                ArrayList<Integer> chapters = new ArrayList<Integer>();
                chapters.addAll(error_chapters);
                extras.putIntegerArrayList("com.qq.reader.chapter.DownloadResult", chapters);
                mIntent.putExtras(extras);
                notiPendingIntent = PendingIntent.getBroadcast(context, 26, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setTicker(tickerText);
                // Only this branch sets the small icon in this method.
                builder.setSmallIcon(R.drawable.notification_logo);
                builder.setContentTitle(notificationTitle);
                builder.setContentText(notificationText);
                builder.setContentIntent(notiPendingIntent);
                notificationManager.notify(notificationTag, builder.build());
                break;
            default:
                break;
        }
    }


    /**
     * 设置定时通知
     */
    public static void startAlarmNotification(Context context) {
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        // RTC is a one-shot wall-clock alarm that does not wake the device. The trigger time comes
        // from AppStateManager.ChannelResolver.getCalendar(), and setting an equal PendingIntent
        // again replaces the earlier alarm.
        mgr.set(AlarmManager.RTC,
                AppStateManager.ChannelResolver.getCalendar().getTimeInMillis(), pi);
    }

    /**
     * 取消定时通知
     */
    public static void stopAlarmNotification(Context context) {
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AlarmReceiver.class);
        // This PendingIntent matches the one from startAlarmNotification (same receiver class and
        // request code 0), which is what lets cancel find and remove that alarm.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        mgr.cancel(pi);
    }

    /**
     * 格式化书名 最多显示12个字符，其余后缀为省略号
     */
    public static String formatBookName(String bookName) {

        String subStr;
        // Names of up to 13 characters pass unchanged; longer ones keep the first 12 characters
        // plus an ellipsis, so a 20-character name becomes 13 characters. A null name throws.
        if (bookName.length() > 13) {
            subStr = bookName.substring(0, 12) + "…";
        } else {
            subStr = bookName;
        }

        return subStr;
    }
}
