/*
 * Callback that receives a group int and a checked flag when an indicator is clicked.
 */
package com.qq.reader.module.bookchapter.online;

public interface OnIndicatorClickListener
{
	public abstract void onClick(int group, boolean isChecked);
}
