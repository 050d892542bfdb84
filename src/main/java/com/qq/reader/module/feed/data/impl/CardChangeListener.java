/*
 * A callback with no arguments that signals a change.
 */
package com.qq.reader.module.feed.data.impl;

public interface CardChangeListener {

	public void change();
}
