package com.qq.reader.appconfig;

/**
 * Debug switches of the client, derived from the server environment in AppDebug (development and
 * test environments are debug builds).
 */
public class DebugConfig {

    public static boolean isDebug = AppDebug.isDebug();

    /** Debug features (debug menu, logs) are available. */
    public static boolean enabled = isDebug;

    /** Show the floating debug view on the main screen. */
    public static boolean showDebugView = false;
}
