/*
 * Builds the POST request that fetches the ad configuration. The constructor fixes the target
 * address, and the network task asks for the body through getRequestContent, which turns the
 * request's version and sex into a JSON object.
 */
package com.ixlefen.cooperate.adsdk.task;

import com.google.gson.JsonObject;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.constant.AdServerUrl;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataRequest;

/**
 * <p>
 * Description: 获取广告配置
 * </p>
 */
public class GetAdConfigDataTask extends ReaderProtocolJSONTask {

    public static final String TAG = "GetAdConfigDataTask";
    public AdConfigDataRequest requestContent;


    public GetAdConfigDataTask(
            ReaderJSONNetTaskListener listener, AdConfigDataRequest content) {
        super(listener);
        requestContent = content;
        mUrl = AdServerUrl.AD_CONFIG_DATA_URL;
        Log.d("requestConfigData", "url=" + mUrl);
    }

    @Override
    public String getRequestContent() {
        // With no request object there is no body, and null is handed to the network task.
        if (null == requestContent) {
            return null;
        }

        // For version 3 and sex 1 the body sent is {"version":3,"sex":1}.
        JsonObject msg = new JsonObject();
        msg.addProperty("version", Long.valueOf(requestContent.version));
        msg.addProperty("sex", Integer.valueOf(requestContent.sex));

        Log.d("requestConfigData", "body = " + msg);
        return msg.toString();
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

}
