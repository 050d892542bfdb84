package com.tencent.shadow.dynamic.host;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Tencent Shadow (plugin framework) dynamic host, which no registry serves. Plugin manager and
 * plugin APKs cannot be loaded on this host, so every request reports that no plugin is available.
 */
public interface PluginManager {

    void enter(Context context, String uuid, long fromId, Bundle bundle, EnterCallback callback);

    boolean isPluginExist(Context context, String uuid);

    void installPlugin(Context context, String zipPath, String hash, boolean odex, PluginInstallCallback callback);

    void uninstallPlugin(Context context, String uuid, PluginUninstallCallback callback);

    void load(Context context, String uuid, String partKey, PluginLoadCallback callback);
}
