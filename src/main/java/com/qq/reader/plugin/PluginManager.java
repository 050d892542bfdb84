package com.qq.reader.plugin;

import plugin.repository.PluginRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored plugins for screens (type "1" is the pdf plugin, "7" the tts plugin).
 */
public class PluginManager {
    private static volatile PluginManager sInstance;

    public static PluginManager getInstance() {
        if (sInstance == null) {
            synchronized (PluginManager.class) {
                if (sInstance == null) {
                    sInstance = new PluginManager();
                }
            }
        }
        return sInstance;
    }

    /** the stored plugins of a type, empty when there are none or the query failed */
    public ArrayList<PluginInfo> getPluginsByType(String type) {
        ArrayList<PluginInfo> result = new ArrayList<>();
        List<app.plugin.model.PluginInfo> plugins = PluginRepository.getInstance().getPluginsByType(type);
        if (plugins != null) {
            for (app.plugin.model.PluginInfo info : plugins) {
                result.add(new PluginInfo(info));
            }
        }
        return result;
    }
}
