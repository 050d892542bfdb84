/*
 * Uploads the push token once it has been enabled and a push state has been set. The upload posts
 * the same stored token, key and IV to two endpoints by queuing UploadPushToken with type 0 and
 * then type 1. The replies are only logged, with no retry.
 */
package com.qq.reader.common.push;

import app.push.PushConstants;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class UploadPushTokenManager {
    public static final String TAG = "UploadPushTokenManager";


    /**
     * 上传push token到服务端
     */
    public void uploadPushToken() {
        //先检查下开关

        if (PushConstants.enabled && PushConstants.pushState != PushConstants.unsetValue) {
            // i is both the loop index and the UploadPushToken type, so i = 0 and i = 1 queue one
            // request for each endpoint.
            for (int i = 0; i <= 1; i++) {
                UploadPushToken uploadPushToken = new UploadPushToken(new ReaderJSONNetTaskListener() {
                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask task, String resultJsonObj, long taskExecTime) {
                        try {
                            JSONObject json = new JSONObject(resultJsonObj);
                            Log.d(TAG, resultJsonObj);
                            // A code of 0 means success; a missing code also reads as 0 through
                            // optInt, so it too is logged as success.
                            if (json.optInt("code") == 0) {
                                Log.d(TAG, "pushtoken upload success");
                            } else {
                                Log.d(TAG, "pushtoken upload fail");
                            }
                        } catch (Exception e) {
                            Log.printErrStackTrace(e, null, null);
                            Log.d(TAG, "pushtoken upload jsonError");
                        }
                    }

                    @Override
                    public void onConnectionError(ReaderProtocolTask task, Exception e) {
                        Log.d(TAG, "pushtoken upload onConnectionError");
                    }
                }, i);
                ReaderTaskHandler.getInstance().addTask(uploadPushToken);
            }
        }
    }
}
