/*
 * Receives analytics events forwarded by HiAnalyticsManager.onReport from non-main processes and
 * passes each one to onMainReport in the process this service runs in.
 */
package com.qq.reader.common.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

public class HiAnalyticsService extends Service {
    public static final String TAG = HiAnalyticsManager.TAG;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extra names equal REPORT_KEY and REPORT_VALUE. Any exception, such as from a null
        // intent, is logged, and the default start result is still returned.
        try {
            String key = intent.getStringExtra("report_key");
            String value = intent.getStringExtra("report_value");
            handleHasdkReport(key, value);
        } catch (Exception e) {
            Log.e(TAG, "onStartCommand()...", e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleHasdkReport(String key, String value) {
        Log.d(TAG, "handleHasdkReport() called with: key = [" + key + "], value = [" + value + "]");
        HiAnalyticsManager.onMainReport(BaseApplication.getInstance(), key, value);
    }
}
