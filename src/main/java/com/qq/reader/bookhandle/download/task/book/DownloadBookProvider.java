/*
 * Data provider for book download tasks that stores them through the shared DownloadHandle
 * singleton. It adds, updates, lists and removes tasks there, and on removal or restart also
 * cleans up temp files, covers and bookmark records held by BookmarkHandle.
 */
package com.qq.reader.bookhandle.download.task.book;

import com.qq.reader.bookhandle.download.task.ITaskDataProvider;
import com.qq.reader.bookhandle.download.task.TaskStateContext;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;
import com.qq.reader.core.utils.FileUtils;

import java.io.File;
import java.util.List;

public class DownloadBookProvider implements ITaskDataProvider {

    DownloadHandle dh;

    public DownloadBookProvider() {
        dh = DownloadHandle.getInstance();
    }

    /**
     * Tasks that are not DownloadBookTask are rejected with false and not stored.
     */
    public boolean createTask(Task task) {
        if (task instanceof DownloadBookTask) {
            dh.add((DownloadBookTask) task);
            return true;
        } else {
            return false;
        }
    }

    public boolean existTask(String objectKey) {
        return dh.exit(objectKey) != null;
    }

    /**
     * All stored tasks come from the handle; the three finder methods below return null rather
     * than an empty list.
     */
    public List<Task> find() {
        return dh.getAll();
    }

    public List<Task> findInstalledTasks() {
        return null;
    }

    public List<Task> findDeactivatedPreparedTasks() {
        return null;
    }

    public List<Task> findDeactivatedStartedTasks() {
        return null;
    }

    public void removeAll() {
        dh.clear();
    }

    /**
     * The task is always cast to DownloadBookTask, so other task types fail here.
     */
    public void removeTask(TaskStateContext context) {
        Task task = context.getTask();
        DownloadBookTask dbt = (DownloadBookTask) task;
        dh.removeTask(dbt.getId());
        // Files are kept once the last state was InstallCompleted; otherwise the partial temp file
        // and the cover image are deleted along with the record.
        if (context.getLastState() != TaskStateEnum.InstallCompleted) {
            File tempFile = new File(dbt.getTempFilePath());
            FileUtils.forceDeleteFile(tempFile);
            com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().delCover(dbt.getImagePath());
        }
    }

    public void updateTask(Task task) {
        if (task instanceof DownloadBookTask) {
            dh.update((DownloadBookTask) task);
        }
    }

    /**
     * Clears the book's auto bookmark, user marks and stored bookmark data, then removes and
     * re-adds the task so it is stored afresh.
     */
    @Override
    public void restartTask(Task task) {
        DownloadBookTask dbt = (DownloadBookTask) task;
        String actuallyOrderId = dbt.getId() + "";
        if (actuallyOrderId != null) {
            com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().delAutoBookmark(actuallyOrderId);
            // The second key is the absolute hash of the id string, e.g. id 42 gives "42", whose
            // hashCode is 52*31+50 = 1662.
            com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().clearUserMark(dbt.getId(), Math.abs(actuallyOrderId.hashCode()) + "");
            com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().clear(actuallyOrderId, false);
        }
        dh.removeTask(dbt.getId());
        dh.add(dbt);
    }

    public void close() {
    }

}
