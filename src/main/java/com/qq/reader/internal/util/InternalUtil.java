package com.qq.reader.internal.util;

/**
 * 内部工具类
 * 
 */
public class InternalUtil {

	/**
	 * 数组形式配置列表关闭或打开状态配置
	 * 
	 * 数组顺序：
	 * 0、启动应用提示升级对话框
	 * 1、信鸽（消息推送SDK）
	 * 2、应用墙
	 * 3、应用升级强制功能
	 * 4、3G/2G网络
	 */
	private final static int QUERYDIALOG_POS = 0;
	
	private final static int XG_PUSH_POS = 1;
	
	private final static int APPWALL_POS = 2;
	
	private final static int APPUPDATE_POS = 3;
	
	private final static int MOBILE_NET_POS = 4;
	
	/**
	 * 是否关闭信鸽推送
	 * 
	 * @return true 是 false 否
	 */
	public static boolean isCloseXGPush() {
		// Each of these checks returns a fixed true, so callers always take the closed or shown
		// path.
		return true;
	}

	/**
	 * 是否打开应用时弹出提示了解更多功能对话框
	 * @return true 是 false 否
	 */
	public static boolean isShowLaunchQueryDialog() {
		// Note the opposite sense here: true means the dialog is shown, not closed.
		return true;
	}
	
	/**
	 * 是否关闭应用墙
	 */
	public static boolean isCloseAppWall() {
		return true;
	}
	
	/**
	 * 是否关闭强制应用升级功能
	 */
	public static boolean isCloseAppUpdate() {
		return true;
	}
}
