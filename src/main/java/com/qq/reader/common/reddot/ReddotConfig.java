/*
 * Static accessors over the base config store for red-dot state: push message tags kept as bits of
 * one int, clicked flags and request times for the activity zone and today's task, a message-item
 * flag, and free-form strings in the separate "SP_NAME_REDDOT" store. The add, remove and test
 * methods for tags only act on tags 1 and 2.
 */
package com.qq.reader.common.reddot;

import android.content.Context;

import com.qq.reader.core.utils.BaseConfig;

public class ReddotConfig extends BaseConfig
{
  public static final String MESSAGEREDDOTITEM = "MessageReddotItem";
  public static final String QQREADER_PUSH_MESSAGE_TAG = "QQREADER_PUSH_MESSAGE_TAG";
  public static final String SETTING = "SETTING";
  public static final String SP_NAME = "SP_NAME_REDDOT";
  /**
   * This flag and the next are held only in memory, not in the store, so each new process starts
   * them at false.
   */
  public static boolean isShowNewPluginTip = false;
  public static boolean showDiscoveryTip = false;

  /**
   * ORs a known tag into the stored mask and ignores any tag other than 1 or 2; e.g. stored 1 with
   * tag 2 saves 3, and adding a tag already set leaves the mask unchanged.
   */
  public static void addPushMessageTag(Context context, int tag)
  {
    // j and knownTag end nonzero only when tag is 1 or 2.
    int j = 0;
    if (tag == 1)
      j = 1;
    int knownTag = j;
    if (tag == 2)
      knownTag = 1;
    if (knownTag != 0)
    {
      j = getInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", 0);
      putInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", tag | j);
    }
  }

  public static boolean getActivityZoneClicked()
  {
    return getBoolean("SETTING", "activity_zone_clicked", false);
  }

  public static long getActivityZoneRequestTime()
  {
    return getLong("SETTING", "activity_zone_time", 0L);
  }

  /**
   * Reads from the separate red-dot store rather than "SETTING"; null is passed as the default for
   * a missing key.
   */
  public static String getReddotDataSP(Context context, String key)
  {
    return getString("SP_NAME_REDDOT", key, null);
  }

  public static boolean getShowMessageReddotItem(Context context)
  {
    return getBoolean("SETTING", "MessageReddotItem", false);
  }

  public static boolean getTodayTaskClicked()
  {
    return getBoolean("SETTING", "today_task_clicked", false);
  }

  public static long getTodayTaskRequestTime()
  {
    return getLong("SETTING", "today_task_time", 0L);
  }

  /**
   * True when bit 2 or bit 1 of the stored mask is set; any other bits are not checked, so a
   * stored 4 returns false.
   */
  public static boolean isExitAnyPushMessageTag(Context context)
  {
    int storedTags = getInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", 0);
    if ((storedTags & 0x2) == 2)
      return true;
    return (storedTags & 0x1) == 1;
  }

  /**
   * Tests whether the given known bit is set; any tag other than 1 or 2, such as 3, returns false
   * without checking the mask.
   */
  public static boolean isExitPushMessageTag(Context context, int tag)
  {
    int storedTags = getInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", 0);
    if ((tag == 1) || (tag == 2))
      return (storedTags & tag) == tag;
    return false;
  }

  /**
   * tag ^ 0xFFFFFFFF is the bitwise complement, so the AND clears just that bit; e.g. stored 3
   * with tag 1 saves 2, and clearing an unset bit leaves the mask unchanged.
   */
  public static void removePushMessageTag(Context context, int tag)
  {
    int j = 0;
    if (tag == 1)
      j = 1;
    int knownTag = j;
    if (tag == 2)
      knownTag = 1;
    if (knownTag != 0)
    {
      j = getInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", 0);
      putInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", (tag ^ 0xFFFFFFFF) & j);
    }
  }

  public static void saveReddotDataSP(Context context, String key, String value)
  {
    putString("SP_NAME_REDDOT", key, value);
  }

  public static void setActivityZoneClicked(boolean clicked)
  {
    putBoolean("SETTING", "activity_zone_clicked", clicked);
  }

  public static void setActivityZoneRequestTime(long time)
  {
    putLong("SETTING", "activity_zone_time", time);
  }

  public static void setShowMessageReddotItem(Context context, boolean show)
  {
    putBoolean("SETTING", "MessageReddotItem", show);
  }

  public static void setTodayTaskClicked(boolean clicked)
  {
    putBoolean("SETTING", "today_task_clicked", clicked);
  }

  public static void setTodayTaskRequestTime(long time)
  {
    putLong("SETTING", "today_task_time", time);
  }
}
