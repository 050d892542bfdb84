package com.qihoo360.replugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.qihoo360.replugin.model.PluginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Qihoo RePlugin (plugin framework), which no registry serves. Plugin APKs cannot be loaded on this
 * host: nothing installs, no plugin is installed or running, and plugin activities cannot be started.
 */
public class RePlugin {

    /**
     * An intent addressed to an activity of a plugin (component package = plugin name).
     */
    public static Intent createIntent(String pluginName, String activityClassName) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pluginName, activityClassName));
        return intent;
    }

    /**
     * @return false: the plugin is not installed, so nothing starts
     */
    public static boolean startActivity(Context context, Intent intent) {
        return false;
    }

    /**
     * @return null: installing fails
     */
    public static PluginInfo install(String path) {
        return null;
    }

    public static boolean preload(PluginInfo info) {
        return false;
    }

    public static boolean preload(String pluginName) {
        return false;
    }

    public static boolean uninstall(String pluginName) {
        return false;
    }

    public static boolean isPluginInstalled(String pluginName) {
        return false;
    }

    public static boolean isPluginRunning(String pluginName) {
        return false;
    }

    public static List<PluginInfo> getPluginInfoList() {
        return new ArrayList<>();
    }

    public static PluginInfo getPluginInfo(String pluginName) {
        return null;
    }
}
