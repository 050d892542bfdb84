/*
 * Keeps the reader's ad-placement and ad-display settings as separate keys in one named store,
 * written and read through the static putX/getX helpers inherited from BaseConfig. Each setter
 * writes straight to its key, and each getter passes a fallback for when nothing was stored: -1
 * for the int and long values, false for most flags, true for show-all, and an empty string for
 * the last menu day. The adBook static field is separate from the stored current-is-ad-book value
 * and is never written to the store, so the two can disagree.
 */
package ad.config;

import com.qq.reader.core.utils.BaseConfig;

public class AdConfigPrefs extends BaseConfig {
  /**
   * Store name passed with every key; all reads and writes in this class go through this one
   * store, so renaming it would make every getter fall back to its default for values saved
   * earlier.
   */
  private final static String FILE_NAME = "AD_LOGIC_SETTING";
  // 插入位置
  private final static String PREFS_AD_DATA_PAGE_LOCATION = "ad_config_data_page_location";
  // 插入段落
  private final static String PREFS_AD_DATA_PARAGRAPH_LOCATION = "ad_config_data_paragraph_location";
  // 是否是广告书
  private final static String PREFS_AD_DATA_CUR_IS_AD_BOOK = "ad_config_data_cur_is_ad_book";
  // 充值信息的章节位置
  private final static String PREFS_AD_DATA_PAY_INFO_VIEW_CHAPTER_NUM = "ad_config_data_pay_info_view_chapter_num";
  /**
   * Long value kept by setDisableAdTime; getDisableAdTime returns -1 when it has never been set.
   */
  private final static String PREFS_AD_CONFIG_DISABLE_AD_TIME = "ad_config_disable_ad_time";
  // 菜单最后一次本地展示日期
  private final static String PREFS_AD_DATA_MENU_LOCAL_LAST_SHOW_DAY = "ad_config_data_menu_local_last_show_day";
  /**
   * Companion long to the disable-ad time, also defaulting to -1 on read; this class stores both
   * values without relating them.
   */
  private final static String PREFS_AD_CONFIG_DISABLE_AD_UP_TIME = "ad_config_disable_ad_up_time";
  /**
   * Memory-only flag: being public and static, it can be changed directly as well as through
   * setAdBook, and it starts false with each new class load.
   */
  public static boolean adBook;
  private final static String PREFS_AD_DATA_CUR_BOOK_MAX_FREE_CHAPTERS = "ad_config_data_cur_book_max_free_chapters";
  private final static String PREFS_AD_DATA_INSERT_PAGE_SPAN = "ad_config_data_insert_page_span";
  // 是否展示通知
  private final static String PREFS_AD_DATA_NOTICE = "ad_config_data_notice";
  // 是否展示底部广告
  private final static String PREFS_READ_BOTTOM_AD = "read_bottom_ad";
  // 是否展示奖励广告
  private final static String PREFS_READ_REWAED_AD = "read_reward_ad";
  // 是否全量展示广告
  private final static String PREFS_SHOW_ALL_ADV = "ad_config_show_all_adv";

  public static boolean isAdBook() {
    return adBook;
  }

  public static void setAdBook(boolean isAdBook) {
    AdConfigPrefs.adBook = isAdBook;
  }

  public static void setPageLocation(int pageLocation) {
    putInt(FILE_NAME, PREFS_AD_DATA_PAGE_LOCATION, pageLocation);
  }

  public static int getPageLocation() {
    // A -1 result means no location has been stored, which lets callers tell it apart from a
    // stored 0.
    return getInt(FILE_NAME, PREFS_AD_DATA_PAGE_LOCATION, -1);
  }

  public static void setCurIsAdBook(boolean isAdBook) {
    putBoolean(FILE_NAME, PREFS_AD_DATA_CUR_IS_AD_BOOK, isAdBook);
  }

  public static boolean getCurIsAdBook() {
    return getBoolean(FILE_NAME, PREFS_AD_DATA_CUR_IS_AD_BOOK, false);
  }

  public static void setParagraphLocation(int paragraphLocation) {
    putInt(FILE_NAME, PREFS_AD_DATA_PARAGRAPH_LOCATION, paragraphLocation);
  }

  public static int getParagraphLocation() {
    return getInt(FILE_NAME, PREFS_AD_DATA_PARAGRAPH_LOCATION, -1);
  }

  public static void setPayInfoViewChapterNum(int num) {
    putInt(FILE_NAME, PREFS_AD_DATA_PAY_INFO_VIEW_CHAPTER_NUM, num);
  }

  public static int getPayInfoViewChapterNum() {
    return getInt(FILE_NAME, PREFS_AD_DATA_PAY_INFO_VIEW_CHAPTER_NUM, -1);
  }

  public static void setDisableAdTime(long time) {
    putLong(FILE_NAME, PREFS_AD_CONFIG_DISABLE_AD_TIME, time);
  }

  public static long getDisableAdTime() {
    return getLong(FILE_NAME, PREFS_AD_CONFIG_DISABLE_AD_TIME, -1);
  }

  public static void setMenuLocalLastShowDay(String date) {
    putString(FILE_NAME, PREFS_AD_DATA_MENU_LOCAL_LAST_SHOW_DAY, date);
  }

  public static String getMenuLocalLastShowDay() {
    // Returns an empty string, not null, when no day has been stored.
    return getString(FILE_NAME, PREFS_AD_DATA_MENU_LOCAL_LAST_SHOW_DAY, "");
  }

  public static void setDisableAdUpTime(long time) {
    putLong(FILE_NAME, PREFS_AD_CONFIG_DISABLE_AD_UP_TIME, time);
  }

  public static long getDisableAdUpTime() {
    return getLong(FILE_NAME, PREFS_AD_CONFIG_DISABLE_AD_UP_TIME, -1);
  }

  public static void setCurBookMaxFreeChapters(int num) {
    putInt(FILE_NAME, PREFS_AD_DATA_CUR_BOOK_MAX_FREE_CHAPTERS, num);
  }

  public static int getCurBookMaxFreeChapters() {
    return getInt(FILE_NAME, PREFS_AD_DATA_CUR_BOOK_MAX_FREE_CHAPTERS, -1);
  }

  public static void setInsertPageSpan(int pageSpan) {
    putInt(FILE_NAME, PREFS_AD_DATA_INSERT_PAGE_SPAN, pageSpan);
  }

  public static int getInsertPageSpan() {
    return getInt(FILE_NAME, PREFS_AD_DATA_INSERT_PAGE_SPAN, -1);
  }

  public static void setNoticeEnabled(boolean enabled) {
    putBoolean(FILE_NAME, PREFS_AD_DATA_NOTICE, enabled);
  }

  public static boolean isNoticeEnabled() {
    return getBoolean(FILE_NAME, PREFS_AD_DATA_NOTICE, false);
  }

  public static void setReadBottomAd(boolean enabled) {
    putBoolean(FILE_NAME, PREFS_READ_BOTTOM_AD, enabled);
  }

  public static boolean isReadBottomAd() {
    return getBoolean(FILE_NAME, PREFS_READ_BOTTOM_AD, false);
  }

  public static boolean isReadRewardAd() {
    return getBoolean(FILE_NAME, PREFS_READ_REWAED_AD, false);
  }

  public static boolean isShowAllAdv() {
    // Unlike the other flags this one defaults to true, so all ads count as enabled until
    // setShowAllAdv(false) is stored.
    return getBoolean(FILE_NAME, PREFS_SHOW_ALL_ADV, true);
  }

  public static void setShowAllAdv(boolean isShowAll) {
    putBoolean(FILE_NAME, PREFS_SHOW_ALL_ADV, isShowAll);
  }
}
