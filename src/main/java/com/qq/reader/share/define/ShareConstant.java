/*
 * Holds shared string constants for the share module: local store keys, the text placed around a
 * book title in a share message, a link for shared notes, a broadcast action, offline cache paths
 * and search extra keys.
 */
package com.qq.reader.share.define;

import com.qq.reader.core.config.AppConstant;

public class ShareConstant {

    //本地书在标题导入，key
    public final static String LOCAL_STORE_IN_TITLE = "LOCAL_STORE_IN_TITLE";
    //本地存储中数据key_data
    public final static String LOCAL_STORE_KEY_DATA = "key_data";
    /**
     * Share text is built by putting the book name between this start string and the end string,
     * so the name sits inside the 《 》 pair they open and close.
     */
    public final static String SHARE_BOOK_START_STRING= "我正在用书城看一本书《";
    public final static String SHARE_BOOK_END_STRING =  "》，觉得不错，与大家一起分享。";
    public final static String SHARE_NOTE_END_STRING =  "http://app-download.example/android/common/down.html";
    public static String BROADCASTRECEIVER_SHARE_RESPON = "com.qq.reader.share.respon";
    /**
     * The image cache path nests under this prefix, giving AppConstant.ROOT_PATH followed by
     * .offline/img_cache/.
     */
    public static final String OFFLINE_LOCAL_PATH_PREFIX = AppConstant.ROOT_PATH+".offline/";
    //图片缓存
    public static final String OFFLINE_LOCAL_IMAGE_CACHE_PATH = OFFLINE_LOCAL_PATH_PREFIX+"img_cache/";
    public static final String URL_BUILD_PERE_CATEGORY = "URL_BUILD_PERE_CATEGORY";
    public static final String SEARCH_KEY = "searchkey";
    public static final String SEARCH_HINT = "searchhint";
    public static final String SEARCH_TYPE = "search_type";
    public static final String SEARCH_TYPE_VALUE_AUDIO = "听书";
}
