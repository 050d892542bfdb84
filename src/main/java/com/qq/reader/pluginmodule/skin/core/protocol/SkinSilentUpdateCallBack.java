/*
 * Plugin framework callback for silent skin updates. When a refresh finds the plugin in the
 * install-finished state and auto-use was requested, it applies that skin at once, stores it as
 * the current skin and can set the reading style back to 7. The other four callbacks do nothing.
 */
package com.qq.reader.pluginmodule.skin.core.protocol;

import android.os.Bundle;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.skin.SkinManager;
import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.pluginmodule.skin.core.listener.IPluginCallBack;
import com.qq.reader.pluginmodule.download.handle.define.PluginStatus;

public class SkinSilentUpdateCallBack implements IPluginCallBack {

	private boolean mIsAutoUseSkin = false;
	private boolean mReadBgNeedChangeBack = false;
	
	/**
	 * readBgNeedChangeBack pairs with SkinHelper.checkIfNeedReadBgChangeBack, which is true
	 * exactly when the style is 7.
	 */
	public SkinSilentUpdateCallBack(boolean isAutoUse, boolean readBgNeedChangeBack) {
		mIsAutoUseSkin = isAutoUse;
		mReadBgNeedChangeBack = readBgNeedChangeBack;
	}

	@Override
	public void refurbish(String pluginId, boolean isClickEvent) {

		SkinPluginData data = SkinManager.getInstance().getSkinDataById(pluginId);
		// 状态 6：皮肤已安装
		if(data != null && data.getStatus() == PluginStatus.PLUGIN_STATUS_INSTALL_FINISH && mIsAutoUseSkin){
			// The result of doSkin is ignored, so the id below is saved whether or not the switch
			// succeeds.
			SkinManager.getInstance().doSkin(pluginId);
			SkinConfig.setCurSkinId(BaseApplication.getInstance(), pluginId);
			if(mReadBgNeedChangeBack)
			{
				CommonConfig.setStyle(7);
			}
		}
	}

	@Override
	public void doLogic(PluginData skinPluginData, Bundle params) {
		
	}

	@Override
	public void doLogin(PluginData skinPluginData) {
		
	}

	@Override
	public void onErrorMsg(String pluginId, String message) {
		
	}

	@Override
	public void jumpUrl(PluginData data, String url) {
		
	}
}
