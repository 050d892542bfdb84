/*
 * Implements the audio book download manager's notification hooks by posting or cancelling one
 * notification under a fixed id. Every message goes through notify, which builds a common
 * notification with the text as both ticker and content, so each new state replaces the one shown
 * before.
 */
package com.qq.reader.cservice.download.book;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.qq.reader.bookhandle.download.audio.AudioBookDownloadManager;
import com.qq.reader.bookhandle.download.audio.IAudioBookDownloadNotificatoin;
import com.qq.reader.bookhandle.download.multiDownload.DownloadTask;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.NotificationCoreUtil;

/**
 * Shows the state of the audio chapter downloads in one notification: the chapter being fetched,
 * the count finished, paused; removed when no finished download is left.
 */
public class AudioBookDownLoadNotificationManager implements IAudioBookDownloadNotificatoin {

    private static final int NOTIFY_ID = 30100;

    private final Context mContext;

    public AudioBookDownLoadNotificationManager() {
        // The application instance is kept, so this object does not depend on any screen staying
        // alive.
        mContext = BaseApplication.Companion.getINSTANCE();
    }

    private NotificationManager getManager() {
        return (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void notify(String text) {
        NotificationManager manager = getManager();
        // Without a notification service nothing is shown and no error is raised.
        if (manager == null) {
            return;
        }
        Notification.Builder builder = NotificationCoreUtil.makeCommonNotificationBuilder(mContext, manager);
        builder.setTicker(text).setContentText(text);
        manager.notify(NOTIFY_ID, builder.build());
    }

    @Override
    public void downloadingNotification(DownloadTask task) {
        if (task != null) {
            notify("正在下载 " + task.getName());
        }
    }

    @Override
    public void downloadOverNotification(DownloadTask task, boolean ok) {
        if (task == null) {
            return;
        }
        if (ok) {
            // A success shows the download manager's running total of finished chapters, not the
            // name of the chapter just done.
            notify("已下载 " + AudioBookDownloadManager.getInstance().getDownloadFinishedTotal() + " 个章节");
        } else {
            notify(task.getName() + " 下载失败");
        }
    }

    @Override
    public void downloadCancelNotification() {
        NotificationManager manager = getManager();
        if (manager != null) {
            // Cancelling by NOTIFY_ID removes whatever state was last shown.
            manager.cancel(NOTIFY_ID);
        }
    }

    @Override
    public void downloadStopNotification(DownloadTask task) {
        if (task != null) {
            notify(task.getName() + " 已暂停");
        }
    }

    @Override
    public void downloadPauseAllNotification(boolean isWifi) {
        // Only the Wi-Fi case posts a message; otherwise the current notification stays as it was.
        if (isWifi) {
            notify("下载已全部暂停");
        }
    }
}
