/*
 * Persists per-plugin settings through BaseConfig's named stores: a per-file-path flag under
 * "internalplugin", a series number string, and three id-keyed maps kept in "plugin_sp" (upgrade
 * reminder, checksum, uninstall prompt). Each map is stored as one Gson JSON string, so every map
 * setter is a read-modify-write: loadMap parses the whole string, one entry changes, and saveMap
 * writes it all back.
 */
package plugin.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qq.reader.core.utils.BaseConfig;
import com.qq.reader.pluginmodule.shadow.PluginHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件内部配置参数的存储
 */
public class PluginConfig extends BaseConfig {

    public static void setInternalPluginFlag(String filePath, boolean state) {
        putBoolean("internalplugin", filePath, state);
    }

    public static boolean getInternalPluginFlag(String filePath) {
        return getBoolean("internalplugin", filePath, false);
    }

    /**
     * 设置此插件下次是否提醒升级
     */
    public static void setUpgradeRemind(String id, boolean remind) {
        // The whole map is loaded first, so the new entry is saved together with every id already
        // stored.
        Map<String, Object> pluginUpgradeRemind = loadMap("plugin_sp", "plugin_upgrade_remind");
        pluginUpgradeRemind.put(id, remind);
        saveMap("plugin_sp", "plugin_upgrade_remind", pluginUpgradeRemind);
    }

    public static void setSeriesNumber(String seriesNumber) {
        putString("plugin_sp", "plugin_series_number", seriesNumber);
    }

    public static String getSeriesNumber() {
        return getString("plugin_sp", "plugin_series_number", "");
    }

    /**
     * 设置插件的校验码
     */
    public static void setChecksum(String id, String checksum) {

        // In simulate mode, a non-empty value from encodePluginPath(id) replaces the checksum the
        // caller passed; an empty one keeps the caller's value.
        if (PluginHelper.getInstance().getSimulateEnabled()) {
            String simulateChecksum = PluginHelper.getInstance().encodePluginPath(id);
            if (!TextUtils.isEmpty(simulateChecksum)) {
                checksum = simulateChecksum;
            }
        }

        Map<String, String> checksumMap = loadMap("plugin_sp", "plugin_checksum");
        checksumMap.put(id, checksum);
        saveMap("plugin_sp", "plugin_checksum", checksumMap);
    }

    public static String getChecksum(String id) {

        Map<String, String> checksumMap = loadMap("plugin_sp", "plugin_checksum");
        // Returns null for an id that never had a checksum stored, since loadMap then yields an
        // empty map.
        return checksumMap.get(id);
    }

    /**
     * 此插件下次是否提醒升级
     */
    public static boolean isUpgradeRemind(String id) {
        Map<String, Object> pluginUpgradeRemind = loadMap("plugin_sp", "plugin_upgrade_remind");
        boolean remind = false;
        if (pluginUpgradeRemind != null) {
            // Gson reads JSON booleans back as Boolean, so the cast holds for values written by
            // setUpgradeRemind; a missing id leaves remind false.
            Boolean remindFlag = (Boolean) pluginUpgradeRemind.get(id);
            if (remindFlag != null) {
                remind = remindFlag.booleanValue();
            }
        }
        return remind;
    }

    public static void saveMap(String mapName, String key, Map map) {
        // A null or empty map is not written, so the string stored before stays in place.
        if (null != map && !map.isEmpty()) {
            String value = new Gson().toJson(map);
            putString(mapName, key, value);
        }
    }

    /**
     * 设置是否提示卸载
     */
    public static void setUninstallPrompt(String id, boolean remind) {
        Map<String, Object> uninstallPromptMap = loadMap("plugin_sp", "plugin_uninstall_prompt");
        uninstallPromptMap.put(id, remind);
        saveMap("plugin_sp", "plugin_uninstall_prompt", uninstallPromptMap);
    }

    /**
     * 载入map
     */
    public static Map loadMap(String mapName, String key) {
        Map map = new HashMap();
        String value = getString(mapName, key, null);
        // With no stored string, a fresh empty HashMap comes back, so callers can put into the
        // result without a null check.
        if (value == null) {
            return map;
        }
        map = new Gson().fromJson(value, Map.class);
        return map;
    }
}
