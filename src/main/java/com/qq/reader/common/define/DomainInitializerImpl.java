/*
 * init reads the base once and builds each domain as the base plus one path segment and a trailing
 * slash. It stores those domains in the DomainInitializer fields, together with fixed flags and
 * schemes, and then fillServerUrl copies them into the static fields of ServerUrl. Most service
 * addresses there are a path appended to one of those domains, or to an "/h5" host that has no
 * trailing slash. getDomainJson is independent of init: it loads the JSON asset on its first call,
 * fills in the base and caches the result for the process.
 */
package com.qq.reader.common.define;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.common.config.DomainInitializer;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Fills every server address of the app from ONE base URL.
 * <p>
 * The base is read from the system property {@value #SERVER_PROPERTY} (for example
 * "http://127.0.0.1:8080"); without it {@link #DEFAULT_SERVER} is used. Every DOMAINNAME_* field
 * of {@link DomainInitializer}, the URL fields of {@link ServerUrl} and the URL values of
 * assets/domain.json (written with the {@value #BASE_TOKEN} placeholder) derive from that base, so
 * the one setting moves them all.
 */
public class DomainInitializerImpl extends DomainInitializer {
    private static final String TAG = "DomainInitializerImpl";

    public static final String SERVER_PROPERTY = "reader.server";
    public static final String DEFAULT_SERVER = "https://reader-server.invalid";
    public static final String BASE_TOKEN = "{base}";
    public static final String DOMAIN_ASSET = "domain.json";

    /**
     * Set by the first getDomainJson call, even when that call produced an empty object, and never
     * cleared afterwards.
     */
    private static JSONObject sDomainJson;

    /**
     * The configured base URL without a trailing "/".
     */
    public static String getServerBase() {
        // Read on every call, so init and getDomainJson each use the base current at the time they
        // run.
        String base = System.getProperty(SERVER_PROPERTY);
        // A null, empty or blank property falls back to the default; "   " trims to nothing and
        // counts as unset.
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(base.trim())) {
            base = DEFAULT_SERVER;
        }
        // Spaces around the value are cut and all trailing slashes removed, so " srv// " becomes
        // "srv", and domain() never yields a doubled slash after the base.
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * Base, slash, name, slash: base "srv" and name "h5" give "srv/h5/". The trailing slash lets
     * callers append a path such as "vip" without a separator of their own.
     */
    private static String domain(String base, String name) {
        return base + "/" + name + "/";
    }

    @Override
    public void init() {
        // Read once here so every field below uses the same base, even if the property changes
        // meanwhile.
        String base = getServerBase();

        // Fixed flags, schemes and settings of the superclass; none of them depends on the base.
        isFeedHeadAdvWithReflection = false;
        galdeLixNewUserGiftAuto = false;
        readPageShowNewUserGuide = true;
        isGaldeLixDiscountEnable = true;
        isCornersCard = true;
        isCornersCardTemp305 = true;
        showReadPageShowNavigationBarSwitch = true;
        MAINACTIVITY_STYLE = 1;
        FLAVOR_SHARE2QQAPPID = "";
        QULSCHEME = "unitehnreader";
        OtherQULSCHEME = "uniteqqreader";
        WXSCHEME0 = "wxhnreader0";
        WXSCHEME1 = "wxhnreader1";
        SDCARD_DIRECTORY = "/HNReader/";
        MIN_COVER_NUM = 3;
        PLUGIN_DISABLE_OFFICE = true;
        BROADCAST_PERMISSION = "com.huawei.hnreader.permission.BROADCAST";

        // Every assignment in this block goes through domain(), so each DOMAINNAME_* value ends in
        // "/".
        DOMAINNAME_IYUEDU = domain(base, "iyuedu");
        DOMAINNAME_ADR = domain(base, "adr");
        DOMAINNAME_WX = domain(base, "wx");
        DOMAINNAME_ANDROID_READER = domain(base, "android");
        DOMAINNAME_ALLREADER = domain(base, "allreader");
        DOMAINNAME_ACTIVE = domain(base, "active");
        DOMAINNAME_QQREADER_3G = domain(base, "3g");
        DOMAINNAME_G_BOOK = domain(base, "gbook");
        DOMAINNAME_SUPPORT = domain(base, "support");
        DOMAINNAME_ZXAUTIOCMP = domain(base, "zxautocmp");
        DOMAINNAME_ZXSEARCH = domain(base, "zxsearch");
        DOMAINNAME_COMMON = domain(base, "common");
        DOMAINNAME_RECENT = domain(base, "recent");
        DOMAINNAME_STATISTIC = domain(base, "statistic");
        DOMAINNAME_COOPERATEEXT = domain(base, "cooperateext");
        DOMAINNAME_CDKEY_ACTIVE_URL = domain(base, "cdkey");
        DOMAINNAME_H5 = domain(base, "h5");
        DOMAINNAME_INTERESTING_READ = domain(base, "interesting");
        DOMAINNAME_OPENMONTH = domain(base, "openmonth");
        DOMAINNAME_LOGIN = domain(base, "login");
        DOMAINNAME_CLOUD_CONFIG_URL = domain(base, "cloudconfig");
        // Needs DOMAINNAME_H5 set above; with base "srv" this is "srv/h5/vip", with no trailing
        // slash.
        VIP_OPEN_BASE_URL = DOMAINNAME_H5 + "vip";
        // Relative paths; fillServerUrl appends them to the android-reader domain to build the VIP
        // query and open addresses.
        QQREADER_QUERY_OPEN_VIP_MONTH_PATH = "vip/queryOpenVipMonth?";
        QQREADER_OPEN_VIP_PATH = "vip/openVip?";
        QQREADER_OPEN_VIP_PATH_VIVO = null;
        CLOUD_NOTE_SERVER_URL = domain(base, "cloudnote");
        // Built from DOMAINNAME_ANDROID_READER, so that assignment must stay above it; with base
        // "srv" this gives "srv/android/readonline/book?".
        READONLINE_BOOK_URL = DOMAINNAME_ANDROID_READER + "readonline/book?";
        READONLINE_MUSIC_URL = DOMAINNAME_ANDROID_READER + "readonline/music?";
        SHARE_ICON_72 = DOMAINNAME_H5 + "img/share_icon_72.png";

        // Must come last: fillServerUrl reads the fields set above, and calling it earlier would
        // copy old or null values into ServerUrl.
        fillServerUrl(this, base);
    }

    /**
     * Copies the initializer's domains into {@link ServerUrl} and derives every service address
     * from them.
     */
    private static void fillServerUrl(DomainInitializer d, String base) {
        // api and common end in "/", so paths are appended to them directly. h5Host has no
        // trailing slash and names the same folder as DOMAINNAME_H5: "srv/h5" against "srv/h5/".
        String api = d.DOMAINNAME_ANDROID_READER;
        String common = d.DOMAINNAME_COMMON;
        String h5Host = base + "/h5";

        // Plain copies of the initializer's domains into ServerUrl; only the task domain is new,
        // built from the base because the initializer has no such field.
        ServerUrl.DOMAINNAME_ZXSEARCH = d.DOMAINNAME_ZXSEARCH;
        ServerUrl.DOMAINNAME_QQREADER_3G = d.DOMAINNAME_QQREADER_3G;
        ServerUrl.DOMAINNAME_H5 = d.DOMAINNAME_H5;
        ServerUrl.DOMAINNAME_WX = d.DOMAINNAME_WX;
        ServerUrl.DOMAINNAME_ADR = d.DOMAINNAME_ADR;
        ServerUrl.DOMAINNAME_ANDROID_READER = d.DOMAINNAME_ANDROID_READER;
        ServerUrl.DOMAINNAME_ALLREADER = d.DOMAINNAME_ALLREADER;
        ServerUrl.DOMAINNAME_COMMON = d.DOMAINNAME_COMMON;
        ServerUrl.DOMAINNAME_COOPERATEEXT = d.DOMAINNAME_COOPERATEEXT;
        ServerUrl.DOMAINNAME_OPENMONTH = d.DOMAINNAME_OPENMONTH;
        ServerUrl.DOMAINNAME_STATISTIC = d.DOMAINNAME_STATISTIC;
        ServerUrl.DOMAINNAME_ACTIVE = d.DOMAINNAME_ACTIVE;
        ServerUrl.DOMAINNAME_SUPPORT = d.DOMAINNAME_SUPPORT;
        ServerUrl.DOMAINNAME_G_BOOK = d.DOMAINNAME_G_BOOK;
        ServerUrl.DOMAINNAME_RECENT = d.DOMAINNAME_RECENT;
        // Must be set before USERTASK further down, which reads ServerUrl.DOMAINNAME_TASK and not
        // a local value.
        ServerUrl.DOMAINNAME_TASK = domain(base, "task");
        ServerUrl.DOMAINNAME_INTERESTING_READ = d.DOMAINNAME_INTERESTING_READ;
        ServerUrl.DOMAINNAME_IYUEDU = d.DOMAINNAME_IYUEDU;
        ServerUrl.DOMAINNAME_ZXAUTIOCMP = d.DOMAINNAME_ZXAUTIOCMP;
        ServerUrl.DOMAINNAME_CDKEY_ACTIVE_URL = d.DOMAINNAME_CDKEY_ACTIVE_URL;

        ServerUrl.QULSCHEME = d.QULSCHEME;
        ServerUrl.OtherQULSCHEME = d.OtherQULSCHEME;
        ServerUrl.SHARE_ICON_72 = d.SHARE_ICON_72;
        ServerUrl.CLOUD_NOTE_SERVER_URL = d.CLOUD_NOTE_SERVER_URL;
        ServerUrl.READONLINE_BOOK_URL = d.READONLINE_BOOK_URL;
        ServerUrl.READONLINE_MUSIC_URL = d.READONLINE_MUSIC_URL;

        // H5 pages: callers append "/page.html", so the host carries no trailing "/".
        ServerUrl.SERVER_URL = h5Host;
        // The current and the old H5 address are the same host.
        ServerUrl.SERVER_OLD_URL = h5Host;
        // The wx domain plus "h5", e.g. "srv/wx/h5", again with no trailing slash.
        ServerUrl.WX_SERVER_URL = d.DOMAINNAME_WX + "h5";
        ServerUrl.VIP_OPEN_BASE_URL = d.VIP_OPEN_BASE_URL;
        ServerUrl.VIP_BASEURL = d.VIP_OPEN_BASE_URL;
        ServerUrl.IYUEDU_COMMON_SERVER_URL = d.DOMAINNAME_IYUEDU;
        // Unlike the page addresses, this one ends in "/" so game paths can be appended directly.
        ServerUrl.H5GAME_SERVER_URL = h5Host + "/game/";
        ServerUrl.H5_SUPPORT_SERVER_URL = d.DOMAINNAME_SUPPORT;

        // Protocol (JSON) services.
        ServerUrl.PROTOCOL_SERVER_URL = api;
        ServerUrl.PROTOCOL_SERVER_URL_FOR_CLASSIFY = api;
        // With base "srv", api is "srv/android/" and this becomes "srv/android/common/".
        ServerUrl.COMMON_PROTOCOL_URL = api + "common/";
        ServerUrl.COMMON_SERVICE_URL = common;
        ServerUrl.ADR_COMMON_SERVICE_URL = d.DOMAINNAME_ADR + "common/";
        ServerUrl.QQREADER_SERVER_URL = api;
        // "srv/common/all"; the common domain also serves the update check below.
        ServerUrl.QQREADER_COMMON_ALL_URL = common + "all";
        ServerUrl.STATICIS_SERVER_URL = d.DOMAINNAME_STATISTIC;
        ServerUrl.STATICIS_SERVER_URL_HUAWEI = d.DOMAINNAME_STATISTIC + "huawei/";
        ServerUrl.ONLINE_WORKER_URL = api;
        ServerUrl.RANK_NEW_SERVER_URL = api;
        ServerUrl.PUBLICITY_SERVER_URL = api + "publicity/";
        ServerUrl.THIRD_PARTY_SDK_URL = api + "thirdparty/";
        ServerUrl.CONFIG = api + "config";
        ServerUrl.URL_CLOUD_CONFIG = d.DOMAINNAME_CLOUD_CONFIG_URL;
        ServerUrl.SERVER_DATA_URL_DEPRECATED = api + "getAcctInfo";
        // Built from the bare base rather than a domain, so it is "srv/pay" with no trailing
        // slash.
        ServerUrl.SERVER_DATA_RUL = base + "/pay";
        ServerUrl.QQREADER_SYN_QQ_URL = api + "synqq";
        ServerUrl.QQREADER_QUERYNEW_SERVER_URL = api + "querynew";
        // The trailing "?" means callers append their own query parameters.
        ServerUrl.QQREADER_UPDATE_SERVER_URL = common + "checkupdate?";
        ServerUrl.QQREADER_UPLOAD_EXCEPTION = api + "exception/upload";
        ServerUrl.QQREADER_IDENTIFY_SERVER_URL = api + "identify";
        ServerUrl.QQREADER_GET_ADV_URL = api + "adv/get";
        ServerUrl.QQREADER_GET_CHARGE_LIST_URL = api + "charge/list";
        ServerUrl.QQREADER_SUGGEST_SERVER_URL = d.DOMAINNAME_ZXAUTIOCMP + "suggest?";
        // Templates for String.format; their %s slots are filled in the order shown, here bid,
        // uin, type, start and end, so the arguments must follow that order.
        ServerUrl.QQREADER_ONLINE_CHAPTER_GET = api + "chapter/get?bid=%s&uin=%s&type=%s&start=%s&end=%s";
        ServerUrl.QUERY_BOOKINFO_URL = api + "book/queryinfo?bid=%s&updateTime=%s&fullDownloadSize=%s&updateContent=%s";
        ServerUrl.GET_BUILDIN_BOOK = api + "book/buildin";
        ServerUrl.STOP_SERVICE_SERVER_URL = api + "stopservice";
        ServerUrl.FEEDBACK_URL = api + "feedback";
        // Callers append the looked-up word or search key right after "=".
        ServerUrl.READ_PAGE_DIRECTIONARY_BASE_URL = h5Host + "/dict.html?word=";
        ServerUrl.READ_PAGE_SOSO_BASE_URL = h5Host + "/search.html?key=";

        // VIP / month subscription.
        ServerUrl.QQREADER_QUERY_OPEN_VIP_MONTH_PATH = d.QQREADER_QUERY_OPEN_VIP_MONTH_PATH;
        ServerUrl.QQREADER_OPEN_VIP_PATH = d.QQREADER_OPEN_VIP_PATH;
        // Both variants of each VIP address are identical: api followed by the relative path set
        // in init, e.g. "srv/android/vip/queryOpenVipMonth?".
        ServerUrl.QQREADER_QUERY_OPEN_VIP_MONTH = api + d.QQREADER_QUERY_OPEN_VIP_MONTH_PATH;
        ServerUrl.QQREADER_QUERY_OPEN_VIP_MONTH_QQ = api + d.QQREADER_QUERY_OPEN_VIP_MONTH_PATH;
        ServerUrl.QQREAER_OPEN_VIP = api + d.QQREADER_OPEN_VIP_PATH;
        ServerUrl.QQREAER_OPEN_VIP_QQ = api + d.QQREADER_OPEN_VIP_PATH;
        // Ends in "month=" so the caller appends the number of months.
        ServerUrl.QQREAER_OPEN_VIP_GIFT = api + "vip/gift?month=";
        ServerUrl.QQREAER_OPEN_VIP_EXP = api + "vip/exp";
        ServerUrl.URL_VIP_RIGHTS_H5 = h5Host + "/vipRights.html";
        ServerUrl.URL_MONTHLY_RIGHT_H5 = h5Host + "/monthlyRight.html";
        ServerUrl.URL_MONTHLY_FAQS = h5Host + "/monthlyFaqs.html";

        // Cloud shelf / notes sync.
        ServerUrl.QQREADER_CLOUD_SHELF_UPDATE1 = api + "cloud/shelf/update?";
        ServerUrl.QQREADER_CLOUD_SHELF_UPDATE1_NEW = api + "cloud/shelf/updatenew?";
        ServerUrl.QQREADER_CLOUD_SHELF_UPDATE_BIG = api + "cloud/shelf/updatebig?";
        ServerUrl.QQREADER_CLOUD_BOOK_SYN_UPDATE = api + "cloud/book/update?";
        ServerUrl.QQREADER_CLOUD_BOOK_SYN_UPDATE_NEW = api + "cloud/book/updatenew?";
        ServerUrl.QQREADER_CLOUD_BOOK_SYN_COMMIT = api + "cloud/book/commit?";
        ServerUrl.QQREADER_CLOUD_BOOK_SYN_COMMIT_NEW = api + "cloud/book/commitnew?";
        ServerUrl.QQREADER_CLOUD_BOOK_SYN_COMMIT_BIG = api + "cloud/book/commitbig?";
        // The cloud note domain already ends in "/", giving "srv/cloudnote/save?".
        ServerUrl.QQREADER_CLOUD_NOTE_SYN_SAVE = d.CLOUD_NOTE_SERVER_URL + "save?";

        // Book store.
        ServerUrl.MONTH_BOOK_STORE_URL = api + "bookstore/month?type=";
        // Like the month store address above, this and the next end in "type=" so the caller
        // appends the store type.
        ServerUrl.NEW_BOOK_STORE_URL = api + "bookstore/new?type=";
        ServerUrl.END_BOOK_STORE_URL = api + "bookstore/end?type=";
        ServerUrl.WELL_CHOSEN_BOOK_STORE = api + "bookstore/wellchosen?";
        ServerUrl.LIMIT_TIME_TWO_LEVEL_URL = api + "limittime";
        ServerUrl.BOOKLIST_SAME_CATEGORY_BOOKS = api + "booklist/samecategory?actionId=";
        ServerUrl.BOOKLIST_SAME_CATEGORY_HOT_BOOKS = api + "booklist/samecategoryhot?actionId=";
        ServerUrl.QURL_BOOK_DETAIL_URL = api + "nativepage/book/detail?";
        ServerUrl.AUTHOR_PAGE = api + "nativepage/author/mainpage?";
        ServerUrl.AUTHOR_PAGE_SHARE_URL = h5Host + "/authorPage.html?";
        ServerUrl.SKIN_DETAIL_PRE_URL = h5Host + "/skinDetail.html?";
        ServerUrl.INTEREST_READER_LIST_URL = d.DOMAINNAME_INTERESTING_READ + "list";
        ServerUrl.OBTAIN_BOOK_DOWNLOAD_URL = api + "book/download";
        ServerUrl.MUSIC_BOOK_DOWNLOAD_URL = api + "audio/download?";
        ServerUrl.MY_PURCHASE_BOOK = h5Host + "/myPurchase.html";

        // Read page.
        ServerUrl.READPAGE_CHAPTER_OVER_URL = api + "readpage/chapterover?";
        ServerUrl.READPAGE_CHAPTER_OVER_ADV_URL = api + "readpage/chapteroveradv";
        // ServerUrl.ONLINE_SIGN_WITH_READTIME is not assigned in this method, so this joins h5Host
        // with whatever ServerUrl already holds for it.
        ServerUrl.ONLINE_PAGE_SIGN = h5Host + "/" + ServerUrl.ONLINE_SIGN_WITH_READTIME;
        ServerUrl.ONLINE_PAGE_REDETIME = h5Host + "/readTime.html";
        ServerUrl.ENDPAGE_GET_ICONS_URL = api + "endpage/icons";
        ServerUrl.REPORT_BOOK_CONTENT_EORRO_RUL = api + "book/reporterror";
        ServerUrl.READ_PRIVATE_SETUP_URL = api + "read/privatesetup";
        ServerUrl.READ_DAY_URL = api + "read/day";
        ServerUrl.QUERY_READTIME_NEW = api + "readtime/query";
        ServerUrl.EXCHANGE_READTIME = api + "readtime/exchange";
        ServerUrl.GET_BOOKSCORE = api + "bookscore/get";
        ServerUrl.UPLOAD_BOOKSCORE = api + "bookscore/upload";

        // Buying.
        ServerUrl.BUY_PLUGIN_URL = api + "buy/plugin?";
        ServerUrl.BUY_BOOK_URL = api + "buy/book?";
        ServerUrl.BUY_AUDIOBOOK_URL = api + "buy/audiobook?";
        ServerUrl.PAY_BOOK_URL = api + "pay/book?";
        ServerUrl.BUY_RECORDS_URL = api + "buy/records?";
        ServerUrl.BUY_CHAPTER_URL = api + "buy/chapter?";
        ServerUrl.BUY_CHAPTERS_URL = api + "buy/chapters?";
        ServerUrl.BUY_TING_BOOK_RECORD = api + "buy/tingrecord?";
        ServerUrl.BUY_CHAPTERS_RECORD = api + "buy/chaptersrecord?";
        ServerUrl.UNSUBSCRIBE_AGREEMENT_URL = h5Host + "/unsubscribeAgreement.html";
        ServerUrl.REWARD_COMMENT = api + "reward/comment";
        // Just the H5 host, with no page; callers add the page path.
        ServerUrl.URL_REWARD_COMMENT = h5Host;
        // One %s slot, filled with the open id.
        ServerUrl.URL_CHECK_USER_PAY_TYPE = api + "user/paytype?openid=%s";
        ServerUrl.H5MAGE_CHARGE_URL = h5Host + "/game/charge";
        ServerUrl.H5MAGE_GrantTicket_URL = h5Host + "/game/grantTicket";
        ServerUrl.H5MAGE_GETOPENID_URL = h5Host + "/game/getOpenId";

        // Feeds and discovery.
        ServerUrl.FEED_NEW_SERVER_URL = api + "feed/";
        ServerUrl.FEED_FIRST_PAGE_URL = api + "feed/first";
        ServerUrl.FEED_FIRST_PAGE_URL_OPPO = api + "feed/firstoppo";
        ServerUrl.FEED_FIRST_PAGE_URL_ONLY_READ = api + "feed/firstonlyread";
        ServerUrl.FEED_FIRST_PAGE_URL_ONLY_READ_OPPO = api + "feed/firstonlyreadoppo";
        ServerUrl.FEED_SECOND_PAGE_URL = api + "feed/second?sex=%s";
        ServerUrl.FEED_HEAD_ENTRANCE = api + "feed/headentrance";
        ServerUrl.FEED_MESSAGE_URL = api + "feed/message";
        ServerUrl.FEED_MESSAGE_MORE_URL = api + "feed/message/more";
        ServerUrl.URL_DISCOVERY_FEED = api + "discovery/feed";
        ServerUrl.URL_DISCOVERY_REDDOT = api + "discovery/reddot";
        ServerUrl.DISCOVERY_COMMENT_ZONE = api + "discovery/commentzone";
        ServerUrl.GET_PREMIUM_CONTENT_DETAIL_URL = api + "readflow/detail?";
        ServerUrl.BRIGHT_POINT = h5Host + "/brightPoint.html?actionId=";
        ServerUrl.GET_TREE_PROGRESS = api + "couponstree/progress";

        // Search.
        ServerUrl.QQREADER_HOTWORDS = d.DOMAINNAME_ZXSEARCH + "hotwords";
        ServerUrl.QQREADER__LISTEN_HOTWORDS = d.DOMAINNAME_ZXSEARCH + "listenhotwords";
        ServerUrl.SEARCH_KEYWORDS = d.DOMAINNAME_ZXSEARCH + "keywords";
        // The search domain itself, "srv/zxsearch/"; the other search addresses here are paths
        // appended to it.
        ServerUrl.NATIVE_BOOKSTORE_SEARCH_URL = d.DOMAINNAME_ZXSEARCH;
        ServerUrl.NATIVE_BOOKSTORE_AUTHOR_FREE_MONTH_SEARCH_URL = d.DOMAINNAME_ZXSEARCH + "month/";
        ServerUrl.NATIVE_BOOKSTORE_COMMON_SEARCH_RESULT = d.DOMAINNAME_ZXSEARCH + "result?";
        ServerUrl.NATIVE_BOOKSTORE_AUTHOR_FREE_MONTH_SEARCH_RESULT = d.DOMAINNAME_ZXSEARCH + "monthresult?";
        ServerUrl.NATIVE_BOOKSTORE_LISTEN_SEARCH_RESULT = d.DOMAINNAME_ZXSEARCH + "listenresult?";
        // Associate-word lookups go to the autocomplete domain; this prefix is that domain
        // unchanged.
        ServerUrl.NATIVE_BOOKSTORE_SEARCH_ASSOCIATE_PRE = d.DOMAINNAME_ZXAUTIOCMP;
        ServerUrl.NATIVE_BOOKSTORE_COMMON_SEARCH_ASSOCIATE_WORD = d.DOMAINNAME_ZXAUTIOCMP + "BookSuggAll?";
        ServerUrl.NATIVE_BOOKSTORE_LISTEN_SEARCH_ASSOCIATE_WORD = d.DOMAINNAME_ZXAUTIOCMP + "newaudio?";
        ServerUrl.NATIVE_BOOKSTORE_MONTH_SEARCH_ASSOCIATE_WORD = d.DOMAINNAME_ZXAUTIOCMP + "month?";
        ServerUrl.NATIVE_BOOKSTORE_FREE_SEARCH_ASSOCIATE_WORD = d.DOMAINNAME_ZXAUTIOCMP + "free?";

        // Skins and plugins.
        ServerUrl.QQREADER_SKIN_LIST_SERVER_URL = api + "skin/list?version=";
        ServerUrl.QQREADER_SKIN_SERVER_URL = api + "skin/get?skinId=";
        ServerUrl.QQREADER_SKIN_ENABLE_SERVER_URL = api + "skin/enable";
        ServerUrl.QQREADER_PLUGIN_SERVER_URL = api + "plugin/";
        ServerUrl.QQREADER_PLUGIN_LIST_URL = api + "plugin/list";

        // Local books, ads, share.
        ServerUrl.URL_LOCAL_BOOK_MATCH = api + "localbook/match";
        ServerUrl.URL_LOCAL_BOOK_END_PAGE = api + "localbook/endpage";
        ServerUrl.URL_OBTAIN_ADV_REWARD = api + "adv/reward?advId=%s";
        ServerUrl.UPLOAD_PROJECT_STATE＿URL = api + "project/state?";
        ServerUrl.URL_OBTAIN_APP_ADV_RECORD_NUM = api + "adv/app/recordnum";
        ServerUrl.URL_SAVE_APP_ADV_RECORD = api + "adv/app/saverecord?pkg=%s&time=%s&type=%s";
        ServerUrl.OBTAIN_PAYPAGE_ADV_URL = api + "adv/paypage";
        ServerUrl.QQREADER_SHARE_DETAIL_URL = h5Host + "/bookDetail.html?bid=";
        ServerUrl.QQREADER_SHARE_LISTEN_DETAIL_URL = h5Host + "/listenDetail.html?bid=";
        ServerUrl.READ_ACHIEVEMENT_SHARE_URL = h5Host + "/readAchievement.html";
        ServerUrl.LUCKYMONEY_LOG_1 = h5Host + "/luckyMoneyLog1.html";
        ServerUrl.LUCKYMONEY_LOG_2 = h5Host + "/luckyMoneyLog2.html";
        ServerUrl.NEW_USER_FUN_GUIDE = h5Host + "/newUserGuide.html";

        // Sign-in, user center, tasks.
        ServerUrl.signPageUrl = h5Host + "/signReadTime.html";
        ServerUrl.SIGN_UP_NEW = api + "usersign/sign";
        ServerUrl.GET_SIGN_INFO_NEW = api + "usersign/info";
        ServerUrl.QUERY_DAY8_GIFT = api + "usersign/day8gift";
        ServerUrl.USERCENTER_PAGE = api + "usercenter/page?";
        ServerUrl.USERCENTER_SIGN = api + "usercenter/sign?";
        ServerUrl.USERCENTER_MORE_BOOKS_PAGE = api + "usercenter/morebooks?";
        ServerUrl.USERCENTER_MORE_INTERACTIONS_PAGE = api + "usercenter/moreinteractions?";
        // Uses the task domain set near the top of this method, giving "srv/task/usertask".
        ServerUrl.USERTASK = ServerUrl.DOMAINNAME_TASK + "usertask";
        ServerUrl.CDKEY_ACTIVE_URL = d.DOMAINNAME_CDKEY_ACTIVE_URL + "active";
        ServerUrl.QUERY_USER_TAG = api + "usertag/query";
        ServerUrl.REPORT_USER_TAG = api + "usertag/report?";
        ServerUrl.QUERY_READ_GENE = api + "readgene";

        // Year report.
        ServerUrl.READ_MONTH_STONE = api + "report/monthstone";
        ServerUrl.READ_DAY_CHECK = api + "report/daycheck";
        ServerUrl.READ_DAY_REPORT = api + "report/day";

        // Book club.
        ServerUrl.BOOKCLUB_DEL_COMMENT_URL = api + "bookclub/delcomment?";
        ServerUrl.BOOKCLUB_ADD_REPLY = api + "bookclub/addreply?";
        ServerUrl.BOOKCLUB_DEL_REPLY = api + "bookclub/delreply?";
        ServerUrl.BOOKCLUB_POST_TOPIC_URL = api + "bookclub/posttopic?";
        ServerUrl.BOOKCLUB_BEST_REPLY = api + "bookclub/bestreply?";
        ServerUrl.TOPIC_COMMENT_ADDREPLY = api + "topic/addreply?";
    }

    /**
     * The key/value settings of assets/domain.json, read once. Every {@value #BASE_TOKEN} in it is
     * replaced by {@link #getServerBase()}. A missing or broken file gives an empty object, so
     * optString answers "".
     */
    public static synchronized JSONObject getDomainJson() {
        // The lock makes concurrent first calls read the asset only once. Later calls return the
        // cached object, empty or not, so neither a changed server property nor a failed first
        // read is ever redone.
        if (sDomainJson == null) {
            sDomainJson = readDomainJson(BaseApplication.Companion.getINSTANCE());
        }
        return sDomainJson;
    }

    private static JSONObject readDomainJson(Context context) {
        // A null application instance yields an empty object, which getDomainJson then caches.
        if (context == null) {
            return new JSONObject();
        }
        BufferedReader reader = null;
        try {
            // Decoded as UTF-8 whatever the device's default charset is.
            reader = new BufferedReader(new InputStreamReader(
                    context.getApplicationContext().getAssets().open(DOMAIN_ASSET), "UTF-8"));
            StringBuilder json = new StringBuilder();
            String line;
            // Lines are joined without separators; the JSON still parses because line breaks
            // between tokens are only whitespace.
            while ((line = reader.readLine()) != null) {
                json.append(line);
            }
            // The placeholder is replaced throughout the text, keys included, before parsing; with
            // base "srv", "{base}/h5/x" becomes "srv/h5/x".
            return new JSONObject(json.toString().replace(BASE_TOKEN, getServerBase()));
        } catch (Exception e) {
            // The failure is only logged; callers cannot tell a broken file from an empty one.
            Log.printErrStackTrace(TAG, e, null, null);
            return new JSONObject();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
