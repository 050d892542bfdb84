/*
 * Holds the JSON key names for a service result's status code and message.
 */
package com.qq.reader.common.protocol;

public class CommServiceResult {
    // 状态码
    public static final String TAG_CODE = "code";

    // 消息
    public static final String TAG_MESSAGE = "message";

}
