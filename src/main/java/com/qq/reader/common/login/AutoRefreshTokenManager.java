package com.qq.reader.common.login;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import com.tencent.mars.xlog.Log;

public class AutoRefreshTokenManager {

    public final String TAG = AutoRefreshTokenManager.class.getSimpleName();
    public Activity mAcivity;
    public static AutoRefreshTokenManager mAutoRefreshTokenManager;

    /**
     * 30 minutes, 1,800,000 ms.
     */
    public static final long REPEAT_TIME = 30 * 60 * 1000;
    /**
     * 40 minutes, 2,400,000 ms.
     */
    public static final long REPEAT_TIME2 = (long) (40 * 60 * 1000);//定时时间

    /**
     * Lazily creates one shared instance, without locking.
     */
    public static AutoRefreshTokenManager getInstance() {
        if (mAutoRefreshTokenManager == null) {
            mAutoRefreshTokenManager = new AutoRefreshTokenManager();
        }
        return mAutoRefreshTokenManager;
    }

    public void regiest(Activity activity) {
        Log.d(TAG, "regiest");
        mAcivity = activity;
    }

    /**
     * Stops refreshing before dropping the scheduler and alarm references and the activity.
     */
    public void unResiest() {
        Log.d(TAG, "unResiest");
        stopAutoRefreshToken();
        scheduler = null;
        mAcivity = null;
        manager = null;
    }

    public JobScheduler scheduler;
    public final static int TOKEN_JOB_ID = 1;
    public AlarmManager manager;
    public PendingIntent pendingIntent;
    public JobInfo.Builder builder;

    public void startAutoRefreshToken() {
    }

    public void stopAutoRefreshToken() {
    }


    public void refreshToken() {
    }


}
