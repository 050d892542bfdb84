/*
 * Keeps a local ordered TaskList of tasks in front of a TaskFacade created for the same type. Most
 * calls are passed straight to the facade, while createTask, removeTask, removeAll, startService,
 * stopService and replaceTask also change the list. getTasks, getTask and getTasksCount read the
 * list, while existTask, getActiveTaskCount and getInstalledTasks ask the facade. startService
 * clears the list and refills it from the facade, pausing any task that was running. Subclasses
 * supply restartTask.
 */
package com.qq.reader.bookhandle.download.task;

import android.content.Context;

import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;

import java.util.ArrayList;
import java.util.List;

public abstract class AbTaskManagerDelegate implements ITaskManagerDelegate {
	
	protected TaskFacade managerFacade = null;
	protected TaskList tasksCache = null;

	public AbTaskManagerDelegate(int type) {
		managerFacade = new TaskFacade(type);
		// 构建Cache
		tasksCache = TaskModuleCenter.createTaskList(type);
	}

	@Override
	public void activateTasks() {
		managerFacade.activateTasks();
	}

	@Override
	public boolean createTask(Task task) {
		// The task is added only if the list does not hold it yet and the facade accepts it; new
		// tasks go to the head of the list.
		if (!tasksCache.contains(task) && managerFacade.createTask(task)) {
			tasksCache.addAtHead(task);
			return true;
		}
		return false;
	}

	public Task getTask(int index) {
		return tasksCache.get(index);
	}

	public int getTasksCount() {
		return tasksCache.getSize();
	}

	@Override
	public void deactivateTasks() {
		managerFacade.deactivateTasks();
	}

	@Override
	public boolean existTask(String url) {
		return managerFacade.existTask(url);
	}

	@Override
	public int getActiveTaskCount() {
		return managerFacade.getActiveTaskCount();
	}

	@Override
	public List<Task> getTasks() {
		return tasksCache.getAll();
	}

	@Override
	public List<Task> getInstalledTasks() {
		return managerFacade.getInstalledTasks();
	}

	@Override
	public void notifyInstallComplete(Task task) {
		managerFacade.notifyInstallComplete(task);
	}

	@Override
	public void pauseTask(Task task) {
		managerFacade.pauseTask(task);
	}

	@Override
	public void registerStateChangeListener(TaskStateEnum[] listenStates,
			TaskStateChangeListener listener) {
		managerFacade.registerStateChangeListener(listenStates, listener);
	}

	@Override
	public void registerStateChangeListener(TaskStateEnum listenState,
			TaskStateChangeListener listener) {
		managerFacade.registerStateChangeListener(listenState, listener);
	}

	@Override
	public void removeStateChangeListener(TaskStateEnum listenState,
			TaskStateChangeListener listener) {
		managerFacade.removeStateChangeListener(listenState, listener);
	}

	@Override
	public void removeStateChangeListener(TaskStateEnum[] listenStates,
			TaskStateChangeListener listener) {
		managerFacade.removeStateChangeListener(listenStates, listener);
	}

	@Override
	public void removeTask(final Task task) {
		// A null task is ignored.
		if (task == null) {
			return;
		}
		// The list is updated at once on the caller's thread, while the facade removal runs on a
		// new thread, so this returns before the facade has finished.
		tasksCache.remove(task);
		new Thread(new Runnable() {
			@Override
			public void run() {
				managerFacade.removeTask(task);
			}
		}).start();
	}

	public void removeAll() {
		// An empty cache starts no thread. Otherwise each task of a snapshot of the cache is
		// removed from the cache on the worker thread after it has been passed to the facade.
		if (tasksCache.getSize() == 0) {
			return;
		}
		// The loop works on a copy because it removes tasks from tasksCache while it iterates.
		final List<Task> snapshot = new ArrayList<Task>(tasksCache.getAll());
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (Task task : snapshot) {
					managerFacade.removeTask(task);
					tasksCache.remove(task);
				}
			}
		}).start();
	}

	@Override
	public void resumeTask(Task task) {
		managerFacade.resumeTask(task);
	}

	@Override
	public void setConcurrentTasksQuantity(int quantity) {
		managerFacade.setConcurrentTasksQuantity(quantity);
	}

	@Override
	public synchronized boolean startService(Context context) {
		// Returns false if the service is already running; otherwise the list is cleared before
		// the facade starts and tasks are rebuilt.
		if (isStarted()) {
			return false;
		}
		// 每次启动Service, 都要清除Cache
		tasksCache.clear();
		managerFacade.startService(context);
		reproduceActiveTasks();
		return true;
	}

	/**
	 * 重新生成、激活的任务
	 */
	protected synchronized void reproduceActiveTasks() {
		List<Task> activeTasks = managerFacade.getTasks();
		if (null == activeTasks) {
			return;
		}
		// Tasks in Prepared, Started, DeactivePrepared or DeactiveStarted are paused so that none
		// resume on their own; tasks in other states are only added. Tasks are appended in the
		// facade's order, and duplicates are skipped.
		for (Task task : activeTasks) {
			TaskStateEnum state = task.getState();
			switch (state) {
			case Prepared:
			case Started:
			case DeactivePrepared:
			case DeactiveStarted:
				pauseTask(task);
			}

			if (!tasksCache.contains(task)) {
				tasksCache.add(task);
			}
		}
	}

	@Override
	public synchronized void stopService() {
		// The facade is stopped first, then the list is emptied.
		managerFacade.stopService();
		tasksCache.clear();
	}

	public void replaceTask(Task newTask) {
		// Changes only the local list, not the facade.
		tasksCache.replaceTask(newTask);
	}
	
	@Override
	public boolean isStarted() {
		return managerFacade.isStarted();
	}
	
	@Override
	abstract public void restartTask(Task task);

}
