/*
 * Callbacks the plugin framework invokes for a plugin: status refresh, extra logic with
 * parameters, login, error messages and URL jumps.
 */
package com.qq.reader.pluginmodule.skin.core.listener;

import android.os.Bundle;

import com.qq.reader.pluginmodule.download.model.PluginData;

/**
 * 框架回调函数，<br>
 * 所有需要框架处理的逻辑都放到这个接口
 *
 */
public interface IPluginCallBack {
	
	public void refurbish(String pluginId, boolean isClickEvent);
	public void doLogic(PluginData skinPluginData, Bundle params);
	public void doLogin(PluginData skinPluginData);
	public void onErrorMsg(String pluginId, String message);
	void jumpUrl(PluginData data, String url);

}
