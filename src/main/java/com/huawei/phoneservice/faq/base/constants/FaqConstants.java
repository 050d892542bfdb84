package com.huawei.phoneservice.faq.base.constants;

import java.nio.charset.StandardCharsets;

/**
 * FaqConstants
 * the faq module constants
 */
public final class FaqConstants {
    /**
     * FaqErrorCode
     * the faq error code
     */
    public enum FaqErrorCode {
        /**
         * Adding or reordering values changes their ordinal() numbers, so append new values at the
         * end if ordinals are stored or compared anywhere.
         */
        DEFAULT, INTERNET_ERROR, CONNECT_SERVER_ERROR, LOAD_DATA_ERROR, EMPTY_DATA_ERROR;
    }
    /**
     * These codes reuse the HTTP status numbers 200, 400, 401, 404 and 500. NO_SN is 5000, outside
     * that range, so it cannot be mistaken for one of them.
     */
    public static final int SUCCESS = 200;

    /**
     * FAIL
     * the fail code
     */
    public static final int FAIL = 404;

    /**
     * ERR_TOKEN_OVERTIME = 401
     * the ERR_TOKEN_OVERTIME code
     */
    public static final int ERR_TOKEN_OVERTIME = 401;

    /**
     * ERR_SYSTEM
     * the ERR_SYSTEM code
     */
    public static final int ERR_SYSTEM = 500;

    /**
     * ERR_PARAMETER
     * the ERR_PARAMETER code
     */
    public static final int ERR_PARAMETER = 400;

    /**
     * COMMON_EMPTY_STR
     * the COMMON_EMPTY_STR code
     */
    public static final String COMMON_EMPTY_STR = "";

    /**
     * NO_SN
     * the NO_SN code
     */
    public static final int NO_SN = 5000;

    /**
     * FAQ_UPLOAD_FLAG
     * faq upload
     */
    public static final String FAQ_UPLOAD_FLAG = "Type";

    /**
     * SDK_SP_SERVICEURL_NAME
     */
    public static final String SDK_SP_SERVICEURL_NAME = "com.huawei.faq.sp_service_url";

    /**
     * SDK_SP_SERVICEURL_KEY
     */
    public static final String SDK_SP_SERVICEURL_KEY = "sp_sdk_serviceurl";

    /**
     * FAQ_EMUI_LANGUAGE
     */
    public static final String FAQ_EMUI_LANGUAGE = "language";

    /**
     * SDK_SP_FILE_NAME
     */
    public static final String SDK_SP_FILE_NAME = "com.huawei.faq.sp_sdk_uri_data";

    /**
     * SDK_SP_KEY
     */
    public static final String SDK_SP_KEY = "sp_sdk_uri_key";

    /**
     * COMMON_FILE
     */
    public static final String COMMON_FILE = "common_file";

    /**
     * COUNTRY_CODE_CN
     * the country code CN
     */
    public static final String COUNTRY_CODE_CN = "CN";

    /**
     * All of the HICARE CHANNEL CONSTANTS
     */
    public static final String CHANNEL_HICARE = "1004";

    /**
     * CHANNEL_WALLET
     * the CHANNEL wallet
     */
    public static final String CHANNEL_WALLET = "1005";

    /**
     * CHANNEL_APPMARKET
     * the CHANNEL appmarket
     */
    public static final String CHANNEL_APPMARKET = "1006";

    /**
     * CHANNEL_GAMECENTER
     * the CHANNEL gamecenter
     */
    public static final String CHANNEL_GAMECENTER = "1007";

    /**
     * CHANNEL_HIMOVIE
     * the CHANNEL himovie
     */
    public static final String CHANNEL_HIMOVIE = "1008";

    /**
     * CHANNEL_HWVPLAYER_YOUKU
     * the CHANNEL hwvplayer youku
     */
    public static final String CHANNEL_HWVPLAYER_YOUKU = "1009";

    /**
     * CHANNEL_HWREADER
     * the CHANNEL HWREADER
     */
    public static final String CHANNEL_HWREADER = "1010";

    /**
     * CHANNEL_HWMUSIC
     * the CHANNEL HWMUSIC
     */
    public static final String CHANNEL_HWMUSIC = "1011";

    /**
     * CHANNEL_THEME
     * the CHANNEL THEME
     */
    public static final String CHANNEL_THEME = "1012";

    /**
     * CHANNEL_LIFESERVICE
     * the CHANNEL LIFE SERVICE
     */
    public static final String CHANNEL_LIFESERVICE = "1013";

    /**
     * CHANNEL_ACCOUNT
     * the CHANNEL ACCOUNT
     */
    public static final String CHANNEL_ACCOUNT = "1014";

    /**
     * CHANNEL_HISKYTONE
     * the CHANNEL HISKYTONE
     */
    public static final String CHANNEL_HISKYTONE = "1015";

    /**
     * CHANNEL_HICLOUD
     * the CHANNEL HICLOUD
     */
    public static final String CHANNEL_HICLOUD = "1016";

    /**
     * CHANNEL_CODE
     * the CHANNEL CODE
     */
    public static final String CHANNEL_CODE = "APP";

    /**
     * FAQ_CHANNEL
     * the CHANNEL VALUE
     */
    public static final String FAQ_CHANNEL = "channel";

    /**
     * FAQ_APPVERSION
     * the APP VERSION
     */
    public static final String FAQ_APPVERSION = "appVersion";

    /**
     * FAQ_SHASN
     * the SHA SN
     */
    public static final String FAQ_SHASN = "shaSN";

    /**
     * FAQ_COUNTRY
     * the COUNTRY
     */
    public static final String FAQ_COUNTRY = "country";

    /**
     * FAQ_ISOLANGUAGE
     * the ISO LANGUAGE
     */
    public static final String FAQ_ISOLANGUAGE = "ISOLanguage";

    /**
     * FAQ_LANGUAGE
     * the LANGUAGE CODE
     */
    public static final String FAQ_LANGUAGE = "languageCode";

    /**
     * FAQ_COUNTRYCODE
     * the COUNTRY CODE
     */
    public static final String FAQ_COUNTRYCODE = "countryCode";
    /**
     * FAQ_DEFAULT_LANGUAGE
     * the FAQ DEFAULT LANGUAGE
     */
    public static final String FAQ_DEFAULT_LANGUAGE = "defaultLanguage";
    /**
     * FAQ_DEFAULT_COUNTRY
     * the FAQ DEFAULT COUNTRY
     */
    public static final String FAQ_DEFAULT_COUNTRY = "defaultCountry";

    /**
     * FAQ_SOFT_VERSION
     * the SOFT VERSION
     */
    public static final String FAQ_SOFT_VERSION = "softversion";

    /**
     * FAQ_LEVEL
     * the LEVEL
     */
    public static final String FAQ_LEVEL = "level";

    /**
     * FAQ_WEIBOID
     * the WEIBO ID
     */
    public static final String FAQ_WEIBOID = "weiboId";

    /**
     * FAQ_WECHATID
     * the WECHAT ID
     */
    public static final String FAQ_WECHATID = "wechatId";

    /**
     * FAQ_TYPECODE
     * the TYPECODE
     */
    public static final String FAQ_TYPECODE = "typeCode";

    /**
     * FAQ_PICID
     * the PIC ID
     */
    public static final String FAQ_PICID = "picId";

    /**
     * FAQ_MODEL
     * the MODEL
     */
    public static final String FAQ_MODEL = "model";

    /**
     * FAQ_ISSELECTED
     * the IS SELECTED
     */
    public static final String FAQ_ISSELECTED = "isSelect";

    /**
     * FAQ_URIDATA
     * the URI DATA
     */
    public static final String FAQ_URIDATA = "URIData";

    /**
     * FAQ_CALLFUNCTION
     * the CALL FUNCTION DATA
     */
    public static final String FAQ_CALLFUNCTION = "callFunction";

    /**
     * ON_IPCC_PARMS
     * the IPCC PARMS
     */
    public static final String ON_IPCC_PARMS = "onIPCCParms";

    /**
     * FAQ_CALLFLAG
     * the CALL FLAG
     */
    public static final String FAQ_CALLFLAG = "callFlag";

    /**
     * FAQ_OSVERSION
     * the OS VERSION
     */
    public static final String FAQ_OSVERSION = "osVersion";

    /**
     * FAQ_EMUIVERSION
     * the EMUI VERSION
     */
    public static final String FAQ_EMUIVERSION = "emuiVersion";

    /**
     * FAQ_ROMVERSION
     * the ROM VERSION
     */
    public static final String FAQ_ROMVERSION = "romVersion";

    /**
     * FAQ_ACCESS
     * the HICARE SERVER TOKEN
     */
    public static final String FAQ_ACCESS = "accessToken";

    /**
     * FAQ_REFRESH
     * the HICARE SERVER REFRESH TOKEN
     */
    public static final String FAQ_REFRESH = "refreshToken";

    /**
     * GOTOFAQ
     */
    public static final String GOTOFAQ = "gotofaq";

    /**
     * DISPLAY
     */
    public static final String DISPLAY = "display";

    /**
     * CLICKDOC
     */
    public static final String CLICKDOC = "clickDoc";

    /**
     * CUSTOMSEARCH
     */
    public static final String CUSTOMSEARCH = "customSearch";

    /**
     * log switch
     */
    public static final String LOG_SWITCH = "log_switch";

    /**
     * GO_TO_FAQ
     */
    public static final String GO_TO_FAQ = "go-to-faq";

    /**
     * OPEN_TYPE_OUT
     */
    public static final String OPEN_TYPE_OUT = "OUT";

    /**
     * OPEN_TYPE_APK
     */
    public static final String OPEN_TYPE_APK = "APK";

    /**
     * OPEN_TYPE_MAIL
     */
    public static final String OPEN_TYPE_MAIL = "MAIL";

    /**
     * OPEN_TYPE_IN
     */
    public static final String OPEN_TYPE_IN = "IN";

    /**
     * IPCC route suffix
     */
    public static final String IPCC_ROUTE = "_ROUTE";

    /**
     * Defines the default charset used in Strings & bytes conversion.
     */
    public static final String BYTES_ENCODING_TYPE = StandardCharsets.UTF_8.name();

    /**
     * FAQ_DISABLE_HA_REPORT
     */
    public static final String FAQ_DISABLE_HA_REPORT = "disableHAReport";

    /**
     * The constant name and the stored key differ. Only the string value "inner_feedback_init" is
     * what gets looked up, so renaming the constant is harmless but editing the string is not.
     */
    public static final String FAQ_FEEDBACK_ISVISIBLE = "inner_feedback_init";

    /**
     * DEFAULT_ISO_LANGUAGE
     */
    public static final String DEFAULT_ISO_LANGUAGE = "en";

    /**
     * APP_HICARE
     */
    public static final String APP_HICARE = "HiCare";

    /**
     * DISABLE_HA_REPORT
     * false: do HA Report; true:do not HA Report
     */
    public static final String DISABLE_HA_REPORT = "true";

    // the GRS reference content start
    /**
     * GRS service name
     */
    public static final String GRS_SERVICE_NAME = "com.huawei.phoneservicesdk";

    /**
     * GRS logserver name
     */
    public static final String GRS_LOGSERVER_SERVICE_NAME = "com.huawei.cloud.logservice";
    /**
     * GRS service key CCPC
     */
    public static final String GRS_SERVICE_KEY_CCPC = "CCPC";

    /**
     * GRS service key DMPA
     */
    public static final String GRS_SERVICE_KEY_DMPA = "DMPA";
    /**
     * GRS service key LogService
     */
    public static final String GRS_SERVICE_KEY_LOGSERVICE = "ROOT";

    /**
     * GRS URL Key: CCPC
     */
    public static final String GRS_URL_CCPC = "grsCcpcAddress";

    /**
     * GRS URL Key: DMPA
     */
    public static final String GRS_URL_DMPA = "grsDmpaAddress";
    /**
     * GRS URL Key: LogService
     */
    public static final String GRS_URL_LOGSERVICE = "grsLogserviceAddress";

    // the GRS reference content end

    public static final String COMMON_YES = "Y";
    /**
     * Single-letter flags, compared case-sensitively, so "y" matches neither.
     */
    public static final String COMMON_NO = "N";

    public static final String SDK_URL_HA = "haAddress";
    public static final String SDK_URL_MD = "mdAddress";
    public static final String SDK_URL_YUN = "yunAddress";
    public static final String HTTPS_SCHEMA = "https://";
    public static final String PATH_FAQ = "/faq";
    public static final String HOST_NAME = "dispatchapp";
    /**
     * Module codes are compared as strings. A top-level module is a bare number, and a sub-module
     * is "parent-child". For example, "1-2" belongs to MODULE_KNOWLEDGE "1". Every value must stay
     * unique across this class.
     */
    public static final String MODULE_KNOWLEDGE = "1";// faq home(热点库和模糊搜索库)
    public static final String MODULE_CONTACT = "2";// 联系客服
    /**
     * The "3" family and the "5" family have the same sub-codes (-1 history, -2 contact, -3 log
     * upload, -4 assessment). Keep the two families aligned when adding a sub-module to either.
     */
    public static final String MODULE_FEEDBACK = "3";// 反馈(旧版兼容)
    public static final String MODULE_FEEDBACK_CONTACT = "3-2";// 反馈-联系客服(旧版兼容)
    public static final String MODULE_FEEDBACK_HISTORY = "3-1";// 反馈-历史回复(旧版兼容)
    public static final String MODULE_FEEDBACK_ASSESSMENT = "3-4";// 反馈-评价(旧版兼容)
    public static final String MODULE_FEEDBACK_UPLOAD_LOG = "3-3";// 反馈-日志上传(旧版兼容)
    public static final String MODULE_FEEDBACK_NEW = "5";// 反馈(新版使用)
    public static final String MODULE_FEEDBACK_CONTACT_NEW = "5-2";// 反馈-联系客服 (新版使用)
    public static final String MODULE_FEEDBACK_HISTORY_NEW = "5-1";// 反馈-历史回复(新版使用)
    public static final String MODULE_FEEDBACK_ASSESSMENT_NEW = "5-4";// 反馈-评价(新版使用)
    public static final String MODULE_FEEDBACK_UPLOAD_LOG_NEW = "5-3";// 反馈-日志上传(新版使用)
    public static final String MODULE_FEEDBACK_PRODUCT_SUGGEST = "6";// 反馈 - 产品建议
    public static final String MODULE_FEEDBACK_PRODUCT_UPLOAD_LOG = "7";// 反馈 - 产品建议 - 日志上传
    /**
     * This is a second child of MODULE_FEEDBACK_PRODUCT_SUGGEST "6", beside "6-1".
     */
    public static final String MODULE_FEEDBACK_PS_PJ = "6-2";
    public static final String MODULE_FEEDBACK_PRODUCT_SUGGEST_LS = "6-1";// 反馈 - 产品建议 - 优先传入的是产品

    /**
     * The sub-codes of MODULE_KNOWLEDGE "1" run from "1-1" to "1-6". The next free one is "1-7".
     */
    public static final String MODULE_KNOWLEDGE_RELEVANCE = "1-1";// 相关搜索
    public static final String MODULE_KNOWLEDGE_SEARCH = "1-2";// 模糊搜索
    public static final String MODULE_KNOWLEDGE_HOTWORD = "1-3";// 热搜
    public static final String MODULE_KNOWLEDGE_REMIND = "1-4";// 输入联想
    public static final String MODULE_KNOWLEDGE_SEARCH_LOG = "1-5";// 搜索日志
    public static final String MODULE_KNOWLEDGE_SEARCH_HISTORY = "1-6";// 搜索历史
    /**
     * "8" is a top-level code and, like the others, has no "-" part.
     */
    public static final String MODULE_FAQ = "8";// FAQ

    /**
     * Unlike the module codes above, this is an int, so it can never be equal to a module code
     * string.
     */
    public static final int ONLINE_SERVICE = 21;// 在线客服（机器人）
}
