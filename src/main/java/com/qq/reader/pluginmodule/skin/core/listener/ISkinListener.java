/*
 * Callbacks for when a skin needs login, purchase or VIP, or fails with a message.
 */
package com.qq.reader.pluginmodule.skin.core.listener;

import android.os.Bundle;

public interface ISkinListener {
	void onSkinNeedLogin();
	void onSkinNeedBuy(String skinId);	
	void onSkinNeedVip(Bundle result);	
	void onSkinError(String msg);
}
