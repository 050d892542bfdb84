/*
 * Holds one emoticon's drawable id, type, action strings and the callback it reports to; both
 * drawable getters here return null, whatever context or density is given.
 */
package com.qq.reader.common.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class EmoticonInfo {
	public static final String SHOW_FAV_MENU_ACTION = "show_fav_menu";
	public static final String ADD_ACTION = "add";
	public static final String SETTING_ACTION = "setting";
	public static final String DO_NOTHING_ACTION = "donothing";
	public static final String DELETE_ACTION = "delete";
	
	public int drawableId;
	/**
	 * Starts at -1 until code sets a type.
	 */
	public int type = -1;
	public String action;
	public String longClickAction; // 长按事件
	public EmoticonCallback callback;
	
	/**
	 * Callers of either getter must cope with a null drawable.
	 */
	public Drawable getBigDrawable(Context context, float density) {
		return null;
	}
	
	public Drawable getDrawable(Context context, float density) {
		return null;
	}
	
	/**
	 * Replaces any callback set before.
	 */
	public void setCallBack(EmoticonCallback call){
		this.callback=call;
	}
}
