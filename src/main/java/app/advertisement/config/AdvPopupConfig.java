/*
 * Persists advertisement popup and splash settings as key/value pairs in the store named by
 * getConfigFileName, through the BaseConfig put and get helpers, and also keeps one in-memory
 * on/off flag. Daily first and last show times, the daily show count, and the bookshelf and
 * floatball times each use a separate key, so callers must pair each setter with the getter for
 * the same key. Unset long and int values read as 0, so a time of 0 means nothing was recorded.
 */
package app.advertisement.config;

import android.content.Context;

import com.qq.reader.core.utils.BaseConfig;

/**
 * 广告配置类
 */

public class AdvPopupConfig extends BaseConfig {
  /**
   * Held only in memory and never written to the store, so it is true again at each process start
   * until setEnabled changes it.
   */
  public static boolean enabled = true;
  public static void setAdvPopupFirstShowTimeForDay(Context context, long time) {
    putLong(getConfigFileName(), "adv_popup_first_showtime_for_day", time);
  }

  public static void setAdvPopupLastShowTimeForDay(Context context, long time) {
    putLong(getConfigFileName(), "adv_popup_last_showtime_for_day", time);
  }
  public static void setBookshelfAdvPopupFirstShowTimeForDay(Context context, long time) {
    putLong(getConfigFileName(), "bookshelf_adv_popup_first_showtime_for_day", time);
  }
  public static void setFloatballAdvPopupFirstShowTimeForDay(Context context, long time) {
    putLong(getConfigFileName(), "floatball_adv_popup_first_showtime_for_day", time);
  }

  public static long getBookshelfAdvPopupFirstShowTimeForDay(Context context) {
    return getLong(getConfigFileName(), "bookshelf_adv_popup_first_showtime_for_day", 0L);
  }
  public static long getFloatballAdvPopupFirstShowTimeForDay(Context context) {
    return getLong(getConfigFileName(), "floatball_adv_popup_first_showtime_for_day", 0L);
  }

  public static String getConfigFileName() {
    return "SETTING";
  }

  public static boolean getShowSplashAd(Context context) {
    // Defaults to true, so the splash ad shows until setShowSplashAd(false) has been stored.
    return getBoolean(getConfigFileName(), "SHOW_SPLASH_AD", true);
  }

  public static long getAdvPopupFirstShowTimeForDay(Context context) {
    return getLong(getConfigFileName(), "adv_popup_first_showtime_for_day", 0L);
  }

  public static long getAdvPopupLastShowTimeForDay(Context context) {
    return getLong(getConfigFileName(), "adv_popup_last_showtime_for_day", 0L);
  }

  public static int getAdvPopupShowCountForDay(Context context) {
    return getInt(getConfigFileName(), "adv_popup_show_count_for_day", 0);
  }

  public static void setBookshelfFirstShowTimeForDay(Context context, long time) {
    putLong(getConfigFileName(), "bookshelf_first_showtime_for_day", time);
  }

  public static long getBookshelfFirstShowTimeForDay(Context context) {
    return getLong(getConfigFileName(), "bookshelf_first_showtime_for_day", 0L);
  }

  /**
   * Generic accessors for any caller-chosen key in the same store; reading a key that was never
   * written returns 0.
   */
  public static void setLongValue(Context context,String key, long value) {
    putLong(getConfigFileName(), key, value);
  }

  public static long getLongValue(Context context,String key) {
    return getLong(getConfigFileName(), key, 0L);
  }

  public static void setAdvPopupShowCountForDay(Context context, int count) {
    putInt(getConfigFileName(), "adv_popup_show_count_for_day", count);
  }

  public static void setShowSplashAd(Context context, boolean show) {
    putBoolean(getConfigFileName(), "SHOW_SPLASH_AD", show);
  }

  public static void setAdvOppoObtainNum(int num){
    putInt(getConfigFileName(),"adv_oppo_obtain_num", num);
  }

  public static void setAdvOppoObtainTime(String date){
    putString(getConfigFileName(),"adv_oppo_obtain_time", date);
  }

  public static void setEnabled(boolean enable){
    enabled = enable;
  }

  public static boolean getEnabled(){
    return enabled;
  }
}
