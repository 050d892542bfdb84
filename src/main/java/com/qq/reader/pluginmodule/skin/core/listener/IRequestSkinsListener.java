/*
 * Delivers the fetched list of skin plugin data, or an error string when the request fails.
 */
package com.qq.reader.pluginmodule.skin.core.listener;

import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;

import java.util.List;

public interface IRequestSkinsListener {
    void onRequestSkinSuccess(List<SkinPluginData> mData);
    void onRequestSkinError(String what);
}
