package com.qq.reader.pluginmodule.download.handle;

import com.qq.reader.pluginmodule.download.model.PluginData;

/**
 * @description 插件数据库更新接口
 */
public interface IPluginDatabaseUpdate {
    /**
     * 更新插件信息
     *
     * @param pluginData
     */
    public void updatePlugin(PluginData pluginData);
}
