/*
 * Adapts the shared DownloadManager base to audio chapters. Each base hook that reports a change
 * of the queue becomes one local broadcast, the persistence hooks do nothing, and the user-facing
 * notification hooks are forwarded to a single optional listener. The instance is a lazily created
 * process-wide singleton. release clears the queue through the base class and drops the listener.
 */
package com.qq.reader.bookhandle.download.audio;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qq.reader.bookhandle.define.BookConstant;
import com.qq.reader.bookhandle.download.multiDownload.DownloadManager;
import com.qq.reader.bookhandle.download.multiDownload.DownloadTask;
import com.tencent.mars.xlog.Log;

/**
 * Queue of the audio chapter downloads (one at a time, see DownloadManager). Changes of the queue
 * are announced with a local CHAPTER_FILE_LIST_UPDATE broadcast; notifications go to the listener
 * the download page installs. Tasks are kept for the running session only.
 */
public class AudioBookDownloadManager extends DownloadManager {

    private static final String LOG_TAG = "AudioBookDownloadManager";

    /**
     * volatile, so the double-checked locking in getInstance cannot hand a partly built instance
     * to another thread.
     */
    private static volatile AudioBookDownloadManager sInstance;

    private IAudioBookDownloadNotificatoin mNotificationListener;

    private AudioBookDownloadManager() {
        super(true);
    }

    public static AudioBookDownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (AudioBookDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new AudioBookDownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only one listener is kept: a second call replaces the first, and null detaches it.
     */
    public void setNotificationListener(IAudioBookDownloadNotificatoin listener) {
        mNotificationListener = listener;
    }

    /**
     * Stops every download and forgets the queue (the app is closing).
     */
    public void release() {
        clearWithProgramClose();
        mNotificationListener = null;
    }

    private void sendUpdate(DownloadTask task) {
        Intent intent = new Intent(BookConstant.CHAPTER_FILE_LIST_UPDATE).setPackage(mContext.getPackageName());
        // Only AudioBookDownloadTask carries book and chapter ids. The remove, clear and finish
        // hooks pass null, so receivers must treat a broadcast without extras as a change of the
        // whole list.
        if (task instanceof AudioBookDownloadTask) {
            intent.putExtra("bookId", ((AudioBookDownloadTask) task).mBookId);
            intent.putExtra("chapterId", ((AudioBookDownloadTask) task).mChapterId);
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public void needRepaintInstant(DownloadTask order) {
        sendUpdate(order);
    }

    @Override
    protected void removeTask(DownloadTask task, boolean configWithUI) {
        // Removal is only logged here; the list change itself is announced through
        // download_remove_viewChanged.
        Log.d(LOG_TAG, "remove " + (task == null ? null : task.getName()));
    }

    @Override
    protected void download_remove_viewChanged() {
        sendUpdate(null);
    }

    @Override
    protected void download_add_viewChanged(DownloadTask task) {
        sendUpdate(task);
    }

    @Override
    protected void clearTask() {
        sendUpdate(null);
    }

    @Override
    protected void all_task_finished() {
        // onceDownloadFinishedTotal is a counter of the base class. Resetting it when the queue
        // drains makes the next batch count from zero.
        onceDownloadFinishedTotal = 0;
        sendUpdate(null);
    }

    @Override
    protected void part_task_finished() {
        sendUpdate(null);
    }

    @Override
    protected void removeDB(DownloadTask backTask, int index) {
        // the queue is not stored
    }

    @Override
    protected void saveDB(DownloadTask task, int savetaskpos) {
        // the queue is not stored
    }

    @Override
    protected void addLogInfo(DownloadTask item) {
        Log.i(LOG_TAG, "download finished: " + item.getName() + " size " + item.getFileSize());
    }

    @Override
    protected void downloadOverNotification(DownloadTask item, boolean is_finish) {
        // The listener is null before the download page installs it and after release;
        // notifications are dropped in that case. The same holds for the forwarding methods below.
        if (mNotificationListener != null) {
            mNotificationListener.downloadOverNotification(item, is_finish);
        }
    }

    @Override
    protected void downloadCancelNotification() {
        if (mNotificationListener != null) {
            mNotificationListener.downloadCancelNotification();
        }
    }

    @Override
    protected void downloadPauseAllNotification(boolean showNotification) {
        if (mNotificationListener != null) {
            mNotificationListener.downloadPauseAllNotification(showNotification);
        }
    }

    @Override
    protected void downloadStopNotification(DownloadTask task) {
        if (mNotificationListener != null) {
            mNotificationListener.downloadStopNotification(task);
        }
    }

    @Override
    protected void downloadingNotification(DownloadTask task) {
        if (mNotificationListener != null) {
            mNotificationListener.downloadingNotification(task);
        }
    }
}
