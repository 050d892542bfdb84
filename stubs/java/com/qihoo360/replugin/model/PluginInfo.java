package com.qihoo360.replugin.model;

/**
 * Stand-in for Qihoo RePlugin (plugin framework), which no registry serves. Plugin APKs cannot be loaded on this
 * host: nothing installs, no plugin is installed or running, and plugin activities cannot be started.
 */
public class PluginInfo {
    private final String name;
    private final String packageName;
    private final int version;
    private final String path;

    public PluginInfo(String name, String packageName, int version, String path) {
        this.name = name;
        this.packageName = packageName;
        this.version = version;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "PluginInfo{name=" + name + ", version=" + version + '}';
    }
}
