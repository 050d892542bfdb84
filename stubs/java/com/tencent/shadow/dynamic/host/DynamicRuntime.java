package com.tencent.shadow.dynamic.host;

import android.content.Context;

/**
 * Stand-in for Tencent Shadow (plugin framework) dynamic host, which no registry serves. Plugin manager and
 * plugin APKs cannot be loaded on this host, so every request reports that no plugin is available.
 */
public class DynamicRuntime {

    /**
     * Restores the runtime a previous session installed into this process; there never is one.
     *
     * @return whether a runtime was restored
     */
    public static boolean recoveryRuntime(Context context) {
        return false;
    }
}
