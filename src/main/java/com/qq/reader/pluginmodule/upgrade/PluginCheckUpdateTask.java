/*
 * Builds the plugin check-update request. The constructor logs its inputs and encodes the plugin
 * id, version and serial number as a JSON body. The overrides send that body as an
 * application/json POST to the plugin update URL, with replies handed to the listener given to the
 * superclass. Unlike PluginUpdateTask, the id is sent as a string and the serial number key is all
 * lowercase.
 */
package com.qq.reader.pluginmodule.upgrade;

import app.plugin.config.PluginUrls;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginCheckUpdateTask extends ReaderProtocolJSONTask {

    public String mRequestContent;

    public PluginCheckUpdateTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, String pluginId, String pVersion, String pSerialnumber) {
        super(readerJSONNetTaskListener);
        mUrl = PluginUrls.pluginUpdateUrl;
        Log.d("PluginCheckUpdateTask", "mUrl = " + mUrl + " pluginId = " + pluginId + " pVersion = " +
                pVersion + " pSerialnumber = " + pSerialnumber);
        mRequestContent = buildRequestContent(pluginId, pVersion, pSerialnumber);
    }

    /**
     * On JSONException the trace is printed and an empty string comes back, which
     * getRequestContent then returns as the request body.
     */
    private String buildRequestContent(String pluginId, String pVersion, String pSerialnumber) {
        String requestContent = "";
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("pid",pluginId);
            requestJson.put("pversion",pVersion);
            requestJson.put("pserialnumber",pSerialnumber);
            requestContent = requestJson.toString();
            Log.d("PluginCheckUpdateTask", "requestContent = " + requestContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestContent;
    }

    @Override
    public String getRequestContent() {
        return mRequestContent;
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
