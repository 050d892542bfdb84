/*
 * Shows the dialog on the calling thread, which must be the UI thread, runs the job on a new
 * thread named "ProgressRunner", then posts the dismissal back to the UI thread.
 */
package format.epub.common.utils;

import android.app.Activity;

import com.qq.reader.view.ReaderProgressDialog;

/**
 * Runs a job off the UI thread while a progress dialog with message is shown.
 */
public final class ProgressRunner {
    private ProgressRunner() {
    }

    public static void runWithProgress(final Runnable job, final Activity activity, String message) {
        final ReaderProgressDialog dialog = new ReaderProgressDialog(activity);
        dialog.updateMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        new Thread(() -> {
            try {
                job.run();
            } finally {
                activity.runOnUiThread(() -> {
                    // Skips the dismissal when the dialog is already gone or the activity is
                    // finishing.
                    if (dialog.isShowing() && !activity.isFinishing()) {
                        dialog.dismiss();
                    }
                });
            }
        }, "ProgressRunner").start();
    }
}
