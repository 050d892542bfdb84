/*
 * A lazily created singleton that implements the task-handler interface by forwarding every add
 * and remove call to the QQReaderTaskHandler singleton. Callers can then depend only on the
 * interface.
 */
package com.qq.reader.core.readertask;

import com.qq.reader.core.qqreadertask.QQReaderTaskHandler;

public class ReaderTaskHandler implements IReaderTaskHandler {

    public static ReaderTaskHandler instance = null;

    public ReaderTaskHandler() {
        // Gets the delegate's instance up front, before any task call reaches it.
        QQReaderTaskHandler.getInstance();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls return the
     * cached object.
     */
    public static synchronized ReaderTaskHandler getInstance() {
        if (instance == null) {
            instance = new ReaderTaskHandler();
        }

        return instance;
    }

    @Override
    public void addTask(ReaderTask task) {
        QQReaderTaskHandler.getInstance().addTask(task);
    }

    @Override
    public void removeTask(ReaderTask task) {
        QQReaderTaskHandler.getInstance().removeTask(task);
    }

    @Override
    public void addTask(ReaderTask task, long delay) {
        QQReaderTaskHandler.getInstance().addTask(task, delay);
    }

}
