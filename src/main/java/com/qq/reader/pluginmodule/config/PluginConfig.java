/*
 * Keeps plugin preferences in key-value stores through BaseConfig helpers: install flags in the
 * PLUGIN_INTERNAL_SP store keyed by type id, and in PLUGIN_SP a serial number plus three per-type
 * maps. Those maps hold upgrade rejection, checksum and uninstall-prompt values, each stored as
 * one JSON string under its own key. Every map setter reads the whole map, changes one entry and
 * writes the whole JSON back.
 */
package com.qq.reader.pluginmodule.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.reader.core.utils.BaseConfig;

import java.util.HashMap;
import java.util.Map;

public class PluginConfig extends BaseConfig {

    public static final String PLUGIN_INTERNAL_SP = "internalplugin";

    private static final String PLUGIN_SP = "plugin_sp";

    private static final String PLUGIN_SERIAL_NUMBER = "plugin_series_number";

    private static final String PLUGIN_UPGRADE_REMIND = "plugin_upgrade_remind";

    private static final String PLUGIN_CHECKSUM = "plugin_checksum";

    private static final String PLUGIN_UNINSTALL_PROMPT = "plugin_uninstall_prompt";


    public static void setInternalPluginInstall(String typeld, boolean result) {
        putBoolean(PLUGIN_INTERNAL_SP, typeld, result);
    }

    public static boolean isInternalPluginInstalll(String typeld) {
        // A type id that was never set reads as not installed.
        return getBoolean(PLUGIN_INTERNAL_SP, typeld, false);
    }

    public static void setClientSerialNumber(String number) {
        putString(PLUGIN_SP, PLUGIN_SERIAL_NUMBER, number);
    }

    public static String getClientSerialNumber() {
        // Returns an empty string when no serial number has been stored.
        return getString(PLUGIN_SP, PLUGIN_SERIAL_NUMBER, "");
    }

    public static void setUpgradeRejected(String typeld, boolean rejected) {
        // On first use getMap returns an empty HashMap, so the stored map starts with this one
        // entry.
        Map<String, Boolean> map = getMap(PLUGIN_SP, PLUGIN_UPGRADE_REMIND);
        map.put(typeld,rejected);
        setMap(PLUGIN_SP,PLUGIN_UPGRADE_REMIND,map);
    }

    public static boolean isUpgradeRejected(String typeId) {
        Map<String, Boolean> map = getMap(PLUGIN_SP, PLUGIN_UPGRADE_REMIND);
        if(map != null) {
            Boolean rejected = map.get(typeId);
            if(rejected != null) {
                return rejected;
            }
        }
        // A missing map or entry counts as not rejected.
        return false;
    }
    public static String getPluginChecksum(String typeId) {
        Map<String, String> map = getMap(PLUGIN_SP, PLUGIN_CHECKSUM);
        // Returns null for a type id with no stored checksum.
        return map.get(typeId);
    }

    public static void setPluginChecksum(String typeId, String checksum) {
        Map<String, String> map = getMap(PLUGIN_SP, PLUGIN_CHECKSUM);
        map.put(typeId,checksum);
        setMap(PLUGIN_SP,PLUGIN_CHECKSUM,map);
    }


    //是否显示插件下线提示
    public static void setShowPluginUninstallPrompt(String typeId, boolean value) {
        // Uses the same read-modify-write pattern as setUpgradeRejected.
        Map<String, Boolean> map = getMap(PLUGIN_SP, PLUGIN_UNINSTALL_PROMPT);
        map.put(typeId,value);
        setMap(PLUGIN_SP,PLUGIN_UNINSTALL_PROMPT,map);
    }

    public static boolean isShowPluginUninstallPrompt(String typeId) {
        Map<String, Boolean> map = getMap(PLUGIN_SP, PLUGIN_UNINSTALL_PROMPT);
        if(map != null) {
            Boolean value = map.get(typeId);
            if(value != null) {
                return value;
            }
        }
        return false;
    }


    private static <K,T> void setMap (String sp,String key,Map<K,T> map) {
        // A null or empty map is not written, so this method never replaces stored JSON with an
        // empty map.
        if(map == null || map.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        // For example, a map holding "1" to true becomes {"1":true}.
        String json = gson.toJson(map);
        putString(sp,key,json);
    }

    private static <K,T> Map<K,T> getMap (String sp,String key) {
        Map<K,T> result = new HashMap<>();
        // The null default tells "never written" apart from a stored value, so a fresh empty map
        // is returned instead of parsing.
        String json = getString(sp,key,null);
        if(json == null) {
            return result;
        }
        Gson gson = new Gson();
        // The map is parsed anew on every call, so callers get their own copy and must call setMap
        // to persist changes.
        Map<K,T> map = gson.fromJson(json,new TypeToken<Map<K,T>>(){}.getType());
        return map;
    }
}
