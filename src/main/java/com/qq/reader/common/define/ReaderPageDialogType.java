/*
 * Holds integer ids for reader-page dialogs, grouped by hundreds: the 300s for online-book prompts
 * and skin alerts, 400 for the cloud switch, the 500s for read failures, the 600s for
 * identification, purchase and pay errors, the 700s for download results and comment deletion, the
 * 800s for loading, obtain and cache notices, and the 900s for the new-user reward and pay
 * education. Every value is distinct, so a single switch can dispatch on them.
 */
package com.qq.reader.common.define;

public class ReaderPageDialogType {

    public final static int DIALOG_BOOK_ONLINE_VIP = 300;

    public final static int DIALOG_BOOK_ONLINE_LOGIN_VIP = 301;

    public final static int DIALOG_BOOK_ONLINE_DRM = 302;

    public final static int DIALOG_BOOK_ONLINE_NEED_LOGIN = 303;

    public final static int DIALOG_BOOK_ONLINE_TOSHELF = 304;

    public final static int DIALOG_BOOK_ONLINE_TOSHELF_WITH_COMMENT = 305;

    public final static int DIALOG_BOOK_ONLINE_CHAPTER_BUY = 306;

    public final static int DIALOG_BOOK_ONLINE_EPUB_FONT_DOWNLOAD = 307;

    public final static int DIALOG_BOOK_ONLINE_AUTO_PAY_NOTIFY = 308;

    public final static int DIALOG_BOOK_ONLINE_TOSHELF_WITH_GUIDE = 309;

    /**
     * The skin alerts occupy 320 to 323 but are declared as 320, 323, 322, 321, so each one is
     * identified by its value, not its position.
     */
    public final static int DIALOG_SKIN_DOWNLOAD_ALERT = 320; // 皮肤点击正文页面阅读设置-字体缩放右侧新样式字体时，点击进行在线下载提示弹窗

    public final static int DIALOG_SKIN_DELETE_ALERT = 323; // 皮肤点击正文页面阅读设置-字体缩放右侧已下载字体选择，点击进行删除操作时，弹窗提示，当前该字体在使用，无法删除。

    public final static int DIALOG_SKIN_RECHARGE_ALERT = 322; // 皮肤中Vip皮肤点击,弹出充值皮肤的弹窗,若非vip,会提示是否尝试试读

    public final static int DIALOG_SKIN_BUY_ALERT = 321; // 皮肤点击在正文页面阅读设置-字体缩放右侧VIP字体选择，点击进行在线下载，弹出提示VIP购买的弹窗

    public final static int DIALOG_READ_FAILED = 500;

    public final static int DIALOG_ONLINE_READ_FAILED = 501;

    public final static int DIALOG_EPUB_FILE_ERROR = 502;

    /**
     * The 600s block is also out of numeric order, running 605, 604 and 606 before 600, so look up
     * these ids by value.
     */
    public final static int DIALOG_CLOUD_DOWNLOAD = 605;

    public final static int DIALOG_NO_LOGIN = 604;

    public final static int DIALOG_BUY_BOOK = 606;

    public final static int DIALG_PAY_FAILED = 607;

    public final static int DIALG_PAY_NEED_CHARGE = 608;

    public final static int DIALOG_IDENTIFY_COMMON_ERROR = 600;

    public final static int DIALOG_IDENTIFY_NET_ERROR = 601;

    public final static int DIALOG_IDENTIFY_IMEI_FULL = 602;

    public final static int DIALOG_IDENTIFY_UIN_NO_BUY = 603;

    public final static int DIALOG_BUY_CHAPTER = 609;

    public final static int DIALOG_RENT_BOOK = 610;

    public final static int DIALOG_NET_SWITCH_NOTE = 611;

    public final static int DIALOG_CHAPTER_CONTENT_CHANGED = 612;

    /**
     * 400 is the only value in its hundred.
     */
    public final static int DIALOG_BOOK_CHANGE = 400; // 云端切换

    /** 书籍购买成功弹书籍下载窗口 **/
    public final static int DIALG_BOOKDOWNLOAD_COMPLETE = 701;
    public final static int DIALG_BOOKDOWNLOAD_FAILED = 702;

    public final static int DIALOG_DELETE_COMMENT = 703;
    /**
     * Although 802 is declared beside 703, it belongs to the 800s range together with 800, 801,
     * 803 and 805.
     */
    public final static int DIALOG_LOAD_CHAPTERS_FAILED = 802;

    public final static int DIALOG_SHOW_OBTAIN_RESULT = 800;

    //用户首次充值打折弹窗Dialog
    public final static int DIALOG_SHOW_GET_NEW_USER_REWARD = 900;

    //新用户第一次购买付费弹窗展示权限信息
    public final static int DIALOG_SHOW_PERMISSION_INFO = 801;

    //新用户第一次购买付费，用户教育弹窗dialog
    public final static int DIALG_PAY_EDUCATION = 901;
    public final static int DIALOG_CHAPTER_CACHE_OUTDATE = 803;

    public final static int DIALOG_PLAYER_TIME = 805;
}
