/*
 * Network task that POSTs a JSON body containing the stored series number to the plugin list URL.
 */
package com.qq.reader.pluginmodule.ui.pluginlist.task;

import android.util.Log;

import app.plugin.config.PluginUrls;
import plugin.config.PluginConfig;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginListTask extends ReaderProtocolJSONTask {
    public PluginListTask(ReaderJSONNetTaskListener task){
        super(task);
        mUrl = PluginUrls.PLUGIN_LIST_URL;
        Log.i("PluginListTask","mUrl = " + mUrl);
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public String getRequestContent() {
        // The series number is read each time the body is built, not when the task is created.
        String requestContent = buildRequestContent(PluginConfig.getSeriesNumber());
        Log.i("PluginListTask","requestContent = " + requestContent);
        return requestContent;
    }

    /**
     * 构造请求体
     */
    private String buildRequestContent(String serialNumber) {
        JSONObject root = new JSONObject();
        try {
            root.put("serialnumber", serialNumber);
            return root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
