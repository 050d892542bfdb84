/*
 * An Android service that does no work of its own: each lifecycle callback only writes a debug
 * log, and onBind returns null, so it can be started but not bound.
 */
package com.qq.reader.web.multiprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.mars.xlog.Log;

public class EmptyWebService extends Service {
    private static final String TAG = "EmptyWebService";

    @Override
    public void onCreate() {
        super.onCreate();
        // initialize has an empty body, so creation only logs.
        initialize();
        Log.d(TAG, "onCreate() executed");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand() executed");
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy() executed");
    }
    public final void initialize() {
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind.
        return null;
    }

}
