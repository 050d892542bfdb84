/*
 * Caches the QIMEI from UserAction under sLock. It asks again on each call while the cached value
 * is still null or empty.
 */
package com.qq.reader.common.monitor;

import android.text.TextUtils;

import com.tencent.beacon.event.UserAction;

public class QIMEIManager {
    public static final String TAG = "QIMEIManager";
    public static byte[] sLock = new byte[0];
    public static String sQMEI;

    public static String getQIMEI() {
        synchronized (sLock) {
            if (TextUtils.isEmpty(sQMEI)) {
                sQMEI = UserAction.getQIMEI();
            }
            return sQMEI;
        }
    }
}
