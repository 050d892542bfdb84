package app.plugin.config;

import com.qq.reader.pluginmodule.download.protocol.PluginServerUrl;

/**
 * Plugin endpoints on the Android reader domain (the same paths as PluginServerUrl).
 */
public class PluginUrls {
    public static String PLUGIN_LIST_URL = PluginServerUrl.URL_GET_PLUGIN_LIST;

    public static String pluginUpdateUrl = PluginServerUrl.URL_PLUGIN_UPDATE;

    public static String PLUGIN_LOAD_URL = PluginServerUrl.URL_PLUGIN_DOWNLOAD;
}
