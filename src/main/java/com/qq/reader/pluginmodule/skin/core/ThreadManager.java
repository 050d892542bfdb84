/*
 * Lazily creates and shares two Handlers: one on a background HandlerThread named "SDK_SUB", which
 * is started once and kept running, and one on the main looper.
 */
package com.qq.reader.pluginmodule.skin.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadManager {
    private ThreadManager() {
    }


    private static HandlerThread mHandlerThread;

    private static Handler mSubHandler;
    private static Handler mMainHandler;

    private static Object objcet = new Object();

    public static Handler getSubThreadHandler() {
        // Double-checked locking on the class creates the thread and its Handler only once; later
        // calls return the same Handler.
        if (mSubHandler == null) {
            synchronized (ThreadManager.class) {
                if (mSubHandler == null) {
                    mHandlerThread = new HandlerThread("SDK_SUB");
                    mHandlerThread.start();
                    mSubHandler = new Handler(mHandlerThread.getLooper());
                }
            }
        }
        return mSubHandler;
    }

    public static Handler getMainHandler() {
        if (mMainHandler == null) {
            synchronized (objcet) {
                if (mMainHandler == null) {
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mMainHandler;
    }

}
