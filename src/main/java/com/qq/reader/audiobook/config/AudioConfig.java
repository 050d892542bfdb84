/*
 * Static accessors over the BaseConfig store, keeping both values under the SETTING group: a flag
 * for the first showing of the play float window and a saved total time for failed reports.
 */
package com.qq.reader.audiobook.config;

import com.qq.reader.core.utils.BaseConfig;

/**
 * 所有本地配置文件类
 * 注意：登陆信息绝对不要使用SharePerference进行保存
 * 
 */
public class AudioConfig extends BaseConfig {
    public static final String SETTING = "SETTING";
    public static final String IS_FIRST_SHOW_PLAY_FLOAT_WINDOW = "is_first_show_play_float_window";
    public static final String REPORT_FAILED_TOTAL_TIME = "report_failed_total_time";

    public static void setShowPlayFloatWindow(boolean isShow) {
        AudioConfig.putBoolean(SETTING, IS_FIRST_SHOW_PLAY_FLOAT_WINDOW, isShow);
    }

    public static boolean isFirstShowPlayFloatWindow() {
        // Defaults to true when nothing was saved, so the first call reports a first showing.
        return AudioConfig.getBoolean(SETTING, IS_FIRST_SHOW_PLAY_FLOAT_WINDOW, true);
    }

    public static void saveReportFailedTotalTime(long totalTime) {
        AudioConfig.putLong(SETTING, REPORT_FAILED_TOTAL_TIME, totalTime);
    }

    public static long getReportFailedTotalTime() {
        // Returns 0 when nothing has been saved.
        return AudioConfig.getLong(SETTING, REPORT_FAILED_TOTAL_TIME, 0);
    }
}
