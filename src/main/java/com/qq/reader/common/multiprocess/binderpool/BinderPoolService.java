package com.qq.reader.common.multiprocess.binderpool;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.mars.xlog.Log;

/**
 * The main-process service the web process binds to; it hands out the binder pool.
 */
public class BinderPoolService extends Service {
    private static final String TAG = "BinderPoolService";

    private final BinderPool.BinderPoolImpl mBinderPool = new BinderPool.BinderPoolImpl();

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        return mBinderPool;
    }
}
