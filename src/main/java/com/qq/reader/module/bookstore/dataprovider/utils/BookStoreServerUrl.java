/*
 * Holds the bookstore endpoint URLs, each made by appending a path to ServerUrl.DOMAINNAME_COMMON.
 * Callers append query parameters straight onto these strings, so most end with "?" and the
 * navigation one ends with "sex=".
 */
package com.qq.reader.module.bookstore.dataprovider.utils;

import com.qq.reader.common.utils.ServerUrl;

public class BookStoreServerUrl {
    //频道页接口地址
    public static String CHANNEL_PAGE_PROTOCOL_URL = ServerUrl.DOMAINNAME_COMMON + "bookstore/getbp?";

    /**
     * 推荐页内容
     */
    public static String INFO_STREAM_PROTOCOL_URL = ServerUrl.DOMAINNAME_COMMON + "bookstore/recommend-info-stream?";
    /**
     * ReaderInfoStreamDataProvider uses this instead of INFO_STREAM_PROTOCOL_URL when tabType is
     * 5.
     */
    public static String FREE_INFO_STREAM_PROTOCOL_URL = ServerUrl.DOMAINNAME_COMMON + "bookstore/freestream?";
    /**
     * 导航分类
     */
    public static String CHANNEL_NAVIGATION_PROTOCOL_URL = ServerUrl.DOMAINNAME_COMMON + "recommend/getnavbar?sex=";

    //频道页二级接口
    public static String CHANNEL_PAGE_SECOND_LEVEL_PROTOCOL_URL = ServerUrl.DOMAINNAME_COMMON + "bookstore/get?";
}
