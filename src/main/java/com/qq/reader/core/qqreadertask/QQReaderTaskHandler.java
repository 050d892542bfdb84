/*
 * Dispatches ReaderTask objects to thread pools by task subclass, through a single process-wide
 * instance. addTask skips a task if a queued or running one reports isSameKindofTask. Otherwise it
 * submits a wrapper that runs the task unless it is canceled, and that removes the task from
 * mPending once done. The Future is kept in mPending so removeTask can cancel it. Delayed adds
 * post a runnable on the main looper, tracked in mDelayed, which later calls addTask. removeTask
 * sets the task's cancel flag first, so a task that was submitted but has not started is skipped
 * by its wrapper.
 */
package com.qq.reader.core.qqreadertask;

import android.os.Handler;
import android.os.Looper;

import com.qq.reader.core.readertask.IReaderTaskHandler;
import com.qq.reader.core.readertask.ReaderTask;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderNetTask;
import com.tencent.mars.xlog.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs ReaderTasks on thread pools chosen by kind: network tasks on a network pool, IO tasks on an
 * IO pool, DB tasks one at a time on a single thread, everything else on a general pool. Delayed
 * tasks wait on the main looper before they are queued.
 */
public class QQReaderTaskHandler implements IReaderTaskHandler {

    private static final String TAG = "QQReaderTaskHandler";
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    private static volatile QQReaderTaskHandler sInstance;

    private final ExecutorService mNetExecutor = Executors.newFixedThreadPool(5, new NamedThreadFactory("reader-net"));
    private final ExecutorService mIOExecutor = Executors.newFixedThreadPool(2, new NamedThreadFactory("reader-io"));
    /**
     * One thread means DB tasks run one after another in submission order, never in parallel.
     */
    private final ExecutorService mDBExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("reader-db"));
    private final ExecutorService mCommonExecutor = Executors.newFixedThreadPool(3, new NamedThreadFactory("reader-common"));
    /**
     * Delays are timed on the main looper. A delayed task only reaches a pool when this handler
     * fires, so a busy main thread can postpone it.
     */
    private final Handler mDelayHandler = new Handler(Looper.getMainLooper());

    /** Tasks queued or running, with their futures, so removeTask can cancel them. */
    private final Map<ReaderTask, Future<?>> mPending = new ConcurrentHashMap<>();
    /** Delayed tasks not yet queued. */
    private final Map<ReaderTask, Runnable> mDelayed = new ConcurrentHashMap<>();

    public static QQReaderTaskHandler getInstance() {
        if (sInstance == null) {
            synchronized (QQReaderTaskHandler.class) {
                if (sInstance == null) {
                    sInstance = new QQReaderTaskHandler();
                }
            }
        }
        return sInstance;
    }

    private QQReaderTaskHandler() {
    }

    @Override
    public void addTask(final ReaderTask task) {
        if (task == null) {
            return;
        }
        // Only tasks in mPending are compared, so delayed tasks not yet queued are not. The base
        // isSameKindofTask returns false, so only subclasses that override it are ever
        // deduplicated.
        for (ReaderTask queued : mPending.keySet()) {
            if (queued != task && queued.isSameKindofTask(task)) {
                Log.d(TAG, "same kind of task already queued, skip " + task.getTaskName());
                return;
            }
        }
        // Clears a flag left by an earlier removeTask, so a removed task can be added again and
        // run.
        task.setCancel(false);
        Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                try {
                    // The cancel check happens when a worker picks the task up, so removeTask
                    // between submit and start makes the wrapper skip it.
                    if (!task.isCanceled()) {
                        task.run();
                    }
                } catch (Throwable e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                } finally {
                    // Waits until addTask has stored the future, so the entry cannot outlive the run.
                    synchronized (mPending) {
                        mPending.remove(task);
                    }
                }
            }
        };
        synchronized (mPending) {
            // Holding the lock while submitting and storing makes the wrapper's finally block wait
            // until the entry exists, so it removes the entry rather than running before the put.
            mPending.put(task, executorFor(task).submit(wrapper));
        }
    }

    @Override
    public void addTask(final ReaderTask task, long delay) {
        if (task == null) {
            return;
        }
        // A zero or negative delay queues the task at once, like the one-argument addTask.
        if (delay <= 0) {
            addTask(task);
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The task leaves mDelayed before addTask, so from here it is tracked only in
                // mPending. It can still be dropped by the same-kind check if a similar task was
                // queued meanwhile.
                mDelayed.remove(task);
                addTask(task);
            }
        };
        // The task is stored before posting, so a removeTask call right after this finds the
        // runnable and unposts it.
        mDelayed.put(task, r);
        mDelayHandler.postDelayed(r, delay);
    }

    /**
     * Drops a delayed task, and cancels a queued one; a running task is only flagged as canceled.
     */
    @Override
    public void removeTask(ReaderTask task) {
        if (task == null) {
            return;
        }
        // The flag is set before anything else, so a task already running can see it through
        // isCanceled and stop itself.
        task.setCancel(true);
        Runnable r = mDelayed.remove(task);
        if (r != null) {
            mDelayHandler.removeCallbacks(r);
        }
        Future<?> f = mPending.remove(task);
        if (f != null) {
            // cancel(false) keeps a queued task from starting but does not interrupt a running
            // one.
            f.cancel(false);
        }
    }

    /**
     * Cancels everything that has not started yet.
     */
    public void removeAllTasks() {
        // Iterators of ConcurrentHashMap key sets tolerate the removals removeTask makes, so no
        // ConcurrentModificationException is thrown. Delayed tasks are cleared first, and the
        // second loop then cancels queued ones.
        for (Iterator<ReaderTask> it = mDelayed.keySet().iterator(); it.hasNext(); ) {
            removeTask(it.next());
        }
        for (Iterator<ReaderTask> it = mPending.keySet().iterator(); it.hasNext(); ) {
            removeTask(it.next());
        }
    }

    /**
     * ReaderNetTask, ReaderDBTask and ReaderIOTask each extend ReaderTask directly, so at most one
     * branch matches. Protocol tasks are ReaderNetTask subclasses and go to the network pool.
     */
    private ExecutorService executorFor(ReaderTask task) {
        if (task instanceof ReaderNetTask) {
            return mNetExecutor;
        }
        if (task instanceof ReaderDBTask) {
            return mDBExecutor;
        }
        if (task instanceof ReaderIOTask) {
            return mIOExecutor;
        }
        return mCommonExecutor;
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final String mName;
        /**
         * Starts at 1, so threads are named reader-net-1, reader-net-2 and so on.
         */
        private final AtomicInteger mCount = new AtomicInteger(1);

        NamedThreadFactory(String name) {
            mName = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, mName + "-" + mCount.getAndIncrement());
            // One below normal priority, so pool threads yield to the main thread.
            t.setPriority(Thread.NORM_PRIORITY - 1);
            return t;
        }
    }
}
