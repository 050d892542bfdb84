/*
 * Two key strings naming a plugin's type and id.
 */
package com.qq.reader.pluginmodule.define;

public class PluginKeyConstant {
    public static final String PLUGIN_TYPE = "plugin_type";
    public static final String PLUGIN_ID = "plugin_id";
}
