/*
 * Posts a callback to the main thread's looper and ignores a null callback.
 */
package com.qq.reader.pluginmodule.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

    public interface RunOnUiThread{
        void runOnUiThread();
    }
    public static void runOnUiThread(RunOnUiThread runOnUiThread){
        if (runOnUiThread!=null){
            // It posts even when already on the main thread, so the callback runs later and never
            // inline.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread.runOnUiThread();
                }
            });
        }
    }

}
