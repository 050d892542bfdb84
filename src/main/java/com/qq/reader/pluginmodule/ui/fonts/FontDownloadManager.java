/*
 * Adds font-specific behaviour to the generic plugin download manager, for a handler that is a
 * FontPluginHandler. The start, finish and error overrides each run the base logic first. Then,
 * only for a font handler, they push a status code to it through onStatusChanged with a null
 * payload. setFontDownloadUrl flags the handler as holding a compressed font, based on the
 * download URL's suffix. A failed install removes the plugin's data through the handler and tells
 * the optional callback.
 */
package com.qq.reader.pluginmodule.ui.fonts;

import android.content.Context;
import android.util.Log;

import com.qq.reader.pluginmodule.download.PluginDownloadManager;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.handle.impl.FontPluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;

/**
 * 字体的下载处理类
 * 
 */
public class FontDownloadManager extends PluginDownloadManager {

	public static final String TAG = "FontDownloadManager";
	
	public FontDownloadManager(Context context, PluginData pluginData) {
		super(context, pluginData);
	}

	public FontDownloadManager(Context context, BasePluginHandler pluginHandler) {
		super(context, pluginHandler);
	}

	@Override
	protected void setFontDownloadUrl() {
		// mDownloadUrl must be non-null here because endsWith is called on it; for example "a.ftf"
		// sets compressed to true and "a.ttf" sets it to false. Handlers of other types are left
		// untouched.
		if(mPluginHandler instanceof FontPluginHandler){
			((FontPluginHandler)mPluginHandler).setCompressedFont(mDownloadUrl
					.endsWith(".ftf"));
		}
	}
	
	@Override
	protected void startDownload(long maxSize) {
		Log.i(TAG, "startDownload");
		// The base start logic runs before the font handler is told, so the status change follows
		// the real start; a non-font handler only gets the base behaviour.
		super.startDownload(maxSize);
		if(mPluginHandler instanceof FontPluginHandler){
			FontPluginHandler fontPluginHandler = (FontPluginHandler) mPluginHandler;
			Log.i(TAG, "startDownload download start");
			// 6106: 下载开始
			fontPluginHandler.onStatusChanged(6106,
					null);
		}
	}
	
	@Override
	protected void downloadFinish() {
		Log.i(TAG, "downloadFinish");
		// The base finish logic runs before the font handler hears of it.
		super.downloadFinish();
		if(mPluginHandler instanceof FontPluginHandler){
			FontPluginHandler fontPluginHandler = (FontPluginHandler) mPluginHandler;
			Log.i(TAG, "downloadFinish download finish");
			// 6108: 下载完成
			fontPluginHandler.onStatusChanged(6108,
					null);
		}
	}
	
	@Override
	protected void downloadError() {
		Log.i(TAG, "downloadError");
		// The base error handling runs first; afterwards, only a font handler is told of the
		// failure.
		super.downloadError();
		if(mPluginHandler instanceof FontPluginHandler){
			FontPluginHandler fontPluginHandler = (FontPluginHandler) mPluginHandler;
			Log.i(TAG, "downloadError download failed");
			// 6109: 下载失败
			fontPluginHandler.onStatusChanged(6109,
					null);
		}
	}
	
	@Override
	protected void installFailed() {
        // 没安装成功，要清除字体数据
		mPluginHandler.uninstall();
		// This override does not call super, so only the uninstall and this callback run on
		// failure; the callback is optional.
		if (mCallBack != null) {
			mCallBack.onDownloadFailed();
		}
	}
}
