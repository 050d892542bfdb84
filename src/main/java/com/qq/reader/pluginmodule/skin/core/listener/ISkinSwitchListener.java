/*
 * Outcome of a skin switch; SwitchSkinAsyncTask calls these from onPostExecute on the main thread.
 */
package com.qq.reader.pluginmodule.skin.core.listener;

public interface ISkinSwitchListener {
	void onSkinSwitchSuccess(String skinPath);
	void onSkinSwitchFailed(String errorMsg);
}
