/*
 * Network task that requests deletion of the user's account. It POSTs a JSON body holding the
 * given token to a user-auth path on the reader domain, and ReaderResponseTask parses the reply
 * into the given class for the listener.
 */
package com.qq.reader.module.unsubscribe.data;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderResponseTask;
import com.qq.reader.core.readertask.tasks.ReaderResponseTaskListener;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UnsubscribeTask<T> extends ReaderResponseTask {

    public String token;


    /**
     * 创建一个响应请求
     */
    public UnsubscribeTask(Class<T> data, ReaderResponseTaskListener taskListener, String token) {
        super(data, taskListener);
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "user-auth/delHuaweiUser";
        this.token = token;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getRequestContent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        // With a non-null token the body is {"token": "..."}; a null token makes org.json drop the
        // key, so the body becomes {}.
        return jsonObject.toString();
    }

    @Override
    public String getContentType() {
        return "application/json";
    }

}
