/*
 * Starts push by fetching the Huawei token and applying the user's activity-push preference to HMS
 * notifications.
 */
package com.qq.reader.common.push;

import android.content.Context;

import app.push.PushActivityConfig;

public class RegisterPushService {
    public void setPushValue() {
    }

    public void init(Context context) {
        // Both calls share one HWPushManager through getInstance; the token fetch is queued, while
        // the preference takes effect at once.
        HWPushManager.getInstance(context).init();
        HWPushManager.getInstance(context).enableReceiveNotifyMsg(PushActivityConfig.getAllowPushActivityMessage());
    }
}
