package com.qq.reader.pluginmodule.skin.define;

/**
  * 功能名: SkinMsgType
  * 功能描述:涉及到皮肤消息常量
  */
public class SkinMsgType {
	/** 皮肤列表获取成功 */
	public static final int MESSAGE_SKIN_LIST_OBTAIN_OK = 10000401;

	/** 皮肤列表获取失败 */
	public static final int MESSAGE_SKIN_LIST_OBTAIN_ERROR = 10000402;
	
	/** 接口获取校验失败 */
	public static final int MESSAGE_SKIN_ERROR_MSG = 10000405;
	
	/** 此皮肤需要登陆 */
	public static final int MESSAGE_SKIN_NEED_LOGIN = 10000406;
	
	/** 刷新购买和皮肤下载按钮展示 */
	public static final int MESSAGE_SKIN_REFRESH = 10000404;
	
	/** 刷新皮肤数据 */
	public static final int MESSAGE_SKIN_REFRESHDATA = 10000409;
}
