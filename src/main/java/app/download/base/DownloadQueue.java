/*
 * Schedules download tasks so that, through its own methods, at most one task sits in activeTasks
 * while the others wait in a first-in, first-out pendingTasks list. tasks lists every known task,
 * and subclasses see each change through the abstract on* hooks. addTask and activateTask start a
 * task directly when nothing is active and otherwise queue it. When a task reports back through
 * onTaskFinished, it is counted as finished or failed and promoteNext starts the head of the
 * pending list. Most mutators hold taskLock while they change the lists.
 */
package app.download.base;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.Vector;

public abstract class DownloadQueue {

    /**
     * Application context from BaseApplication, used here to send local broadcasts.
     */
    public Context context;
    //所有的下载任务
    public Vector<DownloadTask> tasks = new Vector<DownloadTask>();
    //当前带下载的任务
    public final Vector<DownloadTask> pendingTasks = new Vector<DownloadTask>();
    //当前正在下载的任务
    public final Vector<DownloadTask> activeTasks = new Vector<DownloadTask>();

    /**
     * taskLock guards the three lists in most methods. indexLock wraps onTaskInserted and the
     * lookup and removal in removeTaskAt, which does not take taskLock.
     */
    public final Object taskLock = new Object();    // lock
    public final Object indexLock = new Object();

    /**
     * Both are incremented only in onTaskFinished. A completed task counts as finished, any state
     * other than completed or cancelled counts as failed, and a cancelled task adds to neither.
     */
    public int finishedCount = 0;
    public int failedCount = 0;

    /**
     * These hooks are called while this class holds taskLock on most paths, so they run on the
     * caller's thread with the lock held.
     */
    public abstract void onPauseChanged(boolean pause);

    public abstract void onTaskStarted(DownloadTask task);

    public abstract void onTaskStateChanged(DownloadTask task, boolean remove);

    public abstract void onTaskAdded(DownloadTask task);

    public abstract void onTaskRemoved(DownloadTask task);

    public abstract void onTaskPending(DownloadTask task);

    /**
     * index is the new task's position in tasks, which is the last slot because addTask appends.
     */
    public abstract void onTaskInserted(DownloadTask task, int index);

    public abstract void onTaskUpdated(DownloadTask task);

    /**
     * onQueueEmpty fires when both lists are empty after a finish. onAllFinished fires when tasks
     * still wait but none is active and none carries the paused flag.
     */
    public abstract void onQueueEmpty();

    public abstract void onAllFinished();

    public DownloadQueue(boolean blistenToNetwork) {
        context = BaseApplication.Companion.getINSTANCE();
    }

    /**
     * Returns the listed task that equals this one and leaves the queue unchanged, or returns null
     * after adding a new task. With bctivate, a new task starts at once if nothing is active;
     * otherwise it is flagged paused and appended to pendingTasks. onTaskStarted fires for every
     * new task, even one that is not activated.
     */
    public DownloadTask addTask(DownloadTask task, boolean bctivate) {
        synchronized (taskLock) {
            if (task != null) {
                // Equality comes from the subclass's equals, so a different object for the same
                // download counts as a duplicate.
                DownloadTask origin = findTask(tasks, task);
                // Already exist.
                if (origin != null) {
                    return origin;
                }

                tasks.add(task);

                synchronized (indexLock) {
                    onTaskInserted(task, tasks.size() - 1);
                }

                if (bctivate) {
                    if (activeTasks.size() < 1) {
                        moveToActive(task);
                    } else {
                        task.setPaused(true);
                        pendingTasks.add(task);
                    }
                }
                onTaskStarted(task);
            }
            return null;
        }
    }

    /**
     * Stops each running active task, flags it paused and moves it to the front of pendingTasks.
     * Then it clears the paused flag on every pending task and empties activeTasks. Active tasks
     * that were not running leave activeTasks without being queued. With no active task, nothing
     * happens, not even callbacks, and the broadcast goes out only when paused is true.
     */
    public void pauseAll(boolean paused) {
        synchronized (taskLock) {
            if (activeTasks.size() == 0) {
                return;
            }
            for (int i = 0; i < activeTasks.size(); i++) {
                DownloadTask task = activeTasks.elementAt(i);
                if (task.getState() == DownloadTask.STATE_RUNNING) {
                    task.stop();
                    task.setPaused(true);
                    // Inserting at index 0 makes the stopped task the first one that promoteNext
                    // picks up.
                    pendingTasks.add(0, task);
                }
            }
            for (int i = 0; i < pendingTasks.size(); i++) {
                DownloadTask task = pendingTasks.elementAt(i);
                task.setPaused(false);
            }
            activeTasks.clear();

            onTaskUpdated(null);
            onPauseChanged(paused);
            if (paused) {
                //下载暂停
                Log.d("@dl:", "暂停全部下载。。。。。。");
                Intent intent = new Intent("com.qq.reader.chapter.DownloadFailed");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }

    /**
     * Terminates and stops each active task, then empties all three lists without calling any hook
     * or resetting the counters.
     */
    public void clearAll() {
        synchronized (taskLock) {
            for (int i = 0; i < activeTasks.size(); i++) {
                activeTasks.elementAt(i).terminateTask();
                activeTasks.elementAt(i).stop();
            }
            tasks.clear();
            pendingTasks.clear();
            activeTasks.clear();
        }
    }

    /**
     * Returns the live tasks Vector, not a snapshot.
     */
    public Vector<DownloadTask> getTasks() {
        synchronized (taskLock) {
            return tasks;
        }
    }

    /**
     * Takes no lock; every caller in this class already holds taskLock. The task is stopped and
     * leaves activeTasks, but stays in tasks and is not requeued. onTaskRemoved fires only when
     * remove is true.
     */
    public final void removeActive(DownloadTask task, boolean remove) {
        task.stop();
        activeTasks.remove(task);

        if (remove) {
            onTaskRemoved(task);
        }
    }

    /**
     * Flags every task that is not completed as paused and appends it to pendingTasks if it is
     * absent, in the order of tasks, then starts the head of the pending list if nothing is
     * active. Example: tasks [A completed, B, C] with pending [B] gives pending [B, C], and B
     * starts.
     */
    public void requeueAll() {
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask task = tasks.elementAt(i);

            // Requeue non-complete task.
            if (task.getState() != DownloadTask.STATE_COMPLETED) {
                task.setPaused(true);
                if (!pendingTasks.contains(task)) {
                    pendingTasks.add(task);
                }
            }
        }

        promoteNext();
        onTaskUpdated(null);
    }

    /**
     * Removes the task, matched by equals, from tasks only and calls onTaskRemoved. If the task
     * was in activeTasks or pendingTasks, it stays there. An unknown task does nothing.
     */
    public void removeTaskAt(DownloadTask task) {
        int index = -1;

        synchronized (indexLock) {
            index = tasks.indexOf(task);
        }
        if (index >= 0) {
            synchronized (indexLock) {
                tasks.remove(index);
                onTaskRemoved(task);
            }

        }
    }

    /**
     * Drains pendingTasks from the tail, clearing each task's paused flag and cancelling it, which
     * sets state cancelled with code -6. The tasks stay in tasks.
     */
    public void cancelPending() {
        while (pendingTasks.size() > 0) {
            DownloadTask task = pendingTasks.remove(pendingTasks.size() - 1);
            task.setPaused(false);
            task.cancel();
        }
    }

    /**
     * Does nothing for null or for a task that is already active. With nothing active, the task
     * starts. Without preempt, the task is queued, flagged paused, unless it is already pending.
     * With preempt, the active task is evicted, this task starts, and the evicted task is
     * appended, flagged paused. Example: active A and pending [B]; activating C with preempt gives
     * active C and pending [B, A], and without preempt gives pending [B, C].
     */
    public void activateTask(DownloadTask task, boolean preempt) {
        synchronized (taskLock) {
            if (task != null && findTask(activeTasks, task) == null) {
                if (activeTasks.size() < 1) {
                    // Starting the pending instance runs the object that was queued rather than
                    // the caller's equal copy. Removing it from pendingTasks keeps promoteNext
                    // from starting it a second time.
                    DownloadTask pend = findTask(pendingTasks, task);
                    if (pend != null) {
                        pend.setPaused(false);
                        pendingTasks.remove(pend);
                        task = pend;
                    }
                    moveToActive(task);
                } else if (!preempt) {
                    if (findTask(pendingTasks, task) == null) {
                        task.setPaused(true);
                        pendingTasks.add(task);
                    }
                } else {
                    DownloadTask top = activeTasks.elementAt(0);
                    // Passing true stops the evicted task and fires onTaskRemoved, even though the
                    // task is requeued below.
                    removeActive(top, true);
                    DownloadTask pend = findTask(pendingTasks, task);
                    if (pend != null) {
                        pend.setPaused(false);
                        pendingTasks.remove(pend);
                        task = pend;
                    }
                    moveToActive(task);

                    if (top != null) {
                        top.setPaused(true);
                        pendingTasks.add(top);
                    }
                }

                onTaskUpdated(task);
            }
        }
    }

    /**
     * Fires onTaskPending before the task enters activeTasks and start() runs. It takes no lock
     * and does not check how many tasks are active, so callers check activeTasks first.
     */
    public final void moveToActive(DownloadTask task) {
        onTaskPending(task);
        activeTasks.add(task);
        task.start();
    }

    /**
     * Removes the task from whichever list holds it, while it stays in tasks. An active task is
     * stopped, onTaskRemoved fires only when remove is true, and the next pending task starts. A
     * pending task only has its paused flag cleared and leaves the queue. onTaskUpdated receives
     * the task that was found, or null when neither list held it.
     */
    public void removeTask(DownloadTask task, boolean remove) {
        synchronized (taskLock) {
            if (task != null) {
                DownloadTask at = findTask(activeTasks, task);
                if (at != null) {
                    removeActive(at, remove);
                    promoteNext();
                } else {
                    at = findTask(pendingTasks, task);
                    //不为null  ->remove
                    if (at != null) {
                        at.setPaused(false);
                        pendingTasks.remove(at);
                    }
                }
                onTaskUpdated(at);
            }
        }
    }

    // Move top pending task to active queue.
    public final void promoteNext() {
        // Runs only when nothing is active and something waits. Taking index 0 keeps the order
        // first-in, first-out, and the paused flag is cleared before start.
        if (activeTasks.size() < 1 && pendingTasks.size() > 0) {
            DownloadTask task = (DownloadTask) pendingTasks.remove(0);
            task.setPaused(false);
            moveToActive(task);
        }
    }

    /**
     * Acts only on a task that is currently in activeTasks. A cancelled task is terminated,
     * removed from both lists, reported with success false, and the next task is promoted, with no
     * counter touched. If both lists are then empty, the local broadcast is sent. A completed task
     * is counted, reported through onTaskAdded, and dropped from activeTasks without being
     * stopped. Any other state counts as a failure: the task is stopped, reported removed, and
     * appended to pendingTasks with its paused flag cleared.
     */
    public void onTaskFinished(DownloadTask task, boolean userCancel) {
        synchronized (taskLock) {
            DownloadTask at = findTask(activeTasks, task);
            if (at != null) {
                boolean completed = at.getState() == DownloadTask.STATE_COMPLETED;
                if (at.getState() == DownloadTask.STATE_CANCELLED) {
                    at.terminateTask();
                    if (activeTasks.size() > 0) {
                        activeTasks.remove(at);
                    }


                    if (pendingTasks.size() > 0) {
                        pendingTasks.remove(at);
                    }
                    onTaskStateChanged(at, completed);

                    promoteNext();

                    if (activeTasks.size() == 0 && pendingTasks.size() == 0) {
                        Log.d("@dl:", "完成全部下载。。。。。。");
                        Intent intent = new Intent("com.qq.reader.chapter.DownloadFailed");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    }


                    return;
                }

                if (completed) {
                    finishedCount++;
                    onTaskAdded(at);
                    //移除其自身
                    activeTasks.remove(at);
                } else {
                    failedCount++;
                    removeActive(at, true);
                    at.setPaused(false);
                    // If no other task waits and userCancel is false, promoteNext below restarts
                    // this same task at once.
                    pendingTasks.add(at);
                }

                onTaskStateChanged(at, completed);

                // userCancel cancels everything still pending, including a task requeued just
                // above, instead of starting the next one.
                if (userCancel) {
                    cancelPending();
                } else {
                    promoteNext();
                }

                // Exactly one hook ends the call. onQueueEmpty fires when both lists are empty,
                // onAllFinished when tasks wait but hasActive finds none active or flagged paused,
                // and onTaskUpdated otherwise.
                if (activeTasks.size() == 0
                        && pendingTasks.size() == 0) {
                    onQueueEmpty();
                } else if (!hasActive()) {
                    onAllFinished();
                } else {
                    onTaskUpdated(at);
                }
            }
        }
    }

    /**
     * Searches linearly with task.equals, so the subclass decides identity. Returns -1 for a null
     * task, a null vector or no match.
     */
    public final int indexOfTask(Vector<DownloadTask> vs, DownloadTask task) {
        int index = -1;
        if (task != null && vs != null) {
            for (int i = 0; i < vs.size(); i++) {
                if (task.equals(vs.elementAt(i))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public void updateTask(DownloadTask task) {
        onTaskUpdated(task);
    }

    /**
     * Returns the element stored in vs, which may be a different object that only equals the
     * argument, or null when absent.
     */
    public final DownloadTask findTask(Vector<DownloadTask> vs, DownloadTask task) {
        DownloadTask res = null;
        int index = indexOfTask(vs, task);
        if (index >= 0 && index < vs.size()) {
            res = (DownloadTask) vs.elementAt(index);
        }
        return res;
    }

    // Whether exists active task or not.
    public final boolean hasActive() {
        // True when a task is active or any pending task carries the paused flag. Pending tasks
        // whose flag was cleared, as pauseAll leaves them, do not count: an empty active list with
        // pending [B, flag false] gives false.
        if (activeTasks.size() > 0) {
            return true;
        }
        if (pendingTasks.size() > 0) {
            for (int i = 0; i < pendingTasks.size(); i++) {
                if (((DownloadTask) pendingTasks.get(i)).isPaused()) {
                    return true;
                }
            }
        }
        return false;
    }
}
