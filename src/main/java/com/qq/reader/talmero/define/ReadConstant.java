/*
 * Gathers the reading module's shared keys and settings as static fields: intent and result keys,
 * broadcast action strings, request-origin and download-type codes, file paths, pixel sizes and a
 * few mutable globals. Final primitive and string fields set from literals are compile-time
 * constants that Java copies into every class using them, so changing one means recompiling those
 * users. Fields built from method calls or other classes' values are computed once, in the static
 * initializer, when the class is first loaded. Non-final fields act as process-wide shared state
 * that any code can overwrite, with no synchronization.
 */
package com.qq.reader.talmero.define;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;

public class ReadConstant {

    // 阅读页面有效阅读开始后展示tip浮层
    public static final String ONLINETAG_SHOW_TIP = "com.qq.reader.show_tip_free";

    // 展示漏斗参数回传给阅读页面用<FROM_WEB_CHAPTER, 展示漏斗必要参数>
    public static final String ONLIETAG_FROM_WEB_CHAPTER = "com.qq.reader.OnlineTag.web.chapter";

    // tip文字内容
    public static final String ONLINETAG_SHOW_TIP_TEXT = "com.qq.reader.show_tip_text";

    // tip跳转链接内容
    public static final String ONLINETAG_SHOW_TIP_CONTENT = "com.qq.reader.show_tip_content";

    public static final String RESULT_ONLINETAG = "resultOnlinetag";

    public static final String RESULT_BOOK = "resultBook";

    public static final String NEW_USER_REWARD_BILLS = "NEW_USER_REWARD_BILLS";

    public static final String NEW_USER_REWARD_BILLS_DAYS = "NEW_USER_REWARD_BILLS_DAYS";

    public static final String NEW_USER_REWARD_BILLS_CID = "NEW_USER_REWARD_BILLS_CID";

    public static final String NEW_USER_REWARD_BID = "NEW_USER_REWARD_BID";

    public static final String NEW_USER_REWARD_AUTHOR_NAME = "NEW_USER_REWARD_AUTHOR_NAME";

    public static final String NEW_USER_REWARD_AUTHOR_AVATOR = "NEW_USER_REWARD_AUTHOR_AVATOR";

    /**
     * The stored key text differs from the field name (resultMarkP, resultBookmark), so find uses
     * in saved data by the string value, not the field name.
     */
    public static final String RESULT_BOOKPOINT = "resultMarkP";
    public static final String RESULT_BOOKMARK_POINT = "resultBookmark";

    public static final String RESULT_BOOKMARK_FREE = "resultChapterFree";

    public static final String RESULT_BOOKFILELENGTH = "bookFileLength";

    // 默认背景颜色
    public static final int USER_DEFALUT_BG_CLOLOR = 0xffb5c0a7;
    // 默认文字颜色
    public static final int USER_DEFALUT_TEXT_CLOLOR = 0xff003c4b;

    public static final int READ_TYPE_BOOK = 2;

    public static final String READ_TYPE = "read_type";

    public static final String READ_FROM = "readfrom";

    public static final int SETTING_LENGTH = 8;// 字体大小 背景 背景图片

    public static final String JUMP_FROM_READER_PAGE_VIEW = "reader_page_view";
    public static final String JUMP_FROM_READER_PAGE_TOPDIALOG = "reader_page_topdialog";
	/*--------文件名标签、文件路径标签、加密类型-------*/
    public static final String FILENAME = "filename";
    public static final String FILEPATH = "filepath";
    public static final String FILEENCRYPT = "fileencrypt";
    //加密类型
    public static final int ENCRYPED_TYPE_SIMPLE = 1;  //常规异或加密
    public static final int ENCRYPED_TYPE_NONE = 2;    //无加密

    /**
     * Written as Unicode escapes, so the text compiles the same whatever encoding the source file
     * is read with.
     */
    public static final String READER_BUG_OF_LOSS_CONTENT = "\u5185\u5bb9\u7f3a\u5931";//内容缺失
    public static final String READER_BUG_OF_WRONG_CHARPTER = "\u7ae0\u8282\u9519\u4e71";//章节错乱
    public static final String READER_BUG_OF_WRONG_WORDS = "\u9519\u522b\u5b57";//错别字
    public static final String READER_BUG_OF_WRONG_FORMAT = "\u6392\u7248\u6df7\u4e71";//排版混乱
    public static final String READER_BUG_OF_LOSS_PIC = "\u56fe\u7247\u7f3a\u5931";//图片缺失
    public static final String READER_BUG_OF_OTHER = "\u5176\u4ed6";//其他



    /**
     * 此变量用来与设置界面显示的字号对应
     */

    public static float[] TITLE_SIZE_ARRAY;
    /**
     * These three start at -1 and are not final, so other code sets them at run time and every
     * reader in the process sees the same value; TITLE_SIZE_ARRAY above has no initializer and
     * stays null until some code assigns it.
     */
    public static int SIZE_LEVEL = -1;
    public static int FORMAT_STYLE = -1;
    public static int TEXT_LINE_SAPCE = -1;
    //自动支付开关
    public static String READER_SETTING_SUPPORT_AUTO_PAY = "supprot_auto_pay";
    /**
     * These setting key strings are not final, so a reassignment anywhere changes the key that
     * every later reader uses.
     */
    public static String READER_SETTING_IS_AUTO_PAY = "is_auto_pay";
    //自适应行距开关
    public static String READER_SETTING_CHANGE_LINESPACING = "change_line_spacing";
    public static String READER_SETTING_CHANGE_TURNPAGE = "change_truepage";
    public static String READER_SETTING_CHANGE_FULLSCREEN = "change_full_screen";
    /**
     * 0 and 1 are the only result values named here; because the fields are not final they are not
     * compile-time constants and cannot be used as switch case labels.
     */
    public static int READER_SETTING_RESULT_NONE = 0;
    public static int READER_SETTING_RESULT_NEEDCHANGE = 1;

    /**
     * Start at 0, the default for an int field, and can be written at run time since they are not
     * final.
     */
    public static int text_size_ad = 0;
    public static int footpage_ad = 0;
    public static int foot_bottom = 0;


    /**
     * Compile-time constant true: any branch on ISPORT is fixed when the using class compiles, so
     * flipping it needs those classes recompiled.
     */
    public static final boolean ISPORT = true;

    // 是否需要显示 引导页面
    public static boolean ISNEEDSHOW_HELP_READERPAGE = false;

    public static final String KEY_CARD_LIST_DATA = "card_list_data";
    // TTS 书籍名称
    public static String TTS_BOOK_NAME = null;
    // 广播区
    public static String BROADCASTRECEIVER_MYSELF_NEWTIP_ACTION = "com.qq.reader.myself_newtip";
    /**
     * Broadcast action names mix final and non-final fields; only final ones such as
     * BROADCASTRECEIVER_UPDATE_BUY_DIALOG are inlined into callers, while the rest are read at run
     * time and can be reassigned.
     */
    public static String BROADCASTRECEIVER_CORRECT_ERROR_SYNC_CHAPTER = "com.qq.reader.correct.syncchapter";
    public static String BROADCASTRECEIVER_SHOW_NEW_USER_REWARD_ADV = "com.qq.reader.show_new_user_reward_adv";
    public static final String BROADCASTRECEIVER_UPDATE_BUY_DIALOG = "com.qq.reader.update_buy_dialog";
    public static String BROADCASTRECEIVER_QUERY_NEW_USER_REWARD_DIALOG = "com.qq.reader.show_new_user_reward_dialog";
    public static String BROADCASTRECEIVER_GET_CUR_BOOK_INFO_ABOUT_ADV = "com.qq.reader.curbook.advinfo";


    public static final int CACTH_MAX_COUNT = 5;

    public static boolean isShowFingerGuide = false;

    /**
     * Appended to AppConstant.ROOT_PATH with no separator, so the file lands inside that directory
     * only if ROOT_PATH ends with a slash; the other ROOT_PATH-based paths below without a leading
     * slash rely on the same rule.
     */
    public static final String BOOKS_LIMITFREE_DB_NAME = AppConstant.ROOT_PATH
            + "booklimitfree.db";

    /**
     * Unlike the other ROOT_PATH paths, this one adds its own leading slash before the folder
     * name.
     */
    public static final String DECOMPRESSPATH = AppConstant.ROOT_PATH
            + "/Qtemp";

    /**
     * Computed once during class initialization from what BaseApplication.getInstance() returns at
     * that moment, so its value depends on when ReadConstant is first touched and stays fixed
     * afterwards.
     */
    public static final String FONT_STYLE_PATH = BaseApplication.getInstance().getExternalFilesDir(null)
            + "/PlugIn/TxtStyle/";
    public static final String FONT_FILE_SUFFIX = ".ttf";
    // 获取图片的temp路径
    public static final String BOOKS_IMAGE_TEMP_PATH = AppConstant.ROOT_PATH
            + "imageTemp/image.png";

    // 本地数据库检索标示
    public static final String LOCALBOOK_MD5_LIST = AppConstant.ROOT_PATH
            + "localbookup.db";

    // epub 字体目录
    public static final String EPUB_FONT_SHOW_DIALG_PATH = AppConstant.ROOT_PATH
            + "epubfount/";

    public static final String WIDGET_TAG = "widget";

    public static final String LOCAL_STORE_KEY_IS_FINISH = "LOCAL_STORE_KEY_IS_FINISH";

    public static final String PAGE_NAME_BOOKCLUB_CHAPTER = "bookclubchapter";

    public static final String PAGE_REBUILD = "com.qq.reader.page.rebuild";

    // 阅读页 onResume 时查询书籍信息的最小间隔
    public static final long READERPAGE_ONRESUME_QUERYBOOKINFO_DURATION = 5 * 60 * 1000L;

    //定时开启、关闭屏幕事件的间隔
    public static final int SHUTDOWN_SCREEN_OF_AUTO = 60 * 60 * 1000;//1小时
    /**
     * Ad type codes 1 and 2; no other ad type value is named in this class.
     */
    public final static int ADV_TYPE_ENDPAGE = 1;//章末插屏广告
    public final static int ADV_TYPE_MENU = 2;//菜单插屏广告


    //自动阅读的间隔
    public static final int AUTO_READ_BREAK_TIME = 30 * 60 * 1000;//半小时

    // 从最近阅读过来的
    public static final String FROM_JUMP = "from_jump";

    public static final String PAGE_CAL_FINISHED = "com.qq.reader.pagecal.finished";

    /**
     * Converted to pixels once, at class load, by CommonUtility.dip2px; being final, these keep
     * that first result for the life of the process. They are not compile-time constants, so they
     * cannot serve as switch case labels.
     */
    public static final int ADV_MAX_HEIGHT_CHAPTER_VER = CommonUtility.dip2px(228);
    public static final int ADV_MAX_HEIGHT_CHAPTER_HOR = CommonUtility.dip2px(164);
    public static final int ADV_MAX_HEIGHT_CHAPTER_HOR_WIDTH = CommonUtility.dip2px(316);

    //批量购买 巡读
    public static final String BAT_BUY_START_CHAPTER = "BAT_BUY_START_CHAPTER";

    /**
     * Download types run 1 to 4, with 4 marking books that cannot be downloaded; 0 is not
     * assigned, so a zero value matches none of them.
     */
    public static final int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_ALL = 1;
    public static final int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_CHAPTER_FREE = 2;
    public static final int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_CHAPTER = 3;
    //不支持下载的书籍（比如书籍详情接口请求失败、vip限免书籍）
    public static final int BOOK_DOWNLOAD_TYPE_TEXTBOOK_DISABLED = 4;

    /**
     * Shares the value 5 with FROM_BUY_MUISIC_BOOK below, so a bare 5 cannot tell the two apart;
     * code must know which group a value came from.
     */
    public static final int BOOK_COIN_CHARGE_FROM_READ_PAGE = 5;
    /**
     * FROM_BUY codes run 0 to 6 without gaps, with 6 declared separately as FROM_BUY_CHAPTER_JUMP.
     */
    public static final int FROM_BUY_NONE = 0;            // 质疑URL时设置，此时不响应进阅读页的touch事件
    public static final int FROM_BUY_CHAPTER_NEXTPAGE = 1;        // 购买并阅读时设置，此时为下一页
    public static final int FROM_BUY_CHAPTER_LASTPAGE = 2;        // 购买并阅读时设置，此时为上一页
    public static final int FROM_BUY_CHAPTER_DIR = 3;           // 购买目录时设置
    public static final int FROM_BUY_FONT = 4;            // 购买字体设置
    public static final int FROM_BUY_MUISIC_BOOK = 5;           // 购买听书书籍设置

    //直接跳转
    public static final int FROM_BUY_CHAPTER_JUMP = 6;

    /**
     * 章末VIP阅读支持广告解锁
     */
    public static final int BOOK_COIN_CHARGE_FROM_READ_PAGE_PAY_CHAPTER = 7;

    public static final String READER_PAGE_AUTHOR_WORDS_ICON_ONCLICK = "READER_PAGE_AUTHOR_WORDS_ICON_ONCLICK";
    public static final String PARA_READER_PAGE_CONTEXT_ONCLICK_EVENT_TYPE = "PARA_READER_PAGE_CONTEXT_ONCLICK_EVENT_TYPE";

    //广拉 购买透传参数
    public static final String CHARGE_FROM_TYPE = "CHARGE_FROM_TYPE";
    public static final String CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT = "CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT";

    /**
     * 通过dialog激活书籍，而不是直接跳转activate页面了
     */
    public static final String BOOK_ACTIVATE = "book_activate";
}
