/*
 * Gathers book constants with no behaviour: string keys for book, chapter and note fields, file
 * and database paths built on AppConstant.ROOT_PATH, activity request and result codes, and
 * broadcast action strings. Paths are formed by plain string concatenation, so directory constants
 * end in a slash and file names can be appended to them directly. Several keys describe the same
 * kind of data under different strings. Callers must therefore use the same constant to write and
 * to read a value.
 */
package com.qq.reader.bookhandle.define;

import com.qq.reader.core.config.AppConstant;

/**
 * 书籍全局常量
 */
public class BookConstant {

	/**
	 * KEY_TITLE and BOOK_NAME both hold a book's name, but under "title" and "book_name", so a
	 * value written under one is not found under the other.
	 */
	public final static String KEY_TITLE = "title";//书名

	public final static String KEY_AUTHOR = "author";//书的作者

	public final static String KEY_DRM_FLAG = "drm";//书的版权

	public final static String KEY_CURRENT_CHAPTER = "current_chapter";//当前章节的ID

	public final static String KEY_AUDIOTITLE = "audioName";

	public final static String KEY_COPYRIGHT = "copyright";


	public static final String ID = "_id";

	public final static String REMARKS = "remarks";//备注

	public final static String BOOK_NAME = "book_name";//书名

	public final static String BOOK_DATE = "book_date";

	/**
	 * Names and values do not line up here. BOOK_ID maps to "bookrealid" while BOOK_PATH_ID maps
	 * to "book_id", so refer to the constant rather than the string its name suggests.
	 */
	public final static String BOOK_ID = "bookrealid";//书的真实id

	public final static String BOOK_CHAPTER_ID = "book_chapterid";//章节的id

	public final static String START_CHAPTER = "start_chapter";//开始章节的id

	public final static String END_CHAPTER = "end_chapter";//结束章节的id

	public final static String START_OFFSET = "start_offset";//开始结束的偏移位置

	public final static String END_OFFSET = "end_offset";//结束章节的偏移位置

	public final static String SELECT_TEXT = "select_text";//选中的文本

	public final static String NOTE_TYPE = "note_type";//笔记的类型

	public final static String START_POINT = "start_point";//开始点的类型

	public final static String END_POINT = "end_point";//结束点的类型

	public final static String NOTE_TABLE_NAME = "note_table_name";//笔记的表名字

	public final static String NOTE_TABLE_BOOK = "note_table_book";//笔记表的bookid

	public final static String BOOK_PATH_ID = "book_id";//书的唯一标示

	public final static String BOOK_DOWNLOAD_INFO = "bookdownloadinfo";// 书的下载信息

	/**
	 * These two keys use the generic strings "version" and "timestamp" instead of a note-specific
	 * prefix.
	 */
	public final static String NOTE_CLOUD_VERSION = "version";//写表的云版本号

	public final static String NOTE_CHANGE_TIME = "timestamp";//笔记修改时间戳

	/**
	 * The chapter-info and limit-free database constants below share the file name
	 * booklimitfree.db. One lives under db/ and the other directly under ROOT_PATH, so they are
	 * different files.
	 */
	public static final String PROFILE_PATH = AppConstant.ROOT_PATH+"user/";

	public static final String BOOKCACHE_EPUB = AppConstant.ROOT_PATH+"epub/";// epub文件缓存目录
	public static final String BOOKS_CHM_TEMP_PATH = AppConstant.ROOT_PATH+"chmTemp/";// Chm引擎value解压出来的临时文件夹

	/**
	 * 配置信息版本文件
	 */
	public static final String CONFIG_VERSION = AppConstant.ROOT_PATH+"config.db";

	/**
	 * A bare key, not a path, unlike the ROOT_PATH-based constants around it.
	 */
	public static final String FILEENCRYPT = "fileencrypt";

	/**
	 * 旧版书签文件的存贮位置
	 */
	public static final String OLD_AUTO_BOOKMARK = AppConstant.ROOT_PATH + "bkd/"	+ "default.m";

	public static final String BOOK_ORDER_DB = AppConstant.ROOT_PATH + "order.db";
	public static final String MARK_BID = "com.qq.reader.mark.bid";

	// 自动分页到缓存
	public final static int BOOK_STAND_MAX = 1000;

	public final static int BOOK_MARK_MAX = 500;

	public final static int BOKK_MARK_CUT = 10;

	/** 书架配置文件 */
	public static final String USER_PATH = AppConstant.ROOT_PATH + "bk/";

	/**
	 * 充值返回参数
	 */
	public static final int ACTIVITY_CODE_PAY_CHARGE = 20001;
	/**
	 * The pay result codes run from 20000 to 20004 without repeats. The VIP success code is the
	 * lowest, and CUSTOM_DOWNLOAD shares the range, so new codes must avoid these values.
	 */
	public static final int ACTIVITY_CODE_PAY_OPEN_VIP = 20002;
	public static final int ACTIVITY_CODE_PAY_NO_OPERATE = 20003;
	public static final int ACTIVITY_CODE_PAY_OPEN_VIP_SUCCESS = 20000;
	public static final int ACTIVITY_CODE_CUSTOM_DOWNLOAD = 20004;


	/**
	 * Only 1 and 2 are defined: 1 keeps the dialog text black and 2 turns it red.
	 */
	public static final int BUY_DIALOG_TEXT_COLOR_BALCK = 1;// 不变黑色字
	public static final int BUY_DIALOG_TEXT_COLOR_RED = 2;// 变红色字
	
	/**
	 * 本地IP库文件
	 */
	public final static String DB_IP_LIST = AppConstant.ROOT_PATH+"iplist.db";
	
	/**
	 * 取数据的时候传递的 activity 构造参数key
	 */
	public final static String ONLINE_CHAPTER_ACTIVITY_FROM_WEB = "onlineChapterActivityFromWeb";
	/**
	 * 
	 * 当前书籍外的章节(大章节)信息数据库文件，在长期没有打开某本书，直接调用book_selecy去获取这本书是哪一章，章节信息没有存在当前数据库文件中<br>
	 *         ，下次选到这个章节，要去数据库文件里面去查找章节的id,以转换成章节名
	 * 
	 */
	public final static String BOOKS_CHAPTERINFO_DB_NAME = AppConstant.ROOT_PATH+"db/booklimitfree.db";


	/**
	 * 限免书数据库文件
	 */
	public final static String BOOKS_LIMITFREE_DB_NAME = AppConstant.ROOT_PATH+"booklimitfree.db";
	/**
	 * 移动后的包导致书架配置文件的跳转
	 */
	public static final String WEBCONTENT_FROM  = "com.qq.reader.WebContent.from";

	/**
	 * 渠道号数据库文件
	 */
	public final static String CHANNEL_DB_NAME = AppConstant.ROOT_PATH+"channel.db";

	/** 书籍下载任务列表-老版  */
	public final static String BOOKS_DOWNLOAD_TASK_LIST_OLD = AppConstant.ROOT_PATH+"Download/downloadList.db";

	/**
	 * 免费书籍的类型，是否需要全书包月
	 */
	public final static int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_ALL_FREE = 0;
	/**
	 * 付费书籍的类型，是否需要全书包月
	 */
	public final static int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_ALL = 1;
	/**
	 * 免费书籍的类型，单章购买
	 */
	public final static int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_CHAPTER_FREE = 2;
	/**
	 * 付费书籍的类型，单章购买
	 */
	public final static int BOOK_DOWNLOAD_TYPE_TEXTBOOK_BY_CHAPTER = 3;

	/**   不是文本书*/
	public final static int BOOK_DOWNLOAD_TYPE_TEXTBOOK_DISABLED = 4;

	/**
	 * 校正之 ： 同步行间不上报不匹配  广播
	 */
	public static String BROADCASTRECEIVER_CORRECT_ERROR_SYNC_CHAPTER = "com.qq.reader.correct.syncnchapter";
	/**
	 * 校正之 ：  chapterpush 不匹配 广播
	 */
	public static String BROADCASTRECEIVER_CORRECT_ERROR_CHAPTER_PUSH = "com.qq.reader.correct.chapterpush";
	/**
	 * 校正之 ： 错误书监听广播
	 */
	public static String BROADCASTRECEIVER_CORRECT_ERROR_BOOK = "com.qq.reader.correcterrbook";
	/**
	 * 获取当前书的广告信息的广播
	 */
	public static String BROADCASTRECEIVER_GET_CUR_BOOK_INFO_ABOUT_ADV = "com.qq.reader.curbook.advinfo";

	/** 云同步广播  上传云之后也需要广播 给listener 更新状态,更新bookstand */
	public static String BROADCASTRECTIVER_CLOUD_SYNC = "com.qq.read.cloud";
	/**
	 * Equals "param_bookid_" followed by the cloud sync action string, but it is written as a
	 * literal. Changing the action string therefore leaves this key unchanged.
	 */
	public static String PARAM_BOOKID_BROADCASTRECTIVER_CLOUD_SYNC = "param_bookid_com.qq.read.cloud";

	/**
	 * 其他频道跳转 至 全部频道 的广播 现在主要用于分类
	 */
	public static String BROADCASTRECEIVER_APP_CATEGORY_GOTO_ALL ="com.qq.reader.mark.appcategorygotoallreceiver";
	/**
	 * 升级更新DB的广播
	 */
	public static String BROADCASTRECEIVER_DB_UPDATE = "com.qq.reader.dbupdate";

	/** 书币充值来源：书籍详情页章节 */
	public final static int BOOK_COIN_CHARGE_FROM_BOOK_DETAIL_CHAPTER = 2;
	/** 书币充值来源：阅读页章节 */
	public final static int BOOK_COIN_CHARGE_FROM_READ_PAGE_CHAPTER = 6;

	/** 章节批量下载结果 */
	public final static byte CHAPTER_BAT_DOWNLOAD_SUCCESS = 25;
	/**
	 * Byte result codes: 25 means success and 26 means failure.
	 */
	public final static byte CHAPTER_BAT_DOWNLOAD_FAILED = 26;

	/**
	 * Action strings for chapter count updates, chapter file list updates and chapter pay results.
	 */
	public final static String CHAPTER_COUNT_UPDATE = "com.qq.reader.chapter.updatecount";
	public final static String CHAPTER_FILE_LIST_UPDATE = "com.qq.reader.chapter.updatefilelist";
	public final static String CHAPTER_PAY_RESULT = "com.qq.reader.pay.ChapterPayResult";

	/**
	 * Two reward-check sources, 0 and 1.
	 */
	public final static int CHECK_NEW_USER_REWARD_BS = 0;
	public final static int CHECK_NEW_USER_REWARD_OTHER = 1;

	public final static String DETAILPAGE_TRIAL_READ = "detailpage_trial_read";

	public final static int ENCRYPED_TYPE_DRM = 0;

	/**
	 * Event types are bytes, with 0 for start and 1 for end.
	 */
	public final static byte EVENT_TYPE_START = 0;
	public final static byte EVENT_TYPE_END = 1;

	public final static String JUMP_FROM_BOOK_DETAILS = "book_details";

	public final static String LOCAL_STORE_IN_TITLE = "LOCAL_STORE_IN_TITLE";

	/**
	 * MARK_BID and the category broadcast action both begin with this string, so a prefix check on
	 * MARK also matches them.
	 */
	public final static String MARK = "com.qq.reader.mark";

	public final static String ONLINE_CHAPTER_BUY_LIMIT = "online_chapter_buy_limit";

	public final static String PAGE_NAME_DETAIL = "DetailPage";

	/**
	 * The same suffix appears in OLD_AUTO_BOOKMARK, whose file is default.m.
	 */
	public final static String POSTFIX_MARK = ".m";

}
