package com.tencent.shadow.dynamic.host;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Tencent Shadow (plugin framework) dynamic host, which no registry serves. Plugin manager and
 * plugin APKs cannot be loaded on this host, so every request reports that no plugin is available.
 * Process the plugins run in; with no plugin loader it offers no binder.
 */
public class PluginProcessService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
