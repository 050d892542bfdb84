package app.download;

import com.qq.reader.common.download.Task;

import java.util.List;

/**
 * Where download tasks are kept between runs: add, look up, list, restart and clean up tasks.
 */
public interface DownloadEnv {
    boolean hasTask(String id);

    boolean addTask(Task task);

    void removeTask(Task task);

    List<Task> getTasks();

    /**
     * Forgets the task of a finished or removed download, with its leftovers.
     */
    void cleanupTask(TaskEvent taskEvent);

    void restartTask(Task task);
}
