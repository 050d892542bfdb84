package com.qq.reader.plugin;

import android.content.Context;

import app.plugin.handler.BasePluginHandler;
import app.plugin.manager.PluginHandlerManager;

/**
 * Gives screens the handler of a plugin (install, uninstall, state) from PluginHandlerManager.
 */
public class PluginLoader {

    /** releases the cached handlers, so the next getHandler builds a fresh one */
    public static void reset() {
        PluginHandlerManager.getInstance().releaseHandlers();
    }

    public static BasePluginHandler getHandler(Context context, PluginInfo pluginInfo) {
        return PluginHandlerManager.getInstance().getOrCreateHandler(pluginInfo);
    }
}
