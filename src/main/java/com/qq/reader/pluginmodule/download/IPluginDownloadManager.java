/*
 * Contract for one plugin's download: request its info with a callback, start a download by URL,
 * expose its data and handler, and control the transfer.
 */
package com.qq.reader.pluginmodule.download;

import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;

public interface IPluginDownloadManager {
    void requestPluginInfo(PluginHandleCallback callback);

    void download(String netPluginUrl);

    PluginData getPluginData();

    BasePluginHandler getPluginHandler();

    void pause();

    void resume();

    void destroy();

    void cancel();
}
