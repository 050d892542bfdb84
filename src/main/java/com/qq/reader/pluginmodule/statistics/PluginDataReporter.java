/*
 * Sends two statistics events, one for a plugin download click and one for a plugin launch. Each
 * event carries the plugin's id, type, name and version, plus the device qimei and app version
 * taken from getBaseParamsMap. A null plugin is skipped and no event is sent.
 */
package com.qq.reader.pluginmodule.statistics;

import android.text.TextUtils;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.pluginmodule.download.core.db.PluginRepository;
import com.qq.reader.pluginmodule.download.model.PluginData;

import java.util.HashMap;

public class PluginDataReporter {


    public static void downloadClick(PluginData plugin) {
        if (plugin != null) {
            downloadClick(plugin.getTypeId(), plugin.getId(), plugin.getName(), plugin.getVersion());
        }
    }

    private static void downloadClick(String typeId, String id, String name, String version) {
        HashMap<String, String> map = getBaseParamsMap();
        map.put("plugin_id", id);
        map.put("plugin_class", typeId);
        map.put("plugin_name", name);
        map.put("plugin_version", version);
        // Download clicks go out as event_XE200; launches use event_XE201 with the same fields.
        RDM.stat("event_XE200", map);
    }

    public static void launchReport(String id) {
        if (!TextUtils.isEmpty(id)) {
            // An empty id is skipped, and the plugin is looked up in the repository; if the lookup
            // yields null, the PluginData overload sends nothing.
            PluginData plugin = PluginRepository.getInstance().getPluginById(id);
            launchReport(plugin);
        }
    }

    public static void launchReport(PluginData plugin) {
        if (plugin != null) {
            launchReport(plugin.getTypeId(), plugin.getId(), plugin.getName(), plugin.getVersion());
        }
    }

    private static void launchReport(String typeId, String id, String name, String version) {
        HashMap<String, String> map = getBaseParamsMap();
        map.put("plugin_id", id);
        map.put("plugin_class", typeId);
        map.put("plugin_name", name);
        map.put("plugin_version", version);
        RDM.stat("event_XE201", map);
    }

    private static HashMap<String, String> getBaseParamsMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("qimei", CommonUtility.getQIMEI());
        map.put("appversion", AppConfig.CUR_VERSION);
        return map;
    }


}
