/*
 * Handles a plugin that has no downloaded file; its installed state is a flag kept in
 * PluginConfig. Install and uninstall only flip that flag and move the status through
 * onInstallFinish or onRestore, and both always return true. Existence is checked in PluginConfig
 * first and then in the plugin repository. A repository hit is copied back into PluginConfig. Both
 * path methods return null and deletePluginFile does nothing.
 */
package com.qq.reader.pluginmodule.download.handle.impl;

import com.qq.reader.pluginmodule.config.PluginConfig;
import com.qq.reader.pluginmodule.download.core.db.PluginRepository;
import com.qq.reader.pluginmodule.download.handle.IPluginDatabaseUpdate;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.download.handle.define.PluginStatus;

/**
 * 随阅读器一起打包的插件模块实现类
 * 
 */
public class InternalPluginHandler extends BasePluginHandler {

    /**
     * 构造方法
     * 
     * @param data
     *            插件对应的数据对象
     * @param databaseUpdate
     *            插件操作数据库实现类
     */
    public InternalPluginHandler(PluginData data,
            IPluginDatabaseUpdate databaseUpdate) {
        super(data, databaseUpdate);
    }

    @Override
    public boolean isExist() {
        boolean installed = PluginConfig.isInternalPluginInstalll(mPluginData
                .getId());
        if (!installed) {// 配置中未记录安装时，再查插件表判断状态是否为已安装
            PluginData pluginData = PluginRepository.getInstance().getPluginById(mPluginData.getId());
            if (pluginData != null && pluginData.getStatus() == PluginStatus.PLUGIN_STATUS_INSTALL_FINISH) {
                installed = true;
                PluginConfig.setInternalPluginInstall(mPluginData.getId(), true);
            }
        }

        return installed;
    }

    @Override
    public boolean isInstalled() {
        return isExist();
    }

    @Override
    public boolean uninstall() {
        PluginConfig.setInternalPluginInstall(mPluginData.getId(), false);
        onRestore();
        return true;
    }

    @Override
    public boolean install() {
        PluginConfig.setInternalPluginInstall(mPluginData.getId(), true);
        onInstallFinish();
        return true;
    }

    @Override
    public void deletePluginFile() {

    }

    @Override
    public String getPluginPath() {
        return null;
    }

    @Override
    public String getTempPluginPath() {
        return null;
    }

}
