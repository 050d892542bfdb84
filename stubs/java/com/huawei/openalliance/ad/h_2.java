package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the Huawei PPS ads SDK JS-bridge command base: one command per action name,
// replies go back through the RemoteCallResultCallback as a small JSON string.
public abstract class h_2 {
    public String a;

    public h_2(String action) {
        this.a = action;
    }

    public abstract void a(Context context, String param, RemoteCallResultCallback<String> callback) throws JSONException;

    public void a(RemoteCallResultCallback<String> callback, boolean finished) {
        a(callback, a, 1000, null, finished);
    }

    public void a(RemoteCallResultCallback<String> callback, String action, int code, Object data, boolean finished) {
        if (callback == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("finished", finished);
            if (data != null) {
                json.put("data", data);
            }
        } catch (JSONException e) {
            // not reached: keys are plain strings
        }
        callback.onRemoteCallResult(action, code, json.toString());
    }
}
