/*
 * Runs one token refresh through AutoRefreshTokenManager each time the service receives a start
 * command; binding is not supported, since onBind returns null.
 */
package com.qq.reader.common.login;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.mars.xlog.Log;

public class TokenAlarmManagerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("TokenJobScheduleService", "onStartCommand,startId:" + startId);
        AutoRefreshTokenManager.getInstance().refreshToken();
        return super.onStartCommand(intent, flags, startId);
    }
}
