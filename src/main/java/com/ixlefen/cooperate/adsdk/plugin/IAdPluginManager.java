/*
 * Declares what the host can do with ad plugins: download one from a string id, check whether it
 * is installed or downloading, load and start it, uninstall it, and list local plugins.
 * Asynchronous results come back through Callback, as either a value or a failure reason.
 */
package com.ixlefen.cooperate.adsdk.plugin;

import com.qq.reader.shadow.host_lib.IPlugin;

import java.util.List;

public interface IAdPluginManager {
    /**
     * 把插件加载到内存并启动
     */
    void loadAdPlugin(AdPluginID adPluginID, Callback<IAdPlugin> callback);

    /**
     * 把插件加载到内存并启动
     */
    void loadMainAdPlugin(AdPluginID adPluginID, Callback<IPlugin> callback);

    /**
     * 插件是否已下载
     */
    boolean isInstalled(AdPluginID adPluginID);

    /**
     * 插件是否正在下载
     */
    boolean isLoading(String partKey);

    /**
     * 下载插件
     */
    void install(String adPluginIDStr, Callback<String> callback);
    /**
     * 删除插件
     */
    void unInstall(AdPluginID adPluginID, Callback<AdPluginID> callback);

    /**
     * 获取本地已安装的插件列表
     */
    List<AdPluginID> getAdPluginIDs();

    /**
     * 获取所在插件
     */
    AdPluginID getMainPluginID();

    interface Callback<T> {
        void onSuccess(T adPluginID);

        void onFail(String reason);
    }
}
