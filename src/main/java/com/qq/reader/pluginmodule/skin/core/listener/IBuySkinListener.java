/*
 * Purchase result callback: the bought skin id, or an error code and payload.
 */
package com.qq.reader.pluginmodule.skin.core.listener;

public interface IBuySkinListener{
	
	void onSkinBuySuccess(String skinId);	
	void onSkinBuyError(int what,Object msg);
}
