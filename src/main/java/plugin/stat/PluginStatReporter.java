/*
 * Sends plugin open and close events through RDM.stat. Each event carries the common qimei and
 * app-version parameters plus four plugin fields. The PluginInfo-based entry points ignore a null
 * plugin. The id-based entry point first looks the plugin up in PluginRepository.
 */
package plugin.stat;

import android.text.TextUtils;

import app.net.http.AppConfig;
import plugin.repository.PluginRepository;
import app.plugin.model.PluginInfo;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;

import java.util.HashMap;

/**
 * 插件统计上报
 */
public class PluginStatReporter {

    public static void reportOpened(PluginInfo plugin) {
        if (plugin == null) return;
        sendOpenEvent(plugin.getPluginId(), plugin.getUserId(), plugin.getPackageName(), plugin.getName());
    }

    public static void reportClosed(PluginInfo plugin) {
        if (plugin == null) return;
        sendCloseEvent(plugin.getPluginId(), plugin.getUserId(), plugin.getPackageName(), plugin.getName());
    }

    public static void sendOpenEvent(String plugin_class, String plugin_id, String plugin_name, String plugin_version) {
        // Each call builds a fresh map, so parameters from one event never carry over into
        // another.
        HashMap<String, String> params = buildCommonParams();
        params.put("plugin_id", plugin_id);
        params.put("plugin_class", plugin_class);
        params.put("plugin_name", plugin_name);
        params.put("plugin_version", plugin_version);
        RDM.stat("event_XE200", params);
    }

    public static void sendCloseEvent(String plugin_class, String plugin_id, String plugin_name, String plugin_version) {
        HashMap<String, String> params = buildCommonParams();
        params.put("plugin_id", plugin_id);
        params.put("plugin_class", plugin_class);
        params.put("plugin_name", plugin_name);
        params.put("plugin_version", plugin_version);
        RDM.stat("event_XE201", params);
    }

    public static void reportOpenedById(String pluginId) {
        // A null or empty id does nothing. A lookup that finds no plugin yields null, which the
        // next call ignores.
        if (!TextUtils.isEmpty(pluginId)) {
            PluginInfo plugin = PluginRepository.getInstance().getPlugin(pluginId);
            reportClosed(plugin);
        }
    }

    public static HashMap<String, String> buildCommonParams() {
        // Every event map starts with qimei and appversion, and the event methods add their plugin
        // fields after these.
        HashMap<String, String> params = new HashMap<>();
        params.put("qimei", CommonUtility.getQIMEI());
        params.put("appversion", AppConfig.appVersion);
        return params;
    }
}
