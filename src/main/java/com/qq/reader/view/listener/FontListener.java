/*
 * Callbacks for scaling the font by a ratio and requesting more fonts.
 */
package com.qq.reader.view.listener;

public interface FontListener {
	void zoom(float ratio);
	void moreFont();
}
