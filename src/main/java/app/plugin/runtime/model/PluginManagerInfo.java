package app.plugin.runtime.model;

/**
 * One row of table_name_plugin_manager: the plugin manager file name, its path on disk and the
 * version code it was stored with.
 */
public class PluginManagerInfo {
    public String name;
    public String path;
    public String versionCode;

    public PluginManagerInfo(String name, String path, String versionCode) {
        this.name = name;
        this.path = path;
        this.versionCode = versionCode;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
