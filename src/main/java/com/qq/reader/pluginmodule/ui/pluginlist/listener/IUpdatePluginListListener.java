/*
 * Callback for a plugin-list refresh, reporting no change, a new plugin list, a new plugin-type
 * list, or an error.
 */
package com.qq.reader.pluginmodule.ui.pluginlist.listener;

import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.download.model.PluginTypeData;

import java.util.List;

public interface IUpdatePluginListListener {

    void onNoUpdate();

    void onUpdateSuccess(List<PluginData> pluginDataList);

    void onUpdateTypeSuccess(List<PluginTypeData> list);

    void onUpdateError();
}
