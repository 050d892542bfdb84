/*
 * Static helpers for the current time as text, an API level check against Froyo (8), and the
 * device's UTC offset.
 */
package com.huawei.openalliance.ad.utils;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils
{
    public static final String TAG = "by";

    public static String getFormattedTime()
    {
        final Date date = new Date();
        // Output carries milliseconds and a numeric zone offset such as +0800.
        return DateFormatUtils.getDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ")
                .format(date);
    }

    public static boolean isBelowApiLevel8(int apiLevel)
    {
        return apiLevel < Build.VERSION_CODES.FROYO;
    }

    public static String getUtcOffset()
    {
        final SimpleDateFormat df = new SimpleDateFormat("Z", Locale.getDefault());
        final StringBuilder builder = new StringBuilder(df.format(new Date()));
        // "+0800" -> "UTC+08:00"
        builder.insert(3, ":");
        builder.insert(0, "UTC");
        return builder.toString();
    }
}
