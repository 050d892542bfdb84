/*
 * Keeps one process-wide registry of plugin handlers keyed by each plugin's account-scoped id, and
 * builds missing handlers through a lazily created PluginHandlerFactory. getPluginHandler reuses a
 * registered handler after giving it the caller's PluginData, while getTempPluginHandler always
 * goes to the factory and overwrites the entry. doRelease, the BaseAccountSwitch hook, resets any
 * handler still downloading to UNINIT, releases every handler, empties the map and drops the
 * singleton, so the next getInstance starts with a new map and factory. Only instance creation and
 * doRelease take the class lock; the map itself is a plain HashMap.
 */
package com.qq.reader.pluginmodule.download.handle;

import android.content.Context;
import android.util.Log;

import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.handle.define.PluginStatus;
import com.qq.reader.pluginmodule.download.handle.factory.PluginHandlerFactory;
import com.qq.reader.pluginmodule.download.model.PluginData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @description 插件Handle管理器
 */

public class PluginHandlerManager extends BaseAccountSwitch {

    /**
     * Keys come from getIdWithAccount; values can be null when the factory has no handler for a
     * type id.
     */
    private HashMap<String, BasePluginHandler> mHandlerMap = new HashMap<>();

    private static volatile PluginHandlerManager sInstance;

    private PluginHandlerFactory mPluginHandlerFactory;

    private PluginHandlerManager() {

    }

    /**
     * Returns the live map, so changes made by callers change the registry itself.
     */
    public HashMap<String, BasePluginHandler> getHandlerMap() {
        return mHandlerMap;
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static PluginHandlerManager getInstance() {
        if (sInstance == null) {
            synchronized (PluginHandlerManager.class) {
                if (sInstance == null) {
                    sInstance = new PluginHandlerManager();
                }
            }
        }
        return sInstance;
    }

    public BasePluginHandler getPluginHandler(Context context, PluginData pluginData) {

        // The key includes the account, so the same plugin under two accounts gets two entries.
        String pluginId = pluginData.getIdWithAccount();

        //看容器中是否存在BasePluginHandler
        if (mHandlerMap.containsKey(pluginId) && mHandlerMap.get(pluginId) != null) {
            // A key mapped to null falls through to creation and is replaced; a found handler gets
            // the caller's PluginData so its status and versions follow the newest object.
            BasePluginHandler handler = mHandlerMap.get(pluginId);
            if (handler != null) {
                handler.setPluginData(pluginData);
            }
            return mHandlerMap.get(pluginId);
        }

        // The factory caches handlers itself, so the one created here lives as long as this
        // manager instance.
        if (mPluginHandlerFactory == null) {
            mPluginHandlerFactory = new PluginHandlerFactory();
        }

        //按照插件的类型创建出handler
        BasePluginHandler handler = mPluginHandlerFactory.createPluginHandler(context, pluginData);

        Log.i("PluginHandlerManager", "pluginId = " + pluginId);
        // A null handler from the factory is stored as well, so getExitHandle can return null for
        // a key that is present.
        mHandlerMap.put(pluginId, handler);

        return handler;
    }


    /**
     * 获取临时的PluginHandler
     *
     * @param context
     * @param pluginData
     * @return
     */
    public BasePluginHandler getTempPluginHandler(Context context, PluginData pluginData) {

        String pluginId = pluginData.getIdWithAccount();

        if (mPluginHandlerFactory == null) {
            mPluginHandlerFactory = new PluginHandlerFactory();
        }

        //按照插件的类型创建出handler
        BasePluginHandler handler = mPluginHandlerFactory.createPluginHandler(context, pluginData);

        Log.i("PluginHandlerManager", "pluginId = " + pluginId);
        // Replaces any handler already registered for this id without calling release on it.
        mHandlerMap.put(pluginId, handler);

        return handler;
    }

    /**
     * Never creates anything: returns null for a null id, an unknown id, or an id mapped to null.
     */
    public BasePluginHandler getExitHandle(String pluginId) {
        BasePluginHandler handler;

        //看容器中是否存在BasePluginHandler
        if (pluginId != null && mHandlerMap.containsKey(pluginId)) {
            handler = mHandlerMap.get(pluginId);
            return handler;
        }

        return null;
    }

    public void release() {
        Iterator iterator = mHandlerMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            BasePluginHandler handler = (BasePluginHandler) entry.getValue();
            if (handler == null) {
                continue;
            }
            // A handler still at DOWNLOADING is written back as UNINIT before release, so the
            // stored status is not left at DOWNLOADING.
            if (handler.getPluginData().getStatus() == PluginStatus.PLUGIN_STATUS_DOWNLOADING) {
                handler.onRestore();
            }

            handler.release();
        }

        mHandlerMap.clear();
    }

    @Override
    public void doRelease() {
        // Uses the same class lock as getInstance; nulling sInstance afterwards makes the next
        // getInstance build a fresh manager.
        synchronized (PluginHandlerManager.class) {
            release();
            sInstance = null;
        }
    }
}
