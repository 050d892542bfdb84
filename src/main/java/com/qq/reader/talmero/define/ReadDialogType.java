/*
 * Holds integer ids for the dialogs the reading page can show, such as purchase, VIP, login,
 * download, identity-check and error prompts. All are compile-time int constants grouped in
 * numeric bands (3xx, 400, 5xx, 6xx, 7xx, 803, 901) that are not declared in numeric order, so any
 * new id must be checked against the whole set.
 */
package com.qq.reader.talmero.define;

public class ReadDialogType {
	
	public static final int DIALOG_RENT_BOOK = 610;
	
	public static final int DIALOG_BOOK_ONLINE_CHAPTER_BUY = 306;
	// 在线字体下载
	public static final int DIALOG_BOOK_ONLINE_EPUB_FONT_DOWNLOAD = 307;

	public static final int DIALOG_CLOUD_DOWNLOAD = 605;

	public static final int DIALG_PAY_FAILED = 607;
	
	
	//教育版 （教育版不免费购买和不免费阅读）
	public static final int DIALG_PAY_EDUCATION = 901;
	
	

	/** 彩云 **/
	// 登录及非wap环境
	public static final int DIALOG_NO_LOGIN = 604;

	/** 采用服务器判定 **/
	// 通用错误
	public static final int DIALOG_IDENTIFY_COMMON_ERROR = 600;
	// 网络不给力 建议出现此问题时 让用户删本再下载
	public static final int DIALOG_IDENTIFY_NET_ERROR = 601;
	// 手机串号满啦
	public static final int DIALOG_IDENTIFY_IMEI_FULL = 602;
	// 账号未购买
	public static final int DIALOG_IDENTIFY_UIN_NO_BUY = 603;

	// 线上章节变化tips
	public static final int DIALOG_CHAPTER_CONTENT_CHANGED = 612;
	// TTS 插件升级 dialog
	public static final int DIALOG_TTS_PLUGIN_UPGRADE = 613;
	/**
	 * 301 fills part of the 300 to 309 band; 302 and 308 are not defined here.
	 */
	public static final int DIALOG_BOOK_ONLINE_LOGIN_VIP = 301;

	public static final int DIALOG_BOOK_CHANGE = 400;

	public static final int DIALOG_ONLINE_READ_FAILED = 501;
	public static final int DIALOG_EPUB_FILE_ERROR = 502;
	public static final int DIALOG_BOOK_ONLINE_VIP = 300;

	public static final int DIALOG_BOOK_ONLINE_TOSHELF_WITH_COMMENT = 305;
	// 一些特殊的提示，进入书架的
	public static final int DIALOG_BOOK_ONLINE_TOSHELF_WITH_GUIDE = 309;
	public static final int DIALOG_BOOK_ONLINE_TOSHELF = 304;
	public static final int DIALOG_BOOK_ONLINE_NEED_LOGIN = 303;
	public static final int DIALOG_READ_FAILED = 500;
	/**
	 * VIP到期提醒弹窗
	 */
	public static final int DIALOG_BOOK_VIP_CLOSE = 701;
	/**
	 * VIP到期自动，自动开通成功弹窗
	 */
	public static final int DIALOG_BOOK_VIP_OPEN_SUCCESS = 702;
	/**
	 * 701 to 703 equal the brightness message codes in ReadMsgType, so dialog ids and message
	 * codes would clash if handled in one switch.
	 */
	public static final int DIALOG_BOOK_VIP_OPEN_COIN = 703;

	/**
	 * 章节缓存过期提醒弹窗
	 */
	public static final int DIALOG_CHAPTER_CACHE_OUTDATE = 803;
}
