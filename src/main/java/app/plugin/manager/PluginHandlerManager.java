/*
 * Keeps one registry of plugin handlers for the whole process, keyed by PluginInfo.getLoginKey(),
 * and creates them through a PluginHandlerFactory built on first use. doRelease moves handlers at
 * position 2 to 0, calls release on each handler and drops the singleton. The next getInstance
 * then builds a fresh manager, whose factory starts with an empty cache.
 */
package app.plugin.manager;

import android.util.Log;

import com.qq.reader.common.account.BaseAccountSwitch;

import app.plugin.factory.PluginHandlerFactory;
import app.plugin.handler.BasePluginHandler;
import app.plugin.model.PluginInfo;

import java.util.HashMap;
import java.util.Map;

public class PluginHandlerManager extends BaseAccountSwitch {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully constructed
     * object.
     */
    public static volatile PluginHandlerManager instance;
    public HashMap<String, BasePluginHandler> handlers;
    public PluginHandlerFactory factory;


    public PluginHandlerManager() {
        handlers = new HashMap<>();
    }

    public static PluginHandlerManager getInstance() {
        if (instance == null) {
            synchronized (PluginHandlerManager.class) {
                if (instance == null) {
                    instance = new PluginHandlerManager();
                }
            }
        }
        return instance;
    }


    public HashMap<String, BasePluginHandler> getHandlers() {
        return handlers;
    }

    /**
     * 注册handler
     */
    public BasePluginHandler registerHandler(PluginInfo pluginInfo) {
        // Always overwrites the entry for this key, even if one exists; the factory may still
        // return a handler it cached earlier.
        String pluginId = pluginInfo.getLoginKey();
        if (factory == null) {
            factory = new PluginHandlerFactory();
        }
        BasePluginHandler basePluginHandler = factory.getHandler(pluginInfo);
        Log.i("PluginHandlerManager", "pluginId = " + pluginId);
        handlers.put(pluginId, basePluginHandler);
        return basePluginHandler;
    }


    @Override
    public void doRelease() {
        // Locks the same class monitor that getInstance uses when it creates the instance.
        synchronized (PluginHandlerManager.class) {
            releaseHandlers();
            instance = null;
        }
    }


    public BasePluginHandler getOrCreateHandler(PluginInfo pluginInfo) {
        String pluginId = pluginInfo.getLoginKey();
        // A key mapped to null is treated as missing and rebuilt. An existing handler gets the new
        // PluginInfo before it is returned.
        if (handlers.containsKey(pluginId)) {
            if (handlers.get(pluginId) != null) {
                BasePluginHandler handler = handlers.get(pluginId);
                if (handler != null)
                    handler.setPluginInfo(pluginInfo);
                return handlers.get(pluginId);
            }
        }
        if (factory == null) {
            factory = new PluginHandlerFactory();
        }
        BasePluginHandler basePluginHandler = factory.getHandler(pluginInfo);
        Log.i("PluginHandlerManager", "pluginId = " + pluginId);
        handlers.put(pluginId, basePluginHandler);
        return basePluginHandler;
    }


    public void releaseHandlers() {
        for (Map.Entry<String, BasePluginHandler> entry : handlers.entrySet()) {
            BasePluginHandler handler = entry.getValue();
            if (handler == null)
                continue;
            PluginInfo pluginInfo = handler.getPluginInfo();
            // Handlers left at position 2 are set to 0 and notified before release. Null entries
            // are skipped, and the map is emptied afterwards.
            if (pluginInfo.getPosition() == 2)
                handler.markNotInstalled();
            handler.release();
        }
        handlers.clear();
    }


    public BasePluginHandler getHandler(String pluginKey) {
        BasePluginHandler handler = null;
        // A null or unknown key returns null.
        if (pluginKey != null && handlers.containsKey(pluginKey)) {
            handler = handlers.get(pluginKey);
        }
        return handler;
    }
}
