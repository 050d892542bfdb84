/*
 * Reports the result of fetching a plugin download address: the url on success, otherwise an error
 * or a required action.
 */
package com.qq.reader.pluginmodule.ui;

public interface ObtainPluginInfoCallback {
	
	void onSuccess(String url);
	
	/** 获取下载地址失败 */
	void onError(String message);
	
	/** 获取下载地址时提示需要登陆 */
	void needLogin();
	
	/** 获取下载地址时提示需要购买 */
	void needBuy();
	
	/**获取下载地址时提示需要跳转H5*/
	void jumpH5();
	

}
