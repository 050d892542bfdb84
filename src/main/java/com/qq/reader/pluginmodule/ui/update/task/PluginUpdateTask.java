/*
 * Builds a plugin update request. The constructor encodes the plugin id, version and serial number
 * as a JSON object and keeps the resulting text. The overrides make the inherited task send that
 * text as an application/json POST body to the plugin update URL. Replies go to the listener
 * handed to the superclass.
 */
package com.qq.reader.pluginmodule.ui.update.task;

import android.util.Log;

import app.plugin.config.PluginUrls;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginUpdateTask extends ReaderProtocolJSONTask {

    public String mRequestContent;

    public PluginUpdateTask(ReaderJSONNetTaskListener readerJSONNetTaskListener, int pid, String pVersion, String pSerialnumber) {
        super(readerJSONNetTaskListener);
        mUrl = PluginUrls.pluginUpdateUrl;
        // The body is built and logged once, at construction, so getRequestContent returns the
        // same string on every call.
        mRequestContent = buildRequestContent(pid, pVersion, pSerialnumber);
        Log.i("PluginUpdateTask","mUrl = " + mUrl);
        Log.i("PluginUpdateTask","mRequestContent = " + mRequestContent);
    }

    /**
     * If put throws JSONException, the trace is printed and the empty string is returned, so the
     * task then posts an empty body. The serial number key is spelled pSerialnumber here.
     */
    private String buildRequestContent(int pid, String pVersion, String pSerialnumber) {
        String requestContent = "";
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("pid",pid);
            requestJson.put("pversion",pVersion);
            requestJson.put("pSerialnumber",pSerialnumber);
            requestContent = requestJson.toString();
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
