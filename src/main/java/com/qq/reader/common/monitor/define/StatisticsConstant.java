/*
 * Holds process-wide statistics settings: two non-final static fields that any class can read and
 * overwrite, VIP page origin codes stored as decimal strings, and an int log type code.
 */
package com.qq.reader.common.monitor.define;

public class StatisticsConstant {
    public static long READ_LOCALTIME = 0; //读者端所有页面统一
    /**
     * 是否已经有上报成功的唤醒上报
     */
    public static boolean hasReportStart = false;

    /**
     * As strings, origin codes compare as text rather than numbers, so "10" sorts before "2".
     */
    public static final String VIP_PAGE_ORIGIN_1 = "1";
    public static final String VIP_PAGE_ORIGIN_2 = "2";
    public static final String VIP_PAGE_ORIGIN_3 = "3";
    public static final String VIP_PAGE_ORIGIN_4 = "4";
    public static final String VIP_PAGE_ORIGIN_5 = "5";
    public static final String VIP_PAGE_ORIGIN_6 = "6";
    public static final String VIP_PAGE_ORIGIN_7 = "7";
    public static final String VIP_PAGE_ORIGIN_8 = "8";
    public static final String VIP_PAGE_ORIGIN_9 = "9";//设置
    public static final String VIP_PAGE_ORIGIN_10 = "10";//第一章
    public static final String VIP_PAGE_ORIGIN_12 = "12";//悬浮球

    public static final int READTIME_LOG_TYPE = 101; //日志上报类型 阅读时长
}
