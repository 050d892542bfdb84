package com.qq.reader.common.monitor;

import android.content.Context;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Owns the statistics configuration and the Beacon reporter, and measures foreground sessions
 * (resume to pause) for the "event_session" event.
 */
public class StatisticsAgent {
    private static final String TAG = "StatisticsAgent";
    private static volatile StatisticsAgent sInstance;

    private StatisticsConfig mConfig;
    private BeaconHelper mBeaconHelper;
    private long mResumeTime;

    public static StatisticsAgent getInstance() {
        if (sInstance == null) {
            synchronized (StatisticsAgent.class) {
                if (sInstance == null) {
                    sInstance = new StatisticsAgent();
                }
            }
        }
        return sInstance;
    }

    /**
     * Starts with the configuration given earlier, or a default one.
     */
    public void init(Context context) {
        init(context, mConfig != null ? mConfig : new StatisticsConfig.Builder().build());
    }

    public synchronized void init(Context context, StatisticsConfig config) {
        mConfig = config;
        if (mBeaconHelper == null && context != null) {
            mBeaconHelper = new BeaconHelper(context.getApplicationContext());
            try {
                mBeaconHelper.startBeacon(context.getApplicationContext(), config);
            } catch (Throwable e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
        Log.i(TAG, "init, server " + config.getServerUrl());
    }

    /** The configuration given to init, or the default one (the domain's statistics server) while none is given yet. */
    public StatisticsConfig getConfig() {
        return mConfig != null ? mConfig : new StatisticsConfig.Builder().build();
    }

    public BeaconHelper getBeaconHelper() {
        return mBeaconHelper;
    }

    /**
     * Hands an event to the Beacon reporter when it was started; otherwise it is only logged.
     */
    public void report(String eventName, boolean isSucceed, Map<String, String> params, boolean isRealtime) {
        BeaconHelper helper = mBeaconHelper;
        if (helper == null) {
            Log.d(TAG, "beacon not started, event " + eventName);
            return;
        }
        try {
            helper.reportIfNeed(eventName, isSucceed, params, isRealtime);
        } catch (Throwable e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public void onResume(Context context) {
        mResumeTime = System.currentTimeMillis();
    }

    public void onPause(Context context) {
        if (mResumeTime <= 0) {
            return;
        }
        long duration = System.currentTimeMillis() - mResumeTime;
        mResumeTime = 0;
        Map<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(duration));
        if (context != null) {
            params.put("page", context.getClass().getSimpleName());
        }
        report("event_session", true, params, false);
    }
}
