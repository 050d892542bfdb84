package com.ixlefen.cooperate.adsdk.plugin;

import com.qq.reader.shadow.host_lib.IPlugin;

/**
 * 所有广告插件接口入口在此
 */
public abstract class IAdPlugin extends IPlugin {
    /**
     * 获取广告插件的id
     */
    public abstract AdPluginID getAdPluginID();
}
