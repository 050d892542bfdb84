package com.tencent.shadow.dynamic.host;

import java.io.File;
import java.util.concurrent.Future;

/**
 * Stand-in for Tencent Shadow (plugin framework) dynamic host, which no registry serves. Plugin manager and
 * plugin APKs cannot be loaded on this host, so every request reports that no plugin is available.
 * Supplies the plugin manager APK.
 */
public interface PluginManagerUpdater {

    boolean wasUpdating();

    Future<File> update();

    File getLatest();

    Future<Boolean> isAvailable(File file);
}
