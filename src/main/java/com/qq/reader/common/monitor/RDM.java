package com.qq.reader.common.monitor;

import android.content.Context;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's statistics facade. Every event goes to the app's own statistics pipeline
 * ({@link StatisticsManager}, which batches and uploads to the statistics server) and to the
 * Beacon reporter of {@link StatisticsAgent} when that one has been started; it is also logged.
 */
public class RDM {
    private static final String TAG = "RDM";

    /**
     * Kept up to date by the screens that watch connectivity; events are still queued while it is
     * false and sent later.
     */
    public static boolean isNetWorkConnected = true;

    private static boolean sInited;

    public static synchronized void initRDM(Context context) {
        if (sInited) {
            return;
        }
        sInited = true;
        StatisticsManager.getInstance();
        Log.i(TAG, "initRDM");
    }

    public static void stat(String eventName, Map<String, String> params) {
        stat(eventName, params, null);
    }

    public static void stat(String eventName, Map<String, String> params, Context context) {
        if (eventName == null) {
            return;
        }
        Log.d(TAG, "stat " + eventName + " " + params);
        try {
            StatisticsManager.getInstance().statEvent(eventName, params);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        StatisticsAgent.getInstance().report(eventName, true, params, false);
    }

    public static void onUserAction(String eventName, boolean isSuccess, long elapse, long size,
                                    Map<String, String> params) {
        onUserAction(eventName, isSuccess, elapse, size, params, false, false);
    }

    /**
     * A timed action (network call, download...). The result, duration (ms) and size are added
     * to the parameters. Realtime events skip the batching of the Beacon reporter; immediately
     * makes the statistics pipeline send at once.
     */
    public static void onUserAction(String eventName, boolean isSuccess, long elapse, long size,
                                    Map<String, String> params, boolean isRealTime, boolean immediately) {
        if (eventName == null) {
            return;
        }
        Map<String, String> values = params != null ? new HashMap<String, String>(params) : new HashMap<String, String>();
        values.put("succ", isSuccess ? "1" : "0");
        values.put("elapse", String.valueOf(elapse));
        values.put("size", String.valueOf(size));
        values.put("net", isNetWorkConnected ? "1" : "0");
        Log.d(TAG, "onUserAction " + eventName + " " + values);
        try {
            StatisticsManager manager = StatisticsManager.getInstance();
            manager.statEvent(eventName, values);
            if (immediately) {
                manager.commitNow();
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        StatisticsAgent.getInstance().report(eventName, isSuccess, values, isRealTime);
    }
}
