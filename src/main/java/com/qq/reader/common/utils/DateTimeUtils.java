package com.qq.reader.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting of the screens. Times are milliseconds unless said otherwise.
 */
public class DateTimeUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * "yyyy-MM-dd" of the time; used to compare days.
     */
    public static String getSdf5DateStr(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * Today's date with the given separator, for example "2024-05-01" for "-".
     */
    public static String getCurrentDate(String separator) {
        String sep = separator == null ? "" : separator;
        long now = System.currentTimeMillis();
        return format("yyyy", now) + sep + format("MM", now) + sep + format("dd", now);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") text, or of a number given as
     * text; 0 when it does not parse.
     */
    public static long getLongTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        String t = time.trim();
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException ignored) {
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(t);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException ignored) {
            }
        }
        return 0L;
    }

    public static boolean isSameDate(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A short relative time: "刚刚", "n分钟前", "n小时前", "n天前", then the date.
     */
    public static String shortTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return format("yyyy-MM-dd", time);
    }

    /**
     * Like {@link #shortTime(long)}, but from the same year on the date is shown as "MM-dd".
     */
    public static String shortTimeForComment(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < DAY) {
            return shortTime(time);
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format("MM-dd", time);
        }
        return format("yyyy-MM-dd", time);
    }

    /**
     * A time in seconds since 1970 (a shelf row's added or read time) as its date, "yyyy-MM-dd".
     */
    public static String getTimeStr(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000);
    }

    public static String getTimeStr2(long time) {
        return format("yyyy.MM.dd", time);
    }

    /**
     * The time left until the end time (ms) as "n天n小时" or "n小时n分钟"; "" once past.
     */
    public static String getLastTimeStr(long endTime) {
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            return "";
        }
        if (left >= DAY) {
            return left / DAY + "天" + (left % DAY) / HOUR + "小时";
        }
        return left / HOUR + "小时" + (left % HOUR) / MINUTE + "分钟";
    }

    public static String timeForPayList(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String timeForRecord(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }
}
