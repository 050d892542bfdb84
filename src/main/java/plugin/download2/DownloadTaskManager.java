/*
 * Lazily creates a singleton that owns one shared thread pool for download tasks. The pool is
 * created on the first getExecutor call and reused afterwards.
 */
package plugin.download2;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadTaskManager {

    public static volatile DownloadTaskManager instance;

    public int corePoolSize = 5;

    public int maxPoolSize = 10;

    public ThreadPoolExecutor executor;

    public ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named with a counter starting at 0, for example download_task: 0.
            return new Thread(r, "download_task: " + counter.getAndIncrement());
        }
    };

    public static DownloadTaskManager getInstance() {
        if (null == instance) {
            synchronized (DownloadTaskManager.class) {
                if (null == instance) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public synchronized ThreadPoolExecutor getExecutor() {
        if (null == executor) {
            // With an unbounded LinkedBlockingDeque, tasks beyond the 5 core threads wait in the
            // queue instead of starting extra threads. The pool therefore stays at corePoolSize,
            // and the 10 second timeout applies only to threads above core.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 10,
                    TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(),
                    threadFactory);
        }
        return executor;
    }
}
