/*
 * All public operations and the two worker callbacks are synchronized on the manager. mTasks,
 * mWorkers and the listener map are touched only under that lock. State moves through doTask,
 * onDownloadFinished and schedule. Each one uses changeState, which stores the task through the
 * provider and then notifies the listeners registered for the new state. start, createTask,
 * doTask, activateTasks and setConcurrentTasks all end in schedule, which fills free worker slots
 * with Prepared tasks in list order. mActive gates scheduling and turns new, resumed or restarted
 * tasks into DeactivePrepared instead of Prepared.
 */
package com.qq.reader.bookhandle.download.task;

import android.content.Context;

import com.qq.reader.bookhandle.download.task.state.TaskActionEnum;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the download tasks of one module: keeps them (through the task provider), starts at most
 * the configured number of workers, moves tasks from state to state on the actions of doTask and
 * tells the listeners registered for the new state.
 *
 * States: Prepared (queued) -> Started (worker running) -> Installing (file received, being
 * installed) -> Finished -> InstallCompleted; Paused, Failed and Removed on pause, error and
 * removal; DeactivePrepared / DeactiveStarted while the module is deactivated.
 */
public class TaskManager {

    private static final String TAG = "TaskManager";

    /**
     * At least 1; the constructor and setConcurrentTasks both clamp 0 or negative values to 1.
     */
    private int mConcurrentTasks;
    private ITaskDataProvider mProvider;
    private final TaskList mTasks = new TaskList();
    /**
     * Task id to running worker. Each entry is a slot counted against mConcurrentTasks. Entries
     * are removed by Finish, Err, Pause, Deactivate, Restart, Remove and exit, but not by
     * onDownloadFinished, so an Installing task keeps its slot until Finish or Err.
     */
    private final Map<Long, TaskWorker> mWorkers = new HashMap<Long, TaskWorker>();
    /**
     * Listeners are keyed by the exact state they want to hear. Copy-on-write lists let a listener
     * unregister itself while it is being notified.
     */
    private final Map<TaskStateEnum, List<TaskStateChangeListener>> mListeners =
            new HashMap<TaskStateEnum, List<TaskStateChangeListener>>();
    private Context mContext;
    private boolean mStarted = false;
    private boolean mActive = true;

    public TaskManager(int concurrentTasks) {
        mConcurrentTasks = Math.max(1, concurrentTasks);
    }

    public void setTaskProvider(ITaskDataProvider provider) {
        mProvider = provider;
    }

    public synchronized void setConcurrentTasks(int quantity) {
        mConcurrentTasks = Math.max(1, quantity);
        schedule();
    }

    // ------------------------------------------------------------------ life cycle

    /**
     * Loads the stored tasks and starts the queued ones. A task that was running when the app
     * stopped is queued again.
     */
    public synchronized boolean start(Context context) {
        // A second call returns at once and ignores its context; only shutdown clears mStarted.
        if (mStarted) {
            return true;
        }
        mContext = context.getApplicationContext();
        mTasks.clear();
        if (mProvider != null) {
            List<Task> stored = mProvider.find();
            if (stored != null) {
                for (Task task : stored) {
                    // The reset happens in memory only; the store sees the new state at the task's
                    // next changeState or updateTask.
                    if (task.getState() == TaskStateEnum.Started || task.getState() == TaskStateEnum.DeactiveStarted
                            || task.getState() == TaskStateEnum.DeactivePrepared) {
                        task.setState(TaskStateEnum.Prepared);
                    }
                    mTasks.add(task);
                }
            }
        }
        mStarted = true;
        mActive = true;
        schedule();
        return true;
    }

    public synchronized boolean isStarted() {
        return mStarted;
    }

    /**
     * Stops every worker and closes the task store.
     */
    public synchronized void shutdown() {
        exit();
        if (mProvider != null) {
            mProvider.close();
        }
        mTasks.clear();
        mStarted = false;
    }

    /**
     * Stops the running workers; their tasks stay queued for the next start.
     */
    public synchronized void exit() {
        // Workers are cancelled before being forgotten, and Started tasks are stored back as
        // Prepared. mStarted is left as it is.
        for (TaskWorker worker : mWorkers.values()) {
            worker.cancel();
        }
        mWorkers.clear();
        for (Task task : mTasks.getAll()) {
            if (task.getState() == TaskStateEnum.Started) {
                task.setState(TaskStateEnum.Prepared);
                updateTask(task);
            }
        }
    }

    /**
     * Lets deactivated tasks run again.
     */
    public synchronized void activateTasks() {
        mActive = true;
        // Iterates over a copy, because listeners run inside changeState and may add or remove
        // tasks on this same thread.
        for (Task task : new ArrayList<Task>(mTasks.getAll())) {
            if (task.getState() == TaskStateEnum.DeactivePrepared || task.getState() == TaskStateEnum.DeactiveStarted) {
                changeState(task, TaskActionEnum.Activate, TaskStateEnum.Prepared);
            }
        }
        schedule();
    }

    /**
     * Holds every queued or running task (e.g. when the network went away).
     */
    public synchronized void deactivateTasks() {
        mActive = false;
        for (Task task : new ArrayList<Task>(mTasks.getAll())) {
            if (task.getState() == TaskStateEnum.Prepared) {
                changeState(task, TaskActionEnum.Deactivate, TaskStateEnum.DeactivePrepared);
            } else if (task.getState() == TaskStateEnum.Started) {
                // The worker is stopped before the state changes, so it cannot report Finish or
                // Err for a task that is already deactivated.
                stopWorker(task);
                changeState(task, TaskActionEnum.Deactivate, TaskStateEnum.DeactiveStarted);
            }
        }
    }

    // ------------------------------------------------------------------ tasks

    public synchronized boolean createTask(Task task) {
        // A duplicate id is rejected whether it is in memory or only in the provider's store.
        if (task == null || existTask(String.valueOf(task.getId()))) {
            return false;
        }
        task.setState(mActive ? TaskStateEnum.Prepared : TaskStateEnum.DeactivePrepared);
        // When the provider refuses the task, false is returned and the task is not added,
        // although its state was already set.
        if (mProvider != null && !mProvider.createTask(task)) {
            return false;
        }
        mTasks.add(task);
        // Listeners of the initial state hear the Start action directly, without changeState,
        // because provider.createTask has already stored the task.
        notifyListeners(new TaskStateContext(this, task, TaskActionEnum.Start), task.getState());
        schedule();
        return true;
    }

    public synchronized boolean existTask(String id) {
        for (Task task : mTasks.getAll()) {
            // Ids are compared as strings, matching the String parameter.
            if (String.valueOf(task.getId()).equals(id)) {
                return true;
            }
        }
        return mProvider != null && mProvider.existTask(id);
    }

    public synchronized List<Task> getTasks() {
        return new ArrayList<Task>(mTasks.getAll());
    }

    public synchronized int getActiveTasksCount() {
        int count = 0;
        for (Task task : mTasks.getAll()) {
            TaskStateEnum state = task.getState();
            // Installing counts as active, so a task still being installed keeps this count above
            // zero.
            if (state == TaskStateEnum.Prepared || state == TaskStateEnum.Started
                    || state == TaskStateEnum.DeactivePrepared || state == TaskStateEnum.DeactiveStarted
                    || state == TaskStateEnum.Installing) {
                count++;
            }
        }
        return count;
    }

    public synchronized List<Task> getInstalledTasks() {
        List<Task> list = new ArrayList<Task>();
        for (Task task : mTasks.getAll()) {
            if (task.getState() == TaskStateEnum.InstallCompleted) {
                list.add(task);
            }
        }
        return list;
    }

    /**
     * Applies an action to a task and tells the listeners of its new state.
     */
    public synchronized void doTask(Task task, TaskActionEnum action) {
        if (task == null || action == null) {
            return;
        }
        // The instance held in the list is preferred, so state changes reach the object that
        // schedule and the listeners see.
        Task held = mTasks.get(task);
        if (held == null) {
            held = task;
        }
        TaskStateEnum state = held.getState();
        switch (action) {
            case Start:
            case Resume:
                // From any other state, such as Started, Installing, Finished or InstallCompleted,
                // Start and Resume change nothing; only the trailing schedule runs.
                if (state == TaskStateEnum.Paused || state == TaskStateEnum.Failed
                        || state == TaskStateEnum.Prepared || state == TaskStateEnum.DeactivePrepared) {
                    changeState(held, action, mActive ? TaskStateEnum.Prepared : TaskStateEnum.DeactivePrepared);
                }
                break;
            case Activate:
                // Unlike activateTasks, this applies to any state and ignores mActive.
                changeState(held, action, TaskStateEnum.Prepared);
                break;
            case Deactivate:
                stopWorker(held);
                // A running task becomes DeactiveStarted and any other task becomes
                // DeactivePrepared, so activation can tell them apart.
                changeState(held, action, state == TaskStateEnum.Started ? TaskStateEnum.DeactiveStarted
                        : TaskStateEnum.DeactivePrepared);
                break;
            case Receive:
                changeState(held, action, TaskStateEnum.Started);
                break;
            case Pause:
                stopWorker(held);
                changeState(held, action, TaskStateEnum.Paused);
                break;
            case Restart:
                // The worker is stopped before provider.restartTask runs, so no running download
                // keeps writing while the provider restarts the task.
                stopWorker(held);
                if (mProvider != null) {
                    mProvider.restartTask(held);
                }
                changeState(held, action, mActive ? TaskStateEnum.Prepared : TaskStateEnum.DeactivePrepared);
                break;
            // Removal skips changeState: the task leaves the list, the provider gets a context
            // whose state is Removed, and only Removed listeners are told.
            case Remove: {
                stopWorker(held);
                TaskStateContext context = new TaskStateContext(this, held, action);
                context.setCurrentState(TaskStateEnum.Removed);
                context.setSucceed(true);
                mTasks.remove(held);
                if (mProvider != null) {
                    mProvider.removeTask(context);
                }
                notifyListeners(context, TaskStateEnum.Removed);
                break;
            }
            case Finish:
                // Frees the worker slot, so the trailing schedule can start the next queued task.
                mWorkers.remove(held.getId());
                changeState(held, action, TaskStateEnum.Finished);
                break;
            case Err:
                mWorkers.remove(held.getId());
                changeState(held, action, TaskStateEnum.Failed);
                break;
            case InstallComplete:
                changeState(held, action, TaskStateEnum.InstallCompleted);
                break;
            default:
                break;
        }
        // Runs after every action, including ones that changed nothing, so a slot freed here is
        // filled at once.
        schedule();
    }

    /**
     * The worker received the whole file; the task is being installed.
     */
    synchronized void onDownloadFinished(Task task) {
        Task held = mTasks.get(task);
        // The worker stays in mWorkers, so the task keeps its slot while it installs.
        changeState(held == null ? task : held, TaskActionEnum.Receive, TaskStateEnum.Installing);
    }

    /**
     * Progress of a running task: the listeners of Started hear about it.
     */
    synchronized void onProgress(Task task) {
        // Changes neither the state nor the store; listeners of Started read the progress from the
        // task object itself.
        TaskStateContext context = new TaskStateContext(this, task, TaskActionEnum.Receive);
        context.setCurrentState(TaskStateEnum.Started);
        context.setSucceed(true);
        notifyListeners(context, TaskStateEnum.Started);
    }

    /**
     * The task is stored before listeners are told, so a listener that reads the provider sees the
     * new state.
     */
    private void changeState(Task task, TaskActionEnum action, TaskStateEnum newState) {
        TaskStateContext context = new TaskStateContext(this, task, action);
        long begin = System.currentTimeMillis();
        context.setCurrentState(newState);
        context.setSucceed(true);
        context.setTimeCost(System.currentTimeMillis() - begin);
        updateTask(task);
        notifyListeners(context, newState);
    }

    private void updateTask(Task task) {
        if (mProvider != null) {
            try {
                mProvider.updateTask(task);
            } catch (Exception e) {
                // Store errors are only logged, so a failed write does not stop the listeners from
                // being notified.
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }

    private void stopWorker(Task task) {
        TaskWorker worker = mWorkers.remove(task.getId());
        if (worker != null) {
            worker.cancel();
        }
    }

    /**
     * Starts workers for queued tasks while fewer than the allowed number run.
     */
    private void schedule() {
        // Nothing starts before start, while tasks are deactivated, or without a context.
        if (!mStarted || !mActive || mContext == null) {
            return;
        }
        for (Task task : new ArrayList<Task>(mTasks.getAll())) {
            // Example: with 2 slots and three Prepared tasks, the first two in list order start;
            // the third waits until a Finish, Err, Pause or other action frees a slot and doTask
            // calls schedule again.
            if (mWorkers.size() >= mConcurrentTasks) {
                return;
            }
            if (task.getState() != TaskStateEnum.Prepared || mWorkers.containsKey(task.getId())) {
                continue;
            }
            TaskWorker worker = TaskModuleCenter.createTaskWoker(this, task, null, mContext);
            // With no worker for its module, the task stays Prepared and is tried again at the
            // next schedule.
            if (worker == null) {
                continue;
            }
            // The slot is taken and the task stored as Started before the worker thread runs, so
            // the worker's own calls back into the manager find a Started task; those calls wait
            // for the lock until schedule returns.
            mWorkers.put(task.getId(), worker);
            changeState(task, TaskActionEnum.Start, TaskStateEnum.Started);
            worker.start();
        }
    }

    // ------------------------------------------------------------------ listeners

    public synchronized void registerStateChangeListener(TaskStateEnum state, TaskStateChangeListener listener) {
        if (state == null || listener == null) {
            return;
        }
        List<TaskStateChangeListener> list = mListeners.get(state);
        if (list == null) {
            list = new CopyOnWriteArrayList<TaskStateChangeListener>();
            mListeners.put(state, list);
        }
        // Registering the same listener twice for one state has no effect.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeStateChangeListener(TaskStateEnum state, TaskStateChangeListener listener) {
        List<TaskStateChangeListener> list = mListeners.get(state);
        if (list != null) {
            list.remove(listener);
        }
    }

    private void notifyListeners(TaskStateContext context, TaskStateEnum state) {
        // Only listeners of this exact state are called; a state without any registered listeners
        // is skipped.
        List<TaskStateChangeListener> list = mListeners.get(state);
        if (list == null) {
            return;
        }
        for (TaskStateChangeListener listener : list) {
            try {
                listener.stateChanged(context);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }
}
