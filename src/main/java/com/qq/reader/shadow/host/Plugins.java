/*
 * Holds shared plugin constants: the log tag, request source ids, keys for the extras used to
 * launch a plugin activity, and the PDF plugin's part key. It also has a helper that prefixes
 * strings with the tag.
 */
package com.qq.reader.shadow.host;

public final class Plugins {

    final public static String TAG = "plugin";

    public static final int FROM_ID_NOOP = 1000;

    public static final int FROM_ID_START_ACTIVITY = 1002;
    /**
     * partKey参数
     */
    public static final String KEY_PLUGIN_PART_KEY = "SHADOW_PLUGIN_KEY_PLUGIN_PART_KEY";
    /**
     * 启动插件Activity的类名
     */
    public static final String KEY_ACTIVITY_CLASSNAME = "SHADOW_PLUGIN_KEY_ACTIVITY_CLASSNAME";
    /**
     * Activity的额外信息
     */
    public static final String KEY_EXTRAS = "SHADOW_PLUGIN_KEY_EXTRAS";
    /**
     * Activity的Action
     */
    public static final String KEY_ACTION = "SHADOW_PLUGIN_KEY_ACTION";
    /**
     * pdf插件
     */
    public static final String PLUGIN_APP_PDF = "pdf-plugin-app";

    public static final String LOAD_PART_KEY_SUFFIX = "";

    /**
     * Joins TAG and s with a hyphen, so withTag("load") returns "plugin-load".
     */
    public static String withTag(String s) {
        return String.format("%s-%s", TAG, s);
    }
}
