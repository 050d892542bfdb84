/*
 * Holds one process-wide registry per module tag, made of a task manager, a delegate and a set of
 * finished task names. Managers and delegates are created lazily on first request and cached in
 * static maps under the class lock, and only the book tag gets a real data provider and delegate.
 * release stops every cached delegate and then clears all modules except the game entries. The
 * finished-name sets back the counters read through getFinishedTasks and are filled by
 * addFinishedTasks.
 */
package com.qq.reader.bookhandle.download.task;

import android.content.Context;

import com.qq.reader.bookhandle.download.task.book.DownloadBookProvider;
import com.qq.reader.bookhandle.download.task.book.DownloadManagerDelegate;
import com.qq.reader.common.download.Task;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TaskModuleCenter {
    public static final int MODULE_TASK_ALL = 1000;
    public static final int MODULE_TASK_BOOK = 1001;
    public static final int MODULE_TASK_PLUGIN = 1002;
    public static final int MODULE_TASK_GAME = 1006;

    /**
     * Cached managers by module tag, filled by registerTaskModule and emptied by clearModules.
     */
    private static Map<Integer, TaskManager> taskManagerMap = new HashMap<>();
    /**
     * Cached delegates by module tag; a non-book tag is stored with a null value once requested.
     */
    private static Map<Integer, ITaskManagerDelegate> taskManagerDelegateMap = new HashMap<>();
    /**
     * Names of finished tasks per module tag; being a Set, the same name added twice counts once.
     */
    private static Map<Integer, Set<String>> taskFinished = Collections.synchronizedMap(new HashMap<Integer, Set<String>>());

    /**
     * Returns the cached manager or builds one: the book module is built with 20 and every other
     * module with 1, and only the book module receives a non-null data provider.
     */
    static synchronized TaskManager registerTaskModule(int moduleTag) {
        TaskManager tm = taskManagerMap.get(moduleTag);
        // containsKey is tested rather than tm, so a tag stored with a null manager would still
        // return null here.
        if (!taskManagerMap.containsKey(moduleTag)) {
            TaskManager item;
            if (moduleTag == MODULE_TASK_BOOK) {
                item = new TaskManager(20);
            } else {
                item = new TaskManager(1);
            }
            item.setTaskProvider(createTaskProvider(moduleTag));
            taskManagerMap.put(moduleTag, item);
            return item;
        } else {
            return tm;
        }
    }

    /**
     * This check runs outside the lock; on a miss, createTaskManagerDelegate re-checks under the
     * lock, so concurrent callers get the same instance.
     */
    public static ITaskManagerDelegate getTaskManagerDelegate(int moduleTag) {
        ITaskManagerDelegate delegate = taskManagerDelegateMap.get(moduleTag);
        if (delegate == null) {
            return createTaskManagerDelegate(moduleTag);
        } else {
            return delegate;
        }
    }

    /**
     * moduleTag is ignored; every call returns a fresh empty list.
     */
    public static TaskList createTaskList(int moduleTag) {
        return new TaskList();
    }

    /**
     * Only MODULE_TASK_BOOK yields a DownloadManagerDelegate; any other tag stores and returns
     * null, and later lookups for it also return null.
     */
    public synchronized static ITaskManagerDelegate createTaskManagerDelegate(int moduleTag) {
        ITaskManagerDelegate dgd = taskManagerDelegateMap.get(moduleTag);
        if (dgd == null) {
            dgd = null;
            if (moduleTag == MODULE_TASK_BOOK) {
                dgd = new DownloadManagerDelegate(moduleTag);
            }

            taskManagerDelegateMap.put(moduleTag, dgd);
        }
        return dgd;
    }

    /**
     * Passes straight to TaskWorkerFactory; the call is serialised by this class's lock.
     */
    public synchronized static TaskWorker createTaskWoker(TaskManager taskManager, Task task, Thread thread, Context currContext) {
        return TaskWorkerFactory.createTaskWoker(taskManager, task, thread, currContext);
    }

    private synchronized static ITaskDataProvider createTaskProvider(int moduleTag) {
        if (moduleTag == MODULE_TASK_BOOK) return new DownloadBookProvider();
        return null;
    }

    public static void release() {
        // The delegates are stopped outside this class's lock: stopping takes a task manager's
        // lock, and a task manager holding it calls into this class.
        Collection<ITaskManagerDelegate> coll = delegatesSnapshot();
        for (ITaskManagerDelegate delegate : coll) {
            if (delegate != null) delegate.stopService();
        }
        clearModules();
    }

    private synchronized static Collection<ITaskManagerDelegate> delegatesSnapshot() {
        return new ArrayList<>(taskManagerDelegateMap.values());
    }

    /**
     * The game module's delegate and manager are read before clearing and put back afterwards, so
     * they survive release while book and plugin entries are dropped.
     */
    private synchronized static void clearModules() {
        ITaskManagerDelegate gd = taskManagerDelegateMap.get(MODULE_TASK_GAME);
        TaskManager gtm = taskManagerMap.get(MODULE_TASK_GAME);

        taskManagerMap.clear();
        taskManagerDelegateMap.clear();

        taskManagerDelegateMap.put(MODULE_TASK_GAME, gd);
        // A missing game manager is not put back, so the map never gains a null entry for it here.
        if (gtm != null) taskManagerMap.put(MODULE_TASK_GAME, gtm);

        // 清空队列
        try {
            // Each set is emptied before the map is cleared, so code still holding a set reference
            // also sees it empty.
            Set<Map.Entry<Integer, Set<String>>> es = taskFinished.entrySet();
            for (Map.Entry<Integer, Set<String>> entry : es) {
                Set<String> set = entry.getValue();
                if (set != null) set.clear();
            }
            taskFinished.clear();
        } catch (Exception e) {
            Log.printErrStackTrace("TaskModuleCenter", e, null, null);
            e.printStackTrace();
        }
    }

    /**
     * MODULE_TASK_ALL clears every module's set and drops the map entries; a single module tag
     * empties only its own set and keeps the entry; any other tag does nothing.
     */
    public synchronized static void clearFinishedTasks(int moduleTag) {
        switch (moduleTag) {
            case MODULE_TASK_ALL:
                // 清空队列
                try {
                    if (taskFinished.size() > 0) {
                        Set<Map.Entry<Integer, Set<String>>> es = taskFinished.entrySet();
                        for (Map.Entry<Integer, Set<String>> entry : es) {
                            Set<String> set = entry.getValue();
                            if (set != null) set.clear();
                        }
                        taskFinished.clear();
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("TaskModuleCenter", e, null, null);
                    e.printStackTrace();
                }
                break;
            case MODULE_TASK_BOOK:
            case MODULE_TASK_PLUGIN:
            case MODULE_TASK_GAME: {
                Set<String> set = taskFinished.get(moduleTag);
                if (set != null) set.clear();
            }
            break;
        }
    }

    /**
     * MODULE_TASK_ALL sums every module's set, so with book {a, b} and game {c} it returns 3; a
     * single tag returns its own set's size; any other tag returns 0.
     */
    public synchronized static int getFinishedTasks(int moduleTag) {
        int count = 0;
        switch (moduleTag) {
            case MODULE_TASK_ALL:
                try {
                    Set<Map.Entry<Integer, Set<String>>> es = taskFinished.entrySet();
                    for (Map.Entry<Integer, Set<String>> entry : es) {
                        Set<String> set = entry.getValue();
                        if (set != null) {
                            count += set.size();
                        }
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("TaskModuleCenter", e, null, null);
                    e.printStackTrace();
                }
                break;
            case MODULE_TASK_BOOK:
            case MODULE_TASK_PLUGIN:
            case MODULE_TASK_GAME: {
                try {
                    // A module with no recorded set ends up here with count left at 0, as the
                    // exception from the lookup is caught and logged.
                    count = taskFinished.get(moduleTag).size();
                } catch (Exception e) {
                    Log.printErrStackTrace("TaskModuleCenter", e, null, null);
                    e.printStackTrace();
                }
            }
            break;
        }
        return count;
    }

    /**
     * Only book, plugin and game tags are recorded; MODULE_TASK_ALL and unknown tags are ignored.
     * The set is created on the first name for a module.
     */
    public synchronized static void addFinishedTasks(int moduleTag, String taskName) {
        switch (moduleTag) {
            case MODULE_TASK_BOOK:
            case MODULE_TASK_PLUGIN:
            case MODULE_TASK_GAME: {
                Set<String> set = taskFinished.get(moduleTag);
                if (set == null) {
                    set = new HashSet<>();
                    taskFinished.put(moduleTag, set);
                }
                set.add(taskName);
            }
            break;
        }
    }
}
