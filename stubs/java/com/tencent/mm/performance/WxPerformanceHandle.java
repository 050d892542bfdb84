package com.tencent.mm.performance;

import android.content.Context;

/**
 * Stand-in for the WeChat performance monitoring tool (com.tencent.mm.performance), which no registry serves.
 * Nothing is monitored; getInstance only creates the single handle.
 */
public class WxPerformanceHandle {
    private static volatile WxPerformanceHandle instance;
    private final Context context;

    private WxPerformanceHandle(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static WxPerformanceHandle getInstance(Context context) {
        if (instance == null) {
            synchronized (WxPerformanceHandle.class) {
                if (instance == null) {
                    instance = new WxPerformanceHandle(context);
                }
            }
        }
        return instance;
    }
}
