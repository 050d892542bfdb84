package app.plugin.runtime.model;

import com.tencent.shadow.dynamic.host.PluginManager;

/**
 * A plugin manager loaded from an archive, kept together with the archive path it came from.
 */
public class LoadedPluginManager {
    public final String path;
    public final PluginManager pluginManager;

    public LoadedPluginManager(String path, PluginManager pluginManager) {
        this.path = path;
        this.pluginManager = pluginManager;
    }

    public String getPath() {
        return path;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
