package com.qq.reader.qplugin.sdk;

/**
 * Receives the task itself each time its download state changes. Register it through QPluginSDK.
 */
public interface QPluginBookTaskStateListener {

    /**
     * 监听QPluginBookTask状态改变的接口
     * @param task 状态改变的任务
     */
    public void stateChanged(QPluginBookTask task);

}
