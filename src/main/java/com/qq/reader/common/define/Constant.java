/*
 * Holds the app's shared keys, codes, file paths and device flags as static fields of one class,
 * so that senders and readers of intents, broadcasts, bundles and stored data use the same text
 * and numbers. Final fields set from literals are compile-time constants, and Java copies them
 * into every class that reads them, so a changed value reaches a caller only once that caller is
 * recompiled. Fields set from a method call, from Build or from another class's field are computed
 * once, when Constant is first initialized, in the order they appear in the source. The fields
 * that call getInstance() need the application object to exist by then. The non-final fields are
 * shared state that any class may overwrite at run time, and three nested classes hold numeric
 * card style codes for feed lists.
 */
package com.qq.reader.common.define;

import android.os.Build;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;

/**
 * Has no methods and declares no constructor, so Java supplies a public no-argument one; every
 * field and nested class is static, so members are read through the class name and an instance
 * adds nothing.
 */
public class Constant {
    public static final String ACTIVE_REPLY_LAYOUT = "active_reply_layout";
    public static final int ACTIVIE_DAY_OF_ROOKIE = 30;
    /**
     * Request codes come back in onActivityResult, where the caller tells results apart by
     * comparing them. 1002 and 1003 must stay distinct from any other request code the same caller
     * uses, or a result lands in the wrong branch.
     */
    public static final int ACTIVITY_REQUESTCODE_EDIT_COMMENT = 1003;
    public static final int ACTIVITY_REQUESTCODE_SEND_COMMENT = 1002;
    /**
     * ACTIVITY_TYPE is the key, and the two strings after it are the values stored under it; each
     * value is spelled the same as its own field name.
     */
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String ACTIVITY_TYPE_MONTH_PAY = "ACTIVITY_TYPE_MONTH_PAY";
    public static final String ACTIVITY_TYPE_TODAY_FREE = "ACTIVITY_TYPE_TODAY_FREE";
    /**
     * Read as milliseconds, 600000 is 10 × 60 × 1000, ten minutes, and 15000 is fifteen seconds.
     * The two GET_TIME fields hold the same number, but nothing ties them together, so changing
     * one leaves the other as it was.
     */
    public static final int ADV_NOTIFY_DELAY_GET_TIME = 600000;
    public static final int ADV_ONLINE_DELAY_CANCEL_TIME = 15000;
    public static final int ADV_ONLINE_DELAY_GET_TIME = 600000;
    /**
     * The three ad type codes are 1, 2 and 3 with no zero, so an int field left at its default of
     * 0 matches none of them.
     */
    public static final int ADV_TYPE_ENDPAGE = 1;
    public static final int ADV_TYPE_MENU = 2;
    public static final int ADV_TYPE_SIGN = 3;
    public static final int ALARM_CHAPTER_COUNTS = 5;
    /**
     * Read as an hour on a 24-hour clock, 19 is 7 pm; the value is a plain int, and nothing here
     * limits it to 0 to 23.
     */
    public static final int ALARM_HOUR = 19;
    /**
     * 7200000 is 2 × 3600000, two hours if read as milliseconds. The field is a long while several
     * neighbouring delays are int; an int can hold at most Integer.MAX_VALUE, 2147483647, about
     * 24.8 days of milliseconds.
     */
    public static final long ALARM_ORDER_INTERVAL_TIME = 7200000;
    public static final String ALL_COMMENT = "all_comment";
    public static final String ALL_REPLY = "all_reply";
    /**
     * Computed when Constant initializes. BaseApplication.getInstance() must already return the
     * running application, or the call on it throws and class initialization fails. The File from
     * getExternalFilesDir(null) becomes text through string concatenation, and a slash is appended
     * so that file names can be added straight after it. PLUGIN_IMAGE_PATH further down is built
     * from this value.
     */
    public static final String APP_EXTERNAL_FILE_DIR = (BaseApplication.getInstance().getExternalFilesDir(null) + "/");
    public static final String AUDIO_FROM = "from";
    public static final String AUTHORPAGE_KEY_AUTHORID = "AUTHORPAGE_KEY_AUTHORID";
    public static final String AUTHORPAGE_KEY_AUTHOR_NAME = "AUTHORPAGE_KEY_AUTHOR_NAME";
    public static final String AUTHORPAGE_KEY_AVATAR_URL = "AUTHORPAGE_KEY_AVATAR_URL";
    public static final String AUTO_PAY = "auto_pay";
    /**
     * 1800000 is 30 × 60 × 1000, thirty minutes if read as milliseconds; FEED_AUTO_PULL,
     * FEED_CLEAR_CACHE and LOCAL_STORE_CARD_EXPIREDTIME_MIN hold the same number as separate
     * fields.
     */
    public static final int AUTO_READ_BREAK_TIME = 1800000;
    public static final String BALANCE_MONEY = "balance_money";
    public static final String BAT_BUY_START_CHAPTER = "BAT_BUY_START_CHAPTER";
    public static final int BOKK_MARK_CUT = 10;
    public static final String BOOKNEWS_HAS_NEWS = "has_news";
    public static final String BOOK_ACTIVATE = "book_activate";
    public static final String BOOK_CHAPTER_ID = "book_chapterid";
    public static final String BOOK_CHAPTER_OFFSET = "book_chapter_offset";
    /**
     * Charge-source codes: the four book-detail entries take 1 to 4, the three read-page entries 5
     * to 7, profile recharge takes 10 and the seckill entry 16. No two share a value, so the int
     * alone tells the sources apart.
     */
    public static final int BOOK_COIN_CHARGE_FROM_BOOK_DETAIL = 1;
    public static final int BOOK_COIN_CHARGE_FROM_BOOK_DETAIL_CHAPTER = 2;
    public static final int BOOK_COIN_CHARGE_FROM_BOOK_DETAIL_PLAYER = 3;
    public static final int BOOK_COIN_CHARGE_FROM_BOOK_DETAIL_PLAYER_CHAPTER = 4;
    public static final int BOOK_COIN_CHARGE_FROM_FIFTY_PERCENT_SECKILL = 16;
    public static final int BOOK_COIN_CHARGE_FROM_PROFILE_RECHARGE = 10;
    public static final int BOOK_COIN_CHARGE_FROM_READ_PAGE = 5;
    public static final int BOOK_COIN_CHARGE_FROM_READ_PAGE_CHAPTER = 6;
    public static final int BOOK_COIN_CHARGE_FROM_READ_PAGE_PAY_CHAPTER = 7;
    public static final String BOOK_DATE = "book_date";
    public static final String BOOK_DOWNLOAD_INFO = "bookdownloadinfo";
    /**
     * Download type codes overlap between the audio and text families: 2 is whole-audiobook here
     * but free by-chapter text further down, and 3 is by-chapter for both. An int from this group
     * has meaning only together with whether the book is audio or text. 0 is the free whole-text
     * type, so an unset int field reads as that type.
     */
    public static final int BOOK_DOWNLOAD_TYPE_AUDIOBOOK_BY_ALL = 2;
    public static final int BOOK_DOWNLOAD_TYPE_AUDIOBOOK_BY_CHAPTER = 3;
    public static final int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_ALL = 1;
    public static final int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_ALL_FREE = 0;
    public static final int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_CHAPTER = 3;
    public static final int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_CHAPTER_FREE = 2;
    public static final int BOOK_DOWNLOAD_TYPE_TEXTBOOK_DISABLED = 4;
    /**
     * BOOK_ID holds the text "bookrealid" and BOOK_PATH_ID holds "book_id"; they are different
     * keys whatever their names suggest. REMINDER_AS_BOOK_ID further down holds the same "book_id"
     * text as BOOK_PATH_ID, so the two are interchangeable wherever the text is what gets matched.
     */
    public static final String BOOK_ID = "bookrealid";
    /**
     * The two maximums are 500 and 1000, and each has a _CUT companion of 10 stored in a separate
     * field; changing a maximum leaves its companion as it is.
     */
    public static final int BOOK_MARK_MAX = 500;
    public static final String BOOK_NAME = "book_name";
    public static final String BOOK_PATH_ID = "book_id";
    /**
     * 300000 is 5 × 60 × 1000, five minutes if read as milliseconds; both bookshelf intervals and
     * READERPAGE_ONRESUME_QUERYBOOKINFO_DURATION hold this number as separate longs.
     */
    public static final long BOOK_SHELF_AUTO_CLOUD = 300000;
    public static final long BOOK_SHELF_AUTO_PULL_UPDATE_INTERVAL = 300000;
    /**
     * The sort modes give update time 0 and read time 1, so an int left at its default of 0
     * selects update-time order.
     */
    public static final int BOOK_SOFT_BY_READ_TIME = 1;
    public static final int BOOK_SOFT_BY_UPDATA_TIME = 0;
    public static final int BOOK_STAND_CUT = 10;
    public static final int BOOK_STAND_MAX = 1000;
    public static final String BOOK_STORE_ZONE_PARAMS = "BOOK_STORE_ZONE_PARAMS";
    public static final String BOOK_STORE_ZONE_TYPE = "BOOK_STORE_ZONE_TYPE";
    /**
     * BOYS_PREFERENCE, GIRLS_PREFERENCE and PUBLISH_PREFERENCE are bare file names with no
     * directory, and they sit alongside the Male_Partiality (1), Female_Partiality (2) and
     * Publish_Partiality (3) codes.
     */
    public static final String BOYS_PREFERENCE = "boy.txt";
    /**
     * Broadcast actions are matched by IntentFilter as exact strings, so a sender and a receiver
     * must use the same text. A single changed character on either side means nothing is
     * delivered, and no error is raised.
     */
    public static final String BROADCASTRECEIVER_BOOKSHELF_BUILDIN_BOOK_ACTION = "com.qq.reader.bookshelf_buildin_book";
    public static final String BROADCASTRECEIVER_CHAPTER_CHANGE = "com.qq.reader.chapter.change";
    public static final String BROADCASTRECEIVER_UPDATE_BUY_DIALOG = "com.qq.reader.update_buy_dialog";
    public static final String BROADCAST_ACTION_FORCE_TO_REFRESH = "BROADCAST_ACTION_FORCE_TO_REFRESH";
    public static final String BROADCAST_ACTION_RELOAD_DATA = "BROADCAST_ACTION_RELOAD_DATA";
    public static final String BROADCAST_ACTION_SELECT_CUR_ITEM = "BROADCAST_ACTION_SELECT_CUR_ITEM";
    /**
     * The action text held here is "com.qq.reader.loginok"; receivers match on that text, not on
     * the field name.
     */
    public static final String BROADCAST_PLAY_SONG_CHANGED = "com.qq.reader.loginok";
    public static final String BUNDLE_PARAM_LIMIT_TIME_DISCOUNT_BUY_SEQ = "BUNDLE_PARAM_LIMIT_TIME_DISCOUNT_BUY_SEQ";
    public static final String BUNDLE_PARAM_LIMIT_TIME_DISCOUNT_BUY_START_TIME = "BUNDLE_PARAM_LIMIT_TIME_DISCOUNT_BUY_START_TIME";
    /**
     * The buy dialog colour codes are 1 and 2; 0 is neither, so a default int matches no colour
     * here.
     */
    public static final int BUY_DIALOG_TEXT_COLOR_BALCK = 1;
    public static final int BUY_DIALOG_TEXT_COLOR_RED = 2;
    public static final int CACTH_MAX_COUNT = 5;
    public static final String CAN_LOGIN_BY_WEIXIN = "can_login_by_weixin";
    /**
     * The byte codes in this class are all distinct: 0 to 3 for the EVENT_TYPE values, and 20, 21,
     * 22, 23, 25, 26, 28, 30, 31 and 32 for the download, disk task, notification and comment
     * results. One switch can therefore tell any two of them apart, and every one fits the signed
     * byte range of -128 to 127.
     */
    public static final byte CHAPTER_BAT_DOWNLOAD_FAILED = 26;
    public static final byte CHAPTER_BAT_DOWNLOAD_SUCCESS = 25;
    public static final String CHAPTER_COUNT_UPDATE = "com.qq.reader.chapter.updatecount";
    public static final String CHAPTER_DOWNLOAD_RESULT = "com.qq.reader.chapter.DownloadResult";
    public static final String CHAPTER_FILE_LIST_UPDATE = "com.qq.reader.chapter.updatefilelist";
    public static final String CHAPTER_PAY_ORIENTATION_VERTICAL = "chaper_pay_orientation_vertical";
    public static final String CHAPTER_PAY_RESULT = "com.qq.reader.pay.ChapterPayResult";
    public static final String CHARGE_FROM_TYPE = "CHARGE_FROM_TYPE";
    public static final String CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT = "CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT";
    /**
     * The two reward check sources are 0 and 1, so an unset int field selects the bookshelf case
     * held by CHECK_NEW_USER_REWARD_BS.
     */
    public static final int CHECK_NEW_USER_REWARD_BS = 0;
    public static final int CHECK_NEW_USER_REWARD_OTHER = 1;
    public static final String CLASSIFY_FORM = "classify_from";
    public static final String CLASSIFY_FORM_END_BOOK = "classify_from_end_ book";
    public static final String CLASSIFY_FORM_FREE_ZONE_SEARCH = "classify_from_free_zone_search";
    public static final String CLASSIFY_FORM_LISTEN_ZONE_SEARCH = "classify_from_listen_zone_search";
    public static final String CLASSIFY_FORM_MONTH = "classify_from_month";
    public static final String CLASSIFY_FORM_MONTH_ZONE_SEARCH = "classify_from_month_zone_search";
    public static final String CLASSIFY_FORM_MOVIE_AREA = "classify_from_movie_area";
    public static final String CLASSIFY_TAB_TAG = "classify_tab_tag";
    /**
     * A fully qualified class name stored as text: if that class is renamed or moved, the compiler
     * will not flag this string, and it has to be updated by hand.
     */
    public static final String CLASS_DICTIONARY_NATIVEKIT = "com.qq.reader.plugin.dictionary.nativekit.DictNativeKit";
    public static final int CLICK_APP_ADV_POSITION = 3;
    public static final String COLUMN_CHANGE_ACTION = "com.column.change";
    public static final byte COMMENT_FAILED = 31;
    public static final String COMMENT_ID = "COMMENT_ID";
    public static final String COMMENT_REPORT_BID = "COMMENT_REPORT_BID";
    public static final String COMMENT_REPORT_COMMENTID = "COMMENT_REPORT_COMMENTID";
    public static final String COMMENT_REPORT_CTYPE = "COMMENT_REPORT_CTYPE";
    public static final String COMMENT_REPORT_DESC = "COMMENT_REPORT_DESC";
    public static final String COMMENT_REPORT_REPID = "COMMENT_REPORT_REPID";
    public static final String COMMENT_REPORT_REPORTTYPE = "COMMENT_REPORT_REPORTTYPE";
    public static final byte COMMENT_SUCCESS = 30;
    public static final String COMMIT_COMMENT_CONTENT = "COMMIT_COMMENT_CONTENT";
    public static final String COMMIT_COMMENT_FAKECOMMITID = "COMMIT_COMMENT_FAKECOMMITID";
    public static final String COMMIT_COMMENT_TITLE = "COMMIT_COMMENT_TITLE";
    /**
     * Held as the string "0", not the int 0, so it is compared with equals against other strings;
     * an int 0 does not match it.
     */
    public static final String COMMON_SEARCH_RDM_EVENT_SUMBIT_INDEX = "0";
    public static final String COST_MONEY = "cost_money";
    public static final int COVER_FLOW_X_SPEED = 5;
    public static final String CTYPE = "CTYPE";
    /**
     * The content type codes are 0 for books, 4 for comments and 5 for topics, all stored under
     * the CTYPE key.
     */
    public static final int CTYPE_BOOK = 0;
    public static final int CTYPE_COMMENT = 4;
    public static final int CTYPE_TOPIC = 5;
    public static final String CURRENT_ITEM = "CURRENT_ITEM";
    public static final int DAY_OF_ALARM = 15;
    /**
     * -2147483647 is Integer.MIN_VALUE + 1, one above the smallest int. Subtracting 1 gives
     * MIN_VALUE; subtracting 2 wraps around to Integer.MAX_VALUE.
     */
    public static final int DEFAULT_TRUEPAGE_KEY = -2147483647;
    public static final String DELETE_COMMENT = "DELETE_COMMENT";
    public static final String DETAILPAGE_TRIAL_READ = "detailpage_trial_read";
    public static final String DETAIL_COMMENT_INDEX_COUNT = "DETAIL_COMMENT_INDEX_COUNT";
    public static final String DISCOUNT = "discount";
    public static final long DOWNLOAD_BOOK_UPDATE_DURINGTIME = 500;
    /**
     * The encryption type codes are DRM 0, SIMPLE 1 and NONE 2. The unencrypted case is not zero,
     * so an int field left at its default reads as DRM.
     */
    public static final int ENCRYPED_TYPE_DRM = 0;
    public static final int ENCRYPED_TYPE_NONE = 2;
    public static final int ENCRYPED_TYPE_SIMPLE = 1;
    public static final String END_CHAPTER = "end_chapter";
    public static final String END_OFFSET = "end_offset";
    public static final String END_POINT = "end_point";
    /**
     * 15728640 is 15 × 1024 × 1024, fifteen mebibytes if counted in bytes; as an int it sits far
     * below Integer.MAX_VALUE.
     */
    public static final int EPUB_MAX_LENGTH = 15728640;
    public static final String EVENT_NAME = "statEventName";
    public static final byte EVENT_TYPE_END = 1;
    public static final byte EVENT_TYPE_END_PAGE = 2;
    public static final byte EVENT_TYPE_END_STAND = 3;
    public static final byte EVENT_TYPE_START = 0;
    public static final String EXIT_APP = "exit_app";
    public static final String EXTENDED_REMINDER_EVENT_TABLE_NAME = "reminder_event_table_name";
    public static final String EXTRA_PARAM_KEY_EVENT_LIST = "EXTRA_PARAM_KEY_EVENT_LIST";
    public static final long FEED_AUTO_PULL = 1800000;
    public static final long FEED_CLEAR_CACHE = 1800000;
    /**
     * Numeric ids in this class are held as strings, so they must be compared with equals. The ==
     * operator matches an interned literal but not text built at run time, such as a parsed
     * response.
     */
    public static final String FEED_STYLEB_RECOMMEND_CARD_INFO_ID = "200000003";
    public static final String FILEENCRYPT = "fileencrypt";
    public static final String FILEENTRIES = "fileentries";
    public static final String FILENAME = "filename";
    public static final String FILEPATH = "filepath";
    /**
     * 4096 bytes per read when used as the length of a byte array handed to an InputStream read
     * call.
     */
    public static final int FILE_READ_BUFFER_SIZE = 4096;
    /**
     * Short action tokens compared as exact text; each value differs from its field name, so a
     * lookup must use the field, not the spelled-out name.
     */
    public static final String FIND_HOMEPAGE_ACTION_GO_AD = "likead";
    public static final String FIND_HOMEPAGE_ACTION_GO_AUTHOR = "goauthor";
    public static final String FIND_HOMEPAGE_ACTION_GO_BOOKCLUB = "gocarea";
    public static final String FIND_HOMEPAGE_ACTION_GO_CATEGORY = "gocatgroup";
    public static final String FIND_HOMEPAGE_ACTION_GO_FREE = "gofreearea";
    public static final String FIND_HOMEPAGE_ACTION_GO_LISTENZONE = "golistenarea";
    public static final String FIND_HOMEPAGE_ACTION_GO_RANK = "gorank";
    public static final String FIND_HOMEPAGE_ACTION_GO_SEARCHTOOL = "gosearchtool";
    public static final String FIND_HOMEPAGE_ACTION_GO_TOPIC = "gotindex";
    public static final String FIND_HOMEPAGE_ACTION_GO_VIP = "goviparea";
    public static final String FIND_HOMEPAGE_ACTION_GO_WELLCHOSEN_BOOKSTORE = "goboutiques";
    public static final int FIRST_DEFAULT = 0;
    /**
     * FIRST_KEY_* hold lower-case key text; the run, read and transfer keys differ only in their
     * suffixes, and each names a separate stored entry.
     */
    public static final String FIRST_KEY_CHECK_DB_UPDATE = "first_check_db_update";
    public static final String FIRST_KEY_OPEN_NETDISK = "first_go_netdisk";
    public static final String FIRST_KEY_READ = "first_read";
    public static final String FIRST_KEY_RUN = "first_run";
    public static final String FIRST_KEY_RUN_STAND = "first_run_stand";
    public static final String FIRST_KEY_TRANSFER_ONLINE = "first_trans_online";
    public static final String FLOOR_INDEX = "floor_index";
    public static final String FLOOR_ISLOCATE = "lcoate";
    public static final String FLOOR_NEXT = "floor_next";
    /**
     * The up and down steps are 20 and -20, equal in size and opposite in sign: starting from
     * floor index 40, one step up gives 60, and one step down from there gives 40 again.
     */
    public static final int FLOOR_NEXT_DOWN_VALUE = -20;
    public static final int FLOOR_NEXT_UP_VALUE = 20;
    public static final int FLOOR_SOFA = 2;
    public static final String FONT_FILE_SUFFIX = ".ttf";
    public static final String FROM_JUMP = "from_jump";
    public static final String FROM_JUMPACTIVITY_UTIL = "from_jump_activity_util";
    /**
     * AUDIO_FROM, FROM_MESSAGE and STAT_WELFARE_FROM all hold the key "from". A Bundle keeps one
     * value per key, so putting two of them into the same bundle leaves only the last value
     * written.
     */
    public static final String FROM_MESSAGE = "from";
    public static final String FROM_TITLE = "FROM_TITLE";
    public static final int Female_Partiality = 2;
    public static final String GET_NEW_USER_REWARD_FROM_BOOKSHELF = "GET_NEW_USER_REWARD_FROM_BOOKSHELF";
    public static final String GIFT_FROM_TAG = "com.qq.reader.MainActivity.gift";
    public static final String GIRLS_PREFERENCE = "girl.txt";
    public static final long GLOBAL_SEARCH_EXPIREDTIME_DELAY_TIME = 600000;
    public static final String H5_SUPPORT_FID = "1193";
    public static final String H5_SUPPORT_PRIVATE_KEY = "H5_SUPPORT_PRIVATE_KEY_PLACEHOLDER";
    public static final String HIDECOMMENTACTIVITYIMMEDIATELY = "HIDECOMMENTACTIVITYIMMEDIATELY";
    public static final int HOUR_OF_ADV_PULL = 1;
    public static final String HUAWEI_LOGOUT_BROADCAST = "com.qq.reader.hwloginout";
    /**
     * "_id" is the row id column name that CursorAdapter requires in any cursor it is given.
     */
    public static final String ID = "_id";
    public static final String ISMAXREWARD = "ISMAXREWARD";
    /**
     * Compile-time boolean constants: the compiler folds an if that tests them, so a branch
     * guarded by !ISMOBILE is dropped from the callers' bytecode, and flipping either value takes
     * effect only after those callers are recompiled.
     */
    public static final boolean ISMOBILE = true;
    public static final boolean ISPORT = true;
    public static final String IS_FIRST_OPEN_TODAY = "IS_FIRST_OPEN_TODAY";
    public static final String IS_FROM_FREE_BOOK_STORE = "IS_FROM_FREE_BOOK_STORE";
    public static final String IS_FROM_SPLASHACTIVITY = "is_from_splashactivity";
    public static final String IS_SWITCH_FROM_BOOKSTORE = "IS_SWITCH_FROM_BOOKSTORE";
    public static final String IS_SWITCH_FROM_TIME_BOOKSTORE = "IS_SWITCH_FROM_TIME_BOOKSTORE";
    /**
     * The three JSON type markers are distinct strings, each spelled the same as its own field
     * name.
     */
    public static final String JSON_TYPE_ARRAY = "JSON_TYPE_ARRAY";
    public static final String JSON_TYPE_ERROR = "JSON_TYPE_ERROR";
    public static final String JSON_TYPE_OBJECT = "JSON_TYPE_OBJECT";
    public static final String JUMP_FROM = "JUMP_FROM";
    public static final String JUMP_FROM_AUDIO_CATEGORY = "jump_from_audio_category";
    public static final String JUMP_FROM_BOOK_DETAILS = "book_details";
    public static final String JUMP_FROM_CATEGORY = "classify_from_category";
    public static final String JUMP_FROM_CHARTS = "charts";
    /**
     * Holds the same text as CLASSIFY_FORM_MOVIE_AREA, so a string comparison cannot tell the
     * jump-from and classify-from sources apart.
     */
    public static final String JUMP_FROM_MOVIE_AREA = "classify_from_movie_area";
    public static final String JUMP_FROM_NATIVE_BOOK_AND_AUDIO_SEARCH = "jump_from_native_book_and_audio_search";
    public static final String JUMP_FROM_READER_PAGE_TOPDIALOG = "reader_page_topdialog";
    public static final String JUMP_FROM_READER_PAGE_VIEW = "reader_page_view";
    public static final String JUMP_FROM_SEARCH = "classify_from_search";
    public static final String JUMP_PARAMETER_AUTHORS_INDEX = "jump_parameter_authors_index";
    public static final String KEY_CARD_LIST_DATA = "card_list_data";
    public static final String KEY_CURRENT_CHAPTER = "current_chapter";
    public static final String KEY_TOTAL_CHAPTER_COUNT = "total_chapter_count";
    /**
     * A count of minutes; three minutes is 180000 if converted to milliseconds for a timer.
     */
    public static final int LIMIT_TIME_DISCOUNT_BUY_REMINDER_BEFORE_MINUTE = 3;
    /**
     * Select-all is 0 and cancel-all is 1, so a default int shows the select-all state.
     */
    public static final int LOCAL_BOOK_IMPORT_SHOW_CANCLE_ALL = 1;
    public static final int LOCAL_BOOK_IMPORT_SHOW_SELECT_ALL = 0;
    public static final String LOCAL_STORE_ACTION = "LOCAL_STORE_ACTION";
    /**
     * Read as milliseconds, 172800000 is 48 × 3600000, two days. The MIN field below is 1800000,
     * thirty minutes, and LOCAL_STORE_MIN_EXPIREDTIME_DELAY_TIME is 60000, one minute; all three
     * are longs.
     */
    public static final long LOCAL_STORE_CARD_EXPIREDTIME_DAY = 172800000;
    public static final long LOCAL_STORE_CARD_EXPIREDTIME_MIN = 1800000;
    public static final String LOCAL_STORE_HOLD_PAGE = "LOCAL_STORE_HOLD_PAGE";
    public static final String LOCAL_STORE_INTERNAL_CATEGORY = "LOCAL_STORE_INTERNAL_CATEGORY";
    public static final String LOCAL_STORE_IN_ACTION_SEX = "LOCAL_STORE_IN_ACTION_SEX";
    public static final String LOCAL_STORE_IN_ACTION_TAG = "LOCAL_STORE_IN_ACTION_TAG";
    public static final String LOCAL_STORE_IN_ACTION_TYPE = "LOCAL_STORE_IN_ACTION_TYPE";
    public static final String LOCAL_STORE_IN_PARA = "LOCAL_STORE_IN_PARA";
    public static final String LOCAL_STORE_IN_TITLE = "LOCAL_STORE_IN_TITLE";
    public static final String LOCAL_STORE_KEY_DATA = "key_data";
    public static final String LOCAL_STORE_KEY_HANDLE = "key_handle";
    public static final String LOCAL_STORE_KEY_IS_FINISH = "LOCAL_STORE_KEY_IS_FINISH";
    public static final String LOCAL_STORE_KEY_IS_FIRST_IS_CUSTOM = "LOCAL_STORE_KEY_IS_FIRST_IS_CUSTOM";
    public static final long LOCAL_STORE_MIN_EXPIREDTIME_DELAY_TIME = 60000;
    public static final String LOCAL_STORE_USE_CACHE = "LOCAL_STORE_USE_CACHE";
    public static final String LOGIN_TYPE = "loginType";
    public static final String MAIN_TAB_TAG = "main_tab_tag";
    public static final String MARK = "com.qq.reader.mark";
    public static final String MARK_BID = "com.qq.reader.mark.bid";
    public static final int MAX_CATAGORY_NUM = 20;
    public static final int MENU_ID_COMMENT_REPORT_ADS = 2;
    public static final int MENU_ID_COMMENT_REPORT_POLITICAL = 3;
    /**
     * The report title uses -1, while the report items use 2, 3 and 5, so the title id cannot
     * equal any item id.
     */
    public static final int MENU_ID_COMMENT_REPORT_TITLE = -1;
    public static final int MENU_ID_COMMENT_REPORT_WATER_COMMENT = 5;
    public static final int MIN_NUMS_OF_SHOW = 3;
    public static final String MOVIE_AREA_ACTION_ID = "13121";
    /**
     * Non-ASCII literals here and further down come through intact only if the source is compiled
     * with the encoding it was saved in, normally UTF-8 set with the compiler's -encoding option.
     */
    public static final String MOVIE_BOOK_STORE = "影视专区";
    /**
     * MX2 has the same manufacturer, underscore, model shape that DEVICE_FLAG builds from
     * Build.MANUFACTURER and Build.MODEL further down, so the two can be compared as plain
     * strings.
     */
    public static final String MX2 = "Meizu_M040";
    public static final int Male_Partiality = 1;
    public static final String NATIVE_BG_COLOR_Resource = "NATIVE_BG_COLOR_Resource";
    public static final String NATIVE_LISTVIEW_DIVIDOR_HEIGHT = "NATIVE_LISTVIEW_DIVIDOR_HEIGHT";
    public static final String NATIVE_LISTVIEW_DIVIDOR_RES = "NATIVE_LISTVIEW_DIVIDOR_RES";
    public static final String NATIVE_PREMIUM_CONTENT_INDEX = "NATIVE_PREMIUM_CONTENT_INDEX";
    public static final String NEW_USER_REWARD_AUTHOR_AVATOR = "NEW_USER_REWARD_AUTHOR_AVATOR";
    public static final String NEW_USER_REWARD_AUTHOR_NAME = "NEW_USER_REWARD_AUTHOR_NAME";
    public static final String NEW_USER_REWARD_BID = "NEW_USER_REWARD_BID";
    public static final String NEW_USER_REWARD_BILLS = "NEW_USER_REWARD_BILLS";
    public static final String NEW_USER_REWARD_BILLS_CID = "NEW_USER_REWARD_BILLS_CID";
    public static final String NEW_USER_REWARD_BILLS_DAYS = "NEW_USER_REWARD_BILLS_DAYS";
    public static final String NEW_USER_REWARD_INTRO = "NEW_USER_REWARD_INTRO";
    public static final String NEW_USER_REWARD_NUM = "NEW_USER_REWARD_NUM";
    /**
     * NOTE_CLOUD_VERSION holds "version", the same text as PLUGIN_NET_VERSION; they are
     * interchangeable wherever only the text is matched.
     */
    public static final String NOTE_CHANGE_TIME = "timestamp";
    public static final String NOTE_CLOUD_VERSION = "version";
    public static final String NOTE_TABLE_BOOK = "note_table_book";
    public static final String NOTE_TABLE_NAME = "note_table_name";
    public static final String NOTE_TYPE = "note_type";
    public static final byte NOTIFICATION_BOOK_ACTIVATE = 32;
    public static final byte NOTIFICATION_BOOK_ORDER_ALARM_BOOKSTAND = 23;
    public static final byte NOTIFICATION_BOOK_ORDER_ALARM_READPAGE = 22;
    public static final String NOTIFICATION_FOLLOW_ACTION = "com.qq.reader.notification";
    public static final byte NOTIFICATION_XG_PUSH_QURL = 28;
    public static final String NOTIFY_TAG = "notification_tag";
    public static final int OBTAIN_ADV_REWARD_FAILED = 2;
    public static final int OBTAIN_ADV_REWARD_SUCCESS = 1;
    public static final String OFFLINE_ASSET_ABSOLUTE_PATH = "file:///android_asset/bookstore";
    public static final String OFFLINE_ASSET_PATH = "bookstore";
    /**
     * Some offline page names start with a slash and some do not: "/account.html" versus
     * "index.html". Joining one to a directory path therefore needs a separator for the second
     * kind and none for the first.
     */
    public static final String OFFLINE_LOCAL_CLASSIFY1 = "orgCategoryIndex.html";
    public static final String OFFLINE_LOCAL_CLASSIFY2 = "pubCategoryIndex.html";
    public static final String OFFLINE_LOCAL_USER_ACCOUNT = "/account.html";
    public static final String OFFLINE_LOCAL_WEB_BUY_BOOK = "/buybook.html";
    public static final String OFFLINE_LOCAL_WEB_BUY_CHAPTER = "/buyChapter.html";
    public static final String OFFLINE_LOCAL_WEB_CHAPTER_COMMENT = "/chaptercomment.html";
    public static final String OFFLINE_LOCAL_WEB_COMMENT = "/comment.html";
    public static final String OFFLINE_LOCAL_WEB_DETAIL = "bookdetails";
    public static final String OFFLINE_LOCAL_WEB_INDEX = "index.html";
    public static final String OFFLINE_LOCAL_WEB_RANK = "rankindex.html";
    public static final String OFFLINE_LOCAL_WEB_RECOMMENT = "/readerover.html";
    public static final String OFFLINE_LOCAL_WEB_SEARCH = "searchIndex.html";
    public static final String OFFLINE_LOCAL_WEB_SEARCH_RESULT = "searchResult.html";
    public static final String OFFLINE_LOCAL_WEB_SORT = "classify.html";
    public static final String ONLIETAG_FROM_WEB_CHAPTER = "com.qq.reader.OnlineTag.web.chapter";
    public static final String ONLINETAG_ADDFROM = "com.qq.reader.fromonline_addfrom";
    public static final String ONLINETAG_SHOW_TIP = "com.qq.reader.show_tip_free";
    public static final String ONLINETAG_SHOW_TIP_CONTENT = "com.qq.reader.show_tip_content";
    public static final String ONLINETAG_SHOW_TIP_TEXT = "com.qq.reader.show_tip_text";
    public static final String ONLINE_CHAPTER_ACTIVITY_FROM_WEB = "onlineChapterActivityFromWeb";
    /**
     * The open modes are 1 (internal) and 2 (config), with no zero, so a default int matches
     * neither.
     */
    public static final int OPEN_CONFIG = 2;
    public static final int OPEN_INTERNAL = 1;
    public static final String OPEN_MONTH = "open_month";
    public static final String OPEN_TYPE = "open_type";
    public static final String OPERATION_COMMENTCOUNT_ACTION = "operation_commentcount_action";
    /**
     * Add is 1 and minus is 2; they are stored under OPERATION_COMMENTCOUNT_ACTION as plain ints.
     */
    public static final int OPERATION_COMMENTCOUNT_ADD = 1;
    public static final int OPERATION_COMMENTCOUNT_MINUS = 2;
    public static final String OPERATION_COMMENT_ACTION = "operation_comment_action";
    public static final String OPERATION_COMMENT_ACTION_DEL = "operation_comment_action_del";
    public static final String OPERATION_COMMENT_ACTION_EDIT = "operation_comment_action_edit";
    public static final String OPERATION_COMMENT_ACTION_EDIT_AGREE = "operation_comment_action_edit_agree";
    public static final String OPERATION_COMMENT_ACTION_EDIT_AGREESTATUS = "operation_comment_action_edit_agreestatus";
    public static final String OPERATION_COMMENT_ACTION_EDIT_REPLY = "operation_comment_action_edit_reply";
    public static final String OPERATION_COMMENT_ID = "operation_comment_id";
    public static final String OTHER_DISCOUNT = "other_discount";
    public static final String PAGE_CAL_FINISHED = "com.qq.reader.pagecal.finished";
    public static final String PAGE_FORM = "page_from";
    /**
     * Page names are compared as exact text; their casing varies between fields (Camel, lower and
     * snake case), so a lookup has to use the field itself rather than a retyped name.
     */
    public static final String PAGE_NAME_ADV_LIST = "adv_list";
    public static final String PAGE_NAME_APP_ADV = "NativeAppAdvPage";
    public static final String PAGE_NAME_AUDIO = "Audio";
    public static final String PAGE_NAME_AUDIO_CATEGORY_BOY = "BookLibAudioCategory_boy";
    public static final String PAGE_NAME_AUDIO_CATEGORY_GIRL = "BookLibAudioCategory_girl";
    public static final String PAGE_NAME_AUDIO_CATEGORY_PUBLISH = "BookLibAudioCategory_publish";
    public static final String PAGE_NAME_AUTHOR_MAIN = "GoodWriter_MainPage";
    public static final String PAGE_NAME_AUTHOR_NEWS = "authorAllNews";
    public static final String PAGE_NAME_BOOKCLUB_CHAPTER = "bookclubchapter";
    public static final String PAGE_NAME_BOOKCLUB_DETAIL = "bookclubdetail";
    public static final String PAGE_NAME_BOOKCLUB_DISCUSSLIST = "bookclubdiscusslist";
    public static final String PAGE_NAME_BOOKCLUB_HOT = "bookclubhot";
    public static final String PAGE_NAME_BOOKCLUB_INDEX = "bookclubindex";
    public static final String PAGE_NAME_BOOKCLUB_MAIN = "bookclubmain";
    public static final String PAGE_NAME_BOOKCLUB_REPLY = "bookclubreply";
    public static final String PAGE_NAME_BOOKCLUB_REPLYLIST = "bookclubreplylist";
    public static final String PAGE_NAME_BOOKCLUB_REWARD = "bookclubreward";
    public static final String PAGE_NAME_BOOKCLUB_TOPIC = "bookclubtopic";
    public static final String PAGE_NAME_BRIGHT_POINT = "brightpoint";
    public static final String PAGE_NAME_CATEGORY_AUDIO = "BookLibCategory_audio";
    public static final String PAGE_NAME_CATEGORY_BOY = "BookLibCategory_boy";
    public static final String PAGE_NAME_CATEGORY_GIRL = "BookLibCategory_girl";
    public static final String PAGE_NAME_CATEGORY_HOT_BOOK = "category_hot_books";
    public static final String PAGE_NAME_CATEGORY_PUBLISH = "BookLibCategory_publish";
    public static final String PAGE_NAME_CLASSICBOARD_DETAIL = "classicboard_detail";
    public static final String PAGE_NAME_CLASSIC_BOY = "Classic_Boy";
    public static final String PAGE_NAME_CLASSIC_GIRL = "Classic_Girl";
    public static final String PAGE_NAME_CLASSIC_PUBLISH = "Classic_Publish";
    public static final String PAGE_NAME_CLASSIFY = "classify";
    public static final String PAGE_NAME_DETAIL = "DetailPage";
    public static final String PAGE_NAME_DISCOVERY_COMMENT_DETAIL = "discovery_comment_detail";
    public static final String PAGE_NAME_DISCOVERY_TOPIC = "topicpage";
    public static final String PAGE_NAME_DISCOVERY_TOPIC_BOY = "topicpageboy";
    public static final String PAGE_NAME_DISCOVERY_TOPIC_GIRL = "topicpagegirl";
    public static final String PAGE_NAME_DISCOVERY_TOPIC_PUBLIC = "topicpagepublic";
    public static final String PAGE_NAME_EDITORCHOICE_BOY = "EditorChoice_Book_Boy";
    public static final String PAGE_NAME_EDITORCHOICE_GIRL = "EditorChoice_Book_Girl";
    public static final String PAGE_NAME_EDITORCHOICE_PUBLISH = "EditorChoice_Book_Publish";
    public static final String PAGE_NAME_ENDPAGE = "EndPage";
    public static final String PAGE_NAME_END_BOY = "End_Book_Boy";
    /**
     * The End, Feed, Free and PayMonth pages each have a boy, girl and publish ADV_ID string next
     * to the page names. These pairings exist only through the field names, and nothing in the
     * class links a page name to its id.
     */
    public static final String PAGE_NAME_END_BOY_ADV_ID = "103664";
    public static final String PAGE_NAME_END_GIRL = "End_Book_Girl";
    public static final String PAGE_NAME_END_GIRL_ADV_ID = "103678";
    public static final String PAGE_NAME_END_PUBLISH = "End_Book_Publish";
    public static final String PAGE_NAME_END_PUBLISH_ADV_ID = "103679";
    public static final String PAGE_NAME_EXCLUSIVE_RECOMMEND = "exclusiverecommend";
    public static final String PAGE_NAME_FEED_BOY_ADV_ID = "103666";
    public static final String PAGE_NAME_FEED_COLUMN_LIST_A = "feed_column_list_a";
    public static final String PAGE_NAME_FEED_COLUMN_LIST_B = "feed_column_list_b";
    public static final String PAGE_NAME_FEED_FIRST_PAGE = "Feed_FirstPage";
    public static final String PAGE_NAME_FEED_GIRL_ADV_ID = "103680";
    public static final String PAGE_NAME_FEED_PUBLISH_ADV_ID = "103681";
    public static final String PAGE_NAME_FEED_SECOND_PAGE = "Feed_SecondPage";
    public static final String PAGE_NAME_FIND_HOMEPAGE = "Find_HomePage";
    public static final String PAGE_NAME_FREE_BOY = "FreePage_Boy";
    public static final String PAGE_NAME_FREE_BOY_ADV_ID = "102721";
    public static final String PAGE_NAME_FREE_CATEGORY_AUDIO = "BookLibCategory_free_audio";
    public static final String PAGE_NAME_FREE_CATEGORY_BOY = "BookLibCategory_free_boy";
    public static final String PAGE_NAME_FREE_CATEGORY_GIRL = "BookLibCategory_free_girl";
    public static final String PAGE_NAME_FREE_CATEGORY_PUBLISH = "BookLibCategory_free_publish";
    public static final String PAGE_NAME_FREE_GIRL = "FreePage_Girl";
    public static final String PAGE_NAME_FREE_GIRL_ADV_ID = "102722";
    public static final String PAGE_NAME_FREE_HOT_BOOK_BOY = "freehot-boy";
    public static final String PAGE_NAME_FREE_HOT_BOOK_GIRL = "freehot-girl";
    public static final String PAGE_NAME_FREE_NEW_BOOK_BOY = "freenew-boy";
    public static final String PAGE_NAME_FREE_NEW_BOOK_GIRL = "freenew-girl";
    public static final String PAGE_NAME_FREE_PUBLISH = "FreePage_Publish";
    public static final String PAGE_NAME_FREE_PUBLISH_ADV_ID = "102723";
    public static final String PAGE_NAME_HALLOFFAME = "HallOfFamePage";
    public static final String PAGE_NAME_HOT_SEARCH_RANK = "hot_search_rank";
    public static final String PAGE_NAME_LIMIT_TIME_DISCOUNT_BUY = "Limit_time_discount_buy";
    public static final String PAGE_NAME_LISTEN_ZONE = "Listen_Zone";
    public static final String PAGE_NAME_LISTEN_ZONE_MORE = "listen_zone_more";
    public static final String PAGE_NAME_MY_FAVOURITE = "myfocus";
    public static final String PAGE_NAME_NATIVE_TODAYREAD = "today_read";
    public static final String PAGE_NAME_OFFICIAL_OPPO = "officialforoppo";
    public static final String PAGE_NAME_PAYMONTH_BOY = "PayMonth_Boy";
    public static final String PAGE_NAME_PAYMONTH_BOY_ADV_ID = "103690";
    public static final String PAGE_NAME_PAYMONTH_GIRL = "PayMonth_Girl";
    public static final String PAGE_NAME_PAYMONTH_GIRL_ADV_ID = "103691";
    public static final String PAGE_NAME_PAYMONTH_PUBLISH = "PayMonth_Publish";
    public static final String PAGE_NAME_PAYMONTH_PUBLISH_ADV_ID = "103692";
    public static final String PAGE_NAME_PREMIUM_CONTENT = "premium_content";
    public static final String PAGE_NAME_PUBLISHER_AND_AUTHOR = "publisher_and_author";
    public static final String PAGE_NAME_RANK_BOY = "BookLibTopRank_boy";
    public static final String PAGE_NAME_RANK_GIRL = "BookLibTopRank_girl";
    public static final String PAGE_NAME_RANK_LISTEN = "BookLibTopRank_listen";
    public static final String PAGE_NAME_RANK_PUBLISH = "BookLibTopRank_publish";
    public static final String PAGE_NAME_RECOMMENDPAGE = "RecommendPage";
    public static final String PAGE_NAME_RECOMMEND_BOOKS = "recommendbooks";
    public static final String PAGE_NAME_SAME_AUTHOR_CATEGORY_BOOKS = "sameauthorcategorybooks";
    public static final String PAGE_NAME_SEARCH = "search";
    public static final String PAGE_NAME_SEARCH_LABEL = "search_label";
    public static final String PAGE_NAME_SEARCH_TOOL_MAIN = "SearchToolMain";
    public static final String PAGE_NAME_SEARCH_TOOL_MORE = "searchToolMore";
    public static final String PAGE_NAME_SEARCH_TOOL_RESULT = "searchToolResult";
    public static final String PAGE_NAME_SELECTED_COMMENT = "selected_comment";
    public static final String PAGE_NAME_TOPICVOTE_DETAIL = "page_name_topicvote_detail";
    public static final String PAGE_NAME_TOPICVOTE_OFFICIAL = "page_name_topicvote_official";
    public static final String PAGE_NAME_TOPICVOTE_PERSONAL = "page_name_topicvote_personal";
    public static final String PAGE_NAME_USER_ALL_COMMENT = "userAllComment";
    public static final String PAGE_NAME_USER_CENTER_MAIN = "UserCenterPage";
    public static final String PAGE_NAME_USER_CENTER_MORE_BOOK = "user_center_more_book";
    public static final String PAGE_NAME_USER_CENTER_MORE_COMMENT = "user_center_more_comment";
    public static final String PAGE_NAME_USER_CENTER_MORE_INTERACTION = "user_center_more_interaction";
    public static final String PAGE_NAME_VIRTUAL_RECOMMEND_TAB = "virtual_recommend_page";
    public static final String PAGE_NAME_VIRTUAL_RECOMMEND_THREE_LEVEL = "virtual_recommend_three_level_page";
    public static final String PAGE_NAME_WEBCONTENT = "webpage";
    public static final String PAGE_NAME_WELLCHOSEN_BOOKSTORE = "WellChosenBookStore";
    public static final String PAGE_REPLYLOADPRE = "page_replyloadpre";
    public static final String PARA_READER_PAGE_CONTEXT_ONCLICK_EVENT_TYPE = "PARA_READER_PAGE_CONTEXT_ONCLICK_EVENT_TYPE";
    public static final String PARA_TYPE_GET_PREMIUM_CONTENT_TIME = "PARA_TYPE_GET_PREMIUM_CONTENT_TIME";
    public static final String PAY_VIP_SHOW_STYLE = "pay_style";
    public static final String PAY_VIP_TXT_ADV = "txt_adv";
    public static final String PLUGIN_ALL_VERSION = "plugin_all_version";
    /**
     * PLUGIN_CANDOWNLOAD (0) and PLUGIN_NOT_CANDOWNLOAD (1) are int states, while
     * PLUGIN_CAN_DOWNLOAD, with an underscore between CAN and DOWNLOAD, is a key string; the two
     * spellings name different kinds of value.
     */
    public static final int PLUGIN_CANDOWNLOAD = 0;
    public static final String PLUGIN_CAN_DOWNLOAD = "plugin_can_download";
    /**
     * A long zero, so it compares with long sizes without widening an int.
     */
    public static final long PLUGIN_DEFAULT_MAX = 0;
    public static final String PLUGIN_DOWNLOAD_STATUS = "plugin_download_status";
    public static final String PLUGIN_ENABLE = "plugin_enable";
    /**
     * The enable flag uses "1" for yes and "0" for no, stored as strings rather than ints or
     * booleans.
     */
    public static final String PLUGIN_ENABLE_NO = "0";
    public static final String PLUGIN_ENABLE_YES = "1";
    /**
     * The free flag runs the other way from enable: PLUGIN_FREE_YES is "0" and PLUGIN_FREE_NO is
     * "1". A plugin whose enable and free values both read "1" is enabled but not free.
     */
    public static final String PLUGIN_FREE_NO = "1";
    public static final String PLUGIN_FREE_YES = "0";
    public static final String PLUGIN_ICON_URL = "icon_url";
    public static final String PLUGIN_ID = "plugin_id";
    /**
     * Plugin ids are strings. Each plugin has an ID, NAME, SIZE and VERSION field with the same
     * suffix, for example FZHH with id "5" and size "3.7M"; nothing but the naming keeps the four
     * in step. In either PDF flavor, no two ids in this list share a value.
     */
    public static final String PLUGIN_ID_ARCHIVE = "14";
    public static final String PLUGIN_ID_DICTIONARY = "11";
    public static final String PLUGIN_ID_FZBWKSK = "4";
    public static final String PLUGIN_ID_FZBYSFW = "10";
    public static final String PLUGIN_ID_FZHH = "5";
    public static final String PLUGIN_ID_FZJLJW = "7";
    public static final String PLUGIN_ID_FZKANGK = "15";
    public static final String PLUGIN_ID_FZKATK = "6";
    public static final String PLUGIN_ID_FZLSK = "16";
    public static final String PLUGIN_ID_FZLTHYS = "2";
    public static final String PLUGIN_ID_FZMWFONT = "17";
    public static final String PLUGIN_ID_FZQTK = "8";
    public static final String PLUGIN_ID_FZSEK = "18";
    public static final String PLUGIN_ID_FZSTYS = "3";
    public static final String PLUGIN_ID_FZTJLSK = "19";
    public static final String PLUGIN_ID_FZWBK = "20";
    public static final String PLUGIN_ID_FZY3K = "9";
    public static final String PLUGIN_ID_FZYDZHK = "21";
    public static final String PLUGIN_ID_FZZHYK = "22";
    public static final String PLUGIN_ID_FZZQK = "23";
    public static final String PLUGIN_ID_FZZYSK1 = "24";
    public static final String PLUGIN_ID_HYKT = "31";
    public static final String PLUGIN_ID_HYLM = "34";
    public static final String PLUGIN_ID_HYQH = "32";
    public static final String PLUGIN_ID_HYQH65S = "38";
    public static final String PLUGIN_ID_HYSSE = "33";
    public static final String PLUGIN_ID_HYXLS = "37";
    public static final String PLUGIN_ID_HYXXK = "36";
    public static final String PLUGIN_ID_HYXZY = "35";
    public static final String PLUGIN_ID_LBOOK = "12";
    public static final String PLUGIN_ID_OFFICE = "25";
    /**
     * Chosen at class initialization by the flavor test in FlavorUtils, so it is not a
     * compile-time constant and is read at run time rather than copied into callers. In the
     * default branch it is "1", the same text as PLUGIN_TYPE_ID_PDF; the other branch gives "39".
     */
    public static final String PLUGIN_ID_PDF = (FlavorUtils.isHuaWei() ? "39" : "1");
    public static final String PLUGIN_ID_SKIN_OF_MYZ = "1001";
    /**
     * "2017" is also the text of PLUGIN_TYPE_ID_SKIN, so this id and that type id compare equal as
     * strings.
     */
    public static final String PLUGIN_ID_SKIN_OF_SYS = "2017";
    public static final String PLUGIN_ID_TTS = "29";
    public static final String PLUGIN_ID_WEIYUN = "30";
    public static final String PLUGIN_IMAGE_FIX = ".p";
    /**
     * Static fields initialize in source order, and this one reads APP_EXTERNAL_FILE_DIR, which
     * must therefore stay declared above it; the result is that directory plus "PlugInImg/".
     */
    public static final String PLUGIN_IMAGE_PATH = (APP_EXTERNAL_FILE_DIR + "PlugInImg/");
    public static final String PLUGIN_IMAGE_URL = "image_url";
    public static final String PLUGIN_INFO = "plugin_info";
    public static final String PLUGIN_INTERNAL_SP = "internalplugin";
    public static final String PLUGIN_IS_FREE = "plugin_free";
    public static final String PLUGIN_LATEST_VERSION = "plugin_latest_version";
    public static final String PLUGIN_MAX_SIZE = "plugin_max_size";
    public static final String PLUGIN_NAME = "plugin_name";
    public static final String PLUGIN_NAME_ARCHIVE = "Zip和Rar支持";
    public static final String PLUGIN_NAME_DICTIONARY = "QQ词典";
    public static final String PLUGIN_NAME_FZBWKSK = "北魏楷体";
    public static final String PLUGIN_NAME_FZBYSFW = "博雅宋繁体";
    public static final String PLUGIN_NAME_FZHH = "方正行黑";
    public static final String PLUGIN_NAME_FZJLJW = "方正静蕾体";
    public static final String PLUGIN_NAME_FZKANGK = "方正康体";
    public static final String PLUGIN_NAME_FZKATK = "方正卡通";
    public static final String PLUGIN_NAME_FZLSK = "方正隶书";
    public static final String PLUGIN_NAME_FZLTHYS = "方正兰亭黑";
    public static final String PLUGIN_NAME_FZMWFONT = "方正喵呜体";
    public static final String PLUGIN_NAME_FZQTK = "方正启体";
    public static final String PLUGIN_NAME_FZSEK = "方正少儿";
    public static final String PLUGIN_NAME_FZSTYS = "方正宋体";
    public static final String PLUGIN_NAME_FZTJLSK = "方正铁筋隶书";
    public static final String PLUGIN_NAME_FZWBK = "方正魏碑";
    public static final String PLUGIN_NAME_FZY3K = "方正准圆";
    public static final String PLUGIN_NAME_FZYDZHK = "方正韵动中黑";
    public static final String PLUGIN_NAME_FZZHYK = "方正稚艺";
    public static final String PLUGIN_NAME_FZZQK = "方正中倩";
    public static final String PLUGIN_NAME_FZZYSK1 = "方正中雅宋";
    public static final String PLUGIN_NAME_HYKT = "汉仪楷体";
    public static final String PLUGIN_NAME_HYLM = "汉仪乐喵体";
    public static final String PLUGIN_NAME_HYQH = "汉仪旗黑55S";
    public static final String PLUGIN_NAME_HYQH65S = "汉仪旗黑65S";
    public static final String PLUGIN_NAME_HYSSE = "汉仪书宋二";
    public static final String PLUGIN_NAME_HYXLS = "汉仪小隶书";
    public static final String PLUGIN_NAME_HYXXK = "汉仪细行楷";
    public static final String PLUGIN_NAME_HYXZY = "汉仪细中圆";
    public static final String PLUGIN_NAME_LBOOK = "QQ听书";
    public static final String PLUGIN_NAME_OFFICE = "Office格式支持";
    public static final String PLUGIN_NAME_PDF = "PDF格式支持";
    public static final String PLUGIN_NAME_SKIN_OF_MYZ = "芈月传";
    public static final String PLUGIN_NAME_SKIN_OF_SYS = "默认";
    public static final String PLUGIN_NAME_TTS = "人声朗读";
    public static final String PLUGIN_NAME_WEIYUN = "微云";
    /**
     * Holds the same text as PLUGIN_ALL_VERSION, and PLUGIN_NET_LATEST_VERSION matches
     * PLUGIN_LATEST_VERSION in the same way, so the network and local keys cannot be told apart by
     * value.
     */
    public static final String PLUGIN_NET_ALL_VERSION = "plugin_all_version";
    public static final String PLUGIN_NET_C_DESC = "cdesc";
    public static final String PLUGIN_NET_C_ID = "cid";
    public static final String PLUGIN_NET_C_NAME = "cname";
    public static final String PLUGIN_NET_DESC = "desc";
    public static final String PLUGIN_NET_ENABLE = "enable";
    public static final String PLUGIN_NET_FREE = "free";
    public static final String PLUGIN_NET_ICON = "icon";
    public static final String PLUGIN_NET_ID = "id";
    public static final String PLUGIN_NET_IMG = "img";
    public static final String PLUGIN_NET_LATEST_VERSION = "plugin_latest_version";
    public static final String PLUGIN_NET_NAME = "name";
    public static final String PLUGIN_NET_PRICE = "price";
    public static final String PLUGIN_NET_SIZE = "size";
    public static final String PLUGIN_NET_SKINCOLOR = "color";
    public static final String PLUGIN_NET_VERSION = "version";
    public static final String PLUGIN_NONE = "";
    public static final int PLUGIN_NOT_CANDOWNLOAD = 1;
    public static final String PLUGIN_POSTFIX_APK = ".apk";
    public static final String PLUGIN_POSTFIX_SO = ".so";
    public static final String PLUGIN_POSTFIX_ZIP = ".zip";
    public static final String PLUGIN_PRICE = "plugin_price";
    public static final String PLUGIN_SIZE_ARCHIVE = "";
    public static final String PLUGIN_SIZE_DICTIONARY = "3.1M";
    /**
     * Sizes are free text with mixed suffixes ("M", "K" and a lower-case "k"), so any numeric
     * comparison of them has to parse and scale each unit itself.
     */
    public static final String PLUGIN_SIZE_FZBWKSK = "6M";
    public static final String PLUGIN_SIZE_FZBYSFW = "3.1M";
    public static final String PLUGIN_SIZE_FZHH = "3.7M";
    public static final String PLUGIN_SIZE_FZJLJW = "6.9M";
    public static final String PLUGIN_SIZE_FZKANGK = "6.1M";
    public static final String PLUGIN_SIZE_FZKATK = "3.9M";
    public static final String PLUGIN_SIZE_FZLSK = "13.5M";
    public static final String PLUGIN_SIZE_FZLTHYS = "2.5M";
    public static final String PLUGIN_SIZE_FZMWFONT = "5.5M";
    public static final String PLUGIN_SIZE_FZQTK = "8.9M";
    public static final String PLUGIN_SIZE_FZSEK = "5.1M";
    public static final String PLUGIN_SIZE_FZSTYS = "3.3M";
    public static final String PLUGIN_SIZE_FZTJLSK = "5.5M";
    public static final String PLUGIN_SIZE_FZWBK = "16M";
    public static final String PLUGIN_SIZE_FZY3K = "9.5M";
    public static final String PLUGIN_SIZE_FZYDZHK = "7.9M";
    public static final String PLUGIN_SIZE_FZZHYK = "4.4M";
    public static final String PLUGIN_SIZE_FZZQK = "4.2M";
    public static final String PLUGIN_SIZE_FZZYSK1 = "11M";
    public static final String PLUGIN_SIZE_HYKT = "1.4M";
    public static final String PLUGIN_SIZE_HYLM = "880K";
    public static final String PLUGIN_SIZE_HYQH = "1.1M";
    public static final String PLUGIN_SIZE_HYQH65S = "1.2M";
    public static final String PLUGIN_SIZE_HYSSE = "1.4M";
    public static final String PLUGIN_SIZE_HYXLS = "1.3M";
    public static final String PLUGIN_SIZE_HYXXK = "481k";
    public static final String PLUGIN_SIZE_HYXZY = "587k";
    public static final String PLUGIN_SIZE_LBOOK = "";
    public static final String PLUGIN_SIZE_OFFICE = "10M";
    public static final String PLUGIN_SIZE_PDF = "3.6M";
    public static final String PLUGIN_SIZE_SKIN_OF_MYZ = "0.1M";
    public static final String PLUGIN_SIZE_TTS = "12.3M";
    public static final String PLUGIN_SIZE_WEIYUN = "8.18M";
    public static final String PLUGIN_SKIN_COLOR = "plugin_skin_color";
    public static final String PLUGIN_STR_SIZE = "plugin_str_size";
    public static final String PLUGIN_TABLE_NAME = "plugin_table_name";
    /**
     * PLUGIN_TYPE is "1", the same text as PLUGIN_TYPE_ID_PDF, so the two compare equal as
     * strings.
     */
    public static final String PLUGIN_TYPE = "1";
    public static final String PLUGIN_TYPE_ID = "plugin_type_id";
    /**
     * The type ids "1" to "8" plus "2017" are all distinct, but they share number text with the
     * plugin ids above: "5" is the archive type here and the FZHH plugin id above, so an id string
     * means nothing without knowing which list it came from.
     */
    public static final String PLUGIN_TYPE_ID_ARCHIVE = "5";
    public static final String PLUGIN_TYPE_ID_DICTIONARY = "3";
    public static final String PLUGIN_TYPE_ID_FONT = "2";
    public static final String PLUGIN_TYPE_ID_LBOOK = "4";
    public static final String PLUGIN_TYPE_ID_OFFICE = "6";
    public static final String PLUGIN_TYPE_ID_PDF = "1";
    public static final String PLUGIN_TYPE_ID_SKIN = "2017";
    public static final String PLUGIN_TYPE_ID_TTS = "7";
    public static final String PLUGIN_TYPE_ID_WEIYUN = "8";
    /**
     * Several type names hold the same text as the matching PLUGIN_NAME_* fields above, as
     * separate literals; changing one does not change the other.
     */
    public static final String PLUGIN_TYPE_NAME_ARCHIVE = "Zip和Rar支持";
    public static final String PLUGIN_TYPE_NAME_DIC = "QQ词典";
    public static final String PLUGIN_TYPE_NAME_FONT = "字体";
    public static final String PLUGIN_TYPE_NAME_LBOOK = "QQ听书";
    public static final String PLUGIN_TYPE_NAME_OFFICE = "Office格式支持";
    public static final String PLUGIN_TYPE_NAME_PDF = "PDF格式支持";
    public static final String PLUGIN_TYPE_NAME_TTS = "人声朗读";
    public static final String PLUGIN_TYPE_NAME_WEIYUN = "微云";
    public static final String PLUGIN_VERSION = "plugin_version";
    /**
     * Version strings are opaque tokens in two forms: "android_plugin_..._1.0" for most plugins
     * and a different, unprefixed form for the HY fonts, so code must not assume the
     * android_plugin_ prefix or the 1.0 ending (the WEIYUN version ends in 2.0).
     */
    public static final String PLUGIN_VERSION_ARCHIVE = "android_plugin_archive_1.0";
    public static final String PLUGIN_VERSION_DICTIONARY = "android_plugin_dictionary_1.0";
    public static final String PLUGIN_VERSION_FZBWKSK = "android_plugin_font_bwkt_1.0";
    public static final String PLUGIN_VERSION_FZBYSFW = "android_plugin_font_bysft_1.0";
    public static final String PLUGIN_VERSION_FZHH = "android_plugin_font_fzhh_1.0";
    public static final String PLUGIN_VERSION_FZJLJW = "android_plugin_font_fzjl_1.0";
    public static final String PLUGIN_VERSION_FZKANGK = "android_plugin_font_fzkangk_1.0";
    public static final String PLUGIN_VERSION_FZKATK = "android_plugin_font_fzkt_1.0";
    public static final String PLUGIN_VERSION_FZLSK = "android_plugin_font_fzlsk_1.0";
    public static final String PLUGIN_VERSION_FZLTHYS = "android_plugin_font_fzlth_1.0";
    public static final String PLUGIN_VERSION_FZMWFONT = "android_plugin_font_fzmwfont_1.0";
    public static final String PLUGIN_VERSION_FZQTK = "android_plugin_font_fzqt_1.0";
    public static final String PLUGIN_VERSION_FZSEK = "android_plugin_font_fzsek_1.0";
    public static final String PLUGIN_VERSION_FZSTYS = "android_plugin_font_fzst_1.0";
    public static final String PLUGIN_VERSION_FZTJLSK = "android_plugin_font_fztjlsk_1.0";
    public static final String PLUGIN_VERSION_FZWBK = "android_plugin_font_fzwbk_1.0";
    public static final String PLUGIN_VERSION_FZY3K = "android_plugin_font_fzzy_1.0";
    public static final String PLUGIN_VERSION_FZYDZHK = "android_plugin_font_fzydzhk_1.0";
    public static final String PLUGIN_VERSION_FZZHYK = "android_plugin_font_fzzhyk_1.0";
    public static final String PLUGIN_VERSION_FZZQK = "android_plugin_font_fzzqk_1.0";
    public static final String PLUGIN_VERSION_FZZYSK1 = "android_plugin_font_fzzysk1_1.0";
    public static final String PLUGIN_VERSION_HYKT = "HYKaiT18030F";
    public static final String PLUGIN_VERSION_HYLM = "HYLeiMTGBKF";
    public static final String PLUGIN_VERSION_HYQH = "HYQiH18030F55";
    public static final String PLUGIN_VERSION_HYQH65S = "HYQiH18030F65";
    public static final String PLUGIN_VERSION_HYSSE = "HYShuSE18030F";
    public static final String PLUGIN_VERSION_HYXLS = "HYXiaoLS18030F";
    public static final String PLUGIN_VERSION_HYXXK = "HYXiXKJF";
    public static final String PLUGIN_VERSION_HYXZY = "HYXiZYJF";
    public static final String PLUGIN_VERSION_LBOOK = "android_plugin_lbook_1.0";
    public static final String PLUGIN_VERSION_OFFICE = "android_plugin_office_1.0";
    public static final String PLUGIN_VERSION_PDF = "android_plugin_pdf_1.0";
    public static final String PLUGIN_VERSION_SKIN_OF_MYZ = "android_plugin_skin_myz_1.0";
    public static final String PLUGIN_VERSION_TTS = "android_plugin_tts_1.0";
    public static final String PLUGIN_VERSION_WEIYUN = "android_plugin_weiyun_2.0";
    public static final String POP_RIGHT_ICON_FROM = "POP_RIGHT_ICON_FROM";
    public static final String POP_RIGHT_ICON_FROM_FREE = "POP_RIGHT_ICON_FROM_FREE";
    public static final String POP_RIGHT_ICON_FROM_MONTH = "POP_RIGHT_ICON_FROM_MONTH";
    /**
     * The mark extensions ".db" and ".m" match the endings of MUSIC_MARK_DB and OLD_AUTO_BOOKMARK
     * in the path block further down.
     */
    public static final String POSTFIX_AUTO_MARK = ".db";
    public static final String POSTFIX_MARK = ".m";
    /**
     * The female, male and new-member files carry a suffix, but the publish file is plain
     * "pref_data.txt", so its name cannot be built by adding a suffix to a common stem.
     */
    public static final String PREF_DATA_FILENAME_ALL = "pref_data_all.txt";
    public static final String PREF_DATA_FILENAME_FEMALE = "pref_data_female.txt";
    public static final String PREF_DATA_FILENAME_MALE = "pref_data_male.txt";
    public static final String PREF_DATA_FILENAME_NEWMEMBER = "pref_data_newmember.txt";
    public static final String PREF_DATA_FILENAME_PUBLISH = "pref_data.txt";
    public static final String PUBLISH_PREFERENCE = "publish.txt";
    public static final int Publish_Partiality = 3;
    public static final byte QQDISK_TASK_FINISHED = 20;
    public static final byte QQDISK_TASK_FINISHED_STAND = 21;
    public static final String QQ_LOGIN_ACTION = "com.qq.reader.qqlogin";
    /**
     * A String.format template with three %s slots filled in order: author id, then name, then
     * icon URL. For example, ("7", "A", "u") gives authorId=7&name=A&iconUrl=u. format does not
     * URL-encode the arguments, so a name containing & or = changes how the query string splits.
     */
    public static final String QURL_AUTHOR_MAIN_PAGE_PREFIX = "uniteqqreader://nativepage/authors/mainpage?authorId=%s&name=%s&iconUrl=%s";
    public static final long READERPAGE_ONRESUME_QUERYBOOKINFO_DURATION = 300000;
    public static final String READER_BUG_OF_LOSS_CONTENT = "内容缺失";
    public static final String READER_BUG_OF_LOSS_PIC = "图片缺失";
    public static final String READER_BUG_OF_OTHER = "其他";
    public static final String READER_BUG_OF_WRONG_CHARPTER = "章节错乱";
    public static final String READER_BUG_OF_WRONG_FORMAT = "排版混乱";
    public static final String READER_BUG_OF_WRONG_WORDS = "错别字";
    public static final String READER_PAGE_AUTHOR_WORDS_ICON_ONCLICK = "READER_PAGE_AUTHOR_WORDS_ICON_ONCLICK";
    public static final String READ_FROM = "readfrom";
    public static final String READ_TYPE = "read_type";
    /**
     * Audio is 1 and book is 2, so a default int of 0 matches neither read type.
     */
    public static final int READ_TYPE_AUDIO = 1;
    public static final int READ_TYPE_BOOK = 2;
    public static final String RECOMEND_CHANNELID = "actionId";
    public static final String REMARKS = "remarks";
    public static final String REMINDER_AS_BOOK_ID = "book_id";
    public static final String REMINDER_START_TIME = "start_time";
    public static final String REPLY_BID = "BID";
    public static final String REPLY_FROM = "REPLY_FROM";
    public static final int REPLY_FROM_DETAILPAGE = 1001;
    public static final int REPLY_FROM_TOPICPAGE = 1000;
    public static final String REPLY_STATUS = "REPLY_STATUS";
    public static final String REPLY_TYPE = "REPLY_TYPE";
    public static final String REPLY_UID = "REPLY_UID";
    public static final String REPLY_USER_NAME = "REPLY_USER_NAME";
    public static final int REQUEST_PAY_OPEN_MONTH = 400040;
    /**
     * Computed at class load from ReaderApplication rather than BaseApplication, and that instance
     * must exist by then. Unlike APP_EXTERNAL_FILE_DIR, it calls toString() directly on the File,
     * so a null return from getExternalFilesDir(null) throws here instead of becoming the text
     * "null".
     */
    public static final String ROOTPATH = (ReaderApplication.getInstance().getExternalFilesDir(null).toString() + "/");
    /**
     * A path prefix and two content-provider authority or path fragments, matched as plain text
     * against incoming paths and URIs.
     */
    public static final String SAFEBOX_HEAD = "/storage/emulated/0/.File_SafeBox";
    public static final String SAFEBOX_HEAD_2 = "com.huawei.filemanager.share.fileprovider/cache/boxtempfolder";
    public static final String SAFEBOX_HOST = "com.huawei.hidisk.fileprovider";
    /**
     * Non-final and starting at 0; anything that reads it before some code assigns it sees 0.
     */
    public static int SCREEN_OFF_TIME = 0;
    public static final String SCROLL_DOWNLOAD = "scroll_download";
    public static final String SEARCHKEY = "key";
    public static final String SEARCH_AUTHOR_FREE_TYPE = "searchauthorfreetype";
    public static final String SEARCH_BACK_STATE = "searchbackstate";
    public static final String SEARCH_HINT = "searchhint";
    public static final String SEARCH_HINT_ADV_ID = "searchhintadvid";
    public static final String SEARCH_KEY = "searchkey";
    public static final String SEARCH_NEED_DIRECT = "needDirect";
    /**
     * Relative paths with a "search/" folder, resolved against whatever base the reader joins them
     * to.
     */
    public static final String SEARCH_OPTION_FILENAME_FEMALE = "search/search_option_female.txt";
    public static final String SEARCH_OPTION_FILENAME_MALE = "search/search_option_male.txt";
    public static final String SEARCH_OPTION_FILENAME_PUBLISH = "search/search_option_publish.txt";
    public static final String SEARCH_PAGE_NO = "searchpageNO";
    public static final String SEARCH_PARAMS = "searchParams";
    public static final String SEARCH_PARAM_COLLECTION_RDM_MAP_KEY = "type";
    public static final String SEARCH_PARAM_KEY_SEARCH_PARAM_COLLECTION = "searchParamSearchMode";
    /**
     * The search modes are normal 1, free 2 and month 3; the sort parameters further down are the
     * odd numbers 1, 3, 5, 7 and 9.
     */
    public static final int SEARCH_PARAM_SEARCH_MODE_FREE = 2;
    public static final int SEARCH_PARAM_SEARCH_MODE_MONTH = 3;
    public static final int SEARCH_PARAM_SEARCH_MODE_NORMAL = 1;
    public static final String SEARCH_RANK_ID = "502256";
    public static final String SEARCH_RESULT_URL = "search_result_url";
    public static final int SEARCH_SORT_PARAM_FAVORITE = 5;
    public static final int SEARCH_SORT_PARAM_POPULARIRY = 1;
    public static final int SEARCH_SORT_PARAM_SALE = 7;
    public static final int SEARCH_SORT_PARAM_UPDATETIME = 3;
    public static final int SEARCH_SORT_PARAM_WORDSCOUNT = 9;
    public static final String SEARCH_STATE = "searchstate";
    public static final String SEARCH_TYPE = "search_type";
    public static final String SEARCH_TYPE_VALUE_AUDIO = "听书";
    public static final String SECONDARY_PAGE_PREFER_BID_PARAM_NAME = "bids";
    public static final String SELECT_TEXT = "select_text";
    public static final String SEND_STATE = "SEND_STATE";
    public static final String SETTING_BACKGROUND_TRANSPARENT = "setting_background_transparent";
    /**
     * SHARE_BOOK_START_STRING ends with an opening title mark and SHARE_BOOK_END_STRING begins
     * with the closing one, so the full text is start + book name + end, with nothing added
     * between them.
     */
    public static final String SHARE_BOOK_END_STRING = "》，觉得不错，与大家一起分享。";
    public static final String SHARE_BOOK_START_STRING = "我正在用书城看一本书《";
    public static final String SHARE_NOTE_END_STRING = "";
    public static final String SHARE_NOTE_START_STRING = "书城笔记：";
    public static final String SHORTCUT_CONTINUETOREAD = "shortcut_continuetoread";
    public static final String SHORTCUT_LIMITTOFREE = "shortcut_limittofree";
    public static final String SHORTCUT_SEARCH = "shortcut_search";
    public static final String SHORTCUT_SIGN = "shortcut_sign";
    public static final String SHOWCOMMENTACTIVITY = "SHOWCOMMENTACTIVITY";
    public static final String SHOW_KEYBOARD = "show_keyboard";
    /**
     * 3600000 is 60 × 60 × 1000, one hour if read as milliseconds, and matches the 60 in
     * SHUTDOWN_SCREEN_OF_AUTO_MINUTE. The two are separate fields, so changing one leaves the
     * other unchanged. 300000 for the normal case is five minutes.
     */
    public static final int SHUTDOWN_SCREEN_OF_AUTO = 3600000;
    public static final int SHUTDOWN_SCREEN_OF_AUTO_MINUTE = 60;
    public static final int SHUTDOWN_SCREEN_OF_NORMAL = 300000;
    public static final String SIGNAL_INFO_NEXTPAGE = "nextpage";
    public static final String SP_CONFIG = "config";
    public static final String SP_TAB_LIST = "tab_list";
    public static final String START_CHAPTER = "start_chapter";
    public static final String START_OFFSET = "start_offset";
    public static final String START_POINT = "start_point";
    public static final String STAT_WELFARE_FROM = "from";
    public static final String STAT_WELFARE_FROM_JINGXUAN = "jingxuan";
    public static final String STRING_ERROR_PLUGIN_CLIENT = "下载失败";
    public static final String STRING_ERROR_PLUGIN_NET = "网络未连接，请检查网络设置";
    public static final String STRING_ERROR_PLUGIN_SERVER = "服务器错误，请稍后再试";
    public static final String SYSTEM_RECORD_EVENT_ID = "system_event_id";
    public static final int TEXT_SIZE_BOOKMARK = 16;
    public static final String TOPIC_ID = "TOPIC_ID";
    public static final String UPDATE_REMIND = "update_remind";
    public static final String URI = "uri";
    public static final String USER_CALM_ALARM_FROM_TAG = "com.qq.reader.SplashActivity.alarm";
    public static final String USER_ICONURL = "userIconUrl";
    public static final String USER_ID = "userId";
    public static final String USER_NICKNAME = "userNickName";
    public static final String VOTE_TIP = "vote_tip";
    public static final String WEBCONTENT = "com.qq.reader.WebContent";
    public static final String WEBCONTENT_COLLECT = "com.qq.reader.WebContent_collect";
    public static final String WEBCONTENT_ENCODE = "com.qq.reader.WebContent_encode";
    public static final String WEBCONTENT_FROM = "com.qq.reader.WebContent.from";
    public static final String WEBCONTENT_NEED_RECORD_HISTORY = "com.qq.reader.Need_record_history";
    public static final String WEBCONTENT_SHARE = "com.qq.reader.WebContent_share";
    public static final String WEBCONTENT_TITLE = "com.qq.reader.WebContent.title";
    public static final String WEBTYPE = "web_type";
    public static final String WEB_BROWSER_TITLE = "com.qq.reader.webbrowser.title";
    public static final String WEB_BROWSER_URL = "com.qq.reader.webbrowser.url";
    public static final String WIDGET_TAG = "widget";
    public static final String WPS_FILE_CLOSE = "cn.wps.moffice.file.close";
    public static final String WXSENDTARGETNAME = "WXSENDTARGETNAME";
    public static final String WXTRANSACTION = "WXTRANSACTION";
    public static final String WX_LOGIN_ACTION = "com.qq.reader.wxlogin";
    public static final String WX_LOGIN_CODE_ACTION = "com.qq.reader.wxlogin.code";
    public static final String WX_LOGIN_STATE = "qq_reader_wx_login";
    /**
     * Mutable screen metrics that start at 0, except density, which starts at 2.0f. A value scaled
     * before these are assigned uses the defaults, so with the starting density 10 dp becomes 20
     * px.
     */
    public static int actionBarHeight = 0;
    public static int navigationBarHeight = 0;
    public static float screen_density = 2.0f;
    public static int screen_dpi = 0;
    public static int statusBarHeight = 0;
    /**
     * Paths built from AppConstant.ROOT_PATH are computed once, when Constant initializes. If
     * ROOT_PATH is not a compile-time constant, these fields keep whatever it held at that moment,
     * and a later change to it does not reach them.
     */
    public static final String USER_PATH = AppConstant.ROOT_PATH + "bk/";
    public static final String DB_PLUGIN = AppConstant.ROOT_PATH + "plugin.db";
    public static final String LAST_NOTIFICATION = AppConstant.ROOT_PATH + "notice.db";
    /**
     * Ends with ".m", the same extension as POSTFIX_MARK, and lives under "bkd/" like the PDF and
     * WPS property databases.
     */
    public static final String OLD_AUTO_BOOKMARK = AppConstant.ROOT_PATH + "bkd/default.m";
    public static final String PDF_PROPERTY_DB = AppConstant.ROOT_PATH + "bkd/pdf.db";
    public static final String WPS_PROPERTY_DB = AppConstant.ROOT_PATH + "bkd/wps.db";
    public static final String MUSIC_MARK_DB = AppConstant.ROOT_PATH + "musicdb/default.db";
    public static final String SEARCH_HISTORY_DB = AppConstant.ROOT_PATH + "searchhistory.db";
    public static final String ADV_DB = AppConstant.ROOT_PATH + "adv.db";
    public static final String WEBPAGE_ADV_DB = AppConstant.ROOT_PATH + "webpageadv.db";
    public static final String CONFIG_VERSION = AppConstant.ROOT_PATH + "config.db";
    public static final String CONFIG_WEB_COLUMN = AppConstant.ROOT_PATH + "webcolumn.db";
    public static final String CONFIG_MSG = AppConstant.ROOT_PATH + "home/recommend.db";
    public static final String PROFILE_PATH = AppConstant.ROOT_PATH + "user/";
    public static final String IMPORT_READERZONE_FILE_FLAG = AppConstant.ROOT_PATH + "bkd/readerzone.q";
    public static final String BOOKCACHE_EPUB = AppConstant.ROOT_PATH + "epub/";
    public static final String BOOKS_BUILT_IN_PATH = AppConstant.ROOT_PATH + "books";
    public static final String PLUGIN_PATH = AppConstant.ROOT_PATH + "PlugIn/";
    public static final String DB_QQDISK = AppConstant.ROOT_PATH + "qqwebsite.db";
    public static final String DB_IP_LIST = AppConstant.ROOT_PATH + "iplist.db";
    public static final String BOOKS_ONLINE_HISTORY_PATH_OLD = AppConstant.ROOT_PATH + "Online/history.db";
    public static final String BOOKS_DOWNLOAD_MUSIC_BOOK_PATH = AppConstant.ROOT_PATH + "Download/MusicBooks";
    public static final String BOOKS_DOWNLOAD_MUSIC_TASK_LIST = AppConstant.ROOT_PATH + "Download/downloadMusicList.db";
    public static final String BOOKS_DOWNLOAD_TASK_LIST_OLD = AppConstant.ROOT_PATH + "Download/downloadList.db";
    public static final String BOOKS_DOWNLOAD_FROM_WX_IOS = AppConstant.ROOT_PATH + "Download/wxios";
    public static final String CHANNEL_DB_NAME = AppConstant.ROOT_PATH + "channel.db";
    public static final String BOOKS_LIMITFREE_DB_NAME = AppConstant.ROOT_PATH + "booklimitfree.db";
    /**
     * Same file name as BOOKS_LIMITFREE_DB_NAME but inside a "db/" folder, so the two fields point
     * to different files.
     */
    public static final String BOOKS_CHAPTERINFO_DB_NAME = AppConstant.ROOT_PATH + "db/booklimitfree.db";
    public static final String DEBUG_PATH = AppConstant.ROOT_PATH + "Debug";
    public static final String PERSONAL_ACCOUNT_DB = AppConstant.ROOT_PATH + "personal.db";
    public static final String BOOK_ORDER_DB = AppConstant.ROOT_PATH + "order.db";
    public static final String BOOKS_CHM_TEMP_PATH = AppConstant.ROOT_PATH + "chmTemp/";
    public static final String BOOKS_IMAGE_TEMP_PATH = AppConstant.ROOT_PATH + "imageTemp/image.png";
    /**
     * Built from BaseApplication's external files directory rather than ROOT_PATH, so it needs
     * that instance at class load, and it moves with that directory rather than with ROOT_PATH.
     */
    public static final String FONT_STYLE_PATH = BaseApplication.getInstance().getExternalFilesDir(null)
            + "/PlugIn/TxtStyle/";
    /**
     * Holds the same text as PLUGIN_PATH, so dictionary files and other plugins resolve to the
     * same folder.
     */
    public static final String DICTIONARY_PATH = AppConstant.ROOT_PATH + "PlugIn/";
    /**
     * The three offline fields after this one read this prefix, so it must stay declared above
     * them; a static field cannot read a later one by simple name.
     */
    public static final String OFFLINE_LOCAL_PATH_PREFIX = AppConstant.ROOT_PATH + ".offline/";
    public static final String OFFLINE_LOCAL_APP_CACHE_PATH = OFFLINE_LOCAL_PATH_PREFIX + "data_cache/";
    public static final String OFFLINE_LOCAL_IMAGE_CACHE_PATH = OFFLINE_LOCAL_PATH_PREFIX + "img_cache/";
    public static final String OFFLINE_LOCAL_VERSION_PATH = OFFLINE_LOCAL_PATH_PREFIX + "bc.txt";
    public static final String EPUB_FONT_SHOW_DIALG_PATH = AppConstant.ROOT_PATH + "epubfount/";
    public static final String LOCALBOOK_MD5_LIST = AppConstant.ROOT_PATH + "localbookup.db";

    /**
     * Feed card style codes. The plain codes sit between 4 and 17, and the flavor-suffixed
     * variants sit between 31 and 47. The premium content style is 49, and no two codes in this
     * class are equal.
     */
    public static class FeedColumnCardStyle {
        public static final int STYLE_EDIOTR_RECOMMEND_HUAWEI = 31;
        public static final int STYLE_FLASH_SALE_HUAWEI = 43;
        public static final int STYLE_OPERATION_COLUMN = 16;
        public static final int STYLE_OPERATION_COLUMN_HUAWEI = 46;
        public static final int STYLE_OPERATION_RANK_HUAWEI = 32;
        public static final int STYLE_PERSONAL_ONE = 5;
        public static final int STYLE_PERSONAL_RECOMMEND = 7;
        public static final int STYLE_PERSONAL_RECOMMEND_HUAWEI = 37;
        public static final int STYLE_PREMIUM_CONTENT = 49;
        public static final int STYLE_PSESONAL_EXCLUSIVE_HUAWEI = 34;
        public static final int STYLE_PSESONAL_EXCLUSIVE_NEW_USER_HUAWEI = 33;
        public static final int STYLE_RECOMMEND_BOY_FOUR = 4;
        public static final int STYLE_RECOMMEND_GIRL_FOUR = 8;
        public static final int STYLE_RECOMMEND_HUAWEI = 38;
        public static final int STYLE_TODAY_FLASH_SALE = 13;
        public static final int STYLE_TOPIC_VOTE = 17;
        public static final int STYLE_TOPIC_VOTE_HUAWEI = 47;
        public static final int STYLE_VIRTUAL_RECOMMEND = 9;
        public static final int STYLE_VIRTUAL_RECOMMEND_HUAWEI = 39;
    }

    /**
     * UI style numbers for column cards: plain ints from 1 to 6, in a separate class from the card
     * style codes, though 4 appears in both classes.
     */
    public static class FeedColumnCardUIStyle {
        public static final int UISTYLE_1 = 1;
        public static final int UISTYLE_2 = 2;
        public static final int UISTYLE_3 = 3;
        public static final int UISTYLE_4 = 4;
        public static final int UISTYLE_6 = 6;
    }

    /**
     * None of these values (51, 53, 54) equals any code in FeedColumnCardStyle, so a manual card
     * style and a column card style never compare equal.
     */
    public static class FeedManualCardStyle {
        public static final int STYLE_MANUAL_HORIZONTAL = 54;
        public static final int STYLE_MANUAL_TOPIC = 51;
        public static final int STYLE_MANUAL_VERTICAL = 53;
    }

    /**
     * From here on, most fields are non-final: any class can overwrite them at run time, and
     * readers see the latest value written, not the starting one.
     */
    public static int FILE_VERSION = 0;
    public static boolean isShowFingerGuide = false;
    /**
     * Both start at -1, a value that no screen text size computed from real dimensions takes,
     * until some code assigns them.
     */
    public static int TEXT_SIZE_MIN_SCREEN = -1;
    public static int TEXT_SIZE_MAX_SCREEN = -1;
    /**
     * The ISNEED flags all start false, and nothing in this class sets them to true.
     */
    public static boolean ISNEEDSHOW_SHOTCUT = false;
    public static boolean ISNEEDSHOW_NEWVERSION_HELP = false;
    public static boolean ISNEEDSHOW_HELP_READERPAGE = false;
    public static boolean ISNEEDSHOW_NIGHTMODE_TIP = false;
    public static boolean ISNEEDSHOW_HELP_FOR_FIRST_INSTALL = false;
    public static boolean ISNEED_UPDATE_COVER = false;
    public static boolean ISNEED_SHOW_PREFERENCE_SELECT = false;
    public static boolean ISNEED_UPDATE_OFFLINECONTENT = false;
    public static boolean ISNEED_UPDATE_WEBCHANNEL_2_4_8 = false;
    /**
     * Non-final, so 100000000 and 200000000 are only the starting bounds; a range test sees
     * whatever values are in place when it runs.
     */
    public static long BOOK_ID_EXTERNAL_MIN = 100000000;
    public static long BOOK_ID_EXTERNAL_MAX = 200000000;
    public static boolean IS_BUILDIN_BOOK = false;
    /**
     * Starts as null, so a reader has to handle null before calling any method on it.
     */
    public static String TTS_BOOK_NAME = null;
    public static String CHINAMOBILE_CHANNEL = "10014656";
    public static int text_size_ad = 0;
    public static int footpage_ad = 0;
    public static int foot_bottom = 0;
    public static int coverWidth = 0;
    public static int coverHeight = 0;
    /**
     * These action strings are non-final, so they are not compile-time constants: they cannot be
     * used as case labels in a switch, and callers read their current values rather than copies
     * made at compile time.
     */
    public static String BROADCASTRECEIVER_CORRECT_ERROR_BOOK = "com.qq.reader.correcterrbook";
    public static String BROADCASTRECEIVER_CORRECT_ERROR_SYNC_CHAPTER = "com.qq.reader.correct.syncchapter";
    public static String BROADCASTRECEIVER_CORRECT_ERROR_CHAPTER_PUSH = "com.qq.reader.correct.chapterpush";
    public static String BROADCASTRECEIVER_RED_POINT_COUNT_CHANGE = "com.qq.reader.redpoint_change";
    public static String BROADCASTRECEIVER_APP_CATEGORY_GOTO_ALL = "com.qq.reader.mark.appcategorygotoallreceiver";
    public static String BROADCASTRECEIVER_CATEGORY_GOTO_ALL = "com.qq.reader.category.goto.all";
    public static String CHAPTERS_DOWNLOAD_RESTART_NOTIFY = "com.qq.reader.chapter.download";
    public static String BROADCASTRECEIVER_HELP_DISAPPEAR = "com.qq.reader.disappear";
    public static String BROADCASTRECEIVER_NEW_USER_HELP_DISAPPEAR = "com.qq.reader.newuser";
    /**
     * ICON_PER_ISON and ICON_PER_PATH hold "isOn" and "path", which are extra keys for an intent
     * rather than action names.
     */
    public static String BROADCASTRECEIVER_ICON_PER_ISON = "isOn";
    public static String BROADCASTRECEIVER_ICON_PER_PATH = "path";
    public static String BROADCASTRECEIVER_SWITCH_CITY = "com.qq.reader.toWeb";
    public static String BROADCASTRECEIVER_MUSIC_UNINSTALL = "com.qq.reader.musicuninstall";
    public static String BROADCASTRECEIVER_ACTIVATE_BOOK = "com.qq.reader.activate.book";
    public static String BROADCASTRECEIVER_MYPLACE_RED_POINT_NONE = "com.qq.reader.myplace.redpoint";
    public static String BROADCASTRECEIVER_AVATAR_GOT_IT = "com.qq.reader.avatar";
    public static String BROADCASTRECEIVER_IMAGE_DOWNLOAD_FINISH = "com.qq.reader.imagetest";
    public static String BROADCASTRECEIVER_BOOKNEWS_ACTION = "com.qq.reader.booknews";
    public static String BROADCASTRECTIVER_CLOUD_SYNC = "com.qq.read.cloud";
    public static String BROADCASTRECEIVER_BOOKSHELF_NEWTIP_ACTION = "com.qq.reader.bookshelf_newtip";
    public static String BROADCASTRECEIVER_BOOKSHELF_NOTIFICATION_ACTION = "com.qq.reader.bookshelf_notification";
    public static String BROADCASTRECEIVER_DISCOVERY_NEWTIP_GONE_ACTION = "com.qq.reader.discovery_newtip_gone";
    public static String BROADCASTRECEIVER_MYSELF_NEWTIP_ACTION = "com.qq.reader.myself_newtip";
    /**
     * This action has no package-style prefix, unlike the others in this group, and is matched as
     * exactly the text shown.
     */
    public static String BROADCASTRECEIVER_ACTION_GENE_POST_UPDATE = "broadcast.action.gene.post.update";
    public static String BROADCASTRECEIVER_DB_UPDATE = "com.qq.reader.dbupdate";
    /**
     * The key text is "param_bookid_" followed by the same text as BROADCASTRECTIVER_CLOUD_SYNC,
     * written out as a separate literal rather than built from that field.
     */
    public static String PARAM_BOOKID_BROADCASTRECTIVER_CLOUD_SYNC = "param_bookid_com.qq.read.cloud";
    public static String BROADCASTRECEIVER_GOT_NEW_MESSAGE = "com.qq.reader.message.got";
    public static String BROADCASTRECEIVER_REFRESH_NEW_MESSAGE = "com.qq.reader.message.refresh";
    public static String BROADCASTRECEIVER_QUERY_NEW_USER_REWARD_DIALOG = "com.qq.reader.show_new_user_reward_dialog";
    public static String BROADCASTRECEIVER_SHOW_NEW_USER_REWARD_ADV = "com.qq.reader.show_new_user_reward_adv";
    public static String BROADCASTRECEIVER_GOT_NEW_ACT = "com.qq.reader.act.got";
    public static String BROADCASTRECEIVER_SWITCH_NET = "com.qq.reader.switch.net";
    public static String BROADCASTRECEIVER_SHARE_RESPON = "com.qq.reader.share.respon";
    public static String BROADCASTRECEIVER_OPEN_VIP = "com.qq.reader.open.vip";
    public static String WEB_URL_DEFAULT = "book_url";
    public static String WEB_MAIN_TAB = "main_tab_index";
    public static String WEB_TAB = "tab_index";
    public static String OFFLINE_LOCAL_ZIP_FILEPATH = "";
    public static String OFFLINE_LOCAL_COPY_LOCK = "";
    public static String OFFLINE_LOCAL_UPDATE_LOCK = "";
    public static String OFFLINE_LOCAL_WEB_PATH = "";
    public static String OFFLINE_LOCAL_WEB_PATH_TEMP = "";
    public static String OFFLINE_LOCAL_WEB_PATH_DELETE = "";
    public static boolean CHANGE_GOTO_BOOKSHELF = false;
    public static boolean isCopyingInternal = false;
    /**
     * Set from ROOT_PATH at class load like the final paths, but non-final, so any class can point
     * it somewhere else afterwards.
     */
    public static String EXTENDED_REMINDER_DB = AppConstant.ROOT_PATH + "extended_reminder.db";
    /**
     * Starts true, unlike the other boolean flags here, which start false.
     */
    public static boolean mShowUserAgreement = true;
    public static String INTENT_FROM_PUSH = "intent_from_push";
    public static String BROADCASTRECEIVER_ACTION_DETAIL_GAUSS = "broadcast.action.detail.gauss";
    public static String BROADCASTRECEIVER_H5PROCESSHANDLER = "com.qq.reader.web.multiprocess.H5ProcessHandler";
    /**
     * These three strings equal the platform's Intent.ACTION_BOOT_COMPLETED, Intent.CATEGORY_HOME
     * and AudioManager.ACTION_AUDIO_BECOMING_NOISY. The HOME value is a category, not an action,
     * so an IntentFilter needs it through addCategory rather than addAction.
     */
    public static String BROADCASTRECEIVER_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";
    public static String BROADCASTRECEIVER_CATEGORY_HOME = "android.intent.category.HOME";
    public static String BROADCASTRECEIVER_BECOMING_NOISY = "android.media.AUDIO_BECOMING_NOISY";
    public static long PLAYER_SAVE_CUR_TIME = 0;
    /**
     * A file named .nomedia tells the Android media scanner to skip its directory; this path sits
     * directly under ROOT_PATH.
     */
    public static String NOMEDIAFILE = AppConstant.ROOT_PATH + "/.nomedia";
    public static String QQREADER_EXTERAL_PATH = AppConstant.ROOT_PATH + "ebook/";
    public static String DECOMPRESSPATH = AppConstant.ROOT_PATH + "/Qtemp";
    /**
     * Holds a file path, not a boolean, whatever the name suggests.
     */
    public static String ISNEWUSER4CONCEPT = AppConstant.ROOT_PATH + ".new4concept";
    public static String MEMORY = AppConstant.ROOT_PATH + "memory/";
    /**
     * Build.VERSION.SDK is the API level as text, parsed here with Integer.valueOf. ANDROID4 is
     * true from API 14 up and ANDROID2 below 11, so on levels 11 to 13 both are false: on 12, 12
     * >= 14 is false and 12 < 11 is false.
     */
    public static boolean ANDROID4 = (Build.VERSION.SDK != null && Integer.valueOf(Build.VERSION.SDK).intValue() >= 14 ? true : false);
    public static boolean ANDROID2 = (Build.VERSION.SDK != null && Integer.valueOf(Build.VERSION.SDK).intValue() < 11 ? true : false);
    /**
     * Starts false, and the static block that follows may set it; only that block writes it in
     * this class.
     */
    public static boolean ANDROID_HTTP_KEEYALIVE_BUG_VERSION = false;

    static {
        // SDK levels 8 and below, and 14-15, have the keep-alive bug
        String sdk = Build.VERSION.SDK;
        // Runs after every static initializer above and before those below, in source order; when
        // the SDK text is null, the flag keeps its false default.
        if (sdk != null) {
            int sdkInt = Integer.valueOf(sdk);
            // && binds tighter than ||, so this reads (sdkInt >= 14 && sdkInt < 16) || sdkInt < 8:
            // true for 14 and 15 and for anything below 8. On 7 it is true, on 8 false, on 15 true
            // and on 16 false.
            ANDROID_HTTP_KEEYALIVE_BUG_VERSION = sdkInt >= 14 && sdkInt < 16 || sdkInt < 8;
        }
    }

    /**
     * True when the device code name, upper-cased, starts with "LT"; a null Build.DEVICE gives
     * false, not an exception.
     */
    public static boolean IS_SONY_DEVICE = (Build.DEVICE != null && Build.DEVICE.toUpperCase().startsWith("LT") ? true : false);
    /**
     * True when Build.MODEL, upper-cased, starts with either of the two model prefixes "GT-I950"
     * or "GT-I930".
     */
    public static boolean IS_S3_S4_DEVICE = ((Build.DEVICE != null && Build.MODEL.toUpperCase().startsWith("GT-I950")) || Build.MODEL.toUpperCase().startsWith("GT-I930"));
    /**
     * Joins the manufacturer and the model with an underscore, in the same shape as MX2 above.
     */
    public static String DEVICE_FLAG = Build.MANUFACTURER + "_" + Build.MODEL;
    /**
     * The MX test upper-cases the device code name, while the brand test lower-cases Build.BRAND,
     * so each is compared in its own case.
     */
    public static boolean IS_MEIZU_MX = (Build.DEVICE != null && Build.DEVICE.toUpperCase().startsWith("MX") ? true : false);
    public static boolean IS_MEIZU_DEVICE = (Build.BRAND != null && Build.BRAND.toLowerCase().startsWith("meizu") ? true : false);
    /**
     * equalsIgnoreCase makes this a whole-name match in any letter case, unlike the startsWith
     * prefix checks above it.
     */
    public static boolean IS_HWMT7 = (Build.DEVICE != null && Build.DEVICE.equalsIgnoreCase("hwmt7") ? true : false);
    /**
     * Non-final action strings for global search clicks and the more action, matched as exact text
     * by whoever registers for them.
     */
    public static String GLOBAL_SEARCH_ITEMCLICK = "com.huawei.hnreader.GLOBAL_SEARCH_ITEM_CLICK";
    public static String GLOBAL_SEARCH_MORE = "com.huawei.hnreader.GLOBAL_SEARCH_MORE";
    public static String OPPO_ADV_SDK_BANNER_LOCAL_READER_PAGE = "29293";
    public static String OPPO_ADV_SDK_NATIVE_END_PAGE = "29106";
    public static String OPPO_ADV_SDK_NATIVE_SIGN = "29859";
    public static String OPPO_ADV_SDK_INTEGRAL = "29108";
    public static String BROADCASTRECEIVER_GET_CUR_BOOK_INFO_ABOUT_ADV = "com.qq.reader.curbook.advinfo";
    public static String WEB_SUPPORT_REFRESH = "support_refresh";
    public static String BOOK_PUBLISH = "book_publish";
    public static String BOOK_POLITICS_PUBLISH = "book_politics_publish";
}
