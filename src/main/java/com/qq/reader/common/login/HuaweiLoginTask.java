/*
 * Builds a POST request to the user-auth/huawei-login endpoint with a JSON body of the form
 * {"token": accessToken}. The body is built once in the constructor, and getRequestContent returns
 * it unchanged.
 */
package com.qq.reader.common.login;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiLoginTask extends ReaderProtocolJSONTask {
    public String mAccessToken = "";
    /**
     * Built from mAccessToken at construction, so later changes to mAccessToken do not reach the
     * request.
     */
    public transient String jsonString;

    public HuaweiLoginTask(String accessToken) {
        super();
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "user-auth/huawei-login";
        mAccessToken = accessToken;
        // Must follow the mAccessToken assignment, because getJsonString reads that field.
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
