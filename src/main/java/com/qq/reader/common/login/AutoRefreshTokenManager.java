/*
 * Schedules a periodic token refresh, and refreshToken re-runs automatic login through
 * OtherLoginHelper on a registered activity. regiest stores the activity, startAutoRefreshToken
 * schedules a job or a repeating alarm, and stopAutoRefreshToken cancels whichever was set up.
 * unResiest cancels the refresh and drops the activity and the system-service references. The
 * instance is created on the first getInstance call.
 */
package com.qq.reader.common.login;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.qq.reader.core.BaseApplication;

import com.tencent.mars.xlog.Log;

public class AutoRefreshTokenManager {

    public final String TAG = AutoRefreshTokenManager.class.getSimpleName();
    public Activity mAcivity;
    public static AutoRefreshTokenManager mAutoRefreshTokenManager;

    /**
     * 30 minutes in milliseconds (30 × 60 × 1000 = 1,800,000), used as both the alarm interval and
     * its first delay.
     */
    public static final long REPEAT_TIME = 30 * 60 * 1000;
    /**
     * 40 minutes, or 2,400,000 ms, used as the job period.
     */
    public static final long REPEAT_TIME2 = (long) (40 * 60 * 1000);//定时时间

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

    public void unResiest() {
        Log.d(TAG, "unResiest");
        stopAutoRefreshToken();
        scheduler = null;
        mAcivity = null;
        manager = null;
    }

    public JobScheduler scheduler;
    /**
     * Scheduling again with the same job ID replaces the earlier job, so repeated starts do not
     * stack.
     */
    public final static int TOKEN_JOB_ID = 1;
    public AlarmManager manager;
    public PendingIntent pendingIntent;
    public JobInfo.Builder builder;

    /**
     * Schedules the token refresh: from Android O (no background service started by an alarm) the job
     * TOKEN_JOB_ID runs TokenJobScheduleService every REPEAT_TIME2, before it an alarm starts
     * TokenAlarmManagerService every REPEAT_TIME.
     */
    public void startAutoRefreshToken() {
        Context context = BaseApplication.Companion.getINSTANCE();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            builder = new JobInfo.Builder(TOKEN_JOB_ID, new ComponentName(context, TokenJobScheduleService.class));
            builder.setPeriodic(REPEAT_TIME2).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            scheduler.schedule(builder.build());
        } else {
            manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            pendingIntent = PendingIntent.getService(context, 0, new Intent(context, TokenAlarmManagerService.class), PendingIntent.FLAG_IMMUTABLE);
            // ELAPSED_REALTIME_WAKEUP counts time spent in deep sleep and wakes the device; the
            // first run comes one interval after now.
            manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + REPEAT_TIME, REPEAT_TIME, pendingIntent);
        }
    }

    /**
     * Before any start, and after unResiest has nulled scheduler and manager, there is nothing to
     * cancel and the method does nothing.
     */
    public void stopAutoRefreshToken() {
        if (scheduler != null) {
            scheduler.cancel(TOKEN_JOB_ID);
        }
        if (manager != null && pendingIntent != null) {
            manager.cancel(pendingIntent);
        }
    }

    /** Signs in again silently on the registered main screen; the sign-in renews the account token and the session key. */
    public void refreshToken() {
        Log.d(TAG, "refreshToken");
        // Without a registered activity the refresh is skipped.
        if (mAcivity != null) {
            OtherLoginHelper.getInstance(mAcivity).autoLogin(mAcivity);
        }
    }


}
