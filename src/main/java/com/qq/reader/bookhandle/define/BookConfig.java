/*
 * Reads and writes book settings through the static getters and putters inherited from BaseConfig,
 * with every key going to the store named SETTING. The stored server time is also cached in the
 * public field serverData, which is loaded once when the class initializes and refreshed by
 * setServerCurrentTime. convertTime formats a timestamp against the stored server time. The
 * red-point count accumulates across calls, and the new-book list grows as a comma-separated
 * string of timestamped entries.
 */
package com.qq.reader.bookhandle.define;

import android.content.Context;

import com.qq.reader.bookhandle.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.BaseConfig;

import java.util.Calendar;

public class BookConfig extends BaseConfig {
  public static final String SETTING = "SETTING";
  public static final String NUM_OF_RED_POINT = "NUM_OF_RED_POINT";
  /**
   * Held in seconds (86400), so convertTime multiplies it by 1000 before comparing it with
   * millisecond timestamps.
   */
  private static final long DAY_INTERVAL_s = 24 * 60 * 60;// 一天的时间间隔
  private static final String SERVERCURRENTTIME = "ServerCurrentTime";
  /**
   * Holds 0 until a server time has been saved, and setServerCurrentTime keeps it equal to the
   * stored value.
   */
  public static long serverData = getServerCurrentTime(BaseApplication.Companion.getINSTANCE());
  public static final String CLOUD_BOOKLIST_NEW_AUDIO_VERSION_FIRST_UPDATE = "cloud_booklist_new_audio_version_first_update";

  public static boolean getCloudBookListNewAudioVersionFirstUpdate(Context context) {
    // Defaults to true until a value is written, so the first read on a fresh store returns true.
    return getBoolean(getConfigFileName(), CLOUD_BOOKLIST_NEW_AUDIO_VERSION_FIRST_UPDATE, true);
  }

  public static void setCloudBookListNewAudioVersionFirstUpdate(Context context, boolean value) {
    putBoolean(getConfigFileName(), CLOUD_BOOKLIST_NEW_AUDIO_VERSION_FIRST_UPDATE, value);
  }

  public static long getServerCurrentTime(Context context) {
    return getLong(getConfigFileName(), SERVERCURRENTTIME, 0l);
  }

  public static void setServerCurrentTime(Context context, long time) {
    // The cached field changes before the write, so readers of serverData see the new time at
    // once.
    serverData = time;
    putLong(getConfigFileName(), SERVERCURRENTTIME, time);
  }

  /**
   * Formats a millisecond timestamp in the default time zone as hour:minute, with a month-and-day
   * prefix taken from string resources. For example, with a stored server time of 0, any
   * present-day modify exceeds 86,400,000 ms, so the prefix appears. Exceptions are printed, and
   * the partly built string is returned.
   */
  public static String convertTime(long modify) {
    StringBuffer modifyTime = new StringBuffer();
    try {
      Calendar nowCal = Calendar.getInstance();
      nowCal.setTimeInMillis(modify);
      // Month and day are shown only when modify exceeds the stored server time by at least
      // one day (DAY_INTERVAL_s in ms). Otherwise only hour:minute is shown.
      if (modify - getServerCurrentTime(BaseApplication.Companion.getINSTANCE()) >= DAY_INTERVAL_s * 1000) {// 不是一天的
        // Calendar.MONTH counts from 0, so January becomes 1.
        int mon = nowCal.get(Calendar.MONTH) + 1;
        int day = nowCal.get(Calendar.DAY_OF_MONTH);
        modifyTime.append(mon).append(CommonUtility.getStringById(R.string.common_month)).append(day)
            .append(CommonUtility.getStringById(R.string.common_day)).append(" ");
      }
      nowCal.get(Calendar.AM_PM);
      int hour = nowCal.get(Calendar.HOUR_OF_DAY);
      int minute = nowCal.get(Calendar.MINUTE);
      modifyTime.append(hour).append(":");
      // Minutes below ten are zero-padded, so 9:05 shows as "9:05".
      if (minute < 10) {
        modifyTime.append("0");
      }
      modifyTime.append(minute);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return modifyTime.toString();
  }
  // 在线听书播放时长
  public final static String AUDIO_ONLINE_PLAY_MILLIS = "audio_online_play_millis";

  /**
   * These audio setters overwrite the stored total rather than adding to it, and each getter
   * returns 0 before any write.
   */
  public static void setAudioOnlinePlayMillis(long millis){
    putLong(SETTING, AUDIO_ONLINE_PLAY_MILLIS, millis);
  }

  public static long getAudioOnlinePlayMillis(){
    return getLong(SETTING, AUDIO_ONLINE_PLAY_MILLIS, 0L);
  }

  // 离线听书播放时长
  public final static String AUDIO_OFFLINE_PLAY_MILLIS = "audio_offline_play_millis";

  public static void setAudioOfflinePlayMillis(long millis){
    putLong(SETTING, AUDIO_OFFLINE_PLAY_MILLIS, millis);
  }

  public static long getAudioOfflinePlayMillis(){
    return getLong(SETTING, AUDIO_OFFLINE_PLAY_MILLIS, 0L);
  }

  // 听书总播放时长
  public final static String AUDIO_PLAY_MILLIS = "audio_play_millis";

  public static void setAudioPlayMillis(long millis){
    putLong(SETTING, AUDIO_PLAY_MILLIS, millis);
  }

  public static long getAudioPlayMillis(){
    return getLong(SETTING, AUDIO_PLAY_MILLIS, 0L);
  }

  public static int getRedPointNum(Context context) {
    return getInt(SETTING, NUM_OF_RED_POINT, 0);
  }

  /**
   * A positive num is added to the stored count, while zero or a negative num resets it. For
   * example, stored 3 plus num 2 gives 5, and num -1 gives 0.
   */
  public static void setRedPointNum(Context context, int num) {
    if (num <= 0) {
      putInt(SETTING, NUM_OF_RED_POINT, 0);
    } else {
      putInt(SETTING, NUM_OF_RED_POINT, getRedPointNum(context) + num);
    }
  }

  // 存出新书的IDS。格式为：111111_12345,显示是否是新书
  private static final String BOOKIDS_NEW = "BOOKIDS_NEW";
  private static final String SEP = ",";

  public static String getBookIdsNew() {
    return getString(getConfigFileName(), BOOKIDS_NEW, "");
  }

  /**
   * A null value clears the list. Otherwise "<millis>_<value>" is added to the older entries,
   * unless value already has an entry. So "100_123" plus "456" gives "100_123,<now>_456", while
   * "123" leaves it as it is.
   */
  public static void setBookIdsNew(String value) {
    if (value == null) {
      putString(getConfigFileName(), BOOKIDS_NEW, "");
    } else {
      StringBuffer idtoAdd = new StringBuffer();
      String idsNew = getBookIdsNew();
      // An empty stored list skips the separator, so the first entry has no leading comma.
      if (idsNew != null && idsNew.length() > 0) {
        // Appending SEP to both sides anchors the match at the end of an entry, including the last
        // one. For example, with "100_123" stored, the value "12" searches for "_12," in
        // "100_123," and finds nothing, so it is added.
        if ((idsNew + SEP).indexOf("_" + value + SEP) != -1) {
          return;
        }
        idtoAdd.append(idsNew).append(SEP);
      }
      idtoAdd.append(System.currentTimeMillis()).append("_").append(value);
      putString(getConfigFileName(), BOOKIDS_NEW, idtoAdd.toString());
    }
  }

  private static String getConfigFileName() {
    return SETTING;
  }
}
