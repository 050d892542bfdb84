/*
 * Defines int codes that tag book-handling events: active book downloads, follow-read requests for
 * new content, whole-book and chapter payments, online chapter fetches, download-URL lookups,
 * new-user benefit queries and online audio playback authorization. The class holds only constants
 * and no logic, so a receiver tells events apart purely by comparing these numbers. The values sit
 * in unrelated ranges, from four digits up to eight, so when adding a code, check every existing
 * value in this class to keep the new one distinct.
 */
package com.qq.reader.bookhandle.define;

public class BookMsgType {

	/**
	 * 书主动下载消息
	 */
	public static final int MESSAGE_DOWNLOAD_UPDATE = 8001;

	/**
	 * 书主动下载已完成消息
	 */
	public static final int MESSAGE_DOWNLOAD_COMPLTET = 8003;

	/**
	 * 书主动下载失败消息
	 */
	public static final int MESSAGE_DOWNLOAD_FAILED = 8018;

	/**
	 * 跟读请求成功
	 */
	public static final int MESSAGE_FOLLOW_NEW_CONTENT_OK = 8007;
	/**
	 * 跟读没有更多内容
	 */
	public static final int MESSAGE_FOLLOW_NEW_CONTENT_NO_CONTENT = 8016;

	/**
	 * 跟读请求失败
	 */
	public static final int MESSAGE_FOLLOW_NEW_CONTENT_ERROR = 8008;
	/**
	 * 包月书租用框余额更新
	 */
	public static final int MESSAGE_RENT_BOOK_DIALOG_BALANCE_UPDATE = 8000012;

	/**
	 * Success codes for buying a whole book and a single chapter; their failure counterparts below
	 * are 1219 and 1239, one higher each.
	 */
	public static final int MESSAGE_BOOK_PAY_OK = 1218;
	public static final int MESSAGE_CHAPTER_PAY_OK = 1238;
	public static final int MESSAGE_COIN_CHARGE_SUCCESS = 400008;
	public static final int MESSAGE_IDENTIFY_NO_LOGIN = 1124;
	/**
	 * 支付支付失败处理
	 */
	public static final int MESSAGE_BOOK_PAY_FAILED = 1219;
	public static final int MESSAGE_BOOK_START_PAY = 1248;
	public static final int MESSAGE_CHAPTER_PAY_FAILED = 1239;
	public static final int MESSAGE_REFRESH_TOKEN_FAILED = 6000003;
	/**
	 * 云端章节准备完成
	 */
	public static final int MESSAGE_CLOUD_PREPARE_CHAPTER_OK = 2001;

	/**
	 * Three outcomes of asking for a book's download URL: 1203 on success, 1204 on failure, and
	 * 1205 when payment is needed first.
	 */
	public static final int MESSAGE_OBTAIN_BOOK_DOWNLOAD_URL_SUCCESS = 1203;
	public static final int MESSAGE_OBTAIN_BOOK_DOWNLOAD_URL_FAILED = 1204;
	public static final int MESSAGE_OBTAIN_BOOK_DOWNLOAD_URL_PAY = 1205;
	/**
	 * 拉取章节成功
	 */
	public static final int MESSAGE_GET_ONLINE_CHAPTER_OK = 21000;

	/**
	 * 拉取章节 失败
	 */
	public static final int MESSAGE_GET_ONLINE_CHAPTER_ERROR = 21001;
	/**
	 * 阅读页从网络拉取错误信息
	 */
	public static final int MESSAGE_READPAGE_ONLINE_PULL_ERROR = 1225;

	/**
	 * Success code for a multi-chapter purchase; the same group continues with confirm 21005 and
	 * failure 21006.
	 */
	public static final int MESSAGE_CHAPTERS_PAY_OK = 21004;

	/**
	 * 支付确认消息
	 */
	public static final int MESSAGE_CHAPTERS_PAY_CONFIRM = 21005;
	/**
	 * 支付失败
	 */
	public static final int MESSAGE_CHAPTERS_PAY_FAILED = 21006;
	/**
	 * 购买记录更新
	 */
	public static final int MESSAGE_CHAPTERS_BUY_RECORD_UPDATE = 21011;
	/**
	 * 章节购买更新书架底部
	 */
	public static final int MESSAGE_CHAPTER_BUY_UPDATE_BOTTOM_VIEW = 21015;
	/**
	 * 章节更新买更新书架底部
	 */
	public static final int MESSAGE_CHAPTER_BUY_UPDATE_BOTTOM_VIEW_FOR_UB = 21016;

	/**
	 * 查询阅读页购买信息
	 */
	public static final int MESSAGE_READER_PAGE_QUERY_BOOKINFO = 1248;

	/**
	 * 请求评论
	 */
	public static final int MESSAGE_GET_CHAPTER_COMMENT = 21014;

	/**
	 * 开始下载
	 */
	public static final int MESSAGE_CHAPTERS_DOWNLOAD_BEGIN = 21009;

	/**
	 * 重新下载
	 */
	public static final int MESSAGE_CHAPTERS_DOWNLOAD_RESTART = 21010;

	public static final int MESSAGE_CHARGE_RETRY = 3036;

	/**
	 * 获得新手优惠信息 成功
	 */
	public static final int MESSAGE_OBTAIN_NEWUSER_BENEFIT_SUCCESS = 10004006;

	/**
	 * 获得新手优惠信息 失败
	 */
	public static final int MESSAGE_OBTAIN_NEWUSER_BENEFIT_FAILED = 10004007;
	
	public static final int MESSAGE_TING_BOOK_SONGLIST_INIT_OK = 200013;
	
	/*
	 * 在线播放授权检查 通过
	 */
	public static final int MESSAGE_AUTH_CHECK_OK = 10000503;
	
	/*
	 * 在线播放授权检查 需购买
	 */
	public static final int MESSAGE_AUTH_CHECK_NEED_BUY = 10000504;
	
	/*
	 * 在线播放授权检查 失败
	 */
	public static final int MESSAGE_AUTH_CHECK_FAILED = 10000505;	
	
	/*
	 * 在线播放 无权登录
	 */
	public static final int MESSAGE_ONLINE_PLAYER_AUTH_NOT_PERMITTED = 10000506;		
}
