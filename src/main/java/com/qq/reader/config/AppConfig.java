package com.qq.reader.config;

import com.qq.reader.core.config.AppConstant;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Version;

/**
 * Request URLs of the protocol tasks, taken from the server domains in ServerUrl when this class is
 * first used (ServerUrl is filled by the domain initializer at application start).
 */
public class AppConfig {

    /** Protocol (API) server base, ending in "/". */
    public static String SERVER_URL = ServerUrl.PROTOCOL_SERVER_URL;
    public static String BASE_URL = ServerUrl.PROTOCOL_SERVER_URL;
    /** Account server (login, auto-login). */
    public static String ACCOUNT_SERVER_URL = ServerUrl.STATICIS_SERVER_URL;
    /** Format with book id and three numeric options. */
    public static String QUERY_BOOK_INFO_URL = ServerUrl.QUERY_BOOKINFO_URL;
    public static String WEB_CONTENT_BASE_URL = ServerUrl.SERVER_URL + "/";
    public static String READ_TIME_QUERY_URL = ServerUrl.QUERY_READTIME_NEW;
    public static String READ_TIME_EXCHANGE_TICKET_URL = ServerUrl.EXCHANGE_READTIME;
    public static String QUERY_NEW_URL = ServerUrl.QQREADER_QUERYNEW_SERVER_URL;
    /** Plugin server; callers append the plugin path and query. */
    public static String PLUGIN_URL = ServerUrl.QQREADER_PLUGIN_SERVER_URL;
    public static String MONTH_VIP_LIST_URL = ServerUrl.PROTOCOL_SERVER_URL + "vip/queryOpenVipMonth";
    public static String CHECK_MONTH_DISCOUNT_URL = ServerUrl.PROTOCOL_SERVER_URL + "vip/checkMonthDiscount";
    public static String CHAPTER_USER_FEEDBACK_URL = ServerUrl.FEEDBACK_URL;
    public static String ADV_URL = ServerUrl.QQREADER_GET_ADV_URL;
    /** Listening hot words; the query string is appended. */
    public static String LISTEN_SEARCH_HOT_WORDS_URL = ServerUrl.QQREADER__LISTEN_HOTWORDS;
    public static String LISTEN_SEARCH_AUTO_COMPLETE_URL = ServerUrl.NATIVE_BOOKSTORE_LISTEN_SEARCH_ASSOCIATE_WORD;

    /** Client platform (vendor name, e.g. "huawei") sent with requests. */
    public static final String C_PLATFORM = app.net.http.AppConfig.channel;
    /** Version tag of the client. */
    public static final String CUR_VERSION = Version.cur_version;

    /** Folder of downloaded online/audio chapters. */
    public static final String DOWNLOAD_DIR = AppConstant.ROOT_PATH + "Online/";
}
