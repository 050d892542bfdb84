/*
 * Posts book download notifications keyed by file path: onTaskAdded and finishDownload post the
 * finished text, onTaskChanged and startDownload post the downloading text, and all four go
 * through notify.
 */
package com.qq.reader.cservice.download.book;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.download.task.DownloadTaskCallback;

import com.qq.reader.bookhandle.download.task.book.IDownLoadNotifacation;

import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.core.utils.NotificationCoreUtil;

/**
 * Shows the state of whole-book downloads in the notification bar: one notification per book,
 * "downloading" when a task is added or restored, "finished" when it completes.
 */
public class DownLoadNotifacation implements DownloadTaskCallback, IDownLoadNotifacation {

    private static final int NOTIFY_ID_BASE = 30000;

    private final Context mContext;

    public DownLoadNotifacation(Activity activity) {
        // Only the application context is kept, so the activity itself is not held.
        mContext = activity.getApplicationContext();
    }

    @Override
    public void onTaskAdded(DownloadBookTask task) {
        notify(task, "《" + task.getFullName() + "》下载完成");
    }

    @Override
    public void onTaskChanged(DownloadBookTask task) {
        notify(task, "正在下载《" + task.getFullName() + "》");
    }

    @Override
    public void finishDownload(DownloadBookTask task) {
        onTaskAdded(task);
    }

    @Override
    public void startDownload(DownloadBookTask task) {
        onTaskChanged(task);
    }

    private void notify(DownloadBookTask task, String text) {
        // A null task posts nothing, which covers all four callbacks since each ends up here.
        if (task == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder = NotificationCoreUtil.makeCommonNotificationBuilder(mContext, manager);
        builder.setTicker(text).setContentText(text);
        // The id is 30000 plus the low 12 bits of the path's hash, so it lies in 30000 to 34095; a
        // null path gives 30000, and a hash of 0x12345 gives 30000 + 0x345 = 30837. Paths that
        // share those bits share one notification, and the newer call replaces its text.
        manager.notify(NOTIFY_ID_BASE + (int) (task.getFilePath() == null ? 0 : task.getFilePath().hashCode() & 0xfff),
                builder.build());
    }
}
