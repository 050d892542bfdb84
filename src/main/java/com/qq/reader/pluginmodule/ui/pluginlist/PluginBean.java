/*
 * Mutable view-model for the plugin list that pairs a plugin category with an update flag and an
 * installed flag, both false until set.
 */
package com.qq.reader.pluginmodule.ui.pluginlist;

import com.qq.reader.pluginmodule.download.model.PluginTypeData;

public class PluginBean {

	private PluginTypeData mPluginTypeData;// 插件对象种类信息
	private boolean mHaveUpdate = false;// 是否需要更新
	private boolean mIsInstalled = false;// 是否安装

	public PluginTypeData getPluginTypeData() {
		return mPluginTypeData;
	}

	public void setPluginTypeData(PluginTypeData mPluginTypeData) {
		this.mPluginTypeData = mPluginTypeData;
	}

	public boolean isHaveUpdate() {
		return mHaveUpdate;
	}

	public void setHaveUpdate(boolean mHaveUpdate) {
		this.mHaveUpdate = mHaveUpdate;
	}

	public boolean isInstalled() {
		return mIsInstalled;
	}

	public void setInstalled(boolean mIsInstalled) {
		this.mIsInstalled = mIsInstalled;
	}
}
