/*
 * Stores advertisement display settings as key-value pairs through the BaseConfig put and get
 * helpers, all in the config file named by getConfigFileName. Each setting has a setter and a
 * getter that share one key constant, so a value written by one is read back by the other.
 * Timestamps are stored as longs, the popup count and obtain number as ints, and the close and
 * obtain times as strings.
 */
package com.qq.reader.adv.utils;

import android.content.Context;

import com.qq.reader.core.utils.BaseConfig;

public class AdvConfig extends BaseConfig {
    public static final String ADV_OPPO_APP_ADV_IS_SHOW = "adv_oppo_is_show";
    public static final String ADV_OPPO_APP_ADV_OBTAIN_NUM = "adv_oppo_obtain_num";
    public static final String ADV_OPPO_APP_ADV_OBTAIN_TIME = "adv_oppo_obtain_time";
    public static final String ADV_OPPO_SHOW_TIME = "adv_oppo_show_time";
    public static final String ADV_POPUP_FIRST_SHOWTIME_FOR_DAY = "adv_popup_first_showtime_for_day";
    public static final String ADV_POPUP_SHOW_COUNT_FOR_DAY = "adv_popup_show_count_for_day";
    public static final String BOOKSHELF_ADV_POPUP_FIRST_SHOWTIME_FOR_DAY = "bookshelf_adv_popup_first_showtime_for_day";
    public static final String BOOKSHELF_FIRST_SHOWTIME_FOR_DAY = "bookshelf_first_showtime_for_day";
    public static final String FLOATBALL_ADV_POPUP_FIRST_SHOWTIME_FOR_DAY = "floatball_adv_popup_first_showtime_for_day";
    public static final String SHOW_SPLASH_AD = "SHOW_SPLASH_AD";

    /**
     * The matching getters return 0 when the key was never stored, so callers see 0 until a show
     * time has been written.
     */
    public static void setAdvPopupFirstShowtimeForDayDate(Context ctx, long date) {
        putLong(getConfigFileName(), ADV_POPUP_FIRST_SHOWTIME_FOR_DAY, date);
    }

    public static long getAdvPopupFirstShowtimeForDayDate(Context ctx) {
        return getLong(getConfigFileName(), ADV_POPUP_FIRST_SHOWTIME_FOR_DAY, 0L);
    }

    public static void setBookShelfAdvFirstShowtime(Context ctx, long date) {
        putLong(getConfigFileName(), BOOKSHELF_ADV_POPUP_FIRST_SHOWTIME_FOR_DAY, date);
    }

    public static long getBookShelfAdvFirstShowtime(Context ctx) {
        return getLong(getConfigFileName(), BOOKSHELF_ADV_POPUP_FIRST_SHOWTIME_FOR_DAY, 0L);
    }

    public static void setFloatBallFirstShowtime(Context ctx, long date) {
        putLong(getConfigFileName(), FLOATBALL_ADV_POPUP_FIRST_SHOWTIME_FOR_DAY, date);
    }

    public static long getFloatBallFirstShowtime(Context ctx) {
        return getLong(getConfigFileName(), FLOATBALL_ADV_POPUP_FIRST_SHOWTIME_FOR_DAY, 0L);
    }

    public static void setBookshelfFirstShowtime(Context ctx, long date) {
        putLong(getConfigFileName(), BOOKSHELF_FIRST_SHOWTIME_FOR_DAY, date);
    }

    public static long getBookshelfFirstShowtime(Context ctx) {
        return getLong(getConfigFileName(), BOOKSHELF_FIRST_SHOWTIME_FOR_DAY, 0L);
    }

    /**
     * Uses the adType string itself as the key, so each reward-dialog type keeps its own time. A
     * type equal to one of the named key constants would share that entry.
     */
    public static void setAdRewardDialogFirstShowtime(Context ctx, String adType, long date) {
        putLong(getConfigFileName(), adType, date);
    }

    public static long getAdRewardDialogFirstShowtime(Context ctx, String adType) {
        return getLong(getConfigFileName(), adType, 0L);
    }

    public static void setAdvPopupShowCountForDayDate(Context ctx, int count) {
        putInt(getConfigFileName(), ADV_POPUP_SHOW_COUNT_FOR_DAY, count);
    }

    public static int getAdvPopupShowCountForDayDate(Context ctx) {
        return getInt(getConfigFileName(), ADV_POPUP_SHOW_COUNT_FOR_DAY, 0);
    }

    /**
     * Reads as true until false has been stored with setShowSplashAd.
     */
    public static boolean getShowSplashAd(Context ctx) {
        return getBoolean(getConfigFileName(), SHOW_SPLASH_AD, true);
    }

    public static void setShowSplashAd(Context ctx, boolean showSplash) {
        putBoolean(getConfigFileName(), SHOW_SPLASH_AD, showSplash);
    }

    /**
     * The close time is stored under the ADV_OPPO_SHOW_TIME key and read back by
     * getOppoAdvCloseTime.
     */
    public static void setOppoAdvCloseTime(String value) {
        putString(getConfigFileName(), ADV_OPPO_SHOW_TIME, value);
    }

    public static String getOppoAdvCloseTime() {
        return getString(getConfigFileName(), ADV_OPPO_SHOW_TIME, "");
    }

    /**
     * The obtain count and obtain time are separate entries, and nothing here resets one when the
     * other changes.
     */
    public static void setAdvObtainNum(int value) {
        putInt(getConfigFileName(), ADV_OPPO_APP_ADV_OBTAIN_NUM, value);
    }

    public static int getAdvObtainNum() {
        return getInt(getConfigFileName(), ADV_OPPO_APP_ADV_OBTAIN_NUM, 0);
    }

    public static void setAdvObtainTime(String value) {
        putString(getConfigFileName(), ADV_OPPO_APP_ADV_OBTAIN_TIME, value);
    }

    public static String getAdvObtainTime() {
        return getString(getConfigFileName(), ADV_OPPO_APP_ADV_OBTAIN_TIME, "");
    }

    /**
     * Every key in this class lives in the same SETTING file, so the keys must stay distinct
     * within it.
     */
    private static final String getConfigFileName() {
        return "SETTING";
    }
}
