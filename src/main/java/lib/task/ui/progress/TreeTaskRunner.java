package lib.task.ui.progress;

import android.app.Activity;
import android.app.ProgressDialog;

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

    /**
     * Runs the job off the UI thread while a progress dialog with the message covers the activity.
     */
    public static void run(Runnable runnable, Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        EXECUTOR.execute(() -> {
            try {
                runnable.run();
            } finally {
                activity.runOnUiThread(() -> {
                    if (!activity.isFinishing() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}
