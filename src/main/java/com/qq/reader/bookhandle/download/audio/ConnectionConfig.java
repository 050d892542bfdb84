/*
 * Network settings: timeouts in milliseconds (10000 to connect, 60000 to read) and sizes in bytes;
 * for example, 512 * 1024 = 524288 for a Wi-Fi split request versus 102400 by default.
 */
package com.qq.reader.bookhandle.download.audio;

public class ConnectionConfig {

	public static final int CONN_TIME_OUT = 10 * 1000; /* millisecond */

	public static final int READ_TIME_OUT = 60 * 1000; /* millisecond */

	public static final int BUFFER_SIZE = 16 * 1024; // 16K

	public static final int SPLIT_REQUEST_DEFAULT_SIZE = 100 * 1024; // 100K

	public static final int SPLIT_REQUEST_WIFI_SIZE = 512 * 1024; // 512K
	
	public static final int SPLIT_DECRYPT_BUF_SIZE = 50*1024;//50K
	
	public static final String COMMON_CONTENT_TYPE = "application/x-www-form-urlencoded";

	public static final String COMMON_CONTENT_TYPE_JSON = "application/json";
}
