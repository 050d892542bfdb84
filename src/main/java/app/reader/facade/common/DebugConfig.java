package app.reader.facade.common;

import com.qq.reader.appconfig.AppDebug;

/**
 * Debug switch of the app (same as AppDebug).
 */
public final class DebugConfig {
    public static boolean isDebug = AppDebug.isDebug();

    private DebugConfig() {
    }
}
