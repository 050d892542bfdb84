package com.tencent.shadow.dynamic.host;

/**
 * Stand-in for Tencent Shadow (plugin framework) dynamic host, which no registry serves. Plugin manager and
 * plugin APKs cannot be loaded on this host, so every request reports that no plugin is available.
 */
public interface PluginLoadCallback {

    void onLoadSuccess(String uuid);

    void onLoadFail(String uuid, String msg);
}
