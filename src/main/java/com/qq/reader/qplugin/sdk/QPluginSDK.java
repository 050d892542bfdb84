/*
 * Entry point that a download component implements, with init and destroy calls, a book controller
 * and registration of task-state listeners.
 */
package com.qq.reader.qplugin.sdk;

/**
 * 第三方下载组件接入SDK使用
 */
public interface QPluginSDK {

    public void init();

    public IQPluginBookController getPluginBookController();

    /**
     * 注册PluginBookTaskState相关监听的接口
     */
    public void registerPluginBookStateListener(QPluginBookTaskStateListener listener);

    public void destroy();

}
