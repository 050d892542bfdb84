/*
 * Stores download tasks in the TaskDatabase singleton for the download environment. Only
 * DownloadBookTask instances are stored or removed: addTask returns false for other types and
 * removeTask ignores them. cleanupTask drops the record and also deletes leftovers unless the task
 * completed installing. restartTask resets the book's bookmark data and replaces the stored
 * record.
 */
package app.download.task;

import app.download.DownloadEnv;
import app.download.TaskEvent;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;
import com.qq.reader.core.utils.FileUtils;

import java.io.File;
import java.util.List;

public class DownloadTaskStore implements DownloadEnv {

    public TaskDatabase store = TaskDatabase.getInstance();

    public DownloadTaskStore() {

    }

    @Override
    public boolean hasTask(String id) {
        // A task exists when a query by id returns a non-null row.
        return store.queryTask(id) != null;
    }

    @Override
    public boolean addTask(Task task) {
        if (task instanceof DownloadBookTask) {
            store.insertTask((DownloadBookTask) task);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void removeTask(Task task) {
        if (task instanceof DownloadBookTask) {
            store.deleteTask((DownloadBookTask) task);
        }
    }

    @Override
    public List<Task> getTasks() {
        return store.queryAllTasks();
    }

    @Override
    public void cleanupTask(TaskEvent taskEvent) {
        DownloadBookTask task = (DownloadBookTask) taskEvent.getTask();
        store.deleteTaskById(task.getId());
        // Unless the task reached InstallCompleted, the temp file and the cover image are deleted
        // along with the record.
        if (taskEvent.getState() != TaskStateEnum.InstallCompleted) {
            FileUtils.forceDeleteFile(new File(task.getTempFilePath()));
            BookmarkHandle.getInstance().deleteImage(task.getImagePath());
        }
    }

    @Override
    public void restartTask(Task task) {
        DownloadBookTask bookTask = (DownloadBookTask) task;

        String folderPath = bookTask.getId() + "";
        if (folderPath != null) {
            BookmarkHandle.getInstance().clearBook(folderPath);
            // The book hash is the absolute hashCode of the id string; for id 12, "12".hashCode()
            // is 49*31+50 = 1569, stored as "1569".
            BookmarkHandle.getInstance().updateBookHash(bookTask.getId(), Math.abs(folderPath.hashCode()) + "");
            BookmarkHandle.getInstance().updateBookFlag(folderPath, false);
        }
        // Deleting before inserting replaces any existing row for this id instead of adding a
        // second one.
        store.deleteTaskById(bookTask.getId());
        store.insertTask(bookTask);
    }


}
