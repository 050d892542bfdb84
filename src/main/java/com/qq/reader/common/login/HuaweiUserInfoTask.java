/*
 * Sends the access token as {"token": ...} in a JSON POST to the user-auth/huawei-user endpoint.
 * The body is built once in the constructor and returned by getRequestContent. The listener it
 * installs only logs connection errors and the raw response, so no result reaches callers through
 * this class. It differs from HuaweiLoginTask only in the endpoint path and this logging listener.
 */
package com.qq.reader.common.login;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiUserInfoTask extends ReaderProtocolJSONTask {
    public String mAccessToken = "";
    public transient String jsonString;

    public HuaweiUserInfoTask(String accessToken) {
        // The listener given to the superclass only writes to the log; nothing is parsed or passed
        // on.
        super(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Log.d("HuaweiUserInfoTask", "onConnectionError : " + e.getMessage());
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long taskExecTime) {
                Log.d("HuaweiUserInfoTask", "onConnectionRecieveData : " + response);
            }
        });
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "user-auth/huawei-user";
        mAccessToken = accessToken;
        // Runs after mAccessToken is set, because getJsonString reads that field; later changes to
        // the token do not alter the body.
        jsonString = getJsonString();
    }

    private String getJsonString() {
        JSONObject p = null;
        try {
            p = new JSONObject();
            p.put("token", mAccessToken);
        } catch (JSONException e) {
            Log.printErrStackTrace("OPPOUserInfoTask", e, null, null);
        }
        return p.toString();
    }

    @Override
    public String getRequestContent() {
        return jsonString;
    }

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }
}
