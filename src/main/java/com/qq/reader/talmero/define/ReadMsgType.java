/*
 * Defines integer codes for events passed around the reading page, covering chapter parsing, book
 * opening, online chapter loading and purchase, TTS, comment overlays, seek and brightness
 * dialogs, dictionary lookup, in-book search, cloud sync and ads. The codes are grouped by numeric
 * band rather than declaration order, and the bands have gaps and are split across sections, so a
 * new code has to be checked against every existing value, not just its neighbours. Each field is
 * a static final int set from a literal, so each is a compile-time constant usable as a switch
 * case label and copied into the classes that use it; two equal values in one switch would fail to
 * compile.
 */
package com.qq.reader.talmero.define;

public class ReadMsgType {
    /**
     * Parser codes run 300 to 303 but not in lifecycle order (INIT is 303), so compare against the
     * names, not numeric ranges; 300, 301 and 303 are also dialog ids in ReadDialogType.
     */
    public static final int MESSAGE_CHAPTERPARSER_CODE_CANCEL = 302;
    public static final int MESSAGE_CHAPTERPARSER_CODE_COMPLETE = 300;
    public static final int MESSAGE_CHAPTERPARSER_CODE_FIND = 301;
    public static final int MESSAGE_CHAPTERPARSER_CODE_INIT = 303;
    /**
     * 400, 402 and 403 (MESSAGE_CHAPTER_HANDLE_ID_INIT, further down) share this band; 401 is not
     * defined in this class.
     */
    public static final int MESSAGE_ACTION_JUMP = 400;

    /**
     * 1117, 1127 and 1128 belong to the 1110 to 1128 band shared with the online and identify
     * codes below, where 1113, 1118 and 1124 to 1126 are unused.
     */
    public static final int MESSAGE_ACTION_OPEN_BOOK_FAILED = 1117;// 重新打开失败
    public static final int MESSAGE_ACTION_REOPEN_BOOK = 1128;
    public static final int MESSAGE_ACTION_OPEN_BOOK_SUCCESS = 1127;// 重新打开成功
    //---------------- 通知adapter Data发生变化，调用adapter的notifyDataSetChanged ------------------//
    public static final int MESSAGE_ACTION_NOTIFY_DATASET = 402;
    // 阅读方向
    public static final int MESSAGE_ACTION_ORIENTATION = 1114;
    // 阅读页面失去焦点
    public static final int MESSAGE_ACTION_VIEW_FOCUS_CHANGE = 1115;
    // rebuild Layout消息 定义
    public static final int MESSAGE_ACTION_UPDATE_PAGEVIEW = 1116;
    // 阅读页面failed
    public static final int MESSAGE_ONLINE_FAILED = 1111;
    // 阅读页面更新成功
    public static final int MESSAGE_ONLINE_SUCCES = 1110;
    // 更新章节数量
    public static final int MESSAGE_ONLINE_UPDATE_CHAPTERCOUNT = 100002;
    // 成为vip or 购买章节
    public static final int MESSAGE_ONLINE_VIP_OR_PAY = 1112;
    // 印象管控 完全失败
    public static final int MESSAGE_IDENTIFY_NET_ERROR = 1120;
    // 印象管控 通用错误
    public static final int MESSAGE_IDENTIFY_COMMON_ERROR = 1121;
    // 印象管控 设备号超限
    public static final int MESSAGE_IDENTIFY_IMEI_FULL = 1123;
    // 印象管控 无权限
    public static final int MESSAGE_IDENTIFY_UIN_NO_BUY = 1122;
    //书籍激活成功，重新打开页面
    public static final int MESSAGE_ACTION_VIEW_INVALIDATE = 1119;

    /**
     * 1216 follows 1215 (MESSAGE_SHOW_MENU_FOR_PAGE); the 12xx band is the densest in the class
     * and is spread across many sections, so check all of it before adding a code.
     */
    public static final int MESSAGE_LINESPACE_CHANGE = 1216;

    //阅读页面打开插屏广告 消息定义
    public final static int MESSAGE_SHOW_MENU_FOR_PAGE = 1215;
    /**
     * Ad unlock codes 200220 and 200221 sit apart from the TTS 2000xx run; 200222 is skipped
     * before 200223.
     */
    public final static int MESSAGE_ADV_UNLOCK_CHAPTER_SUCCESS = 200220;
    public final static int MESSAGE_ADV_UNLOCK_CHAPTER_FAILED = 200221;
    public final static int MESSAGE_READ_PAGE_TOPBAR_ADV = 200223;
	/*****************************TTS定义*********************************/
    // 播放错误 包括了初始化TTS失败
    public static final int MESSAGE_TTS_ERROR = 200001;
    // 开始合成
    public static final int MESSAGE_TTS_PROGRESS_START = 200003;
    // 合成已将请求的全部合成完毕
    public static final int MESSAGE_TTS_PROGRESS_END = 200004;
    // 合成已将请求的全部合成完毕
    public static final int MESSAGE_TTS_NOMOREINPUT = 200006;
    /**
     * Turn-page code in the TTS run from 200001 to 200012, where 200002 and 200005 are not used.
     */
    public static final int MESSAGE_TTS_TURNPAGE = 200007;
    //提示用户安装TTS语音包
    public static final int MESSAGE_TTS_INSTALL = 200008;
    //合成停止，当前页合成已全部停止
    public static final int MESSAGE_TTS_QUIT = 200009;
    //全部合成完成
    public static final int MESSAGE_TTS_PLAYER_COMPLETED = 200010;
    //合成过程发生错误，直接断开
    public static final int MESSAGE_TTS_PLAYER_ERROR = 200011;
    //应用程序切后台了，即没焦点了，所以要提供重新前台开启服务的TTS
    public static final int MESSAGE_TTS_NOTIFY_INTERNALSTATECHANGE = 200012;
    /*****************************TTS定义 ENd*********************************/
	/*************************定义评论浮层消息************************************************/
    // 更新 图标 点击背景
    public static final int VOTEVIEWGROUP_UPDATE_ICON_MSG = 100;
    // 刷新 评论浮层 展示数据
    public static final int VOTEVIEWGROUP_UPDATE_DISCUSS_COUNT_MSG = 101;
    // 刷新 投票数据
    public static final int VOTEVIEWGROUP_UPDATE_VOTE_SUCCESS_MSG = 102;
    // 刷新 图标取数据
    public static final int VOTEVIEWGROUP_GET_ICON_MSG = 103;
    // 刷新 图标取数据成功
    public static final int VOTEVIEWGROUP_GET_ICON_SUCCESS_MSG = 105;
    // 刷新 图标取数据失败
    public static final int VOTEVIEWGROUP_GET_ICON_FAIL_MSG = 106;

    /**
     * 65541 is 0x10005 and REFRESH_READERPAGE_PAY_INFO below is 65543, or 0x10007; both lie just
     * above 65535, far from the 1xx overlay codes they are declared next to.
     */
    public static final int SHOW_READERPAGE_WEB_DIALOG = 65541;
    /*************************定义评论浮层消息 End************************************************/
    // 刷新弹框相关数据 订单接口拉取到结果后刷新
    public static final int REFRESH_READERPAGE_PAY_INFO = 65543;

    /***********************SeekDialog*****************************/
    //跳转消息
    public static final int MESSAGE_SEEKDLG_ACTION_JUMP = 800;
    //更新此次要跳转的章节
    public static final int MESSAGE_SEEKDLG_ACTION_REFURBISH = 801;
    /**
     * 802 and 803 follow the 800 and 801 seek codes, and 804 comes after them; 803 is also
     * DIALOG_CHAPTER_CACHE_OUTDATE in ReadDialogType, so keep seek messages and dialog ids in
     * separate switches.
     */
    public static final int MESSAGE_SEEKDLG_ACTION_LEFT_UNENABLE = 802;
    public static final int MESSAGE_SEEKDLG_ACTION_RIGHT_UNENABLE = 803;

    public static final int MESSAGE_SEEKDLG_ACTION_CHANGE = 804;

     // 在线词典 请求 选择文字
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_REQUEST_ONLINE_DICT = 40001;
     // 在线词典 获取到结果 按照级别分类 // 读书数据集
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_RESPONSE_OK_ONLINE_DICT = 40002;
     // 在线词典 获取到结果 按照级别分类 云词典
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_RESPONSE_FAILED_ONLINE_DICT = 40003;
     // 在线词典 根据请求结果分析网络状况
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_RESPONSE_NET_IS_NOT_OK = 40004;
     // 线上报错 网络出现问题
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_REPORT_BUG_NET_WORNG = 40005;
     // 线上报错 报错成功
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_REPORT_BUG_OK = 40006;

     // 读书会 抽屉评论列表
    public static final int MESSAGE_READER_ENDPAGE_BOOLIST_UPDATE = 10000511;
     // 自动订阅 刷新订购按钮 已阅读
    public static final int MESSAGE_BUY_ONLINE_CHAPTER = 1212;
    /****************文件打开进度**********************/
    public static final int MESSAGE_FILE_PROGRESS = 1206;
    /*****************在线连载更新同步*************************/
    // 连载 章节数据 更新
    public static final int MESSAGE_ONLINE_CHAPTER_UPDATE = 1207;
    // 章节购买状态刷新（订阅）
    public static final int MESSAGE_ONLINE_INITLIST = 1214;
    /**
     * Font codes 1200 and 1201 open the 12xx band; 1202 to 1205 are unused here.
     */
    public static final int MESSAGE_CHANGEFONT_REFRESH = 1200;
    // 字体 加载消息
    public static final int MESSAGE_MOREFONTLIST = 1201;
    // 评论登录成功 评论 or 评分成功 开始阅读收到
    public static final int MESSAGE_COMMITCOMMENT_UPLOADSCORE_RESPON = 10000502;
    /**
     * Comment codes 10000501 and 10000502 share the 100005xx band with 10000508 to 10000515;
     * 10000503 to 10000507 are not defined here.
     */
    public static final int MESSAGE_COMMITCOMMENT_UPDATESCORE_RESPON = 10000501;

    // 无网络提示toast
    public static final int MESSAGE_DLGCOMMON_ACTION_TOAST = 60001;
    // 让批量下载框改变是否隐藏的转态
    public static final int MESSAGE_SHOW_BATDOWNLOADTIP = 1221;
    //唤起投票confirm框
    public static final int MESSAGE_SHOW_VOTETIP = 1222;

    // 批量下载框改变是否隐藏的转态
    public static final int MESSAGE_DLGCOMMON_ACTION_CHANGE = 60002;
    /**
     * Purchase record and trial codes use 21011 to 21013, while the content-update code jumps to
     * 21102.
     */
    public static final int MESSAGE_CHAPTERS_BUY_RECORD_UPDATE = 21011;
    public static final int MESSAGE_GET_TRIAL_BOOKINFO_OK = 21012;
    public static final int MESSAGE_GET_TRIAL_BOOKINFO_ERROR = 21013;
    public static final int MESSAGE_CHAPTER_CONTENT_NEED_UPDATE = 21102;

    // 书内搜索 初始化完成消息
    public static final int MESSAGE_TEXTSEARCH_CODE_COMPLETE = 600;
    // 书内搜索 开始搜索消息
    public static final int MESSAGE_TEXTSEARCH_CODE_FIND = 601;
    // 书内搜索 取消搜索消息
    public static final int MESSAGE_TEXTSEARCH_CODE_CANCEL = 602;
    // 书内搜索 刷新ui
    public static final int MESSAGE_TEXTSEARCH_CODE_REFRESH_UI = 603;

    // 布局完成消息
    public static final int MESSAGE_CHAPTER_HANDLE_ID_INIT = 403;

    // 共享WEBVIEW
    public static final int MESSAGE_READPAGE_DISCUSS = 0x04d1;
    // 共享WEBVIEW RedDot 评论红点
    public static final int MESSAGE_READPAGE_VOTE = 0x04cf;
    // 共享WEBVIEW RedDot vote 点赞
    public static final int MESSAGE_READPAGE_VOTE_SUCCESS = 0x04d0;
    // 被拼接其他引擎识别
    public static final int MESSAGE_READ_LAYER_ON_RESUME = 10000508;
    public static final int MESSAGE_READ_LAYER_ON_PAUSE = 10000509;
    // 夜间模式的变化
    public static final int MESSAGE_READ_LAYER_ON_NIGHT_MODE = 10000510;
    // 单工时 字体变化的消息
    public static final int MESSAGE_READ_LAYER_ON_STYLE_ID_CHANGE = 10000512;
    public static final int MESSAGE_READ_LAYER_ON_ADVCACHE = 10000513;
    public static final int MESSAGE_READ_LAYER_ON_CHAPTER_CHANGE = 10000514;
    // 智能阅读
    // 不让退出阅读页
    public static final int MESSAGE_READ_LAYER_ON_PAGE_EXIT = 10000515;
    // 章末 跳转购买触发
    public static final int MESSAGE_SHOW_BOOK_ACTIVATE = 1229;
    // 阅读支 持 章节评论浮层出现
    public static final int MESSAGE_READPAGE_SHOW_CHAPTER_COMMENT = 1240;
    // 阅读支持 检测阅读支持显示 打赏 后进入登录后的回调消息
    public static final int MESSAGE_READPAGE_REWARDTICKET_CHANGED = 1230;
    /**
     * Cloud codes 10010, 2000 and 2001 stand outside every other band in this class.
     */
    public static final int MESSAGE_CLOUD_NOTE_GET_OK = 10010;
    public static final int MESSAGE_CLOUD_DOWNLOAD_OK = 2000;
    public static final int MESSAGE_CLOUD_PREPARE_CHAPTER_OK = 2001;
    // 点击TTS icon 显示自动阅读提示内容
    public static final int MESSAGE_SHOW_AUDIOANDREADTIP = 1237;
    // 亮度变化的定义 由设置通知阅读页进行相关设置
    public static final int MESSAGE_LIGHTDLG_ACTION_TRUN = 700;
    /**
     * Brightness codes run 700 to 703; 701 to 703 equal the VIP dialog ids in ReadDialogType.
     */
    public static final int MESSAGE_LIGHTDLG_ACTION_CHANGE = 701;
    public static final int MESSAGE_LIGHTDLG_ACTION_LEFT_UNENABLE = 702;
    public static final int MESSAGE_LIGHTDLG_ACTION_RIGHT_UNENABLE = 703;
    // 拉取列表中 已下载 等章节变化 通知阅读页刷新
    public static final int MESSAGE_PULLDOWN_TYPE_ONOUTIMTE = 7000;
    public static final int MESSAGE_PULLDOWN_TYPE_ONFINISHTIME = 7001;

    // 降低擦除的频率
    public static final int MESSAGE_READPAGE_VIEWMODE_CHANGED = 1236;

    /*************************读者打赏消息*****************************/

    public static final int GET_NEW_USER_REWARD_SUCCESS = 10004010;
    /**
     * 10004010, 10004011 and 10004013 skip 10004012; the reward display codes below take 10004001
     * to 10004004 in part order.
     */
    public static final int GET_NEW_USER_REWARD_FAILED = 10004011;
    public static final int MESSAGE_NEW_USER_REWARD_DIALOG_CLOSE = 10004013;
    public static final int SHOW_READER_PAGE_REWARD_DIALOG = 10004001;
    public static final int SHOW_READER_PAGE_REWARD_PART_ONE = 10004002;
    public static final int SHOW_READER_PAGE_REWARD_PART_TWO = 10004003;
    public static final int SHOW_READER_PAGE_REWARD_PART_THREE = 10004004;

    /*************************打点统计****************************/
    public static final int MESSAGE_NOTIFY_READ_SHOW_TIP = 10001000;
    public static final int MESSAGE_NOTIFY_READ_DELAY = 10001001;

    /*************************开发者服务墨水屏***************************************/
    //	刷新墨水屏异常提示弹窗
    public static final int MESSAGE_SHOW_INK_SCREEN_TIPS = 200114;
    /**
     * Ink screen and local end page codes occupy 200110 to 200114, declared out of order; 200112
     * is not used.
     */
    public static final int MESSAGE_NOTIFY_LOCAL_END_PAGE_EXPOSURE = 200113;
    /*************************定义插屏广告消息 开始************************************************/
    public static final int MESSAGE_GET_MD5_SUCCESS = 200110;
    public static final int MESSAGE_NOTIFY_REFRESH_LOCAL_END_PAGE_UI = 200111;

    public static final int MESSAGE_INIT_REMARK_OK = 1210;

    //长阅读推送限免 到期无法续读
    public static final int MESSAGE_LIMIT_END_UNABLE_CONTINUE_READ = 1259;

    /*************************定义插屏广告消息 结束************************************************/

    /************************ 章节缓存优化版 *******************************/
    public static final int MESSAGE_READER_PAGE_CACHE_OUTDATE = 1250;
    /**
     * 云书籍拉取失败，并且阅读页关闭
     */
    public static final int MESSAGE_READPAGE_ONLINE_PULL_ERROR_AND_FINISH = 1235;
    /**
     * 云书籍拉取失败
     */
    public static final int MESSAGE_READPAGE_ONLINE_PULL_ERROR = 1225;
    /**
     * 云书籍拉取成功
     */
    public static final int MESSAGE_READPAGE_ONLINE_PULL_OK = 1224;

    /**
     * 1228 sits beside 1229, 1230 and the hex-written codes 0x04cf, 0x04d0 and 0x04d1, which are
     * 1231, 1232 and 1233, so a new 12xx code must be checked against those too.
     */
    public static final int MESSAGE_CHECK_EPUB_FONT = 1228;
    /**
     * 1243 to 1248 are declared out of numeric order; their nearest neighbours are 1240 and 1250.
     */
    public static final int MESSAGE_READER_PAGE_SCREEN_OFF_TIMER = 1245;
    public static final int MESSAGE_READER_PAGE_SHOW_KEYBOARD = 1243;
    public static final int MESSAGE_READER_PAGE_SHOW_AUTO_READ_CONTINUE_DIALOG = 1244;
    public static final int MESSAGE_READER_PAGE_PAYPAGEADV_SUCCESS = 1246;
    public static final int MESSAGE_READER_PAGE_PAYPAGEADV_FAILED = 1247;
    public static final int MESSAGE_READER_PAGE_QUERY_BOOKINFO = 1248;
}
