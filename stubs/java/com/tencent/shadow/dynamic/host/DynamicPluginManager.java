package com.tencent.shadow.dynamic.host;

import android.content.Context;
import android.os.Bundle;

import java.io.File;

/**
 * Stand-in for Tencent Shadow (plugin framework) dynamic host, which no registry serves. Plugin manager and
 * plugin APKs cannot be loaded on this host, so every request reports that no plugin is available.
 * The real class loads the manager implementation out of the updater's APK; that cannot happen
 * here, so: enter closes at once, no plugin exists, install / uninstall / load fail.
 */
public class DynamicPluginManager implements PluginManager {
    public static final String NO_PLUGIN = "plugin manager implementation not available";

    private final PluginManagerUpdater updater;

    public DynamicPluginManager(PluginManagerUpdater updater) {
        this.updater = updater;
    }

    public File getManagerApk() {
        return updater == null ? null : updater.getLatest();
    }

    @Override
    public void enter(Context context, String uuid, long fromId, Bundle bundle, EnterCallback callback) {
        if (callback != null) {
            callback.onCloseLoadingView();
            callback.onEnterComplete();
        }
    }

    @Override
    public boolean isPluginExist(Context context, String uuid) {
        return false;
    }

    @Override
    public void installPlugin(Context context, String zipPath, String hash, boolean odex, PluginInstallCallback callback) {
        if (callback != null) {
            callback.onFail(NO_PLUGIN);
        }
    }

    @Override
    public void uninstallPlugin(Context context, String uuid, PluginUninstallCallback callback) {
        if (callback != null) {
            callback.onFail(NO_PLUGIN);
        }
    }

    @Override
    public void load(Context context, String uuid, String partKey, PluginLoadCallback callback) {
        if (callback != null) {
            callback.onLoadFail(uuid, NO_PLUGIN);
        }
    }
}
