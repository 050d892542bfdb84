/*
 * Declares what a download task manager offers its callers. It covers starting and stopping a
 * service tied to an Android Context, activating or deactivating tasks, and creating, pausing,
 * resuming, restarting and removing individual Task objects. It also lets callers subscribe
 * listeners to TaskStateEnum values.
 */
package com.qq.reader.bookhandle.download.task;

import android.content.Context;

import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;

import java.util.List;

public abstract interface ITaskManagerDelegate
{
  public abstract void activateTasks();
  
  public abstract boolean createTask(Task task);
  
  public abstract void deactivateTasks();
  
  public abstract boolean existTask(String id);
  
  public abstract int getActiveTaskCount();
  
  public abstract List<Task> getInstalledTasks();
  
  public abstract List<Task> getTasks();
  
  public abstract boolean isStarted();
  
  public abstract void notifyInstallComplete(Task task);
  
  public abstract void pauseTask(Task task);
  
  /**
   * Registers a listener for one state, while the array overload below registers it for several
   * states in one call.
   */
  public abstract void registerStateChangeListener(TaskStateEnum state, TaskStateChangeListener listener);
  
  public abstract void registerStateChangeListener(TaskStateEnum[] states, TaskStateChangeListener listener);
  
  /**
   * Removal has the same single-state and array forms as registration, so a listener can be
   * detached using the same states it was registered with.
   */
  public abstract void removeStateChangeListener(TaskStateEnum state, TaskStateChangeListener listener);
  
  public abstract void removeStateChangeListener(TaskStateEnum[] states, TaskStateChangeListener listener);
  
  public abstract void removeTask(Task task);
  
  public abstract void restartTask(Task task);
  
  public abstract void resumeTask(Task task);
  
  public abstract void setConcurrentTasksQuantity(int quantity);
  
  public abstract boolean startService(Context context);
  
  public abstract void stopService();
}
