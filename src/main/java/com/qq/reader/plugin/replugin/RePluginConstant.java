/*
 * Holds the package name and entry activity class used to open the audiobook plugin.
 */
package com.qq.reader.plugin.replugin;

public class RePluginConstant {
    public static final String PLUGIN_TTS_PACKAGENAME = "com.qq.reader.audiobook";// 插件package以及路径名称
    public static final String PLUGIN_TTS_TARGET_ACTIVITY = "com.qq.reader.audiobook.home.activity.AudioHomeActivity";
}
