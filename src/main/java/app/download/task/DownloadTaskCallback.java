/*
 * Receives book download tasks from the manager as they finish or change.
 */
package app.download.task;

import com.qq.reader.common.download.DownloadBookTask;

/**
 * 下载任务回调接口
 */

public interface DownloadTaskCallback {
    void onTaskAdded(DownloadBookTask task);

    void onTaskChanged(DownloadBookTask task);
}
