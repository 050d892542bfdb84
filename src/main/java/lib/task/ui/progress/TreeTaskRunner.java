package lib.task.ui.progress;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short jobs off the UI thread, one after the other.
 */
public final class TreeTaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TreeTaskRunner() {
    }

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
