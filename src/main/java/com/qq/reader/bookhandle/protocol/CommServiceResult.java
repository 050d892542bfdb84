/*
 * Holds the JSON key names for the status code and message fields of network replies.
 */
package com.qq.reader.bookhandle.protocol;

/**
 * 网络JSON数据的公用Tag
 */
public class CommServiceResult {
	public final static String TAG_CODE = "code";
	public final static String TAG_MESSAGE = "message";
}
