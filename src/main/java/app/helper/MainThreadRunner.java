/*
 * Posts a callback to the main looper so UI work can be requested from any thread; the callback
 * runs later, even when posted from the main thread.
 */
package app.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Desc 在主线程中执行回调
 */
public class MainThreadRunner {

    public interface RunOnUiCallback {
        void runOnUiThread();
    }

    public static void postToMainThread(RunOnUiCallback callback) {
        // A null callback is ignored rather than posted.
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.runOnUiThread();
            }
        });
    }

}
