/*
 * Declares four callbacks: a task started with a resume flag, a task added, a task removed, and a
 * batch change with showEntry.
 */
package app.audio.download;

import app.download.base.DownloadTask;

public interface DownloadListener2 {

    void onTaskStarted(DownloadTask task, boolean resume);

    void onTaskAdded(DownloadTask task);

    void onTaskRemoved(DownloadTask task);

    void onBatchChanged(boolean showEntry);
}
