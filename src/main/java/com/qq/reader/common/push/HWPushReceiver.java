package com.qq.reader.common.push;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import app.provider.ActionProvider;

/**
 * The vendor push's receiving service: a new token goes to HWPushManager (encrypted, kept and uploaded), a message's
 * data (the app's action JSON, "qqaction") goes to the push action handler (route "/push/actionHandle") as HW_PUSH, with
 * the app's screen shown last (the application context when the app has shown none).
 */
public class HWPushReceiver extends HmsMessageService {
    private static final String TAG = "HWPushReceiver";

    @Override
    public void onNewToken(String token) {
        HWPushManager.getInstance(getApplicationContext()).sendRegTokenToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.i(TAG, "onMessageReceived");
        ActionProvider actionProvider = (ActionProvider) ARouter.getInstance().build("/push/actionHandle").navigation();
        // the actions open their pages from the app's screen (a badge message dispatches from it), as the launch's badge does
        android.app.Activity screen = BaseApplication.Companion.getINSTANCE().getCurrentShowActivity();
        actionProvider.doAction(message.getData(), "HW_PUSH", screen != null ? screen : getApplicationContext());
    }
}
