/*
 * Interface for requesting a view, where the outcome is reported to the given ViewCallback rather
 * than returned.
 */
package com.qq.reader.shadow.host_lib;

//用于获取视图的ViewSource的接口
public interface PluginViewSource {
    public void reqeustView(ViewCallback callback);
}
