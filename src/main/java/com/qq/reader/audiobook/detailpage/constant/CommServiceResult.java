/*
 * Key names for the code and message fields in service results.
 */
package com.qq.reader.audiobook.detailpage.constant;

/**
 * 网络接口返回值定义
 * 
 */
public class CommServiceResult {
    
    public static final String TAG_CODE = "code";
    public static final String TAG_MESSAGE = "message";
}
