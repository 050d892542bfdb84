/*
 * Declares the persistence operations for download Task records: creating, checking by id, listing
 * them all or filtered by state, updating, restarting and removing them, and closing the store.
 */
package com.qq.reader.bookhandle.download.task;

import com.qq.reader.common.download.Task;

import java.util.List;

public abstract interface ITaskDataProvider
{
  public abstract void close();
  
  public abstract boolean createTask(Task task);
  
  public abstract boolean existTask(String id);
  
  public abstract List<Task> find();
  
  public abstract List<Task> findDeactivatedPreparedTasks();
  
  public abstract List<Task> findDeactivatedStartedTasks();
  
  public abstract List<Task> findInstalledTasks();
  
  public abstract void removeAll();
  
  /**
   * Unlike the other mutators, removal takes a TaskStateContext rather than a bare Task.
   */
  public abstract void removeTask(TaskStateContext context);
  
  public abstract void restartTask(Task task);
  
  public abstract void updateTask(Task task);
}
