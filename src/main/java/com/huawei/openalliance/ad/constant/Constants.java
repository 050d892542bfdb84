/*
 * Holds shared compile-time values for the ad SDK: JavaScript bridge names, package and permission
 * names, server paths, timing defaults and bounds, size limits and numeric flag or type codes.
 * Every field of an interface is implicitly public static final, and primitive or String constants
 * like these are inlined into the classes that read them, so changing a value here only takes
 * effect in callers once they are recompiled. Units vary by field, so check each one's arithmetic
 * before reusing it elsewhere.
 */
package com.huawei.openalliance.ad.constant;

public interface Constants {
    String CONFUSION_CHARS = "******";
    int USE_HUAWEI_DNS = 1;
    String OPENSDK_APP_NAME = "opensdkservices";
    String LANDING_JS_NAME = "HwLandingPage";
    String PPS_JS_NAME = "HwPPS";
    String HW_PPS_PRIVACY_JS_NAME = "HwPPSPrivacy";
    String APPOINT_JS_NAME = "HwPPSAppoint";
    String THIRD_ADINFO_DP = "hwppsprivacyadinfo://";
    String THIRD_AD_INFO_CN = "country=CN";
    String THIRD_AD_INFO_OVERSEA = "country=OVERSEA";
    String AD_INFO_VERSION_THIRD = "20210414";
    String PRIVACY_VERSION_THIRD_CN = "20210407";
    String PRIVACY_VERSION_THIRD_OVERSEA = "20210414";
    String PRIVACY_SERVER_KEY = "privacyServer";
    String CONSENT_SDK = "com.huawei.hms.ads.consent.inter.Consent";
    String CONSENT_SYNC = "getNpaAccordingToServerConsent";
    String PPS_UA = "HuaweiPPS";
    String UTF_8 = "UTF-8";
    /**
     * These single-character separators overlap: H5_PARAM_DIVIDER, SEPERATOR_COMMA and
     * SEPARATOR_COMMA all equal ",", so comparing any of them gives the same result.
     */
    String PARAM_DIVIDER = "|";
    String H5_PARAM_DIVIDER = ",";
    String H5_KEYVALUE_DIVIDER = ":";

    String HMS_PACKAGE = "com.huawei.hwid";
    String HMS_TV_PACKAGE = "com.huawei.hwid.tv";
    String GMS_PGK = "com.google.android.gms";
    String HMS_NEW_PACKAGE = "com.huawei.hms";
    String DEFAULT_MARKET_PACKAGE = "com.huawei.appmarket";
    String HW_INTELLIEGNT_PACKAGE = "com.huawei.intelligent";
    String REMOTE_APP_INSTALL_HOST_HSF_PACKAGE = "com.huawei.android.hsf";
    String REMOTE_APP_INSTALL_HOST_HSF_PACKAGE_NEW = "com.huawei.hsf";
    String PERMISSION_PPS_DOWNLOAD = "com.huawei.permission.app.DOWNLOAD";
    String PARENT_CONTROL_PACKAGE_NAME = "com.huawei.parentcontrol";
    String PATH_PARENTMODE_STATUS = "parentcontrol_screentime_status";
    String PATH_CHILDMODE_STATUS = "childmode_status";
    String CONTENT_SWITCH_STATUS_KEY = "parentcontrol_contentswitch";
    String CONTENT_SWITCH_SUPPORT_KEY = "parentcontrol_issupport_contentswitch";

    String GMS_AD_SETTING_ACTION = "com.google.android.gms.settings.ADS_PRIVACY";
    int HALF_SECOND = 500;
    /**
     * HALF_SECOND and ONE_SECOND are millisecond counts, 500 and 1000.
     */
    int ONE_SECOND = 1000;

    int MAX_REDIRECT_COUNT = 5;

    int CONTINUE_PLAY_TIME_THRESHOLD = 5000;
    int CLICK_INTERVAL = 500;
    int DETAIL_START = 0;
    int DETAIL_STYLE_NORMAL = 1;
    int DETAIL_STYLE_EXPAND_BTN = 2;
    String IMP_EVENT_MONITOR_ID = "imp_event_monitor_";
    String VIDEO_SUB_DIR = "video";
    String AD_MATERIAL_SUB_DIR = "material";
    String APP_ICON_SUB_DIR = "icon";
    String PLACEMENT_SUB_DIR = "placement";
    String PPS_ROOT_PATH = "hiad";
    String AR_CACHE = "ar";
    /**
     * The L suffix makes the product a long, so later multiples such as ONE_DAY * 14 =
     * 1,209,600,000 are computed in long arithmetic; ONE_DAY itself is 86,400,000 ms and ONE_WEEK
     * is 604,800,000 ms.
     */
    long ONE_DAY = 24 * 60 * 60 * 1000L;
    long ONE_WEEK = ONE_DAY * 7;
    long TWO_WEEK = ONE_DAY * 14;

    int SYSTEM_APP = 1;
    int NON_SYSTEM_APP = 0;


    /**
     * These are int millisecond values: ONE_HOUR is 3,600,000 and TWO_DAYS is 172,800,000, still
     * below Integer.MAX_VALUE (about 2.147 billion), so the int type holds them without overflow.
     */
    int ONE_HOUR = 1000 * 60 * 60;
    int TWO_DAYS = ONE_HOUR * 48;
    int ONE_MINUTE = 1000 * 60;
    int SYNC_CONFIRM_RESULT_INTERVAL = ONE_HOUR;
    int HALF_SCREEN = 1;
    int FULL_SCREEN = 0;

    int AG_SUPPORT_MOBILE_DATA_DIALOG_VERSION = 100300300;

    float FLOAT_EQUAL_DELTA = 0.01F;
    float WINDOW_OPACITY = 0.2F;
    int INTERSTITIAL_WIDTH = 270;
    int INTERSTITIAL_LAND_WIDTH = 480;
    int STANDARD_WIDTH = 720;
    String SCRIPT = "&script=";
    String VERSION = "&version=";
    String INTER_VERSION = "3.4";

    /**
     * 10 * 60 * 1000 = 600,000 ms, that is ten minutes.
     */
    int PRELOAD_SPLASH_REQ_TIME_INTERVAL = 10 * 60 * 1000;

    String INTERSTITIAL_ACTIVITY_NAME
            = "com.huawei.openalliance.ad.activity.PPSInterstitialAdActivity";
    String REWARD_ACTIVITY_NAME = "com.huawei.openalliance.ad.activity.PPSRewardActivity";

    /**
     * 7 * ONE_DAY equals ONE_WEEK, 604,800,000 ms, and the disk-clean interval is one day.
     */
    long VIDEO_KEEP_TIME = 7 * ONE_DAY;
    long VIDEO_CLEAN_DISK_INTERVAL = ONE_DAY;
    /**
     * Each show-time default sits inside its own bounds: 2000 lies between 500 and 5000, and 300
     * is below the 5000 upper limit.
     */
    int SLOGAN_SHOW_TIME_DEF = 2000;
    int SLOGAN_SHOW_TIME_LOWER = 500;
    int SLOGAN_SHOW_TIME_UPPER = 5000;
    int CACHE_SLOGAN_SHOW_TIME_DEF_MAX = 5000;
    int CACHE_SLOGAN_SHOW_TIME_DEF_MIN = 0;
    int SLOGAN_REAL_MIN_SHOW_TIME_DEF = 300;
    int SLOGAN_REAL_MIN_SHOW_TIME_UPPER = 5000;
    int VIDEO_AUTO_PLAY_DELAY_DEF = 200;
    long MIN_EFFECTIVE_SHOW_TIME_DEF = 500;
    int MIN_EFFECTIVE_SHOW_RATIO_DEF = 50;
    int PLACEMENT_AD_TOTAL_TIME_DEF = 5 * 60;
    int PLACEMENT_AD_MAX_COUNT_DEF = 1;
    /**
     * Both network timeouts are 10 * 1000 = 10,000 ms.
     */
    int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;
    int DEFAULT_READ_TIMEOUT = 10 * 1000;

    int SPLASH_SHOW_TIME = 3000;
    int MIN_SPLASH_SHOW_TIME = 2000;
    int SPLASH_SKIP_BTN_DELAY_TIME = 0;
    int DEFAULT_EXSPLASH__REDUNDANCY_TIME = 100;
    int ANIM_START_OFFSET_TIME = 300;

    String CONTENT_KEY = "content_record";
    String APP_INATALL_LIST = "appInstallList";
    String APP_INATALL_LIST_TO_ADS_SERVER = "insAppsList";
    String CONTENT_BUNDLE = "contentBundle";
    String DOWNLOAD_SOURCE = "download_source";

    /**
     * The byte limits are ints: the largest, VIDEO_SIZE_UPPER_LIMIT, is 200 * 1024 * 1024 =
     * 209,715,200, which fits in int.
     */
    long ONE_MB_SIZE = 1024 * 1024L;
    long ONE_MICROSECONDS = 1000L;
    int GIF_SIZE_UPPER_LIMIT = 100 * 1024 * 1024;
    int IMG_SIZE_UPPER_LIMIT = 50 * 1024 * 1024;
    int VIDEO_SIZE_UPPER_LIMIT = 200 * 1024 * 1024;
    int NATIVE_IMG_SIZE_UPPER_LIMIT = 50 * 1024 * 1024;

    int DEFAULT_ECODING = 1;
    int SUPPORT_API_LEVEL = 19;
    int UNSUPPORT_HIDE_API_LEVEL = 27;
    int SUPPORT_MESSAGE_ASYNC = 22;
    int MILLON = 1000000;
    int THOUSAND = 1000;
    int INT_100_PERCENT = 100;
    int USE_GAUSSIAN_BLUR = 1;
    int MAX_USER_INPUT_LENGTH = 100;
    int INIT_CAPACITY = 4;
    int KEEP_ALIVE_TIME = 60;

    String ACTION_USB_STATE = "android.hardware.usb.action.USB_STATE";
    String USB_STATE_CONNECTED = "connected";

    int HW_AD_COST_LENGTH = 8;
    /**
     * Each REALM declared here equals the last path segment of its paired URI, for example
     * "/sdkserver/query" with "query"; ANALYSIS_CONTENT_SERVER_REQ_URI has no realm. When one of a
     * pair changes, update the other to match.
     */
    String CONTENT_SERVER_REQ_URI = "/contserver/newcontent/action";
    String CONTENT_SERVER_REALM = "action";
    String ANALYSIS_CONTENT_SERVER_REQ_URI = "/contserver/reportException/action";
    String SDK_APP_DATA_REPORT_SERVER_URI = "/contserver/reportAppData";
    String SDK_APP_DATA_REPORT_SERVER_REALM = "reportAppData";
    String SDK_SERVER_REQ_URI = "/sdkserver/query";
    String SDK_SERVER_REALM = "query";
    String PERMISSION_SERVER_REQ_URI = "/queryPermission";
    String PERMISSION_SERVER_REALM = "queryPermission";
    String ACD_REQ_URI = "/result.ad";
    String ACD_REALM = "result.ad";
    String APP_INS_LIST_CONFIG_SERVER_URI = "/sdkserver/appInsListConfig";
    String APP_INS_LIST_CONFIG_SERVER_REALM = "appInsListConfig";
    String KIT_CONSENT_CONFIG_URI = "/sdkserver/consentlookup";
    String KIT_CONSENT_CONFIG_REALM = "consentlookup";
    int USER_CLOSE_EXPIRE_TIME = 30;
    /**
     * DEFAULT_REWARD_GAIN_TIME_PERCENT (90) lies inside the 1 to 100 range set by
     * MIN_REWARD_GAIN_TIME_PERCENT and INT_100_PERCENT.
     */
    int DEFAULT_REWARD_CLOSE_BTN_PERCENT = 90;
    int DEFAULT_REWARD_GAIN_TIME_PERCENT = 90;
    int MIN_REWARD_GAIN_TIME_PERCENT = 1;
    int MAX_REWARD_GAIN_TIME = 27;

    int DEFAULT_AD_CACHE_LIMIT = 800;

    int GIF_TIME_UPPER_LIMIT = 8000;
    int GIF_TIME_LOWER_LIMIT_FRAME = 100;
    int GIF_TIME_LOWER_LIMIT = 2000;
    String GIF_HEADER_HEX = "47494638";
    String KIT_APP_ID = "100005";
    String SDK_APP_ID = "100003";
    String SECRET_APP_ID = "100003";

    /**
     * The codes 0 through 7 are each assigned once, with AAP_COST = 2 declared last, so a new code
     * must avoid all of them.
     */
    int AII_SERVER_COST = 0;
    int ALL_DSP_COST = 1;
    int BAP_COST = 3;
    int IEC_COST = 4;
    int POI_COST = 5;
    int ONLY_HW_DSP = 6;
    int HUAWEI_DSP_COST = 7;
    int AAP_COST = 2;

    int EVENT_LOCK_TIME = 2 * 60 * 1000;
    /**
     * All three defaults share -111111, so a value compared against any one of them matches the
     * others.
     */
    int EVENT_NUMBER_DEF = -111111;
    int NUMBER_DEF = -111111;
    int H5_NUMBER_DEF = -111111;

    /**
     * The default interval of 60 lies between the minimum of 30 and the maximum of 120.
     */
    int MAX_BANNER_INTERVAL = 120;
    int DEFAULT_BANNER_INTERVAL = 60;
    int MIN_BANNER_INTERVAL = 30;
    int FIRST_ITEM = 0;
    int SECOND_ITEM = 1;
    int THIRD_ITEM = 2;

    int FILE_CLEAN_MULTIPLY_NUM = 3;
    int MULTIPLY_NUM = 100;

    int SPLASH_CACHE_NUM = 10;

    float DEFAULT_LIMIT_OF_CONTAINER_ASPECT_RATIO = 0.05f;

    String AD_CONTAINER_SIZE_MATCHED = "1";
    String AD_CONTAINER_SIZE_MISMATCHED = "0";

    String NORMAL_CACHE = "normal";

    String GZIP = "gzip";
    int SUPPORT_GZIP = 1;
    int NOT_SUPPORT_GZIP = 0;
    String NOT_FOUND = "NOT_FOUND";
    String NIL_UUID = "00000000-0000-0000-0000-000000000000";

    /**
     * These keep times are plain counts with no millisecond factor. ANALYSIS_EVENT_KEEP_TIME
     * multiplies the same 2880 by 60 * 1000 to get 172,800,000 ms, so callers of the bare values
     * must apply their own unit.
     */
    int SPLASH_EVENT_KEEP_TIME = 2880;
    int NATIVE_LOCK_EVENT_KEEP_TIME = 2880;
    int MAG_LOCK_EVENT_KEEP_TIME = 10080;
    long ANALYSIS_EVENT_KEEP_TIME = 2880 * 60 * 1000L;

    long LOCATION_EXPIRE_TIME = 30 * 60 * 1000L;
    long MIN_LOCATION_REFRESH_INTERVAL = 5 * 60 * 1000L;
    int DEFAULT_TEST_DEVICE_REFRESH_INTERVAL = 10;
    long DEFAULT_LOCATION_REFRESH_INTERVAL = 30 * 60 * 1000L;
    /**
     * 7 * 24 * 60 = 10,080 and 4 * 24 * 60 = 5,760. Like the keep times above, these products
     * carry no millisecond factor, unlike ONE_WEEK.
     */
    long DEFAULT_OAID_EVENT_INTENVAL = 7 * 24 * 60L;

    long DISKCACHE_DEFAULT_VALID_TIME = 4 * 24 * 60L;

    /**
     * The auto-play ratio (100) is higher than the auto-stop ratio (90), which leaves a gap
     * between the two thresholds.
     */
    int DEFAULT_VIDEO_AUTO_PLAY_AREA_RATIO = 100;
    int DEFAULT_VIDEO_AUTO_STOP_AREA_RATIO = 90;

    int DEFAULT_SPLASH_TWIST_ACC = 5;

    int TV_OAID_AVAILABLE_HMS_VERSION = 50005300;
    int MAX_DISTURB_RULE = 30;

    String NOT_RPT_END_CLICK = "1";
    String RPT_END_CLICK = "0";

    int EMUI_VERSION_CODE_3_0 = 7;
    int EMUI_VERSION_CODE_10_0 = 21;
    int HMS_VERSION_CODE_40000300 = 40000300;
    int KIT_VERSION_CODE_30442300 = 30442300;
    int KIT_VERSION_CODE_30445100 = 30445100;
    int HMS_VERSION_CODE_50200000 = 50200000;
    String NEW_KIT_HMS_VERSION = "20700000";

    int REQUEST_RET_SUCCESS_CODE = 200;

    String PERMISSION_INSTALLED_LIST = "com.android.permission.GET_INSTALLED_APPS";

    /**
     * The cast applies to 16 before dividing, so the division is done in float and gives about
     * 1.7778. Without the cast, 16 / 9 would be integer division and give 1.
     */
    float DEFAULT_VIDEO_RATIO = (float) 16 / 9;
    String DARK_THEME_COLOR = "#FF3F97E9";
    int MAX_THIRD_PARTY_EVENT_ACCOUNT = 3;
    int MAX_UPLOAD_EVENT_ACCOUNT = 50;
    /**
     * AG_PACKAGE repeats the string of DEFAULT_MARKET_PACKAGE, so both names refer to the same
     * package.
     */
    String AG_PACKAGE = "com.huawei.appmarket";
    String AR_ENGINE_PACKAGE = "com.huawei.arengine.service";
    String XR_KIT_PACKAGE = "com.huawei.featurelayer.sharedfeature.xrkit";
    int NON_WIFI_REMIND_BLOCK = 7;

    String HONOR = "HONOR";
    String HUAWEI = "HUAWEI";
    int MAX_DETAILED_CREATIVETYPE = 100;
    String SEPERATOR_COMMA = ",";
    /**
     * Each FLAG_ code is a distinct int; the codes from 19 to 23 are declared in descending order,
     * so scan the whole list before choosing a new value. The two POP_UP_ constants both equal 1
     * and are not part of the FLAG_ numbering.
     */
    int FLAG_USE_DEF_BROWSER = 0;
    int FLAG_PRE_CONTENT_ONLY_ON_WIFI = 1;
    int FLAG_OPEN_LAND_NO_NETWORK = 2;
    int FLAG_USE_PPSACTIVITY = 3;
    int FLAG_USE_NEW_APP_DOWNLOAD_ALERT = 4;
    int FLAG_H5_DOWNLOAD_ENABLE = 5;
    int FLAG_H5_DOWNLOAD_POP = 7;
    int FLAG_AUTO_DOWNLOAD_APP = 9;
    int FLAG_HIDE_DOWNLOAD_AREA_IN_PPS_PAGE = 10;
    int FLAG_FILTER_DUPLICATE_EVENT = 11;
    int POP_UP_FULL_SCREEN_NOTIFICATION = 1;
    int POP_UP_NOTIFICATION_IMMEDIATE = 1;
    int FLAG_AD_UNIT_IN_WHITE_LIST = 12;
    int FLAG_SHOW_END_CARD = 13;
    int FLAG_POP_APP_DOWNLOAD_CONFIRM_DIALOG = 14;
    int FLAG_SPLASH_PRO_MODE = 15;
    int FLAG_DOWNLOAD_CLICK_AREA = 16;
    int FLAG_EXTEND_DOWNLOAD_ENABLE = 17;
    int FLAG_FINISH_PPS_ACTIVITY_ON_APP_MARKET_OPEN = 18;
    int FLAG_BTN_SCAN_ANIMATION = 23;
    int FLAG_LAND_PAGE_DOWNLOAD_POPUP = 22;
    int FLAG_JS_DOWNLOAD_INTERFACE_ACCESS = 21;
    int FLAG_SPLASH_PRO_STYLE = 20;
    int FLAG_SHOW_REWARD_POPUP = 19;
    /**
     * SCRIPT, VERSION and LANGUAGE begin with "&", so they are meant to be appended after a query
     * string has already been started.
     */
    String LANGUAGE = "&language=";

    int DEFAULT_SPLASH_TWIST_DEGREE = 15;
    int DEFAULT_SPLASH_SWIPE_DP = 100;
    /**
     * This is a float, unlike the int timing values above, so 3.5 keeps its fraction.
     */
    float DEFAULT_SPLASH_SWITCH_TIME = 3.5f;

    int DEF_SCAN_DELAY = 1500;
    int DEF_SCAN_DURATION = 1500;

    int DEFAULT_CLICK_EXTRA_AREA = 3;
    /**
     * The default extra click area of 3 is below the maximum of 24.
     */
    int MAX_CLICK_EXTRA_AREA = 24;

    String ACTION_EXSPLASH_BEGIN = "com.huawei.hms.ads.EXSPLASH_BEGIN";
    String ACTION_EXSPLASH_START_LINKED = "com.huawei.hms.EXSPLASH_START_LINKED";

    String FAIL_REASON_SERVICE_DISCONNET = "service disconnected";
    int FADE_DURATION = 300;
    int ANDROID_Q_API_LEVEL = 29;

    String SEMICOLON = ";";

    /**
     * 1.75 is a font scale multiplier.
     */
    float ELDERLY_FONT_SCALE = 1.75f;

    int ENDCARD_TITLE_ELDERLY = 36;    // 适老化endcard title size
    int ENDCARD_DESC_ELDERLY = 28;    // 适老化endcard desc size
    int LINKED_APP_NAME_ELDERLY = 24;    // 适老化app name size
    int POPUP_BUTTON_ELDERLY = 32;

    int THREE_TIMES = 3;

    String PROPERTY_CHANNEL = "ro.build.2b2c.partner.ext_channel";
    String TV_SUFFIX = "Tv";

    String WHY_THIS_AD_DEFAULT_URL = "hwpps://ad";

    String SYSTEM_PKG_INSTALLER = "com.android.packageinstaller";

    String SEPARATOR_COMMA = ",";
    String SEPARATOR_SPACE = " ";

    String SCHEME_MARKET = "market";

    String OAID_SETTING_URL = "hwpps://oaid_setting";
    int USB_MAX_CONFIG_REQUEST_NUM = 10;
    /**
     * Paired with SCHEME_ALL ("*") and BACK_URL_DP_LINK_SCHEME, this colon separates a scheme from
     * a package name when the two are written in one string.
     */
    String SCHEME_PACKAGE_SEPARATION = ":";
    String SCHEME_ALL = "*";
    String BACK_URL_DP_LINK_SCHEME = "hwpps";

    /**
     * ONE_KB_SIZE is an int 1024, while ONE_MB_SIZE is a long, so arithmetic on them runs in
     * different types.
     */
    int ONE_KB_SIZE = 1024;
    String SUPPORT_CONTENT_CONTROL = "1";

}
