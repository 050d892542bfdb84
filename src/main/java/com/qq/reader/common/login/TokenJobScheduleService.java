package com.qq.reader.common.login;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.tencent.mars.xlog.Log;

@TargetApi(21)
public class TokenJobScheduleService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // Only job id 1 refreshes the token. Other ids do nothing.
        if (params.getJobId() == 1) {
            Log.d("TokenJobScheduleService", "onStartJob");
            AutoRefreshTokenManager.getInstance().refreshToken();
        }
        // false reports the job as finished once onStartJob returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false means a stopped job is not rescheduled.
        return false;
    }

}
