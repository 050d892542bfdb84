/*
 * Lazily created process-wide singleton that hands each storage request for book download tasks
 * straight to the DownloadHandle singleton. It keeps no state beyond that handle.
 */
package app.download.task;

import com.qq.reader.bookhandle.download.task.book.DownloadHandle;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.Task;

import java.util.List;

/**
 * The stored book download tasks, kept in the download table of DownloadHandle.
 */
public class TaskDatabase {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile TaskDatabase instance;

    private final DownloadHandle handle = DownloadHandle.getInstance();

    public static TaskDatabase getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads from each creating one.
        if (instance == null) {
            synchronized (TaskDatabase.class) {
                if (instance == null) {
                    instance = new TaskDatabase();
                }
            }
        }
        return instance;
    }

    private TaskDatabase() {
    }

    public DownloadBookTask queryTask(String bookId) {
        return handle.exit(bookId);
    }

    public void insertTask(DownloadBookTask task) {
        handle.add(task);
    }

    public void deleteTask(DownloadBookTask task) {
        // Deletes by the task's id, the same path as deleteTaskById.
        handle.removeTask(task.getId());
    }

    public void deleteTaskById(long bookId) {
        handle.removeTask(bookId);
    }

    public List<Task> queryAllTasks() {
        return handle.getAll();
    }
}
