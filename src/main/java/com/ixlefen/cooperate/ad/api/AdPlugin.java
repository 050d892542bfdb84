/*
 * A process-wide holder that forwards every IAdPluginManager call to the implementation passed to
 * init. init must run before get, which otherwise throws a RuntimeException. Only the first init
 * call sets the implementation, and later calls are ignored.
 */
package com.ixlefen.cooperate.ad.api;

import com.qq.reader.shadow.host_lib.IPlugin;
import com.ixlefen.cooperate.adsdk.plugin.AdPluginID;
import com.ixlefen.cooperate.adsdk.plugin.IAdPlugin;
import com.ixlefen.cooperate.adsdk.plugin.IAdPluginManager;

import java.util.List;

/**
 * 封装了对IAdPluginManager的调用
 */
public class AdPlugin implements IAdPluginManager {

    public static final String MAIN_AD_PART_KEY = "huawei-ad-plugin";
    public static final String MAIN_AD_PLUGIN_ID = "42";

    public static volatile AdPlugin gInst = null;

    /**
     * A null impl is accepted, and every forwarded call then throws NullPointerException.
     */
    public static void init(IAdPluginManager impl) {
        if (gInst == null) {
            synchronized (AdPlugin.class) {
                if (gInst == null) {
                    gInst = new AdPlugin(impl);
                }
            }
        }
    }

    /**
     * Fails fast rather than returning null, so an ordering mistake shows up at the first call
     * site.
     */
    public static AdPlugin get() {
        if (gInst == null) {
            throw new RuntimeException("you must call init() first");
        }
        return gInst;
    }

    /**
     * Public and mutable, so replacing it changes where every later forwarded call goes.
     */
    public IAdPluginManager mImpl = null;

    public AdPlugin(IAdPluginManager impl) {
        mImpl = impl;
    }

    @Override
    public List<AdPluginID> getAdPluginIDs() {
        return mImpl.getAdPluginIDs();
    }

    @Override
    public AdPluginID getMainPluginID() {
        return mImpl.getMainPluginID();
    }

    @Override
    public void loadAdPlugin(AdPluginID pluginId, Callback<IAdPlugin> callback) {
        mImpl.loadAdPlugin(pluginId, callback);
    }

    @Override
    public boolean isInstalled(AdPluginID pluginId) {
        return mImpl.isInstalled(pluginId);
    }

    @Override
    public boolean isLoading(String reqId) {
        return mImpl.isLoading(reqId);
    }

    @Override
    public void install(String reqId, Callback<String> callback) {
        mImpl.install(reqId, callback);
    }

    @Override
    public void unInstall(AdPluginID pluginId, Callback<AdPluginID> callback) {
        mImpl.unInstall(pluginId, callback);
    }

    @Override
    public void loadMainAdPlugin(AdPluginID callerPluginId, Callback<IPlugin> callback) {
        mImpl.loadMainAdPlugin(callerPluginId, callback);
    }

}
