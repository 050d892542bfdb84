/*
 * Keeps read-day state as named values in one settings group, "read_day_config", through the
 * static get and put helpers inherited from BaseConfig. Each getter and setter pair maps one key,
 * and each getter supplies a default for a key that was never written. The accumulated read time
 * is kept per logged-in user by appending that user's token to its key, while every other value is
 * shared by all accounts on the device.
 */
package com.qq.reader.module.readday;

import android.content.Context;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.core.utils.BaseConfig;

public class ReadDayConfig extends BaseConfig
{
    /**
     * Name of the settings group that every key below lives in; clear removes the whole group at
     * once.
     */
    public static String SETTING = "read_day_config";
    public static String READ_DAY = "read_day";
    public static String READ_DAY_SAVE_TIME = "read_day_save_time";
    public static String READ_DAY_NEXT_TIME = "read_day_next_time";
    public static String READ_DAY_H5_URL = "read_day_h5_url";
    public static String READ_DAY_READ_TIME = "read_day_read_time";
    public static String READ_DAY_READ_FINISHED = "read_day_read_finished";
    public static String READ_DAY_MY_TAB_RED_DOT = "read_day_my_tab_red_dot";
    public static String READ_DAY_AWARDS = "read_day_awards";

    public static void clear(Context context)
    {
        // Wipes every key in the group, including all per-user read-time entries, not only the
        // current user's.
        clear(SETTING);
    }

    public static boolean isReadDay(Context context)
    {
        return getBoolean(SETTING, READ_DAY, false);
    }

    public static void setReadDay(Context context, boolean isReadDay)
    {
        putBoolean(SETTING, READ_DAY, isReadDay);
    }

    public static long getReadDaySaveTime(Context context)
    {
        return getLong(SETTING, READ_DAY_SAVE_TIME, 0);
    }

    public static void setReadDaySaveTime(Context context, long saveTime)
    {
        putLong(SETTING, READ_DAY_SAVE_TIME, saveTime);
    }

    public static String getReadDayUrl(Context context)
    {
        return getString(SETTING, READ_DAY_H5_URL, "");
    }

    public static void setReadDayUrl(Context context, String readDayUrl)
    {
        putString(SETTING, READ_DAY_H5_URL, readDayUrl);
    }

    public static boolean getReadDayMyTabRedDot(Context context)
    {
        // Defaults to true, so the red dot counts as due until a false has been stored.
        return getBoolean(SETTING, READ_DAY_MY_TAB_RED_DOT, true);
    }

    public static void setReadDayMyTabRedDot(Context context, boolean isShow)
    {
        putBoolean(SETTING, READ_DAY_MY_TAB_RED_DOT, isShow);
    }

    public static long getReadDayNextTime(Context context)
    {
        return getLong(SETTING, READ_DAY_NEXT_TIME, 0);
    }

    public static void setReadDayNextTime(Context context, long nextTime)
    {
        putLong(SETTING, READ_DAY_NEXT_TIME, nextTime);
    }

    public static String getReadDayAwards(Context context)
    {
        return getString(SETTING, READ_DAY_AWARDS, "");
    }

    public static void setReadDayAwards(Context context, String awards)
    {
        putString(SETTING, READ_DAY_AWARDS, awards);
    }


    public static long getReadDayReadTime(Context context)
    {
        // The key becomes "read_day_read_time" followed by the login token, so each account keeps
        // its own counter and a user with no stored entry reads 0.
        String encyptID = BaseLoginManager.Companion.getLoginUser().getToken();
        return getLong(SETTING, READ_DAY_READ_TIME + encyptID, 0);
    }

    public static void setReadDayReadTime(Context context, long nextTime)
    {
        String encyptID = BaseLoginManager.Companion.getLoginUser().getToken();
        // Uses the same token-suffixed key as the getter, so a write and a later read must happen
        // under the same login for the value to be found.
        putLong(SETTING, READ_DAY_READ_TIME + encyptID, nextTime);
    }

    public static boolean getReadDayReadFinished(Context context)
    {
        // Unlike the read time, this flag is not keyed by user.
        return getBoolean(SETTING, READ_DAY_READ_FINISHED, false);
    }

    public static void setReadDayReadFinished(Context context, boolean isFinish)
    {
        putBoolean(SETTING, READ_DAY_READ_FINISHED, isFinish);
    }

}
