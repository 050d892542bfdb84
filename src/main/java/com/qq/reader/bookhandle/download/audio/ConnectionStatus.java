/*
 * Byte status codes for a connection. 0 means success, and negative values from -1 to -9 are
 * failures such as timeout, cancel, full storage or login needed. Values 10 to 14 trace a
 * request's progress from start to downloaded, and 15 and 16 are further error statuses.
 */
package com.qq.reader.bookhandle.download.audio;

public interface ConnectionStatus {
	// 请求成功
	public static final byte CONN_OK = 0;

	// 请求超时
	public static final byte CONN_TIMEOUT = -1;

	// 请求错误
	public static final byte CONN_ERROR = -2;

	// 服务端出现错误，交互不成功
	public static final byte CONN_SERVER_ERROR = -3;

	// 请求的资源找不到
	public static final byte CONN_NO_FOUNT = -4;

	// 请求被客户端取消
	public static final byte CONN_CANCEL = -5;

	// 磁盘满了
	public static final byte CONN_FULLSTORE = -6;

	// 无权访问
	public static final byte CONN_AUTHORITY_FAILED = -8;
	
	//需要用户登录
	public static final byte CONN_NEED_LOGIN = -9;

	// 开始请求，此时还没有连接
	public static final byte STATUS_START = 10;

	// 正在连接
	public static final byte STATUS_CONNECTING = 11;

	// 已经连接上之后的 状态
	public static final byte STATUS_CONNETED = 12;

	// 正在下载
	public static final byte STATUS_DOWNLOADING = 13;

	// 数据已经下载完成以后的 状态
	public static final byte STATUS_DOWNLOADED = 14;
	
	public static final byte CONN_ERROR_STATUS_OFF_MARKET = 15;
	
	// 内容审核级别限制
	public static final byte CONN_ERROR_STATUS_CHECKLEVEL_LIMIT = 16;
}
