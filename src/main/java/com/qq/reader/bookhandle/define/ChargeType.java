package com.qq.reader.bookhandle.define;

/**
 * 处理按章计费和按书计费
 * 
 */
public class ChargeType {
	/**
	 * 完全免费阅读
	 */
	public static final int TYPE_WHOLE_FREE = 1;
	/**
	 * 按书计费
	 */
	public static final int TYPE_WHOLE_CHARGE = 2;
	/**
	 * 按章计费
	 */
	public static final int TYPE_CHAPTER_CHARGE = 3;

}
