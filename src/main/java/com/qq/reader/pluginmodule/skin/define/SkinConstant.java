package com.qq.reader.pluginmodule.skin.define;

/**
  * 功能名: SkinConstant
  * 功能描述:皮肤常量
  */
public class SkinConstant {
	/** 皮肤插件ID 共用 */
	public final static String PLUGIN_ID_SKIN_OF_SYS = "2017";
	
	/** bundle 中的传递 id */
	public final static String BUNDLE_KEY_ID = "id";
	
	/** bundle 中的传递 message 字段 */
	public final static String BUNDLE_KEY_MESSAGE = "message";
	
	/** bundle 中的传递 message 字段2，通知上一页 */
	public final static String BUNDLE_KEY_MESSAGE2 = "message2";
	
	/**
	 * Bundle key for the qurl value passed to the next page, alongside id, message and buttonok.
	 */
	public final static String BUNDLE_KEY_QURL = "qurl";
	
	/** bundle 中的传递 buttonok 字段 */
	public final static String BUNDLE_KEY_OK = "buttonok";
	
	
	/** 阅读背景样式为0 */
	public static final int READER_BG_STYLE_0 = 0;
	/** 阅读背景样式为7 */
	public static final int READER_BG_STYLE_SKIN_SET = 7;
	
}
