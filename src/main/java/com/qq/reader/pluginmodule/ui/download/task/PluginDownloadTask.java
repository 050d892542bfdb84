/*
 * Prepares a POST task that sends a plugin id and version as a JSON body to the plugin load URL,
 * logging the URL and body when it is built; the superclass and the listener passed to it handle
 * sending and the reply.
 */
package com.qq.reader.pluginmodule.ui.download.task;

import android.util.Log;

import app.plugin.config.PluginUrls;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginDownloadTask extends ReaderProtocolJSONTask {

    public String mRequestContent;

    public PluginDownloadTask(ReaderJSONNetTaskListener listener, int pid, String pVersion) {
        super(listener);
        mUrl = PluginUrls.PLUGIN_LOAD_URL;
        mRequestContent = buildRequestContent(pid, pVersion);
        Log.i("PluginDownloadTask", "mUrl = " + mUrl);
        Log.i("PluginDownloadTask", "mRequestContent = " + mRequestContent);
    }

    /**
     * Called once from the constructor: pid 7 with version "2.0" becomes
     * {"pid":7,"pversion":"2.0"}, and a JSONException falls back to an empty string.
     */
    private String buildRequestContent(int pid, String pVersion) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid", pid);
            jsonObject.put("pversion", pVersion);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getRequestContent() {
        return mRequestContent;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getContentType() {
        return "application/json";
    }
}
