/*
 * Callbacks fired when the light is toggled or night mode changes.
 */
package com.qq.reader.view.listener;

public interface LightListener {
	void onTurnLight();
	void onNightModeChanged();
}
