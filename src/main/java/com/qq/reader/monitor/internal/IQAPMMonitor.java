package com.qq.reader.monitor.internal;

/**
 * 监控类需要实现的接口.
 */
public interface IQAPMMonitor {
    /**
     * 是否开启监控
     *
     * @return true：开启监控 反之 false:不开启监控
     */
    boolean isOpenMonitor();

    /**
     * 监控的场景
     *
     * @return 返回监控的场景
     */
    String getSceneName();
}
