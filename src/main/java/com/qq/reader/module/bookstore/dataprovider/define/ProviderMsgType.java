/*
 * Holds the two int message codes that signal whether loading channel data succeeded or failed.
 */
package com.qq.reader.module.bookstore.dataprovider.define;

public class ProviderMsgType {

    public static final int MESSAGE_DATA_PROVIDER_LOAD_SUCCESS = 11000000;            //获取频道数据成功
    public static final int MESSAGE_DATA_PROVIDER_LOAD_FAILURE = 11000001;            //获取频道数据失败
}
