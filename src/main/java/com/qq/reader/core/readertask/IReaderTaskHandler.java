/*
 * Declares adding a task, immediately or after a delay, and removing it.
 */
package com.qq.reader.core.readertask;

public interface IReaderTaskHandler {
    public void addTask(ReaderTask task);

    public void addTask(ReaderTask task, long delay);

    public void removeTask(ReaderTask task);

}
