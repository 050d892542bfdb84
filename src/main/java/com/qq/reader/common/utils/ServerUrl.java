/*
 * Central store of server address strings: fixed path and query fragments held as constants, plus
 * many public mutable static URL fields declared with no initial value, which callers concatenate
 * into request addresses. A static initializer fills the two read-page base URLs from application
 * string resources when the class is first loaded. A few helpers compose addresses from these
 * pieces: a device and account query suffix, a book purchase link, a JSON session descriptor whose
 * keys depend on login state, the daily-task page with an optional jump type, and a tree page with
 * or without a fragment. Helpers that read SERVER_URL or BUY_BOOK_URL depend on those fields being
 * assigned before the call.
 */
package com.qq.reader.common.utils;

import android.content.Context;

import com.qq.reader.common.R;
import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;
import com.qq.reader.common.useraction.YWUserActionProxy;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class ServerUrl
{
    /**
     * Scheme prefixes for building absolute addresses by plain concatenation with a host name.
     */
    public static final String URL_HTTP = "http://";
    public static final String URL_HTTPS = "https://";
    public static final String URL_AND = "&";
    /**
     * Built from URL_AND, so it evaluates to "&ccid=" and fits after a query that already has its
     * "?"; e.g. "a.html?x=1" + URL_TO + "5" gives "a.html?x=1&ccid=5".
     */
    public static final String URL_TO = URL_AND + "ccid=";
    public static final String URL_QUESTION_MARK = "?";
    public static final String URL_EQUALS = "=";
    /**
     * A ready query pair carrying client=1 without any sid; getSID writes the same client value
     * into its JSON.
     */
    public static final String NO_SID = "client=1";

    /**
     * This and every other field declared without an initializer starts as null; Java
     * concatenation turns null into the text "null", so an address composed from such a field, as
     * in getBuyBookUrl, is only usable after the field has been assigned.
     */
    public static String VIP_OPEN_BASE_URL;
    public static String VIP_BASEURL;

    public static String OtherQULSCHEME;
    public static String QULSCHEME;

    @Deprecated
    public static String QQREAER_OPEN_VIP_QQ;

    public static String QQREAER_OPEN_VIP;

    // 开通VIP包月地址
    public static final String VIP_OPEN_ADV_URL = "/monthActList.html";

    // 查询是否开通VIP服务的地址
    public static String QQREADER_QUERY_OPEN_VIP_MONTH;

    public static String QQREADER_QUERY_OPEN_VIP_MONTH_PATH;

    // 包月的规则
    public static String QQREADER_OPEN_VIP_PATH;

    @Deprecated
    public static String QQREADER_QUERY_OPEN_VIP_MONTH_QQ;

    public static String QQREAER_OPEN_VIP_GIFT;

    public static String QQREAER_OPEN_VIP_EXP;

    /**
     * Relative path ending in "?", so a base URL goes in front and parameters follow directly.
     */
    public static final String PERSONALITY_BOOK_LIST_PER = "common/recmybooklist?";

    /*-----------------------start 书架云同步---------------------*/
    // 书架同步：更新服务(老版本的)
    public static String QQREADER_CLOUD_SHELF_UPDATE1;
    // 书架同步：更新服务(新版本的)
    public static String QQREADER_CLOUD_SHELF_UPDATE1_NEW;
    // 书架同步：更新服务分段
    public static String QQREADER_CLOUD_SHELF_UPDATE_BIG;
    // 书籍同步：更新服务
    public static String QQREADER_CLOUD_BOOK_SYN_UPDATE;
    public static String QQREADER_CLOUD_BOOK_SYN_UPDATE_NEW;
    // 书架同步：提交服务
    public static String QQREADER_CLOUD_BOOK_SYN_COMMIT;
    public static String QQREADER_CLOUD_BOOK_SYN_COMMIT_NEW;
    // 笔记同步：提交服务
    public static String QQREADER_CLOUD_NOTE_SYN_SAVE;
    // 书架同步：提交服务分段
    public static String QQREADER_CLOUD_BOOK_SYN_COMMIT_BIG;

    /**
     * Begins with "&", so it follows a URL that already carries a "?"; the value is appended right
     * after the "=".
     */
    public static final String QQREADER_CLOUD_SHELF_UPDATE2 = "&tid=";
    /*-----------------------end 书架云同步---------------------*/
    /*--------------------start bookstore----------------------*/
    /**
     * <p>
     * 免费福利(本月汇)
     */
    public static String MONTH_BOOK_STORE_URL;

    /**
     * <p>
     * 新书
     */
    public static String NEW_BOOK_STORE_URL;

    /**
     * end标签
     */
    public static String END_BOOK_STORE_URL;

    /**
     * <p>
     * 精品大全(终章流)
     */
    public static String WELL_CHOSEN_BOOK_STORE;

    /**
     * 订阅新书
     */
    public static final String SUBSCRIBE_NEW_BOOK = "outbook/order?";

    public static final String ERROR_URL = "file:///android_asset/bookstore/error.html";

    /**
     * Same assets-folder scheme as ERROR_URL, pointing at a separate page file.
     */
    public static final String WEB_ERROR_URL = "file:///android_asset/bookstore/web_error.html";

    /*--------------------end bookstore----------------------*/

    /**
     * 在线文本页地址
     */
    public static String READONLINE_BOOK_URL;

    /**
     * 在线音频页地址
     */
    public static String READONLINE_MUSIC_URL;

    /*--------------------start 阅读页----------------------*/
    /**
     * 章末推荐的后台地址
     */
    public static String READPAGE_CHAPTER_OVER_URL;
    /**
     * 章末推的广告url
     */
    public static String READPAGE_CHAPTER_OVER_ADV_URL;

    // 在线阅读获取icon
    public static String ONLINE_PAGE_SIGN;

    // 在线阅读获取阅读时长
    public static String ONLINE_PAGE_REDETIME;

    // 在线阅读签到
    public static final String ONLINE_SIGN_WITH_READTIME = "signReadTime.html";
    public static String ONLINE_WORKER_URL;
    public static String ENDPAGE_GET_ICONS_URL;
    public static String REPORT_BOOK_CONTENT_EORRO_RUL;
    /*--------------------end 阅读页----------------------*/

    public static String BUY_PLUGIN_URL;

    // 订阅书籍的page新地址
    public static String BUY_BOOK_URL;
    public static String BUY_AUDIOBOOK_URL;
    public static String PAY_BOOK_URL;

    // 打赏使用
    public static String REWARD_COMMENT;
    public static String URL_REWARD_COMMENT;
    // 查询用户类型
    public static String URL_CHECK_USER_PAY_TYPE;

    /**
     * Names without a leading "/" such as this one need a separator between them and the base URL,
     * unlike constants such as GIFT_PACKAGE that start with one.
     */
    public static final String URL_HELP = "helpIndex.html";

    public static final String GIFT_PACKAGE = "/mybuypacks.html";

    public static final String PROFILE_GROW_URL = "grow.html";// 用户等级页面(一级页)
    /**
     * Ends in "?", so parameters are appended straight after; PROFILE_GROW_URL and
     * PROFILE_ACCOUNT_URL end without one, so a "?" must be added before any query.
     */
    public static final String PROFILE_GROW_VIP_URL = "vipgrow.html?";//VIP等级的h5地址
    public static final String PROFILE_ACCOUNT_URL = "account.html";
    public static final String PROFILE_EVERYDAY_TASK = "todaytask.html?";
    /**
     * Paths with neither a leading slash nor a "?"; the caller supplies both separators.
     */
    public static final String GIFT_QUERY = "usersign/giftlist";
    public static final String LUCKY_DRAW = "usersign/lottery";

    /**
     * Starts with "/" and ends with "?", so it sits between a base address and its parameters with
     * no further separators.
     */
    public static final String COMMIT_INFO = "/saveaddress?";

    public static final String COUPON_LIST = "couponList.html";

    public static String READ_PRIVATE_SETUP_URL;

    public static final String URL_SAVE_MONEY_PAGE = "saveMoney.html";

    public static final String ACTIVITY_AREA = "activity.html";

    /**
     * Name-and-equals prefix; getBuyBookUrl appends it to BUY_BOOK_URL, followed by the book id.
     */
    public static final String PARA_OPEN_BOOK_ID = "bid=";
    /**
     * Already carries the query "?type=1", so any further parameter must start with "&".
     */
    public static final String BOOK_TICKET = "/bookTicketDetailV2.html?type=1";
    public static final String BOOK_RTICKET_URL = "rticket.html?";
    /**
     * Ends at "tid=", so the id value is appended directly.
     */
    public static final String BOOK_COLLECT_DETAIL = "/topicV2.html?tid=";
    public static final String BOOK_PACK_DETAIL = "/packlist.html?";
    /**
     * Includes "?tf=1", so any extra parameter starts with "&".
     */
    public static final String GENE_SHARE_URL = "readGeneShareV2.html?tf=1";
    public static final String READERPAGE_GIFT_QUERY = "useractive/queryEvent";
    /**
     * 查询今日阅读和昨日阅读URl
     */
    public static String READ_DAY_URL;

    public static String ADR_COMMON_SERVICE_URL;

    /**
     * Leading "/" and trailing "?", so it slots between a base address and its parameters.
     */
    public static final String APPLIST_URL = "/applist.html?";
    public static String COMMON_SERVICE_URL;
    public static String IYUEDU_COMMON_SERVER_URL;

    public static String MY_PURCHASE_BOOK;

    public static String CLOUD_NOTE_SERVER_URL;

    public static String PROTOCOL_SERVER_URL;

    public static String PROTOCOL_SERVER_URL_FOR_CLASSIFY;

    public static String PUBLICITY_SERVER_URL;

    public static String THIRD_PARTY_SDK_URL;

    public static String LIMIT_TIME_TWO_LEVEL_URL;

    public static String CONFIG;

    @Deprecated
    public static String SERVER_DATA_URL_DEPRECATED;

    /**
     * 获取基本信息的路径 UID SID COUNT MONEY
     */
    public static String SERVER_DATA_RUL;

    /**
     * 老的应用宝服务器URL
     */
    public static String QQREADER_SERVER_URL;

    /**
     * 老的服务器地址
     */
    public static String SERVER_OLD_URL;

    public static String SERVER_URL;

    public static String WX_SERVER_URL;

    public static String QQREADER_SYN_QQ_URL;

    public static String QQREADER_QUERYNEW_SERVER_URL;

    public static String RANK_NEW_SERVER_URL;
    public static String FEED_NEW_SERVER_URL;
    public static String FEED_FIRST_PAGE_URL;
    public static String FEED_FIRST_PAGE_URL_OPPO;
    public static String FEED_FIRST_PAGE_URL_ONLY_READ;
    public static String FEED_FIRST_PAGE_URL_ONLY_READ_OPPO;
    public static String FEED_SECOND_PAGE_URL;
    public static String FEED_HEAD_ENTRANCE;
    public static String QQREADER_HOTWORDS;
    public static String QQREADER__LISTEN_HOTWORDS;

    public static String FEEDBACK_URL;

    /**
     * 获取多模块换肤的manifest文件
     */
    public static String QQREADER_SKIN_LIST_SERVER_URL;

    /**
     * 多模块换肤在线更换的接口
     */
    public static String QQREADER_SKIN_SERVER_URL;

    /**
     * 启动后换肤检查
     */
    public static String QQREADER_SKIN_ENABLE_SERVER_URL;
    /**
     * 敏感词服务器地址
     */
    public static String QQREADER_IDENTIFY_SERVER_URL;
    /**
     * 获取启动页和书架icon广告
     */
    public static String QQREADER_GET_ADV_URL;

    public static String URL_DISCOVERY_FEED;

    public static String URL_DISCOVERY_REDDOT;

    /**
     * 版本检测
     */
    public static String QQREADER_UPDATE_SERVER_URL;

    public static String QQREADER_UPLOAD_EXCEPTION;

    public static String STATICIS_SERVER_URL;
    public static String STATICIS_SERVER_URL_HUAWEI;

    public static String URL_LOCAL_BOOK_MATCH;
    public static String URL_LOCAL_BOOK_END_PAGE;

    /**
     * 下载书籍和听书推荐
     */
    public static String OBTAIN_BOOK_DOWNLOAD_URL;
    public static String URL_OBTAIN_ADV_REWARD;

    public static String UPLOAD_PROJECT_STATE＿URL;

    public static String URL_OBTAIN_APP_ADV_RECORD_NUM;

    public static String URL_SAVE_APP_ADV_RECORD;

    /*----------------搜索 相关 start----------------*/
    /**
     * 搜索第一个界面 ，老接口
     */
    public static final String SEARCH_URL = "/search.html?";
    /**
     * SEARCH_KEY and SEARCH_TYPE are "name=" prefixes for the query that follows SEARCH_URL's "?";
     * each parameter after the first needs URL_AND in front of it.
     */
    public static final String SEARCH_KEY = "key=";
    public static final String SEARCH_TYPE = "type=";

    /**
     * 新的搜索接口
     */
    public static String NATIVE_BOOKSTORE_SEARCH_URL;

    /**
     * 本月畅读搜索接口
     */
    public static String NATIVE_BOOKSTORE_AUTHOR_FREE_MONTH_SEARCH_URL;

    /**
     * 检索结果二级页
     */
    public static String NATIVE_BOOKSTORE_COMMON_SEARCH_RESULT;

    /**
     * 本月畅读检索二级页
     */
    public static String NATIVE_BOOKSTORE_AUTHOR_FREE_MONTH_SEARCH_RESULT;

    /**
     * 听书专区检索结果
     */
    public static String NATIVE_BOOKSTORE_LISTEN_SEARCH_RESULT;

    public static String NATIVE_BOOKSTORE_SEARCH_ASSOCIATE_PRE;

    /**
     * 搜索的联想词汇接口
     */
    public static String NATIVE_BOOKSTORE_COMMON_SEARCH_ASSOCIATE_WORD;

    /**
     * 听书的联想词汇接口
     */
    public static String NATIVE_BOOKSTORE_LISTEN_SEARCH_ASSOCIATE_WORD;

    /**
     * 本月畅读的联想词汇接口
     */
    public static String NATIVE_BOOKSTORE_MONTH_SEARCH_ASSOCIATE_WORD;

    /**
     * 限免搜索的联想词汇接口
     */
    public static String NATIVE_BOOKSTORE_FREE_SEARCH_ASSOCIATE_WORD;

    /**
     * 查询阅读时间URL
     */
    public static String QUERY_READTIME_NEW;

    /**
     * 会员等级兑换阅读币URL
     */
    public static String EXCHANGE_READTIME;

    // H5打赏接口地址。
    public static String H5MAGE_CHARGE_URL;
    // H5查询赠送打赏券接口。
    public static String H5MAGE_GrantTicket_URL;
    // H5游戏登录获取openid接口。
    public static String H5MAGE_GETOPENID_URL;

    public static String H5GAME_SERVER_URL;

    public static String H5_SUPPORT_SERVER_URL;

    public static String QQREADER_SHARE_DETAIL_URL;
    public static String QQREADER_SHARE_LISTEN_DETAIL_URL;

    // 阅读页分享图标地址。
    public static String SHARE_ICON_72;

    public static String LUCKYMONEY_LOG_1;
    public static String LUCKYMONEY_LOG_2;

    public static String SIGN_UP_NEW;
    public static String GET_SIGN_INFO_NEW;

    // 服务器停服准备地址。
    public static String STOP_SERVICE_SERVER_URL;

    /**
     * 开通畅读分享
     */
    public static String BRIGHT_POINT;

    /**
     * 年度报告
     */
    public static String READ_MONTH_STONE;
    // 年度报告跨年地址
    public static String READ_DAY_CHECK;
    // 年度报告跨年上报
    public static String READ_DAY_REPORT;
    // 听书获取下载地址接口
    public static String MUSIC_BOOK_DOWNLOAD_URL;

    //话题评论使用
    public static String BOOKCLUB_DEL_COMMENT_URL;
    public static String BOOKCLUB_ADD_REPLY;
    public static String BOOKCLUB_DEL_REPLY;
    public static String BOOKCLUB_POST_TOPIC_URL;
    public static String BOOKCLUB_BEST_REPLY;
    public static String TOPIC_COMMENT_ADDREPLY;

    public static String UNSUBSCRIBE_AGREEMENT_URL;

    public static String BUY_RECORDS_URL;
    public static String BUY_CHAPTER_URL;
    public static String BUY_CHAPTERS_URL;
    public static String BUY_TING_BOOK_RECORD;
    public static String BUY_CHAPTERS_RECORD;
    /**
     * These page names end in "?" for direct parameter appending but carry no leading "/".
     */
    public static final String BOOK_FANS_URL = "fans.html?";
    public static final String BOOK_REWARD_URL = "reward.html?";
    public static String AUTHOR_PAGE;
    public static final String BOOK_MONTHTICKET_URL = "monthTicket.html?";
    public static String QQREADER_COMMON_ALL_URL;

    public static String READ_ACHIEVEMENT_SHARE_URL;

    public static String QQREADER_GET_CHARGE_LIST_URL;

    public static String QURL_BOOK_DETAIL_URL;
    /**
     * Relative paths ending in "?", so a base address goes in front and parameters follow
     * directly.
     */
    public static final String QURL_BOOK_DETAIL_EXTRA_URL = "nativepage/book/detailExt?";
    public static final String QURL_TOPIC_COMMENT_URL = "topic/replylist?";
    public static final String QURL_MESSAGE_URL = "nativepage/message/get?";
    public static final String QURL_MESSAGE_DEL_URL = "nativepage/message/del?";
    /**
     * Ends in "/" rather than "?", so a further path segment follows before any query.
     */
    public static final String QURL_COMMENT_URL = "nativepage/comment/";
    public static final String URL_CHECK_MESSAGE_RED_DOT = "nativepage/message/red?";
    public static String CDKEY_ACTIVE_URL;

    public static String QQREADER_SUGGEST_SERVER_URL;

    // 阅读页章末付费需要后端统一数据
    public static String QQREADER_ONLINE_CHAPTER_GET;

    public static final String QURL_TOPIC_DETAIL_URL = "nativepage/topic/detail?";

    public static String FEED_MESSAGE_URL;
    public static String FEED_MESSAGE_MORE_URL;

    public static String USERCENTER_PAGE;
    public static String USERCENTER_SIGN;
    public static String USERCENTER_MORE_BOOKS_PAGE;
    public static String USERCENTER_MORE_INTERACTIONS_PAGE;
    public static String USERTASK;

    public static String DOMAINNAME_ZXSEARCH;
    public static String DOMAINNAME_QQREADER_3G;
    public static String DOMAINNAME_H5;
    public static String DOMAINNAME_WX;
    public static String DOMAINNAME_ADR;
    public static String DOMAINNAME_ANDROID_READER;
    public static String DOMAINNAME_ALLREADER;
    public static String DOMAINNAME_COMMON;
    public static String DOMAINNAME_COOPERATEEXT;
    public static String DOMAINNAME_OPENMONTH;
    public static String DOMAINNAME_STATISTIC;
    public static String DOMAINNAME_ACTIVE;
    public static String DOMAINNAME_SUPPORT;
    public static String DOMAINNAME_G_BOOK;
    public static String DOMAINNAME_RECENT;
    public static String DOMAINNAME_TASK;
    public static String DOMAINNAME_INTERESTING_READ;
    public static String DOMAINNAME_IYUEDU;
    public static String DOMAINNAME_ZXAUTIOCMP;
    public static String DOMAINNAME_CDKEY_ACTIVE_URL;

    public static String URL_VIP_RIGHTS_H5;
    public static String URL_MONTHLY_RIGHT_H5;
    public static String URL_MONTHLY_FAQS;

    public static String QQREADER_PLUGIN_SERVER_URL;
    public static String QQREADER_PLUGIN_LIST_URL;
    public static String INTEREST_READER_LIST_URL;

    public static String GET_TREE_PROGRESS;
    public static String DISCOVERY_COMMENT_ZONE;

    public static String OBTAIN_PAYPAGE_ADV_URL;
    public static String NEW_USER_FUN_GUIDE;

    /**
     * Holds a %s placeholder for String.format, which fills in the type value; e.g. formatting
     * with "2" gives "readflow/articles?type=2".
     */
    public static final String GET_PREMIUM_CONTENT_LIST_URL = "readflow/articles?type=%s";

    public static String GET_PREMIUM_CONTENT_DETAIL_URL;

    public static String COMMON_PROTOCOL_URL;

    public static String AUTHOR_PAGE_SHARE_URL;

    public static String SEARCH_KEYWORDS;

    public static String SKIN_DETAIL_PRE_URL;

    public static String QUERY_DAY8_GIFT;

    public static String URL_CLOUD_CONFIG;

    public static String QUERY_BOOKINFO_URL;

    public static String QUERY_USER_TAG;

    public static String REPORT_USER_TAG;
    public static String QUERY_READ_GENE;

    public static String GET_BOOKSCORE;
    public static String UPLOAD_BOOKSCORE;

    // 阅读页查词和搜索的基础地址，取自资源配置
    public static String READ_PAGE_DIRECTIONARY_BASE_URL = "";
    /**
     * Both read-page bases start as "" and are then overwritten by the static initializer, which
     * runs after these field initializers in textual order.
     */
    public static String READ_PAGE_SOSO_BASE_URL = "";

    static {
        // Runs once, when ServerUrl is first initialized, and reads from the instance returned by
        // BaseApplication.Companion.getINSTANCE(); if that call throws, class initialization fails
        // and later uses of ServerUrl throw NoClassDefFoundError.
        READ_PAGE_DIRECTIONARY_BASE_URL = BaseApplication.Companion.getINSTANCE()
                .getString(R.string.read_page_directionary_base_url);
        READ_PAGE_SOSO_BASE_URL = BaseApplication.Companion.getINSTANCE().getString(R.string.read_page_soso_base_url);
    }

    /**
     * 点击兑换阅读币 需要拼接的参数
     */
    public static String getQImeiAndQNum(Context context) {
        // Read outside the try, so a failure here propagates to the caller; only the QIMEI lookup
        // below is guarded.
        String num = AccountConfig.getMixQQNum();
        // The empty default stays in place when the lookup throws, so the result still has a qimei
        // key, possibly with no value.
        String qimei = "";
        try {
            qimei = YWUserActionProxy.getInstance().getQIMEI();
        } catch (Exception e) {
            Log.printErrStackTrace("ServerUrl", e, null, null);
        }
        // Starts with "&", so it is appended to a URL that already has a query; e.g. QIMEI "q1"
        // and number "77" give "&qimei=q1&timi=77".
        return "&qimei=" + qimei + "&timi=" + num;
    }

    public static String getBuyBookUrl(String bid) {
        // No separator is inserted, so BUY_BOOK_URL must already end in "?" or "&"; e.g. base
        // ".../buy?" and bid "12" give ".../buy?bid=12".
        return BUY_BOOK_URL + PARA_OPEN_BOOK_ID + bid;
    }

    public static String GET_BUILDIN_BOOK;
    /**
     * Query prefixes of the form name=; callers put "?" or "&" before each one and the value after
     * it.
     */
    public static final String PARA_ACCESSTOKEN = "accesstoken=";
    /**
     * Unlike the neighbouring prefixes, this is the bare key with no "=", the same key string
     * getSID uses in its JSON.
     */
    public static final String PARA_SAFEKEY = "safekey";
    public static final String PARA_USID = "usid=";
    public static final String PARA_BOOKID = "id=";
    public static final String PARA_CHAPTER_ID = "cid=";
    public static final String PARA_VERSION = "version=";

    public static final String PARA_QKEY = "qkey=";
    public static final String PARA_SID = "sid=";
    public static final String PARA_BOOKTYPE = "type=";
    public static final String PARA_MUSIC_BOOKID = "bid=";
    public static final String PARA_CHANNEL = "channel=";
    public static final String PARA_UID = "uid=";
    // 登录凭证
    public static final String PARA_YWKEY = "ywkey=";

    /**
     * Returns a JSON object as text rather than a query string; which keys are written depends on
     * login state and on whether a session id exists.
     */
    public static String getSID(Context context) {
        JSONObject json = new JSONObject();
        try {
            // A sid of 0 counts as absent, so the sid key is left out in both branches.
            long sidLong = AccountConfig.getSID();
            BaseUser user = BaseLoginManager.Companion.getLoginUser();
            String accessToken = "";
            String openID = "";
            String ywKey = "";
            // The login flag and the user object are checked separately; when logged in but with
            // no user object, accesstoken, ywkey and uid are still written as empty strings.
            if (BaseLoginManager.Companion.isLogin()) {
                if (user != null) {
                    accessToken = user.getToken();
                    openID = user.getUin();
                    ywKey = user.getYwKey();
                }
                if (sidLong != 0)
                    json.putOpt("sid", sidLong);
                // Both branches add client 1, version and channel; putOpt skips null values, so a
                // null token, ywkey or uin from the user leaves that key out.
                json.putOpt("client", 1);
                json.putOpt("version", Version.cur_version);
                json.putOpt("accesstoken", accessToken);
                json.putOpt("ywkey", ywKey);
                json.putOpt("uid", openID);
                json.putOpt("channel", CommonUtility.getChannelId());
                json.putOpt("safekey", null);
            } else {
                if (sidLong != 0)
                    json.putOpt("sid", sidLong);
                json.putOpt("client", 1);
                json.putOpt("version", Version.cur_version);
                json.putOpt("channel", CommonUtility.getChannelId());
                json.putOpt("safekey", null);
            }
        } catch (Exception e) {
            // A failure is logged and the keys already put are returned, so the caller gets a
            // partially filled object instead of an exception.
            Log.printErrStackTrace(e, null, null);
        }
        return json.toString();
    }

    /**
     * Holds the same "/topicV2.html?tid=" text as BOOK_COLLECT_DETAIL; the id is appended directly
     * after "tid=".
     */
    public static final String FEED_GOTOPIC = "/topicV2.html?tid=";

    public static String getProfileEverydayTask(Context context, String jumptype) {
        // SERVER_URL is read at call time, so the result reflects its current value; with no jump
        // type this gives e.g. ".../todaytask.html?".
        String path = SERVER_URL + "/" + PROFILE_EVERYDAY_TASK;

        // 拼接jumptype参数
        if (jumptype != null && !"".equalsIgnoreCase(jumptype.trim())) {
            // Follows the "?" with "&", so the jump type "sign" yields
            // ".../todaytask.html?&jumptype=sign"; the value is appended untrimmed even though the
            // check above trims it, and a null or blank value leaves the path unchanged.
            path += "&jumptype=" + jumptype;
        }
        return path;
    }

    /**
     * The sign-in page (H5); callers append "?part=...".
     */
    public static String signPageUrl;

    public static String BOOKLIST_SAME_CATEGORY_BOOKS;
    public static String BOOKLIST_SAME_CATEGORY_HOT_BOOKS;

    public static String getTreeH5Url(boolean isFriend) {
        // The friend view uses the bare page; otherwise the "#/pick" fragment is added, which the
        // browser keeps and does not send in the HTTP request.
        return isFriend ? SERVER_URL + "/couponsTree.html" : SERVER_URL + "/couponsTree.html#/pick";
    }
}
