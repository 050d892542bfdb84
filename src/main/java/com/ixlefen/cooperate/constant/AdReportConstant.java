/*
 * Collects the constants an ad-statistics report is built from: query-parameter names, integer
 * event codes, ID prefixes that pair one to one with those codes, and click codes that mirror
 * AdExt1Type. Unlike the sibling constant interfaces, this is a class whose fields are all public
 * static final.
 */
package com.ixlefen.cooperate.constant;

/**
 * URL通用字段参数
 */
public class AdReportConstant {
    // URL里的参数Key
    public static final String KEY_STAT_APP_ID = "appid";
    /**
     * Each key is the literal parameter name, so changing a value changes that field's name in
     * every report built with it.
     */
    public static final String KEY_STAT_BID = "bid";
    public static final String KEY_STAT_POS = "pos";
    public static final String KEY_STAT_EXT1 = "ext1";
    public static final String KEY_STAT_EXT2 = "ext2";
    public static final String KEY_STAT_EXT3 = "ext3";
    public static final String KEY_STAT_SUC = "suc";
    public static final String KEY_STAT_FINISH = "finish";
    public static final String KEY_STAT_ERRCODE = "errcode";
    public static final String KEY_STAT_ERRMSG = "errmsg";
    public static final String KEY_STAT_TIME = "time";
    public static final String KEY_STAT_STRATEGY_ID = "strategyid";
    public static final String KEY_STAT_POS_ID = "posid";
    public static final String KEY_STAT_AD_TYPE = "adtype";
    /**
     * 自投返回广告的uuid
     */
    public static final String KEY_STAT_FD_ADID = "fd_adid";

    // 可能会用到的常量类型，TYPE后面对应URL
    public static final int TYPE_STAT_REQUEST = 4444;
    /**
     * Codes are bare ints with no range check, and all of them are distinct; each pairs with
     * exactly one STAT_ID_ prefix below, for example TYPE_STAT_FAIL 1111 with STAT_ID_FAIL.
     */
    public static final int TYPE_STAT_RESPONSE = 5555;

    public static final int TYPE_STAT_FAIL = 1111;
    public static final int TYPE_STAT_SHOWN = 3233;
    public static final int TYPE_STAT_CLICK = 2333;

    public static final int TYPE_STAT_SHOW_CALLBACK = 7777;
    public static final int TYPE_STAT_CLICK_CALLBACK = 8888;

    public static final int TYPE_STAT_VIDEO_LOAD_TIME = 6666;

    /**
     * The download, download-success, install and JILI_SHOW codes run consecutively from 9000 to
     * 9003.
     */
    public static final int TYPE_STAT_DOWNLOAD = 9000;
    public static final int TYPE_STAT_DOWNLOAD_SUCCESS = 9001;
    public static final int TYPE_STAT_INSTALL = 9002;
    public static final int TYPE_STAT_JILI_SHOW = 9003;

    // 当TYPE一样的情况下，URL不一样
    public static final String STAT_ID_REQUEST = "ad_request_"; // TYPE_STAT_REQUEST
    public static final String STAT_ID_RETURN = "ad_return_"; // TYPE_STAT_RESPONSE
    public static final String STAT_ID_FAIL = "ad_fail_"; // TYPE_STAT_FAIL
    public static final String STAT_ID_SHOWN = "ad_shown_"; // TYPE_STAT_SHOWN
    public static final String STAT_ID_SHOWN_CALLBACK = "ad_shown_callback_"; // TYPE_STAT_SHOW_CALLBACK
    public static final String STAT_ID_CLICK = "ad_click_"; // TYPE_STAT_CLICK
    public static final String STAT_ID_CLICK_CALLBACK = "ad_click_callback_"; // TYPE_STAT_CLICK_CALLBACK
    public static final String STAT_ID_VIDEO_LOAD_TIME = "ad_time_"; // TYPE_STAT_VIDEO_LOAD_TIME
    public static final String STAT_ID_DOWNLOAD = "ad_download_"; // TYPE_STAT_DOWNLOAD
    public static final String STAT_ID_DOWNLOAD_SUCCESS = "ad_download_success_"; // TYPE_STAT_DOWNLOAD_SUCCESS
    public static final String STAT_ID_INSTALL = "ad_install_"; // TYPE_STAT_INSTALL
    public static final String STAT_ID_JILI_SHOW = "ad_jilishown_"; // TYPE_STAT_JILI_SHOW


    //这里是对接视频的点击
    public static final int STAT_CLICK_CODE_TEL = AdExt1Type.AD_EXT1_TYPE_CALL; //打电话
    public static final int STAT_CLICK_CODE_DOWNLOAD = AdExt1Type.AD_EXT1_TYPE_DOWNLOAD; //点击下载
    public static final int STAT_CLICK_CODE_EMAIL = AdExt1Type.AD_EXT1_TYPE_EMAIL; //email
    public static final int STAT_CLICK_CODE_MSG = AdExt1Type.AD_EXT1_TYPE_MESSAGE; //短信
    public static final int STAT_CLICK_CODE_VIDEO = AdExt1Type.AD_EXT1_TYPE_VIDEO; //播放视频
    public static final int STAT_CLICK_CODE_CALENDAR = AdExt1Type.AD_EXT1_TYPE_CALENDAR; //添加日历
    public static final int STAT_CLICK_CODE_EXTAND = AdExt1Type.AD_EXT1_TYPE_EXPAND; //展开
    public static final int STAT_CLICK_CODE_JUMP = AdExt1Type.AD_EXT1_TYPE_PAGE; //跳转
}
