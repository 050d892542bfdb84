/*
 * Builds a JSON POST request that sends a plugin id and version to the plugin load URL. The body
 * is built once in the constructor and returned unchanged by getRequestContent, while the listener
 * given to the superclass receives the JSON result.
 */
package com.qq.reader.pluginmodule.ui.download.task;

import app.plugin.config.PluginUrls;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.shadow.host.Plugins;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ObtainPluginInfoTask extends ReaderProtocolJSONTask {

    public String mRequestContent;

    public ObtainPluginInfoTask(ReaderJSONNetTaskListener listener, int pid, String pVersion) {
        super(listener);
        mUrl = PluginUrls.PLUGIN_LOAD_URL;
        mRequestContent = buildRequestContent(pid, pVersion);
        Log.i(Plugins.withTag("protocol"), "mUrl=%s,content=%s", mUrl, mRequestContent.toString());
    }

    /**
     * Writes pid and pVersion under the "pid" and "pversion" keys, so pid 3 with "1.2" gives
     * {"pid":3,"pversion":"1.2"}; on a JSONException the body becomes an empty string.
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
