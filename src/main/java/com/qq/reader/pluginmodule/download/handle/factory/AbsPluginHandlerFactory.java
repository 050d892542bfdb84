package com.qq.reader.pluginmodule.download.handle.factory;

import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;

/**
 * @description 插件Handler工厂基类
 */
public abstract class AbsPluginHandlerFactory {

    /**
     * 创建不同类型的下载任务
     * @param clazz
     * @param <T>
     * @return
     */
    public abstract <T extends BasePluginHandler> T createPluginHandler(Class<T> clazz);
}
