/*
 * Holds notification ids for push, download, alarm, player and skin notices, some typed byte and
 * some int.
 */
package com.qq.reader.common.define;

/**
 * 通知类型
 */
public class NotificationType {
	//mipush中给网络获取到的图片消息链接预留的notificationId
	public static final int MIPUSH_RICH_MEDIA = 1001;
	//普通的MIPUSH通知ID
	public static final int COMMON_BUSINESS_PUSH = 0;

	public static final int APP_UPDATE_DOWNLOAD_BEGIN = 1000;

	/**
	 * Downloading, paused and finished use 401, 402 and 403, so each download state gets its own
	 * id.
	 */
	public final static int NOTI_DONWLOADING_ID = 401;

	public final static int NOTI_PAUSE_ID = 402;

	public final static int NOTI_FINISH_ID = 403;

	/**
	 * The hex byte ids 0xb, 0xc, 0x18, 0x1b and 0x1d are 11, 12, 24, 27 and 29, which do not
	 * collide with any int id here.
	 */
	public static final byte NOTIFICATION_ALARM = 0xb; // 自定闹钟提醒

	public static final byte NOTIFICATION_XG_PUSH_MESSAGE_CENTER = 0x1b; // 信鸽自有push

	public static final int NOTIFICATION_PLAYER_ID = 0x7B;  // 听书播放通知id

	public static final int NOTIFICATION_SKIN_UNABLE_CAUSE_OF_CLIENT_UPDATE_NOTIFY_ID = 0x50;  // 皮肤在当前客户端不可使用，提示用户升级
	
	public static final byte PUSH_MESSAGE_NOTIFICATION = 0xc;

	public static final byte NOTIFICATION_XG_PUSH_ACTIVE_BOOK = 0x1D; //活跃用户召回，信鸽导流。
	public static final byte NOTIFICATION_BOOK_ORDER_ALARM = 0x18;// 书籍自动订阅提醒
}
