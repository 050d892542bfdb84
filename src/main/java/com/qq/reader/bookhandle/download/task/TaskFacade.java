/*
 * Gives callers one entry point to a TaskManager, which the constructor obtains from
 * TaskModuleCenter for the given task type, and every method forwards to it. Service start, stop
 * and pause are synchronized on the facade. Per-task actions all go through the manager's doTask
 * with a TaskActionEnum value. The array listener overloads loop over the states and silently do
 * nothing for a null or empty array.
 */
package com.qq.reader.bookhandle.download.task;

import android.content.Context;

import com.qq.reader.bookhandle.download.task.state.TaskActionEnum;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;

import java.util.List;

public class TaskFacade {

	/**
	 * Assigned once in the constructor and never replaced, so every call on this facade reaches
	 * the same manager for its task type.
	 */
	private TaskManager manager;

	public TaskFacade(int taskType) {
		this.manager = TaskModuleCenter.registerTaskModule(taskType);
	}

	/**
	 * Only the three service lifecycle methods lock the facade, so two threads cannot interleave
	 * start, stop or pause through the same instance; the other methods take no lock here.
	 */
	public synchronized boolean startService(Context cxt) {
		return manager.start(cxt);
	}

	public synchronized void stopService() {
		manager.shutdown();
	}

	public synchronized void pauseService() {
		manager.exit();
	}

	public boolean createTask(Task task) {
		return manager.createTask(task);
	}

	/**
	 * Resume, pause, restart, remove and install-complete share one doTask call and differ only in
	 * the action value, so the manager decides how each action applies to the task.
	 */
	public void resumeTask(Task task) {
		manager.doTask(task, TaskActionEnum.Resume);
	}

	public void pauseTask(Task task) {
		manager.doTask(task, TaskActionEnum.Pause);
	}

	public void restartTask(Task task) {
		manager.doTask(task, TaskActionEnum.Restart);
	}

	public void removeTask(Task task) {
		manager.doTask(task, TaskActionEnum.Remove);
	}

	public void registerStateChangeListener(TaskStateEnum[] stateEnums,
			TaskStateChangeListener listener) {
		// A null or empty array registers nothing; otherwise each state is registered on its own,
		// so a state listed twice is passed to the manager twice.
		if (stateEnums == null || stateEnums.length <= 0) {
			return;
		}

		for (TaskStateEnum stateEnum : stateEnums) {
			manager.registerStateChangeListener(stateEnum, listener);
		}
	}

	public void registerStateChangeListener(TaskStateEnum stateEnum,
			TaskStateChangeListener listener) {
		manager.registerStateChangeListener(stateEnum, listener);
	}

	public void removeStateChangeListener(TaskStateEnum stateEnum,
			TaskStateChangeListener listener) {
		manager.removeStateChangeListener(stateEnum, listener);
	}

	public void removeStateChangeListener(TaskStateEnum[] stateEnums,
			TaskStateChangeListener listener) {
		// Mirrors the array registration: a null or empty array removes nothing, and each state is
		// removed separately.
		if (stateEnums == null || stateEnums.length <= 0) {
			return;
		}

		for (TaskStateEnum stateEnum : stateEnums) {
			manager.removeStateChangeListener(stateEnum, listener);
		}
	}

	/**
	 * Activate tasks.
	 */
	public void activateTasks() {
		manager.activateTasks();
	}

	/**
	 * Deactivate tasks.
	 */
	public void deactivateTasks() {
		manager.deactivateTasks();
	}

	/**
	 * The quantity is passed on unchanged, with no range check at this level.
	 */
	public void setConcurrentTasksQuantity(int quantity) {
		manager.setConcurrentTasks(quantity);
	}

	/**
	 * Get all tasks.
	 */
	public List<Task> getTasks() {
		return manager.getTasks();
	}

	public void notifyInstallComplete(Task task) {
		manager.doTask(task, TaskActionEnum.InstallComplete);
	}

	/**
	 * Get count of active tasks.
	 */
	public int getActiveTaskCount() {
		return manager.getActiveTasksCount();
	}

	public List<Task> getInstalledTasks() {
		return manager.getInstalledTasks();
	}

	/**
	 * 判断下载任务中是否存在对给定ID的任务.
	 */
	public boolean existTask(String id) {
		return manager.existTask(id);
	}

	public boolean isStarted() {
		return manager.isStarted();
	}
}
