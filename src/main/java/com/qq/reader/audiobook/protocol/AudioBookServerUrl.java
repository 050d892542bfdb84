/*
 * Endpoint URLs, each built by appending a path to the shared reader domain when the class loads.
 * The auth and buy-check entries contain %s, which must be filled, e.g. with String.format, before
 * use. The intro entry ends in a slash, so an id is appended to it.
 */
package com.qq.reader.audiobook.protocol;

import com.qq.reader.common.utils.ServerUrl;

public class AudioBookServerUrl {

    // 创作者权益校验
    public static String URL_AUDIO_BOOK_AUTH = ServerUrl.DOMAINNAME_ANDROID_READER + "media/auth/%s";

    // 是否买过该书
    public static String URL_AUDIO_BOOK_CHECK_BUY = ServerUrl.DOMAINNAME_ANDROID_READER + "media/ifBookBuyed/%s";

    public static String URL_AUDIO_BOOK_HOME = ServerUrl.DOMAINNAME_ANDROID_READER + "audio/home";

    public static String URL_AUDIO_BOOK_COLUMN_LIST = ServerUrl.DOMAINNAME_ANDROID_READER + "listDispatch";

    public static String URL_AUDIO_BOOK_DETAIL_INTRO = ServerUrl.DOMAINNAME_ANDROID_READER + "media/intro/";

    public static String URL_AUDIO_BOOK_GET_GIFT = ServerUrl.DOMAINNAME_ANDROID_READER + "audio/sendGift";


}
