package com.qq.reader.common.reddot;

import android.content.Context;

import com.qq.reader.core.utils.BaseConfig;

public class ReddotConfig extends BaseConfig
{
  public static final String MESSAGEREDDOTITEM = "MessageReddotItem";
  public static final String QQREADER_PUSH_MESSAGE_TAG = "QQREADER_PUSH_MESSAGE_TAG";
  public static final String SETTING = "SETTING";
  public static final String SP_NAME = "SP_NAME_REDDOT";
  public static boolean isShowNewPluginTip = false;
  public static boolean showDiscoveryTip = false;

  /**
   * Only tags 1 and 2 are accepted; each is a bit OR-ed into the stored value, so adding twice is
   * harmless and other values are ignored.
   */
  public static void addPushMessageTag(Context paramContext, int paramInt)
  {
    int j = 0;
    if (paramInt == 1)
      j = 1;
    int i = j;
    if (paramInt == 2)
      i = 1;
    if (i != 0)
    {
      j = getInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", 0);
      putInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", paramInt | j);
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
   * Reddot data lives in its own preference file, apart from SETTING; the Context argument is not
   * used.
   */
  public static String getReddotDataSP(Context paramContext, String paramString)
  {
    return getString("SP_NAME_REDDOT", paramString, null);
  }

  public static boolean getShowMessageReddotItem(Context paramContext)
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
   * True when bit 1 or bit 2 is set; any other stored bits are ignored.
   */
  public static boolean isExitAnyPushMessageTag(Context paramContext)
  {
    int i = getInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", 0);
    if ((i & 0x2) == 2)
      return true;
    return (i & 0x1) == 1;
  }

  /**
   * Values other than 1 or 2 always return false.
   */
  public static boolean isExitPushMessageTag(Context paramContext, int paramInt)
  {
    int i = getInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", 0);
    if ((paramInt == 1) || (paramInt == 2))
      return (i & paramInt) == paramInt;
    return false;
  }

  public static void removePushMessageTag(Context paramContext, int paramInt)
  {
    int j = 0;
    if (paramInt == 1)
      j = 1;
    int i = j;
    if (paramInt == 2)
      i = 1;
    if (i != 0)
    {
      j = getInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", 0);
      // Clears only this tag's bit: stored 3 with tag 2 leaves 1.
      putInt("SETTING", "QQREADER_PUSH_MESSAGE_TAG", (paramInt ^ 0xFFFFFFFF) & j);
    }
  }

  public static void saveReddotDataSP(Context paramContext, String paramString1, String paramString2)
  {
    putString("SP_NAME_REDDOT", paramString1, paramString2);
  }

  public static void setActivityZoneClicked(boolean paramBoolean)
  {
    putBoolean("SETTING", "activity_zone_clicked", paramBoolean);
  }

  public static void setActivityZoneRequestTime(long paramLong)
  {
    putLong("SETTING", "activity_zone_time", paramLong);
  }

  public static void setShowMessageReddotItem(Context paramContext, boolean paramBoolean)
  {
    putBoolean("SETTING", "MessageReddotItem", paramBoolean);
  }

  public static void setTodayTaskClicked(boolean paramBoolean)
  {
    putBoolean("SETTING", "today_task_clicked", paramBoolean);
  }

  public static void setTodayTaskRequestTime(long paramLong)
  {
    putLong("SETTING", "today_task_time", paramLong);
  }
}
