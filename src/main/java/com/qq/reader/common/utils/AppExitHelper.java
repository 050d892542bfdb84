package com.qq.reader.common.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.qq.reader.common.monitor.StatisticsManager;
import com.tencent.mars.xlog.Log;

/**
 * Work done when the user leaves the app from the main screen: queued statistics are sent and the
 * image memory cache is freed.
 */
public class AppExitHelper {
    public static void cleanUp(Context context) {
        try {
            StatisticsManager.getInstance().commitNow();
        } catch (Exception e) {
            Log.printErrStackTrace("AppExitHelper", e, null, null);
        }
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
