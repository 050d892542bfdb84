/*
 * Lets a web page trigger the open-VIP broadcast either at once or deferred: onActivityEvent only
 * marks that a send is needed, and a later sendBroadcastIfNeed performs it.
 */
package com.qq.reader.common.web.js.v2;

import android.app.Activity;
import android.content.Intent;

import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

public class JSEvent extends JsBridge.JsHandler {
    public final static String NAME = "JSEvent";
    public Activity mActivity;
    public static String BROADCASTRECEIVER_PAY_OPEN_VIP = "com.qq.reader.pay.open.vip";
    /**
     * Never reset here, so once set, every later sendBroadcastIfNeed call broadcasts again.
     */
    public boolean needSend = false;

    public JSEvent() {
    }

    public JSEvent(Activity activity) {
        mActivity = activity;
    }

    public void directSend() {
        Intent intent = new Intent();
        intent.setAction(BROADCASTRECEIVER_PAY_OPEN_VIP);
        // Sent with CommonConstant.BROADCAST_PERMISSION, so only receivers holding that permission
        // get it.
        BaseApplication.Companion.getINSTANCE().sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
        Log.d("JSEvent", "vip_adv_config sendBroadcast sended");
    }

    /**
     * The parameter is ignored; only the flag changes.
     */
    public void onActivityEvent(final String parameter) {
        needSend = true;
        Log.d("JSEvent", "vip_adv_config onActivityEvent");
    }

    public void bindExperienceCard() {
        Log.d("JSEvent", "vip_adv_config bindExperienceCard");
        directSend();
    }

    public void sendBroadcastIfNeed() {
        Log.d("JSEvent", "vip_adv_config sendBroadcastIfNeed needSend=" + needSend);
        if (!needSend) {
            return;
        }
        directSend();
    }

}
