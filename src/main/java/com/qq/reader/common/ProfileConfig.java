/*
 * Reads and writes a few settings through BaseConfig under the "SETTING" group, and keeps static
 * defaults for the update tip and the suggestion fields.
 */
package com.qq.reader.common;

import android.content.Context;

import com.qq.reader.core.utils.BaseConfig;

public class ProfileConfig extends BaseConfig
{
  public static final long FORCE_REFRESH = -1L;
  public static final String READ_RECOMMEND_FLAG = "read_recommend_flag";
  public static final String SETTING = "SETTING";
  public static boolean isShowUpdateTip = true;
  public static final String TIME_OF_DELAY_AUTO_UPDATE_FEED = "TIME_OF_DELAY_AUTO_UPDATE_FEED";
  public static String suggest_contact = "";
  public static String suggest_content = "";
  public static String suggest_log_file = "";

  public static int getRecommendFlag()
  {
    // Returns 1 when no recommend flag has been stored yet.
    return BaseConfig.getInt("SETTING", "read_recommend_flag", 1);
  }

  public static void setAutoFeedTime(Context context, long time)
  {
    // The literal group and key here match the SETTING and TIME_OF_DELAY_AUTO_UPDATE_FEED
    // constants, so a change to one must be made to the other.
    BaseConfig.putLong("SETTING", "TIME_OF_DELAY_AUTO_UPDATE_FEED", time);
  }

  public static void setRecommendFlag(int flag)
  {
    BaseConfig.putInt("SETTING", "read_recommend_flag", flag);
  }

  public static boolean isCloseAppWall()
  {
    // Returns true whatever any stored setting holds.
    return true;
  }
}
