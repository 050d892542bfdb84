/*
 * Holds tasks in insertion order in a synchronized LinkedList, and every method also locks the
 * TaskList itself. Lookups, removal and replacement match tasks by equals, so a caller can pass an
 * equal Task to reach the stored instance.
 */
package com.qq.reader.bookhandle.download.task;

import com.qq.reader.common.download.Task;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TaskList {

	private final List<Task> mList;

	public TaskList() {
		mList = Collections.synchronizedList(new LinkedList<Task>());
	}

	public synchronized boolean contains(Task task) {
		return mList.contains(task);
	}

	public synchronized void add(Task task) {
		mList.add(task);
	}

	public synchronized void addAtHead(Task task) {
		mList.add(0, task);
	}

	public synchronized boolean remove(Task task) {
		return mList.remove(task);
	}

	public synchronized Task get(int index) {
		// An out-of-range index returns null instead of throwing; with three tasks, index 3 or -1
		// gives null.
		if (index < 0 || index >= mList.size()) {
			return null;
		}

		return mList.get(index);
	}

	/**
	 * Get the stored task equal to the given one.
	 */
	public synchronized Task get(Task task) {
		// Returns the stored object, which may be a different instance from the argument even
		// though it is equal to it.
		int index = mList.indexOf(task);
		if (index >= 0) {
			return mList.get(index);
		}

		return null;
	}

	public synchronized List<Task> getAll() {

		// Returns the backing list itself, not a copy, so changes made through it show up here,
		// and iterating it needs the caller to lock the list.
		return mList;
	}

	public synchronized void clear() {
		mList.clear();
	}

	public synchronized int getSize() {
		return mList.size();
	}

	public synchronized void replaceTask(Task task) {

		// Puts the given task in place of the equal stored one at the same position, keeping the
		// order; if no equal task is stored, nothing changes.
		int index = mList.indexOf(task);
		if (index >= 0) {
			mList.remove(index);
			mList.add(index, task);
		}
	}

}
