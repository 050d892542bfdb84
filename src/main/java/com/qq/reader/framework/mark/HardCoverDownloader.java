package com.qq.reader.framework.mark;

import android.app.Activity;
import android.widget.Toast;

import app.base.module.book.net.download.DownloadEvents;
import app.download.task.DownloadTaskManager;

import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.cservice.download.book.DownLoadNotifacation;

/**
 * Downloads the file of a hard-cover (epub) book through the book download manager, starting the
 * manager first when it is idle.
 */
public class HardCoverDownloader {

    /** Module id of the book download manager. */
    private static final int BOOK_TASK_MODULE = 1001;

    private final Activity mActivity;

    public HardCoverDownloader(Activity activity) {
        mActivity = activity;
    }

    /**
     * Queues the task; returns false when the manager refused it (e.g. already queued).
     */
    public boolean download(DownloadBookTask task) {
        if (task == null || mActivity == null) {
            return false;
        }
        DownloadTaskManager manager = (DownloadTaskManager) DownloadEvents.getTaskManager(BOOK_TASK_MODULE);
        if (!manager.isBusy()) {
            manager.start(mActivity.getApplicationContext(), new DownLoadNotifacation(mActivity));
        }
        boolean created = manager.createTask(task);
        if (created) {
            ReaderToast.makeText(mActivity, "《" + task.getName() + "》已开始下载", Toast.LENGTH_SHORT).show();
        }
        return created;
    }
}
