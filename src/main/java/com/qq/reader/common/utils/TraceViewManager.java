/*
 * Wraps Android's Debug profiling calls: one method writes a heap snapshot to a fixed file under
 * the app root path, and another pair starts and stops method tracing to a second fixed path.
 * After each export, a toast naming the output path is posted to the main looper, so callers may
 * run on any thread. Both the start and stop calls check isDebugMethod, so the flag should hold
 * the same value across a start/stop pair.
 */
package com.qq.reader.common.utils;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.qq.reader.ReaderApplication;
import com.qq.reader.core.config.AppConstant;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.util.HashMap;

/**
 * traceview 记录经过封装
 */
public class TraceViewManager {
    public static final String TAG = TraceViewManager.class.getSimpleName();
    public static TraceViewManager mInstance = new TraceViewManager();
    public final static String PATH_METHOD = AppConstant.ROOT_PATH
            + "qqreaderMethod";
    public final static String PATH_HPROF = AppConstant.ROOT_PATH
            + "qqreaderHprof.hprof";
    /**
     * Default false, which makes start and stop skip the actual tracing until something sets it.
     */
    public static boolean isDebugMethod = false;
    public static HashMap<String, Long> mMemMap = new HashMap<String, Long>(20);

    public static void dumpHprofTraceing() {
        try {
            // Blocks while the heap is written; on IOException the error is only logged and the
            // toast below is still shown.
            Debug.dumpHprofData(PATH_HPROF);
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // Toasts need a looper thread, so posting to the main looper lets this run from a
        // background thread.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> Toast.makeText(ReaderApplication.getInstance(), "内存日志已经导出到 " + PATH_HPROF, Toast.LENGTH_SHORT).show());
    }

    public static void onActivityStart() {
        Debug.getBinderLocalObjectCount();
    }

    public static void onActivityStop() {

    }


    public static void startMethodTracing() {
        Log.d(TAG, "startMethodTraceing " + isDebugMethod);
        if (isDebugMethod)
            Debug.startMethodTracing(PATH_METHOD);
    }

    public static void stopMethodTraceing() {
        Log.d(TAG, "stopMethodTraceing " + isDebugMethod);
        if (isDebugMethod)
            Debug.stopMethodTracing();

        // This sits outside the flag check, so the toast appears even when no trace was recorded.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> Toast.makeText(ReaderApplication.getInstance(), "日志已经导出到 " + PATH_METHOD, Toast.LENGTH_SHORT).show());
    }
}
