/*
 * Holds no state: each method forwards to the ReaderTaskHandler singleton, and cancelTask and
 * removeTask do exactly the same thing.
 */
package com.qq.reader.common.readertask;

import com.qq.reader.core.readertask.ReaderTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;

/**
 * Entry point used by older screens; forwards to ReaderTaskHandler.
 */
public class ReaderTaskManager {

    private static volatile ReaderTaskManager sInstance;

    /**
     * Double-checked locking on a volatile field gives one instance across threads while skipping
     * the lock once it exists.
     */
    public static ReaderTaskManager getInstance() {
        if (sInstance == null) {
            synchronized (ReaderTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new ReaderTaskManager();
                }
            }
        }
        return sInstance;
    }

    public void addTask(ReaderTask task) {
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public void addTask(ReaderTask task, long delay) {
        ReaderTaskHandler.getInstance().addTask(task, delay);
    }

    public void cancelTask(ReaderTask task) {
        ReaderTaskHandler.getInstance().removeTask(task);
    }

    public void removeTask(ReaderTask task) {
        ReaderTaskHandler.getInstance().removeTask(task);
    }
}
