package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Huawei Mobile Services (HMS core) push kit, which no registry serves: the service an app extends to get
 * its push messages and tokens. The push host starts it with ACTION (the app declares it in its manifest with that
 * action): message_type "received_message" with the data string in "data" reaches onMessageReceived, "new_token"
 * with "device_token" reaches onNewToken.
 */
public class HmsMessageService extends Service {
    public static final String ACTION = "com.huawei.push.action.MESSAGING_EVENT";
    public static final String EXTRA_DATA = "data";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            if ("new_token".equals(intent.getStringExtra("message_type"))) {
                onNewToken(intent.getStringExtra("device_token"));
            } else if ("received_message".equals(intent.getStringExtra("message_type"))) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
