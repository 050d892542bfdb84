/*
 * Builds the audio-book endpoint addresses by appending request paths to the shared reader domain
 * from ServerUrl. The fields are public, static and not final, so any code can reassign them at
 * run time.
 */
package com.qq.reader.bookhandle.protocol;

import com.qq.reader.common.utils.ServerUrl;

public class BookHandleServerUrl {

	/*有声书接口*/
	public static String URL_AUDIO_BOOK_LISTEN_TIME_REPORT = ServerUrl.DOMAINNAME_ANDROID_READER +"audio/listentime/report";
	public static String URL_AUDIO_BOOK_GET_LISTEN_TIME = ServerUrl.DOMAINNAME_ANDROID_READER +"audio/listentime/get";
	/**
	 * A %s marks where an identifier is inserted, so this value must be formatted before it is
	 * requested; the buy-whole address has no placeholder and ends with a slash, so its value is
	 * appended instead.
	 */
	public static String URL_AUDIO_BOOK_GET_BOOK_INFO = ServerUrl.DOMAINNAME_ANDROID_READER +"media/info/%s";
	public static String URL_AUDIO_BOOK_GET_DIR = ServerUrl.DOMAINNAME_ANDROID_READER +"media/index/%s";
	public static String URL_AUDIO_BOOK_AUTH = ServerUrl.DOMAINNAME_ANDROID_READER +"media/auth/%s";
	public static String URL_AUDIO_BOOK_CHECK_WHOLE_BUY = ServerUrl.DOMAINNAME_ANDROID_READER +"media/buyWhole/";
	public static String URL_AUDIO_BOOK_CHECK_BUY = ServerUrl.DOMAINNAME_ANDROID_READER +"media/ifBookBuyed/%s";

}
