package com.ixlefen.paylibrary.utils;

import com.tencent.beacon.event.UserAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each pay network step to beacon: whether it succeeded, how long it took, the answer (or
 * the error) and the request's upload info.
 */
public class YWBeaconUtil {
    public static final String TAG = "YWBeaconUtil";

    public static void onUserAction(String eventName, boolean isSuccess, long startTime, String result, String uploadInfo) {
        long elapse = System.currentTimeMillis() - startTime;
        Map<String, String> params = new HashMap<>();
        params.put("result", result == null ? "" : result);
        params.put("uploadInfo", uploadInfo == null ? "" : uploadInfo);
        YWLog.d(TAG, eventName + " success=" + isSuccess + " elapse=" + elapse);
        try {
            UserAction.onUserAction(eventName, isSuccess, elapse, -1, params, true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
