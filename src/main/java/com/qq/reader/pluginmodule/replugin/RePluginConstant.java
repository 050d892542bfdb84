/*
 * Holds the package names and entry activity class names that callers pass to the plugin framework
 * to open the TTS and PDF plugins.
 */
package com.qq.reader.pluginmodule.replugin;

public class RePluginConstant {
    /**
     * 插件TTS的包名
     */
    public static final String PLUGIN_TTS_PACKAGE_NAME = "com.qq.reader.audiobook";

    /**
     * 插件TTS的入口Activity
     */
    public static final String PLUGIN_TTS_TARGET_ACTIVITY = "com.qq.reader.audiobook.home.activity.AudioHomeActivity";

    /**
     * 插件PDF的包名
     */
    public static final String PLUGIN_PDF_PACKAGE_NAME = "qqreader.plugin";

    /**
     * 插件PDF的入口Activity
     */
    public static final String PLUGIN_PDF_TARGET_ACTIVITY = "qqreader.testpluginapplication.MuPDFActivity";
}
