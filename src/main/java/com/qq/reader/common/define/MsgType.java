/*
 * Defines a flat set of int message codes with no instance state and no methods; senders and
 * receivers agree on a message only by comparing these values. Every field is a public static
 * final int with a constant initializer, so javac copies each value into any class that reads it,
 * and a changed value takes effect there only after that class is recompiled. Values cluster
 * loosely by feature into numeric ranges, but they are neither declared in numeric order nor
 * unique: several pairs share a value, and a receiver comparing by value cannot tell such a pair
 * apart. The @Deprecated marks only raise compile warnings, and those codes stay usable.
 */
package com.qq.reader.common.define;

/**
 * 各模块通过 Handler 传递的消息类型常量
 */

public class MsgType
{
    /**
     * 广告获取成功的通知
     */
    public static final int MESSAGE_ALL_ADV_GET = 1;
    /**
     * 通知MainActivity显示广告图
     */
    public static final int MESSAGE_MAINACTIVITY_ADV_SHOW = 3;
    /**
     * 我要投稿未阅读提示语变更
     */
    public static final int MESSAGE_FEEDGOOGLECARD_TAB_TIP = 11;

    /**
     * 隐藏我要投稿未阅读提示语
     */
    public static final int MESSAGE_HIDE_FEEDGOOGLECARD_TAB_TIP = 14;

    /**
     * 书架页面红点
     */
    public static final int MESSAGE_BOOKSHELF_NEWTIP = 5;

    /**
     * 发现界面未阅读提示语变更,其中tip的值 0 标志不显示
     */
    public static final int MESSAGE_DISCOVERY_TAB_TIP = 10;
    /**
     * 红点改为界面也通用 变更提示语，其中tip的值，0 标志不显示
     */
    public static final int MESSAGE_MYSELF_NEWTIP_UPDATE = 9;
    /**
     * 发现页面红点
     */
    @Deprecated
    public static final int MESSAGE_DISCOVERY_NEWTIP = 6;
    /**
     * 发现页面精彩活动红点
     */
    public static final int MESSAGE_DISCOVERY_AWARD = 13;
    /**
     * 发现页面今日任务界面
     */
    public static final int MESSAGE_DISCOVERY_TODAYMISSION = 12;
    /**
     * 老用户上传文件提示
     */
    public static final int MESSAGE_OLD_USER_QQDISK_HELP = 8014;
    /**
     * 下载完成的消息
     */

    public static final int MESSAGE_DOWNLOAD_COMPLETE = 5003;

    /**
     * MusicactivityGroup提供的service成功启动
     */
    public static final int MESSAGE_SERVICE_CONNECTED = 5006;

    /**
     * MusicactivityGroup提供的mediaplayer播放完
     */
    public static final int MESSAGE_CURSONG_CHANGED = 5005;

    /**
     * Belongs to the 5000–5012 block with MESSAGE_DOWNLOAD_COMPLETE, MESSAGE_SERVICE_CONNECTED and
     * MESSAGE_CURSONG_CHANGED declared just above. The block is not in numeric order, so scan all
     * of it before picking a new value in that range.
     */
    public static final int MESSAGE_LIST_REFRESH = 5002;

    public static final int MESSAGE_INSERT_PLAYLIST = 5004;

    /**
     * 5000 is the lowest code of the block, and MESSAGE_JUMP_PROGRESS takes 5001 on the next line;
     * both sort below MESSAGE_LIST_REFRESH even though they are declared after it.
     */
    public static final int MESSAGE_LOOP_PROGRESS = 5000;

    public static final int MESSAGE_JUMP_PROGRESS = 5001;

    /**
     * 5007 through 5012 continue the block after 5006, so every value from 5000 to 5012 is taken
     * and the next free value there is 5013.
     */
    public static final int MESSAGE_PAUSE_BOOK_DOWNLOAD = 5007;

    public static final int MESSAGE_MUSIC_BOOK_SUCCESS = 5008;

    public static final int MESSAGE_MUSIC_BOOK_SUCCESS_REPEAT = 5009;

    public static final int MESSAGE_MUSIC_BOOK_PAY = 5010;

    public static final int MESSAGE_MUSIC_BOOK_FAILD = 5011;

    public static final int MESSAGE_CUR_CHAPTER_DOWNLOAD_REFRESH = 5012;

    /**
     * Opens the 4000–4012 block. No constant here uses 4007, and 4012 is declared much further
     * down as MESSAGE_APP_UPDATE_PROGRESS.
     */
    public static final int MESSAGE_NET_FILELIST_UPDATE = 4000;
    public static final int MESSAGE_FILELIST_REFRESH = 4001;
    public static final int MESSAGE_FILELIST_NEW_FILE = 4002;
    /**
     * 文件列表返回事件
     */
    public static final int MESSAGE_FILELIST_BACK = 4003;

    /**
     * 同名文件不允许再次上传
     */
    public static final int MESSAGE_UPLOAD_SAME_FILE = 4004;

    /**
     * The double underscore is part of the identifier, so every reference must spell it exactly
     * this way.
     */
    public static final int MESSAGE_UPLOAD__FILE_FAILED = 4005;

    public static final int MESSAGE_GET_FILELIST_FAILED = 4006;

    /**
     * 4008 follows 4006 directly, because 4007 is skipped.
     */
    public static final int MESSAGE_QUERY_FILELIST_TWICE = 4008;

    public static final int MESSAGE_NET_ERROR = 4009;

    public static final int MESSAGE_LOGIN_SUCCESS_FROM_QQDISK = 4010;

    public static final int MESSAGE_FILELIST_BACK_UPLOAD = 4011;

    /**
     * 在线阅读章节信息更新
     */
    public static final int MESSAGE_ONLINE_UPDATE_CHAPTERCOUNT = 100002;

    /**
     * Opens a 1110–1128 span that the MESSAGE_ONLINE_, MESSAGE_ACTION_ and MESSAGE_IDENTIFY_
     * constants share. Declaration order differs from value order: for example,
     * MESSAGE_ACTION_AUTOREAD is 1118 while MESSAGE_ACTION_WAKELOCK, declared later, is 1113.
     */
    public static final int MESSAGE_ONLINE_SUCCES = 1110;

    public static final int MESSAGE_ONLINE_FAILED = 1111;

    public static final int MESSAGE_ONLINE_VIP_OR_PAY = 1112;

    public static final int MESSAGE_ACTION_AUTOREAD = 1118;

    public static final int MESSAGE_ACTION_ORIENTATION = 1114;

    public static final int MESSAGE_ACTION_WAKELOCK = 1113;

    public static final int MESSAGE_ACTION_VIEW_FOCUS_CHANGE = 1115;

    /**
     * pageview 状态更新，横竖屏转换或改变了视图的layoutparams通知
     */
    public static final int MESSAGE_ACTION_UPDATE_PAGEVIEW = 1116;

    /**
     * 1117 and 1119 below bracket MESSAGE_ACTION_AUTOREAD at 1118, which is declared earlier in
     * the file.
     */
    public static final int MESSAGE_ACTION_OPEN_BOOK_FAILED = 1117;

    public static final int MESSAGE_ACTION_VIEW_INVALIDATE = 1119;

    /**
     * 1241 sits numerically between 1240 and the reader-page codes 1243–1250 declared much further
     * down, not beside the constants around it here.
     */
    public static final int MESSAGE_READERTIME_QUERYSERVERTIME = 1241;

    /**
     * lrcview 初始化
     */
    public static final int MESSAGE_ACTION_INIT = 401;
    /**
     * 执行跳转，本来发送到textview的，但是可能textview的原因，接收不到该action，所以简单的切换到部件层来处理了，该action改到部件层上
     */
    public static final int MESSAGE_ACTION_JUMP = 400;
    /**
     * lrc
     * 给flip那层通知，刷新view，由于子层level1层使用的flipper来切换不同的内容层，所以其中一个level1的
     * view隐藏时，该view的离屏的缓冲区是不会创建的，所以由接受action和消息的部件层，通知给flip所在的层，flip
     * 再给在当前
     * 显示状态下的view，发送VIEW_INVALIDATE该view上添加文字，画布等操作，otherView都不能操作
     */

    public static final int MESSAGE_ACTION_NOTIFY_DATASET = 402;

    /**
     * 403 completes the 400–403 run started by MESSAGE_ACTION_JUMP and MESSAGE_ACTION_INIT above.
     * These small values do not overlap the 1110-range MESSAGE_ACTION_ codes despite the shared
     * prefix.
     */
    public static final int MESSAGE_CHAPTER_HANDLE_ID_INIT = 403;
    /**
     * 通知给lrcview 设置好相关id
     */
    public static final int MESSAGE_ACTION_OUTLINE_OK = 1126;

    /**
     * 1127 and 1128 follow MESSAGE_ACTION_OUTLINE_OK at 1126 and close the 1110–1128 span.
     */
    public static final int MESSAGE_ACTION_OPEN_BOOK_SUCCESS = 1127;
    public static final int MESSAGE_ACTION_REOPEN_BOOK = 1128;

    /**
     * TTS 当前播发到结尾了
     */
    public static final int MESSAGE_TTS_NOMOREINPUT = 200006;

    /**
     * online当前需要激活
     */
    public static final int MESSAGE_ACTIVATE_BOOK = 8017;

    /**
     * 激活该书对应的信息更新到界面上去
     */
    public static final int MESSAGE_SHELF_UPDATE_ONE_BOOK = 8015;

    /**
     * The 8000-range codes are spread over several declarations: 8001–8003 and 8018 sit just
     * below, 8012 and 8019–8020 much further down, and 8004–8006, 8011 and 8013 are not used by
     * any constant here.
     */
    public static final int MESSAGE_FOLLOW_NEW_CONTENT_NO_CONTENT = 8016;

    public static final int MESSAGE_TRANSFER_ONLINE_OK = 8009;

    public static final int MESSAGE_SUGGEST_TRANSFER_ONLINE = 8010;

    public static final int MESSAGE_FOLLOW_NEW_CONTENT_ERROR = 8008;

    public static final int MESSAGE_FOLLOW_NEW_CONTENT_OK = 8007;

    /**
     * MESSAGE_DOWNLOAD_UPDATE, _READY and _COMPLTET take 8001–8003, while MESSAGE_DOWNLOAD_FAILED
     * was given 8018. Any check written over consecutive download codes must therefore list 8018
     * separately.
     */
    public static final int MESSAGE_DOWNLOAD_UPDATE = 8001;
    public static final int MESSAGE_DOWNLOAD_READY = 8002;
    /**
     * COMPLTET is part of the name, and this constant is distinct from MESSAGE_DOWNLOAD_COMPLETE,
     * which holds 5003, not 8003.
     */
    public static final int MESSAGE_DOWNLOAD_COMPLTET = 8003;
    public static final int MESSAGE_DOWNLOAD_FAILED = 8018;

    /**
     * 300002 is also the value of MESSAGE_HIDE_NETWORK_TIP below, so a receiver comparing codes
     * treats both as one message. A single Java switch cannot carry case labels for both, because
     * duplicate case constants do not compile.
     */
    public static final int MESSAGE_BOOKNEWS_ACTION = 300002;
    /**
     * 300008, 300010 and 300011 interleave with the MESSAGE_BOOKSHELF_ codes below, which fill
     * most of 300003–300020.
     */
    public static final int MESSAGE_BOOKNEWS_NEWTIP = 300011;
    public static final int MESSAGE_BOOKNEWS_NEWTIP_GONE = 300008;
    public static final int MESSAGE_BOOKNEWS_LOAD_FINISH = 300010;

    /**
     * 10006 and 10007 open a 10006–10016 run. 10008 follows below, 10010–10011 are the cloud note
     * codes, 10013–10016 are the import and tab codes, and 10009 and 10012 are not used.
     */
    public static final int MSG_CLOUD_UPDATE_LIST_OK = 10006;

    public static final int MSG_CLOUD_UPDATE_LIST_ERROR = 10007;

    public static final int MESSAGE_NOTIFY_DOWNLOAD_DONE = 10008;

    /**
     * 300019 is the highest 3000xx code in this part of the file;
     * MESSAGE_BOOKSHELF_FAIL_DEL_CLOUD_COMMIT takes 300020 near the end.
     */
    public static final int MESSAGE_MAIN_REQUESTCONFIG = 300019;

    /**
     * 隐藏网络不可用提示
     */
    public static final int MESSAGE_HIDE_NETWORK_TIP = 300002;

    /**
     * 网络不可用引导提示
     */
    public static final int MESSAGE_SHOW_NETWORK_TIP = 300001;

    /**
     * Of 300001–300020, only 300007 is not used by any constant here, and 300002 is used twice.
     */
    public static final int MESSAGE_BOOKSHELF_LONGCLICKBOOK = 300006;

    /**
     * 书架Tab上本地书导入新手引导
     */
    public static final int MESSAGE_BOOKSHELF_GOTO_LOCALBOOKS = 300003;
    /**
     * 300004 and 300005 follow MESSAGE_BOOKSHELF_GOTO_LOCALBOOKS at 300003, and the shelf block
     * then jumps to 300009.
     */
    public static final int MESSAGE_BOOKSHELF_BOOK_UPDATE = 300004;
    public static final int MESSAGE_BOOKSHELF_CLICKBOOK = 300005;
    public static final int MESSAGE_BOOKSHELF_CANCEL_PULLDOWN = 300009;

    /**
     * 书架Tab上本地书导入取消新手引导
     */
    public static final int MESSAGE_BOOKSHELF_IMPORTLOCALBOOKS_CANCELED = 300017;
    /**
     * 300016 sits just below MESSAGE_BOOKSHELF_IMPORTLOCALBOOKS_CANCELED at 300017, which is
     * declared first.
     */
    public static final int MESSAGE_BOOKSHELF_IMPORTBOOKS = 300016;

    /**
     * 书架Tab上消息列表新手引导
     */
    public static final int MESSAGE_BOOKSHELF_NOTIFICATION = 300012;

    /**
     * 300013, 300014 and 300018 are spaced apart because 300015 is
     * MESSAGE_BOOKSHELF_AUTO_UPDATE_IMMEDIATELY, declared near the end, and 300016–300017 are used
     * above.
     */
    public static final int MESSAGE_BOOKSHELF_AUTO_CLOUD_UPDATE = 300013;
    public static final int MESSAGE_BOOKSHELF_TRUN_CLOUD_UPDATE = 300014;
    public static final int MESSAGE_BOOKSHELF_INTERVAL_UPDATE = 300018;

    /**
     * 通知处理组当前是否需要更新书籍
     */
    public static final int MESSAGE_UPDATE_BOOK = 30000;

    /**
     * Description: TTS 匹配到语音播放失败
     */
    public static final int MESSAGE_TTS_ERROR = 200001;

    /**
     * Description: TTS 语音唱读开始播放
     */
    public static final int MESSAGE_TTS_PROGRESS_START = 200003;

    /**
     * Description: TTS 语音唱读开始播放结束
     */
    public static final int MESSAGE_TTS_PROGRESS_END = 200004;

    /**
     * MESSAGE_HANDLE_PER_REQUEST takes 20, far below the 200–211 run of the other MESSAGE_HANDLE_
     * codes that follow.
     */
    public static final int MESSAGE_HANDLE_PER_REQUEST = 20;
    /**
     * 200 through 208 run without a gap; 209 is skipped before 210 and 211. These three-digit
     * values are distinct from the six-digit 2000xx TTS codes.
     */
    public static final int MESSAGE_HANDLE_DISMISS = 200;
    public static final int MESSAGE_HANDLE_CHAECK = 201;
    public static final int MESSAGE_HANDLE_COPYFILES = 202;
    public static final int MESSAGE_HANDLE_OFFLINE_CHECKVERSION = 203;
    public static final int MESSAGE_HANDLE_PLUGIN_INIT = 204;
    public static final int MESSAGE_HANDLE_PLUGIN_SERIES_RESTOR = 205;
    public static final int MESSAGE_HANDLE_WX = 206;
    public static final int MESSAGE_HANDLE_CHECK_DB = 207;
    public static final int MESSAGE_HANDLE_WEBCOLUMN = 208;
    public static final int MESSAGE_HANDLE_SHOWSKIP = 210;
    public static final int MESSAGE_VERIFY_SINATURE = 211;

    /**
     * The TTS codes span 200001–200013 but are split across the file: 200006 sits near the top,
     * 200001 and 200003–200004 above, 200007–200012 here and 200013 further down. 200002 and
     * 200005 are not used.
     */
    public static final int MESSAGE_TTS_PLAYER_ERROR = 200011;

    public static final int MESSAGE_TTS_TURNPAGE = 200007;
    public static final int MESSAGE_TTS_INSTALL = 200008;
    public static final int MESSAGE_TTS_QUIT = 200009;

    /**
     * 播放结束
     */
    public static final int MESSAGE_TTS_PLAYER_COMPLETED = 200010;

    /**
     * 内部状态改变通知
     */
    public static final int MESSAGE_TTS_NOTIFY_INTERNALSTATECHANGE = 200012;

    /**
     * 200101 lies outside the 200001–200013 TTS span and below the 200110–200120 codes declared
     * later.
     */
    public static final int MESSAGE_RECORD_AUDIO_TIME = 200101;

    /**
     * 7000 and 7001 are unrelated by value to the seven-digit 7000001 and 7000002 further down;
     * receivers match only exact values, not leading digits.
     */
    public static final int MESSAGE_PULLDOWN_TYPE_ONOUTIMTE = 7000;
    public static final int MESSAGE_PULLDOWN_TYPE_ONFINISHTIME = 7001;

    /**
     * 8012 and 8020 sit apart from the 8001–8019 codes declared earlier; 8020 is the highest value
     * in the 8000 range here.
     */
    public static final int MESSAGE_ADV_GOT = 8012;

    public static final int MESSAGE_ADV_GOT_SEARCH_HINT = 8020;

    /**
     * The annotation only warns at use sites; 114 remains a live value between
     * MESSAGE_IMPORT_ALLCLOUDBOOKS_OK at 113 and the 115–119 codes.
     */
    @Deprecated
    public static final int MESSAGE_IMPORT_ALLCLOUDBOOKS_REFRESH = 114;

    /**
     * 8000004 is also MESSAGE_MESSAGE_DEL_FAILED, so a receiver cannot tell the two apart by
     * value.
     */
    public static final int MESSAGE_QUERY_TIME_LIST_FORCE = 8000004;

    /**
     * 4012 extends the 4000-range block declared near the top, one past
     * MESSAGE_FILELIST_BACK_UPLOAD at 4011.
     */
    public static final int MESSAGE_APP_UPDATE_PROGRESS = 4012;
    /**
     * 全屏广告动画播放完毕的消息
     */
    public static final int MESSAGE_ACTIVITY_ADV_SHAKE = 8019;

    /**
     * 8000007 belongs to the *_REFRESH_FROM_TAB constants, which take 8000006–8000009 across four
     * separate places, with 8000009 used twice.
     */
    public static final int MESSAGE_BOOKSHELF_REFRESH_FROM_TAB = 8000007;

    /**
     * 2000 and 2001 are separate from the 2101–2105 codes further down; 2001 is declared before
     * 2000.
     */
    public static final int MESSAGE_CLOUD_PREPARE_CHAPTER_OK = 2001;

    public static final int MESSAGE_CLOUD_DOWNLOAD_OK = 2000;

    /**
     * 通知插件相关
     */
    public static final int MESSAGE_PLUGIN_TYPE_INSTALL_CANCEL_DIALOG = 6004;
    /** 弹出安装插件提示对话框 */
    public static final int MESSAGE_PLUGIN_TYPE_INSTALL_SHOW_DIALOG = 6003;
    /** 开始下载插件的ICON */
    public static final int MESSAGE_PLUGIN_TYPE_DOWNLOAD_ICON = 6001;
    /** 开始下载详情页插件封面 */
    public static final int MESSAGE_PLUGIN_TYPE_DOWNLOAD_IMG = 6002;
    /** 插件登录 */
    public static final int MESSAGE_PLUGIN_TYPE_LOGIN = 6005;

    /** 开始下载插件 */
    public static final int MESSAGE_PLUGIN_DOWNLOAD_START = 6106;
    /** 停止下载插件 */
    public static final int MESSAGE_PLUGIN_DOWNLOAD_STOP = 6107;
    /** 插件下载完成 */
    public static final int MESSAGE_PLUGIN_DOWNLOAD_FINISH = 6108;
    /** 插件下载失败 */
    public static final int MESSAGE_PLUGIN_DOWNLOAD_FAILED = 6109;
    /** 设置插件下载进度最大值 */
    public static final int MESSAGE_PLUGIN_SET_MAX_PROGRESS = 6104;
    /** 更新插件管理中的插件下载进度 */
    public static final int MESSAGE_PLUGIN_UPDATE_PROGRESS = 6105;
    /** 刷新 插件管理页面 */
    public static final int MESSAGE_PLUGIN_REFURBISH = 6111;
    /** 卸载成功 */
    public static final int MESSAGE_PLUGIN_UNINSTALL_FINISH = 6110;
    /** 安装失败 */
    public static final int MESSAGE_PLUGIN_INSTALL_FAILED = 6115;
    /** 提示去插件管理查看 */
    public static final int MESSAGE_PLUGIN_TIP_GONE = 6116;
    /** 失败切换到安装进度 */
    public static final int MESSAGE_PLUGIN_DOWNLOAD_FAILED_TO_LOGIC = 6117;
    /** 状态栏通知 */
    public static final int MESSAGE_PLUGIN_DOWNLOAD_NOTICFICATION = 6118;
    /** 需要登陆 */
    public static final int MESSAGE_PLUGIN_DOWNLOAD_NEEDLOGIN = 6119;
    /** 需要购买 */
    public static final int MESSAGE_PLUGIN_DOWNLOAD_NEEDBUY = 6120;
    /** 插件刷新失败 */
    public static final int MESSAGE_PLUGIN_REFRESHED_FAILED = 6114;
    /** 需要登录 */
    public static final int MESSAGE_PLUGIN_NEED_LONGIN = 6112;
    /** 需要购买 */
    public static final int MESSAGE_PLUGIN_NEED_BUY = 6113;

    /**
     * 孤立文件管理中进行激活
     */
    public static final int MESSAGE_FAILED_TASK_MANAGER_DO_AVTIVE = 7000001;

    /**
     * 孤立文件管理中刷新lbpagefragment页面
     */
    public static final int MESSAGE_REFREH_LBPAGEFRAGMENT = 7000002;

    /**
     * buybookdialog，书币余额更新
     */
    public static final int MESSAGE_BUY_BOOK_DIALOG_BALANCE_UPDATE = 8000011;

    /**
     * buybookdialog，总阅点余额更新
     */
    public static final int MESSAGE_RENT_BOOK_DIALOG_BALANCE_UPDATE = 8000012;

    /**
     * 分类已选中
     */
    public static final int MESSAGE_CLASSIFY_SELECTED = 10000002;

    /**
     * 10000005 sits with 10000002 above and the 10000001, 10000004 and 10000006 feed codes below;
     * 10000003 is not used.
     */
    public static final int MESSAGE_EXPAND_SELECTED = 10000005;

    /**
     * 592 and 593 form a pair with no neighbouring values in this file.
     */
    public static final int MESSAGE_GET_TREE_SUCEESS = 592;

    public static final int MESSAGE_GET_TREE_FAILED = 593;

    /** 获取分类内部渠道包情况 */
    public static final int MESSAGE_GET_DB_INTERNALCHANNEL_PACKAGE = 117;
    /** 获取分类内部渠道包情况 */
    public static final int MESSAGE_OBTAIN_INTERNALCHANNEL_PACKAGE = 116;
    /** 显示 分类内部渠道包情况 */
    public static final int MESSAGE_SHOW_INTERNALCHANNEL_PACKAGE_MESSAGE = 115;
    /** 基因列表更新成功 */
    public static final int MESSAGE_GENELIST_UPDATED_SUCCESS = 118;
    /** 基因列表更新失败 */
    public static final int MESSAGE_GENELIST_UPDATED_FAILD = 119;

    /**
     * 8000010 lies among 8000001–8000012, a range in which several values are used by more than
     * one constant.
     */
    public static final int MESSAGE_CLASSIFY_CHECK_RED_TIP = 8000010;

    /**
     * 8000011 is also MESSAGE_BUY_BOOK_DIALOG_BALANCE_UPDATE, so the two compare equal wherever a
     * code is matched.
     */
    public static final int MESSAGE_FEED_GOOLE_CARDS_CHECK_RED_TIP = 8000011;

    // 分类
    public static final int MESSAGE_GATEGORY_SHOW_MESSAGE_ERROR = 20001; // 从服务端获取原始数据出错
    /**
     * 20001–20006 are all taken: 20001–20003 here, 20005 just below, and 20004 and 20006 further
     * down.
     */
    public static final int MESSAGE_GATEGORY_SHOW_MESSAGE_SUCCESS = 20002; // 从服务端获取原始数据成功
    public static final int MESSAGE_CATEGORY_MANAGER_MENU_SHOW = 20003; // 新写的左侧下拉菜单

    /**
     * 显示分类树
     */
    public static final int MESSAGE_CLASSIFY_REFRESH_FROM_TAB = 8000008;

    /**
     * 分类加载完下一个分类
     */
    public static final int MESSAGE_CATEGORY_ADD_NEXT_TASK = 20005;
    /**
     * 刷新我的页面
     */
    public static final int MESSAGE_MY_REFRESH_FROM_TAB = 8000009;
    /**
     * 8000006 is the lowest of the *_REFRESH_FROM_TAB values.
     */
    public static final int MESSAGE_WEBCITY_REFRESH_FROM_TAB = 8000006;

    /**
     * 8000009 is also MESSAGE_MY_REFRESH_FROM_TAB two constants above, so the two cannot both be
     * case labels in one switch.
     */
    public static final int MESSAGE_STACK_REFRESH_FROM_TAB = 8000009;

    public static final int MESSAGE_CATEGORY_DEL_FINISH = 20006;
    /**
     * REFRESH_STAND_WITH_CATEGORY lacks the MESSAGE_ prefix yet fills 20004 in the 20001–20006
     * run.
     */
    public static final int REFRESH_STAND_WITH_CATEGORY = 20004;

    /**
     * 获得抽奖信息
     */
    public static final int MESSAGE_LUCKYMONEY_GET = 10000301;

    /**
     * 10000202 has no neighbouring values in this file.
     */
    public static final int MESSAGE_ENTER_READGENE = 10000202;

    /**
     * 2101–2105 are contiguous; the last one uses the MSG_ prefix instead of MESSAGE_.
     */
    public static final int MESSAGE_2_SCORERANK = 2101;
    public static final int MESSAGE_2_FEEDBACK = 2102;
    public static final int MESSAGE_2_COPYRIGHT = 2103;
    public static final int MESSAGE_2_UPDATE = 2104;
    public static final int MSG_2_HELP = 2105;

    /**
     * 3000 through 3023 are contiguous. After that only 3027–3031 and 3035–3038 are used, leaving
     * 3024–3026 and 3032–3034 free.
     */
    public static final int MESSAGE_2_MYHISTORY = 3000;
    public static final int MESSAGE_2_PROFILE_ACOUNT = 3001;
    public static final int MESSAGE_2_MYSHOPPINGLIST = 3002;
    public static final int MESSAGE_2_MYNOTES = 3003;
    public static final int MESSAGE_2_MYPLUGINS = 3004;
    /** 去关于阅读器 */
    public static final int MESSAGE_2_ABOUTREADER = 3005;
    /** 获得头像 */
    public static final int MESSAGE_GOT_AVATAR = 3006;
    /**
     * 3007 fills the gap between MESSAGE_GOT_AVATAR at 3006 and MESSAGE_2_SETTING at 3008.
     */
    public static final int MESSAGE_2_MY_ADV = 3007;
    /** 去阅读器设置 */
    public static final int MESSAGE_2_SETTING = 3008;
    /**
     * 3009–3013 continue the contiguous run up to MESSAGE_2_PROFILE_TASK at 3014.
     */
    public static final int MESSAGE_2_QUESTIONAIRE = 3009;
    public static final int MESSAGE_2_PROFILE_VIP_INTRO = 3010;
    public static final int MESSAGE_2_PROFILE_CHARGE = 3011;
    public static final int MESSAGE_2_PROFILE_VIP_OPEN = 3012;
    public static final int MESSAGE_2_PROFILE_GIFT = 3013;
    /** 去任务列表页 */
    public static final int MESSAGE_2_PROFILE_TASK = 3014;
    /** 去资产页 */
    public static final int MESSAGE_2_PROFILE_ASSETS = 3015;
    /** 修改夜间模式 */
    public static final int MESSAGE_2_PROFILE_NIGHTMODE = 3016;
    /** 显示远程隐身选项框 */
    public static final int MESSAGE_2_PROFILE_SHOWACCOUNT = 3017;
    /** 主菜单跳转到我的历史记录 */
    public static final int MESSAGE_2_PROFILE_HISTORY = 3018;
    /** 主菜单跳转到我的收藏夹 */
    public static final int MESSAGE_2_PROFILE_COLLECTION = 3019;
    /** 主菜单跳转到我的偏好选择 */
    public static final int MESSAGE_2_PROFILE_PREFRENCE = 3020;
    /** 主菜单跳转到我的个人信息 */
    public static final int MESSAGE_2_PROFILE_GETUSERINFO = 3021;
    /** 未读信息 */
    public static final int MESSAGE_2_PROFILE_MESSAGE = 3022;
    /** 跳转到基因编辑页 */
    public static final int MESSAGE_2_PROFILE_GENE = 3023;
    /** 跳转到登录隐身说明 */
    public static final int MESSAGE_2_PROFILE_HIDEACCOUNT = 3028;
    /** 跳转到等级积分 */
    public static final int MESSAGE_2_PROFILE_LEVEL = 3029;
    /**
     * 3030 sits between MESSAGE_2_PROFILE_LEVEL at 3029 and MESSAGE_2_PROFILE_SHOWTASKINFO at
     * 3031; 3027, declared after them, is the lowest of the group.
     */
    public static final int MESSAGE_2_PROFILE_MAINPAGE = 3030;
    // 显示等级+积分奖励的dlg
    public static final int MESSAGE_2_PROFILE_SHOWTASKINFO = 3031;
    /** 签到的页面详情 */
    public static final int MESSAGE_2_PROFILE_SIGNDETAIL = 3027;
    /**
     * 3035 precedes 3036 and 3037, which are declared at the very end as MESSAGE_CHARGE_RETRY and
     * MESSAGE_MONTH_RETRY, and 3038 just below.
     */
    public static final int MESSAGE_2_PROFILE_WELFARE = 3035;
    /**
     * 10010 and 10011 fill the gap left in the 10006–10016 run declared near the top.
     */
    public static final int MESSAGE_CLOUD_NOTE_GET_OK = 10010;
    public static final int MESSAGE_CLOUD_NOTE_SAVE_OK = 10011;
    /** 社区提示 */
    public static final int MESSAGE_2_PROFILE_SNS = 3038;

    /**
     * 11001 and 11002 have no other neighbours in the 11000 range.
     */
    public static final int MESSAGE_ADD_2_CLOUD = 11001;
    public static final int MESSAGE_ADD_2_CLOUD_FINISH = 11002;

    /**
     * 98–103 are used by the cloud codes here and just below, in the order 100, 98, 99, 101, 102,
     * 103; the later cloud codes 110, 111 and 113 are not contiguous with them.
     */
    public static final int MESSAGE_CLOUD_OK = 100;
    public static final int MESSAGE_CLOUD_NET_OK_PART = 98;
    public static final int MESSAGE_CLOUD_NET_OK = 99;
    public static final int MESSAGE_CLOUD_ERROR = 101;
    /** 获取封面成功 */
    public static final int MESSAGE_CLOUD_GET_COVER_OK = 102;
    /** 获取列表并成功添加到書架 */
    @Deprecated
    public static final int MESSAGE_CLOUD_ADD_TO_TAB_SHELF_OK = 103;
    /** 书架引导时，云端所有书籍获取成功 */
    public static final int MESSAGE_IMPORT_ALLCLOUDBOOKS_OK = 113;
    /** uin过期 */
    public static final int MESSAGE_LOGIN_OUT_OF_DATE = 111;
    /** 成功更新云端文件列表 */
    public static final int MESSAGE_UPDATE_CLOUD_LIST = 110;
    /** 获取到在线书籍，并成功处理 */
    public static final int MESSAGE_GET_ONLINE_CHAPTER_OK = 21000;
    /** 获取到在线书籍，但出错 */
    public static final int MESSAGE_GET_ONLINE_CHAPTER_ERROR = 21001;
    /** 往服务器请求下载书籍的方式 */
    public static final int MESSAGE_GET_BOOK_DOWNLOAD_TYPE = 21002;
    /** 往服务器请求书籍类型的出错 */
    public static final int MESSAGE_GET_BOOK_DOWNLOAD_TYPE_ERROR = 21003;

    /** 章节购买成功 */
    public static final int MESSAGE_CHAPTERS_PAY_OK = 21004;
    /** 确认购买章节的结果 */
    public static final int MESSAGE_CHAPTERS_PAY_CONFIRM = 21005;
    /** 购买失败 */
    public static final int MESSAGE_CHAPTERS_PAY_FAILED = 21006;

    /** 章节下载失败，无法创建文件或者保存的文件不和之前一致 */
    public static final int MESSAGE_CHAPTERS_DOWNLOAD_FAILED = 21008;
    /** 章节开始下载 */
    public static final int MESSAGE_CHAPTERS_DOWNLOAD_BEGIN = 21009;
    /** 继续下载 */
    public static final int MESSAGE_CHAPTERS_DOWNLOAD_RESTART = 21010;
    /** 购买记录更新 */
    public static final int MESSAGE_CHAPTERS_BUY_RECORD_UPDATE = 21011;
    /** 获取试读书籍的文件路径和书籍记录 */
    public static final int MESSAGE_GET_TRIAL_BOOKINFO_OK = 21012;
    /**
     * 21013 pairs with MESSAGE_GET_TRIAL_BOOKINFO_OK at 21012, just before the value 21014 that is
     * used twice.
     */
    public static final int MESSAGE_GET_TRIAL_BOOKINFO_ERROR = 21013;
    /** 获取章节评论的在线文件路径和信息 */
    public static final int MESSAGE_GET_CHAPTER_COMMENT = 21014;
    /**
     * 21014 is also MESSAGE_GET_CHAPTER_COMMENT on the line above, so the two are
     * indistinguishable to any receiver.
     */
    public static final int MESSAGE_CHAPTERS_DOWNLOAD_CHECKNET = 21014;
    // 章节购买更新界面底部按钮消息
    public static final int MESSAGE_CHAPTER_BUY_UPDATE_BOTTOM_VIEW = 21015;// 限时和普通模式更新
    public static final int MESSAGE_CHAPTER_BUY_UPDATE_BOTTOM_VIEW_FOR_UB = 21016;// 总阅读点余额更新
    /**
     * 21101 and 21102 stand apart from the 21000–21016 chapter codes; 21007 in that run is not
     * used.
     */
    public static final int MESSAGE_CHAPTER_ALL_PAID = 21101;
    public static final int MESSAGE_CHAPTER_CONTENT_NEED_UPDATE = 21102;
    /** 打开章节有书币补款 */
    public static final int MESSAGE_CHAPTER_PAY_FAILED = 1239;
    /**
     * 1238 sits just below MESSAGE_CHAPTER_PAY_FAILED at 1239, which is declared first.
     */
    public static final int MESSAGE_CHAPTER_PAY_OK = 1238;
    /** 读取远程文件列表并成功显示 */
    public static final int MESSAGE_IMPORT_BOOKS_OK = 1002;
    /**
     * 1217 and 1211 are scattered through the 1200–1250 range, which is shared by many unrelated
     * groups.
     */
    public static final int MESSAGE_GO_DOWNLOAD = 1217;
    public static final int MESSAGE_BUY_CHAPTER_CANCEL = 1211;

    /**
     * 1201 and 1200 are declared in descending order.
     */
    public static final int MESSAGE_MOREFONTLIST = 1201;
    public static final int MESSAGE_CHANGEFONT_REFRESH = 1200;

    /**
     * 1218–1220 are contiguous and directly follow MESSAGE_GO_DOWNLOAD at 1217.
     */
    public static final int MESSAGE_BOOK_PAY_OK = 1218;
    public static final int MESSAGE_BOOK_PAY_FAILED = 1219;
    public static final int MESSAGE_UPDATE_WEBDETAIL_UI = 1220;

    /**
     * 1237 is also MESSAGE_SHOW_AUDIOANDREADTIP on the next line, so matching by value cannot tell
     * them apart.
     */
    public static final int MESSAGE_DETAILPAGE_TRIAL_DOWNLOAD = 1237;
    /** 显示视屏和朗读相互切换提示对话框 */
    public static final int MESSAGE_SHOW_AUDIOANDREADTIP = 1237;
    /** 批量订阅活动的提示 */
    public static final int MESSAGE_SHOW_BATDOWNLOADTIP = 1221;
    /**
     * 1222 follows MESSAGE_SHOW_BATDOWNLOADTIP at 1221; 1203 begins a 1203–1207 run continued
     * below.
     */
    public static final int MESSAGE_SHOW_VOTETIP = 1222;
    public static final int MESSAGE_OBTAIN_BOOK_DOWNLOAD_URL_SUCCESS = 1203;

    /**
     * 1204 and 1205 complete the 1203–1205 run of MESSAGE_OBTAIN_BOOK_DOWNLOAD_URL_ outcomes.
     */
    public static final int MESSAGE_OBTAIN_BOOK_DOWNLOAD_URL_FAILED = 1204;
    public static final int MESSAGE_OBTAIN_BOOK_DOWNLOAD_URL_PAY = 1205;

    /**
     * 1206 and 1207 extend that run up to MESSAGE_ONLINE_GET_PUSH_MESSAGE at 1208, declared later.
     */
    public static final int MESSAGE_FILE_PROGRESS = 1206;
    public static final int MESSAGE_ONLINE_CHAPTER_UPDATE = 1207;
    /**
     * 300–303 are contiguous and declared in that order.
     */
    public static final int MESSAGE_CHAPTERPARSER_CODE_COMPLETE = 300;
    public static final int MESSAGE_CHAPTERPARSER_CODE_FIND = 301;
    public static final int MESSAGE_CHAPTERPARSER_CODE_CANCEL = 302;
    public static final int MESSAGE_CHAPTERPARSER_CODE_INIT = 303;

    /**
     * 600–602 follow, with 603 for MESSAGE_TEXTSEARCH_CODE_REFRESH_UI just below.
     */
    public static final int MESSAGE_TEXTSEARCH_CODE_COMPLETE = 600;
    public static final int MESSAGE_TEXTSEARCH_CODE_FIND = 601;
    public static final int MESSAGE_TEXTSEARCH_CODE_CANCEL = 602;
    /**
     * 更新textsearch UI
     */
    public static final int MESSAGE_TEXTSEARCH_CODE_REFRESH_UI = 603;

    /** Dlgcommon Action通知更改 */
    public static final int MESSAGE_DLGCOMMON_ACTION_CHANGE = 60002;

    /** 搜索完成，开始展示数据 */
    public static final int MESSAGE_SEARCH_DONE = 1003;
    /** 搜索失败 */
    public static final int MESSAGE_SEARCH_FAIL = 1004;
    /** 搜索词数据更新 */
    public static final int MESSAGE_SEARCH_UPDATE = 1005;
    /** 搜索词模块展示 */
    public static final int MESSAGE_SEARCH_HOTWORD_LAYOUT = 1006;
    /** 热点数据请求失败 */
    public static final int MESSAGE_SEARCH_HOTWORD_FAILED = 1007;

    /**
     * 60001 sits one below MESSAGE_DLGCOMMON_ACTION_CHANGE at 60002, which is declared above.
     */
    public static final int MESSAGE_DLGCOMMON_ACTION_TOAST = 60001;
    /**
     * 200114 is also MESSAGE_SHOW_INK_SCREEN_TIPS two lines below.
     */
    public static final int MESSAGE_CHANGE_HEADER_ADV_BACKGROUND = 200114;

    /**
     * Same value as MESSAGE_CHANGE_HEADER_ADV_BACKGROUND above; a switch cannot list both.
     */
    public static final int MESSAGE_SHOW_INK_SCREEN_TIPS = 200114;

    /**
     * 505–507 fill the 500–508 run together with 503 here and 500–502, 504 and 508 further down.
     */
    public static final int MESSAGE_SEARCH_SHOW_INDEX = 505;
    public static final int MESSAGE_WEB_SEARCH_FINISHED = 503;
    public static final int MESSAGE_SEARCH_SHOW_INPUT = 506;
    public static final int MESSAGE_SEARCH_SENDBOOKRELEASEALERTTASK = 507;

    /**
     * 200110–200120 are spread over several declarations; 200114, 200115 and 200119 are each used
     * twice.
     */
    public static final int MESSAGE_NOTIFY_REFRESH_LOCAL_END_PAGE_UI = 200111;

    public static final int MESSAGE_GET_MD5_SUCCESS = 200110;

    /**
     * 加密书已过期，无法再阅读
     */
    public static final int MESSAGE_LIMIT_END_UNABLE_CONTINUE_READ = 1259;

    /**
     * 1120–1125 are contiguous and sit inside the 1110–1128 span opened near the top.
     */
    public static final int MESSAGE_IDENTIFY_NET_ERROR = 1120;

    public static final int MESSAGE_IDENTIFY_COMMON_ERROR = 1121;

    public static final int MESSAGE_IDENTIFY_UIN_NO_BUY = 1122;

    public static final int MESSAGE_IDENTIFY_IMEI_FULL = 1123;

    public static final int MESSAGE_IDENTIFY_NO_LOGIN = 1124;

    public static final int MESSAGE_IDENTIFY_NET_SUCCESS = 1125;

    /** 检查字体库是否有效 */
    public static final int MESSAGE_CHECK_EPUB_FONT = 1228;

    /** 听书歌曲列表初始化完成 */
    public static final int MESSAGE_TING_BOOK_SONGLIST_INIT_OK = 200013;

    /**
     * Readtime Bar 悬浮框公共的显示屏蔽语句
     */
    public static final int MESSAGE_READERTIME_WIDGET_REFRESH = 1240;

    /**
     * 1243–1248 and 1250 are declared here; 1249 is MESSAGE_PAYPAGEADV_SUCCESS, declared further
     * down.
     */
    public static final int MESSAGE_READER_PAGE_SHOW_KEYBOARD = 1243;

    public static final int MESSAGE_READER_PAGE_SHOW_AUTO_READ_CONTINUE_DIALOG = 1244;

    public static final int MESSAGE_READER_PAGE_SCREEN_OFF_TIMER = 1245;

    public static final int MESSAGE_READER_PAGE_PAYPAGEADV_SUCCESS = 1246;

    public static final int MESSAGE_READER_PAGE_PAYPAGEADV_FAILED = 1247;

    public static final int MESSAGE_READER_PAGE_QUERY_BOOKINFO = 1248;

    public static final int MESSAGE_READER_PAGE_CACHE_OUTDATE = 1250;

    /**
     * 500009 falls inside the 500000–500010 page-data run declared near the end.
     */
    public static final int MESSAGE_FINISH_DELAY = 500009;

    /**
     * 1212 sits between MESSAGE_BUY_CHAPTER_CANCEL at 1211 and MESSAGE_SHOW_NIGHTTIP at 1213.
     */
    public static final int MESSAGE_BUY_ONLINE_CHAPTER = 1212;

    public static final int MESSAGE_SHARE_RESPON = 508;

    /**
     * 10004013 is the highest of the 10004001–10004013 codes declared further down.
     */
    public static final int MESSAGE_NEW_USER_REWARD_DIALOG_CLOSE = 10004013;

    /**
     * 1213–1216 are contiguous across these lines and the one below.
     */
    public static final int MESSAGE_SHOW_NIGHTTIP = 1213;
    /** 初始化列表 */
    public static final int MESSAGE_ONLINE_INITLIST = 1214;
    public static final int MESSAGE_SHOW_MENU_FOR_PAGE = 1215;

    /** 文本阅读 修改行间距 */
    public static final int MESSAGE_LINESPACE_CHANGE = 1216;

    /**
     * 1224 and 1225 pair up but are declared apart, with 1229, 1226, 1227 and 1210 between them.
     */
    public static final int MESSAGE_READPAGE_ONLINE_PULL_OK = 1224;
    public static final int MESSAGE_SHOW_BOOK_ACTIVATE = 1229;

    public static final int MESSAGE_SHOW_MAINTAB_TIP = 1226;
    public static final int MESSAGE_SHOW_FOCUSCATEGORY = 1227;

    public static final int MESSAGE_INIT_REMARK_OK = 1210;

    public static final int MESSAGE_READPAGE_ONLINE_PULL_ERROR = 1225;
    /** 在线阅读的时候提前拉取章节列表出错，显示出错信息并退出阅读器 */
    public static final int MESSAGE_READPAGE_ONLINE_PULL_ERROR_AND_FINISH = 1235;

    /** 在线阅读时请求评论列表成功 */
    public static final int MESSAGE_READPAGE_DISCUSS = 1233;

    /** 阅读模式改变了页面重新刷新 */
    public static final int MESSAGE_READPAGE_VIEWMODE_CHANGED = 1236;

    /** 在线书籍取消提示更新 */
    public static final int MESSAGE_ONLINE_CANCEL_PUSH_MESSAGE = 1209;

    /**
     * 1208 sits one below MESSAGE_ONLINE_CANCEL_PUSH_MESSAGE at 1209.
     */
    public static final int MESSAGE_ONLINE_GET_PUSH_MESSAGE = 1208;

    /** 打完赏 */
    public static final int MESSAGE_READPAGE_REWARDTICKET_CHANGED = 1230;
    /** 投票 */
    public static final int MESSAGE_READPAGE_VOTE = 1231;
    /** 投票成功 */
    public static final int MESSAGE_READPAGE_VOTE_SUCCESS = 1232;

    /** 显示章节评论 */
    public static final int MESSAGE_READPAGE_SHOW_CHAPTER_COMMENT = 1240;

    /** 向服务端请求在线词典接口 */
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_REQUEST_ONLINE_DICT = 40001;
    /** 从服务端获取在线词典成功 */
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_RESPONSE_OK_ONLINE_DICT = 40002;
    /** 从服务端获取在线词典失败 */
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_RESPONSE_FAILED_ONLINE_DICT = 40003;
    /** 选择文本向服务端获取在线词典: 网络错误 */
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_RESPONSE_NET_IS_NOT_OK = 40004;
    /** 报告错误时网络错误 */
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_REPORT_BUG_NET_WORNG = 40005;

    /** 报告错误成功 */
    public static final int MESSAGE_SELECTIONCONTROLLER_HANDLE_REPORT_BUG_OK = 40006;

    /**
     * 1282 is declared before 1281; 1283 below completes the 1281–1283 run.
     */
    public static final int MESSAGE_HIDE_FLOATBALL = 1282;
    public static final int MESSAGE_SHOW_FLOATBALL = 1281;
    public static final int MESSAGE_SHOW_BOOKSTORE_PREF_TIP = 1223;

    public static final int MESSAGE_REFRESH_AD_DATA = 1283;

    /** 第一章节下载完成通知提示 */
    public static final int MESSAGE_NOTIFY_READ_SHOW_TIP = 10001000;

    /** 第一章节阅读进度信息 */
    public static final int MESSAGE_NOTIFY_READ_DELAY = 10001001;

    /** 推荐书列表刷新 */
    public static final int MESSAGE_REFRESH_RECOMAND_BOOK_DATA = 1271;

    /**
     * 1270 sits one below MESSAGE_REFRESH_RECOMAND_BOOK_DATA at 1271, which is declared first.
     */
    public static final int MESSAGE_REFRESH_RECOMAND_BOOK_UI = 1270;
    /** 发现页面红点通知 */
    public static final int MESSAGE_NOTIFY_REDDOT_MAINTAB = 10000801;
    /** 我的页面红点通知 */
    public static final int MESSAGE_NOTIFY_REDDOT_MYITEM = 10000803;
    /** Basetabactivity提供的红点通知 */
    public static final int MESSAGE_NOTIFY_REDDOT_BASETABACTIVITY = 10000804;
    /** basetababtivity提供的跳转viewpager通知 */
    public static final int MESSAGE_NOTIFY_REDDOT_BASETABACTIVITY_VIEWPAGERCURRENTITEM = 10000805;
    /** basetababtivity提供的刷新Fragment通知 */
    public static final int MESSAGE_NOTIFY_REDDOT_BASETABACTIVITY_REFRESHFRAGMENT = 10000806;
    /** 设置页面性别改变时，feeditem也需要刷新红点 */
    public static final int MESSAGE_NOTIFY_REDDOT_SETTINGITEM = 10000807;
    /** feeditem的红点 */
    public static final int MESSAGE_FEED_HEAD_ENTRANCE_REDDOT_SETTINGITEM = 10000808;

    /**
     * 10000900 stands apart from the 10000801–10000808 red-dot codes above; 10000802 is not used
     * there.
     */
    public static final int MESSAGE_LOAD_FEED_ENTRANCE_SUCCESS = 10000900;

    /**
     * 100001–100006 are contiguous across these and the next constants, and 100002 is also
     * MESSAGE_ONLINE_UPDATE_CHAPTERCOUNT near the top.
     */
    public static final int BOOK_NEWS_GET_OK = 100001;
    public static final int BOOK_NEWS_GET_ERROR = 100002;
    public static final int BOOK_NEWS_DB_FROM_DB_OK = 100003;
    public static final int BOOK_NEWS_HAS_NEW = 100004;

    public static final int SHARE_BOOK_QUERYDONE = 100005;
    /** 分享书籍查询错误 */
    public static final int SHARE_BOOK_QUERYERROR = 100006;
    /** 检查可以导入的阅读器软件 */
    public static final int MESSAGE_CHECK_IMPORT_FROM_READERZON = 10014;

    /**
     * 10013–10016 are contiguous across these constants and the one above.
     */
    public static final int MESSAGE_IMPORT_FROM_READERZON = 10013;

    public static final int MESSAGE_IMPORT_FROM_READERZON_FINISHED = 10015;

    public static final int MESSAGE_GOTO_TAB_BOOKSTORE = 10016;

    /**
     * 1000 and 1001 directly precede MESSAGE_IMPORT_BOOKS_OK at 1002 and the search codes at
     * 1003–1007.
     */
    public static final int MESSAGE_DECOMPRESS_OK = 1000;
    public static final int MESSAGE_DECOMPRESS_LIST_OK = 1001;

    public static final int MESSAGE_WEB_SEARCH_FORM_MAIN_TAB = 500;

    public static final int MESSAGE_WEB_BUY_BOOK = 501;

    public static final int MESSAGE_WEB_SEARCH_START = 502;

    public static final int MESSAGE_WEB_SEARCH_CANCEL = 504;

    /**
     * 700–703 and 800–804 below form two separate contiguous runs.
     */
    public static final int MESSAGE_LIGHTDLG_ACTION_TRUN = 700;
    public static final int MESSAGE_LIGHTDLG_ACTION_CHANGE = 701;
    public static final int MESSAGE_LIGHTDLG_ACTION_LEFT_UNENABLE = 702;
    public static final int MESSAGE_LIGHTDLG_ACTION_RIGHT_UNENABLE = 703;

    public static final int MESSAGE_SEEKDLG_ACTION_JUMP = 800;
    public static final int MESSAGE_SEEKDLG_ACTION_REFURBISH = 801;
    public static final int MESSAGE_SEEKDLG_ACTION_LEFT_UNENABLE = 802;
    public static final int MESSAGE_SEEKDLG_ACTION_RIGHT_UNENABLE = 803;
    public static final int MESSAGE_SEEKDLG_ACTION_CHANGE = 804;

    /**
     * 50001–50004 are contiguous.
     */
    public static final int MESSAGE_JS_HANDLE_LOGIN = 50001;
    public static final int MESSAGE_JS_HANDLE_LOGOUT = 50002;
    public static final int MESSAGE_JS_HANDLE_OPENUSERCENTER = 50003;
    public static final int MESSAGE_JS_HANDLE_LOGIN_BYQQ = 50004;

    public static final int MESSAGE_JSPAY_OPEN_VIP = 10000100;

    /**
     * 9000004 and 9000005 follow the 9000001–9000003 codes declared just after them.
     */
    public static final int MESSAGE_GET_OPENID_SUCCESS = 9000004;
    public static final int MESSAGE_GET_OPENID_FAILED = 9000005;

    public static final int MESSAGE_DISCOVERY_COMMENT_SUCCESS = 9000001;
    public static final int MESSAGE_DISCOVERY_COMMENT_FAILED = 9000002;
    public static final int MESSAGE_DISCOVERY_COMMENT_LOAD_SUCCESS = 9000003;

    /**
     * 400000–400014 are all used, split between this block and the MESSAGE_MONTH_ codes at the
     * end.
     */
    public static final int MESSAGE_CHECK_MONTH_DISCOUNT_SUCCESS = 400009;
    public static final int MESSAGE_CHECK_MONTH_DISCOUNT_FAIL = 400010;
    // 支付成功未在支付页面
    public static final int MESSAGE_COIN_CHARGE_SUCCESS = 400008;
    /** 打开包月VIP成功消息提醒 */
    public static final int MESSAGE_OPEN_JALTEZA_SUCCESS = 400003;
    public static final int MESSAGE_OPEN_JALTEZA_CASH_NOT_ENOUGH = 400004;
    public static final int MESSAGE_OPEN_JALTEZA_FAILED = 400005;
    // 显示包月VIP界面
    public static final int MESSAGE_SHOW_JALTEZA_VIEW = 400006;
    // 赠送体验送包月成功
    public static final int MESSAGE_OPEN_JALTEZA_GIVE_EXP_SUCCESS = 400007;
    // 查询续费图书包月列表失败
    public static final int MESSAGE_QUERY_PAY_LIST_FAILED = 400001;
    // 查询续费图书包月信息成功
    public static final int MESSAGE_QUERY_CHARGE_LIST_SUCCESS = 400000;
    // 查询包月VIP列表成功
    public static final int MESSAGE_QUERYM_JALTEZA_LIST_SUCCESS = 400002;

    /**
     * 1249 completes the 1243–1250 run declared earlier.
     */
    public static final int MESSAGE_PAYPAGEADV_SUCCESS = 1249;

    /**
     * 8000001–8000003 are also used by MESSAGE_MESSAGE_OBTAIN_LIST_SUCCESS, _FAILED and
     * MESSAGE_MESSAGE_DEL_SUCCESS below, so each of these three compares equal to its counterpart.
     */
    public static final int MESSAGE_QUERY_TIME_LIST_SUCCESS = 8000001;
    public static final int MESSAGE_QUERY_TIME_LIST_FAILED = 8000002;
    public static final int MESSAGE_QUERY_USER_TAG_SUCCESS = 8000003;

    /**
     * 8000001–8000005 here overlap the time-list codes above, MESSAGE_QUERY_TIME_LIST_FORCE and
     * MESSAGE_CLEAR_MEMORY_DATA; a receiver cannot tell these pairs apart by value.
     */
    public static final int MESSAGE_MESSAGE_OBTAIN_LIST_SUCCESS = 8000001;
    public static final int MESSAGE_MESSAGE_OBTAIN_LIST_FAILED = 8000002;
    public static final int MESSAGE_MESSAGE_DEL_SUCCESS = 8000003;
    public static final int MESSAGE_MESSAGE_DEL_FAILED = 8000004;
    public static final int MESSAGE_MESSAGE_START_LOADING_FROM_NET = 8000005;
    // 添加评论成功
    public static final int MESSAGE_ADD_COMMENT_SUCCESS = 6000014;
    // 添加评论失败
    public static final int MESSAGE_ADD_COMMENT_FAILED = 6000015;
    // 刷新TOKEN
    public static final int MESSAGE_REFRESH_TOKEN = 6000002;
    // 刷新TOKEN失败
    public static final int MESSAGE_REFRESH_TOKEN_FAILED = 6000003;
    // 添加回复
    public static final int MESSAGE_ADD_REPLY_SUCCESS = 6000004;
    // 添加回复失败
    public static final int MESSAGE_ADD_REPLY_FAILED = 6000005;
    // 快速回复
    public static final int MESSAGE_ADD_REPLY_2QUICK = 6000006;
    // 删除回复成功
    public static final int MESSAGE_DEL_REPLY_SUCCESS = 6000007;
    // 删除回复失败
    public static final int MESSAGE_EDL_REPLY_FAILED = 6000008;
    // 回复进入精品成功
    public static final int MESSAGE_BEST_REPLY_SUCCESS = 6000009;
    // 回复进入精品失败
    public static final int MESSAGE_BEST_REPLY_FAILED = 60000010;
    // 评论删除成功
    public static final int MESSAGE_DEL_COMMENT_SUCCESS = 6000011;
    // 评论删除失败
    public static final int MESSAGE_DEL_COMMENT_FAILED = 6000012;
    // 开始删除评论请稍后
    public static final int MESSAGE_DEL_COMMENT_START = 6000013;
    // 评论举报
    public static final int MESSAGE_COMMENT_REPORT_FINISH = 6000016;
    // 需要重新登录
    public static final int MESSAGE_NEED_RELOGIN = 6000001;
    // 删除标注失败
    public static final int MESSAGE_DEL_MARK_ERROR = 70002;
    // 删除标注成功
    public static final int MESSAGE_DEL_MARK_SUCCESS = 70001;
    // 该用户处于未登陆状态，请重新登陆
    public static final int GET_NEW_USER_REWARD_STATUS_WITHOUT_LOGIN = 10004012;
    /**
     * 10004009–10004011 sit between SHOW_NEW_USER_REWARD_INTRO at 10004008 and
     * GET_NEW_USER_REWARD_STATUS_WITHOUT_LOGIN at 10004012.
     */
    public static final int GET_NEW_USER_REWARD_STATUS = 10004009;
    public static final int GET_NEW_USER_REWARD_SUCCESS = 10004010;
    public static final int GET_NEW_USER_REWARD_FAILED = 10004011;
    public static final int MESSAGE_INIT_UPDATE_BG = 10001514;

    /**
     * 300015 fills the gap in the 300013–300018 shelf codes declared earlier.
     */
    public static final int MESSAGE_BOOKSHELF_AUTO_UPDATE_IMMEDIATELY = 300015;

    /**
     * 10001508–10001514 are all used, in the scattered order 10001512, 08, 09, 13, 10, 11 and 14.
     */
    public static final int MESSAGE_ALREADY_FOCUS = 10001512;

    public static final int MESSAGE_FOCUS_SUCCESS = 10001508;
    public static final int MESSAGE_FOCUS_FAILED = 10001509;
    public static final int MESSAGE_FOCUS_NETERR = 10001513;

    // 取消关注成功
    public static final int MESSAGE_UNFOCUS_SUCCESS = 10001510;
    public static final int MESSAGE_UNFOCUS_FAILED = 10001511;

    /**
     * 10000006 sits with 10000001–10000005 above and below; 996 and 998 on the later lines are
     * three-digit values unrelated to it.
     */
    public static final int MESSAGE_FEED_REFLESH_COLUMN = 10000006;

    public static final int MESSAGE_FEED_LOGIN_OK = 10000001;
    public static final int MESSAGE_FEED_QURY_ROOKIE_REQUEST_CODE = 10000004;
    public static final int MESSAGE_FEED_SHOW_NO_MORE = 996;
    public static final int MESSAGE_FEED_SHOW_TODAY_BROWSE_CARD = 998;

    /**
     * 10000501–10000511 are contiguous, and 10000508 is used by the two constants that follow.
     */
    public static final int MESSAGE_COMMITCOMMENT_UPDATESCORE_RESPON = 10000501;
    public static final int MESSAGE_COMMITCOMMENT_UPLOADSCORE_RESPON = 10000502;
    public static final int MESSAGE_AUTH_CHECK_OK = 10000503;
    public static final int MESSAGE_AUTH_CHECK_NEED_BUY = 10000504;
    public static final int MESSAGE_AUTH_CHECK_FAILED = 10000505;
    public static final int MESSAGE_ONLINE_PLAYER_AUTH_NOT_PERMITTED = 10000506;
    public static final int MESSAGE_ONLINE_PLAYER_AUTH_FAILED = 10000507;
    /**
     * 10000508 is also MESSAGE_READ_LAYER_ON_RESUME on the next line, so the two cannot be
     * distinguished.
     */
    public static final int MESSAGE_NOTIFYDATASETCHANGE = 10000508;
    public static final int MESSAGE_READ_LAYER_ON_RESUME = 10000508;
    public static final int MESSAGE_READ_LAYER_ON_PAUSE = 10000509;
    public static final int MESSAGE_READ_LAYER_ON_NIGHT_MODE = 10000510;
    public static final int MESSAGE_READER_ENDPAGE_BOOLIST_UPDATE = 10000511;

    /**
     * 10005001–10005004 are contiguous.
     */
    public static final int MESSAGE_NOTIFY_LISTVIEW_INTITED = 10005001;
    public static final int MESSAGE_NOTIFY_LISTVIEW_DATA_INTITED = 10005002;
    public static final int MESSAGE_NOTIFY_LISTVIEW_REFRESH_START = 10005003;
    public static final int MESSAGE_NOTIFY_LISTVIEW_REFRESH_FINISH = 10005004;

    /**
     * 500000–500008 and 500010 are declared here; 500009 is MESSAGE_FINISH_DELAY, declared
     * earlier.
     */
    public static final int MESSAGE_PAGE_DATA_CACHE_LOAD_SUCESS = 500000;
    public static final int MESSAGE_PAGE_DATA_NET_LOAD_SUCESS = 500001;
    public static final int MESSAGE_PAGE_DATA_FRAGMENT_LOADING = 500002;
    public static final int MESSAGE_PAGE_RELOAD_DATA = 500003;
    public static final int MESSAGE_PAGE_DATA_LOAD_FAILED = 500004;
    public static final int MESSAGE_PAGE_DATA_MORE = 500005;
    public static final int MESSAGE_REFRESH_CATEGORY_FOCUS = 500006;
    public static final int MESSAGE_REFRESH_PAGE = 500007;
    public static final int MESSAGE_RELOAD_DATA = 500008;
    public static final int MESSAGE_PAGE_DATA_NO_MORE = 500010;

    /**
     * 1202 fills the 1200–1207 run between MESSAGE_MOREFONTLIST at 1201 and 1203.
     */
    public static final int MESSAGE_BUY_CHAPTER_SUCCESS = 1202;

    /** 清空内存的数据存储 */
    public static final int MESSAGE_CLEAR_MEMORY_DATA = 8000005;

    /**
     * 65543 equals 0x10007 (65536 + 7), which places it inside the hex 0x10001–0x10013 series used
     * below.
     */
    public static final int REFRESH_READERPAGE_PAY_INFO = 65543;

    /** 关闭推册广告并刷新当前界面 */
    public static final int CLOSE_ADV_DIALOG_AND_REFRESH = 0x10004;

    /**
     * 0x10002 is 65538 in decimal; the hex literal and the decimal value are the same int.
     */
    public static final int SHOW_CHANNEL_ADV_DIALOG = 0x10002;
    /** 隐藏推册广告 */
    public static final int CLOSE_CHANNEL_ADV_DIALOG = 0x10003;

    /** 离线处理模块通知重新启动书架任务 */
    public static final int OFFLINE_BOOKSHELF_REFRESH = 0x10001;

    /**
     * 0x10005 is 65541, and 0x10009 below is 65545.
     */
    public static final int SHOW_READERPAGE_WEB_DIALOG = 0x10005;

    public static final int SHOW_BOOKSHELF_ADV_DIALOG = 0x10009;

    /**
     * 0x10010 is 65552, not 10010, so it does not collide with MESSAGE_CLOUD_NOTE_GET_OK. It is
     * also 7 above 0x10009, not 1.
     */
    public static final int SHOW_FLOATBALL_ADV_DIALOG = 0x10010;

    /**
     * 90001–90006 are contiguous and declared in order.
     */
    public static final int OFFLINE_CHECK_VERSION = 90001;
    public static final int OFFLINE_DOWNLOAD_UPDATE = 90002;
    public static final int OFFLINE_CHECK_MD5 = 90003;
    public static final int OFFLINE_WEBVIEW_DISPLAY = 90004;
    public static final int OFFLINE_PREPARE_COMPLETE = 90005;
    public static final int OFFLINE_COPY_ASSETS = 90006;

    public static final int SHOW_NEW_USER_REWARD_INTRO = 10004008;
    /** 点击悬浮球或者礼物，显示读页奖励美女弹窗 */
    public static final int SHOW_READER_PAGE_REWARD_DIALOG = 10004001;

    /**
     * 10004001–10004005 are contiguous, with the first one declared just above.
     */
    public static final int SHOW_READER_PAGE_REWARD_PART_ONE = 10004002;
    public static final int SHOW_READER_PAGE_REWARD_PART_TWO = 10004003;
    public static final int SHOW_READER_PAGE_REWARD_PART_THREE = 10004004;
    public static final int SHOW_READER_PAGE_REWARD_CLOSE_BTN = 10004005;

    /**
     * 0x10011, 0x10012 and 0x10013 are 65553, 65554 and 65555; 0x10013 is declared before 0x10012.
     */
    public static final int SHOW_REWARD_VIDEO_ADV = 0x10011;
    public static final int HIDE_REWARD_VIDEO_ADV_ENTRANCE = 0x10013;
    public static final int SHOW_REWARD_VIDEO_ADV_ENTRANCE = 0x10012;

    /**
     * 300020 is the highest of the 3000xx shelf codes.
     */
    public static final int MESSAGE_BOOKSHELF_FAIL_DEL_CLOUD_COMMIT = 300020;

    /**
     * 10004006 and 10004007 fill the gap between 10004005 and 10004008.
     */
    public static final int MESSAGE_OBTAIN_NEWUSER_BENEFIT_SUCCESS = 10004006;
    public static final int MESSAGE_OBTAIN_NEWUSER_BENEFIT_FAILED = 10004007;
    /** 通知缓存蒙版 */
    public static final int MESSAGE_NOTIFY_PAY_PAGE_ADV = 200112;
    /** 获取首字下沉章节数据 */
    public static final int MESSAGE_GET_FIRST_CHAPTER = 200119;

    /** 刷新页面蒙版状态 */
    public static final int MESSAGE_NOTIFY_LOCAL_END_PAGE_EXPOSURE = 200113;

    /** 保存浏览器下载记录成功 */
    public static final int MESSAGE_SAVE_APP_RECORD_SUCCESS = 200117;
    /** 保存浏览器下载记录失败 */
    public static final int MESSAGE_SAVE_APP_RECORD_FAILED = 200118;

    /** 获取广告奖励成功 */
    public static final int MESSAGE_OBTAIN_ADV_REWARD_SUCCESS = 200115;
    /** 获取广告奖励失败 */
    public static final int MESSAGE_OBTAIN_ADV_REWARD_FAILED = 200116;

    /**
     * 200115 is also MESSAGE_OBTAIN_ADV_REWARD_SUCCESS above, so the two compare equal wherever
     * codes are matched.
     */
    public static final int MESSAGE_MSG_TO_SIGNDETAILS = 200115;

    /** 不弹出推文蒙版 */
    public static final int MESSAGE_NOT_SHOW_PUSH_BOOK_DIALOG = 200120;

    /** 推文替换蒙版 */
    public static final int MESSAGE_SHOW_PUSH_BOOK_DIALOG = 200119;

    /**
     * 400011–400014 continue the 400000–400010 codes declared earlier and are declared in the
     * order 400012, 400011, 400013, 400014.
     */
    public static final int MESSAGE_MONTH_BUTTON_CLICK = 400012;
    // 标识监听包月自动续费的开关改变
    public static final int MESSAGE_MONTH_AUTO_PAY_SWITCH_CHANGE = 400011;
    /** 标识包月开通信息说明被点击 */
    public static final int MESSAGE_MONTH_INFO_CLICK = 400013;
    public static final int MESSAGE_MONTH_REFREH_TOP_VIEW = 400014;

    /**
     * 3037 and 3036 below fill the gap between 3035 and 3038 in the 30xx profile codes.
     */
    public static final int MESSAGE_MONTH_RETRY = 3037;

    public static final int MESSAGE_CHARGE_RETRY = 3036;
}
