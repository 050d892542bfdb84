/*
 * Day-level checks on epoch milliseconds and on "yyyy-MM-dd HH:mm:ss" strings. The millisecond
 * checks turn each instant into a day number in a time zone by adding the zone offset and dividing
 * by a day's length. isTodayStr parses with one per-thread formatter and compares the "yyyy-MM-dd"
 * text of both dates. The formatters live in ThreadLocals because SimpleDateFormat is not
 * thread-safe.
 */
package com.qq.reader.bookhandle.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Each thread lazily gets its own instance, in the default zone and locale.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createDateTimeFormat();
        }

        protected SimpleDateFormat createDateTimeFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createDateFormat();
        }

        protected SimpleDateFormat createDateFormat() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 是否是同一天
     */
    public static boolean isSameDay(long millis1, long millis2, TimeZone tz) {
        long interval = millis1 - millis2;
        // Pairs 24 hours or more apart are rejected before the day numbers are computed, and two
        // instants less than a day apart can still fall on different days.
        return interval < MILLIS_IN_DAY && interval > -1L * MILLIS_IN_DAY
                && (millis2Days(millis1, tz) == millis2Days(millis2, tz));
    }

    private static long millis2Days(long timeMillis, TimeZone tz) {
        // Example at UTC+8 (offset 28,800,000): 57,600,000 ms, which is 16:00 UTC on day 0, plus
        // the offset gives 86,400,000, so the result is day 1.
        return (timeMillis + tz.getOffset(timeMillis)) / MILLIS_IN_DAY;
    }


    private static final long MILLIS_IN_DAY = 1000L * 60 * 60 * 24;

    /**
     * 是否是 tz 时区的今天
     */
    public static boolean isToday(long timeMillis, TimeZone tz) {
        long now = System.currentTimeMillis();
        long span = timeMillis - now;
        // The same test as isSameDay, with the current time as the second instant.
        return span < MILLIS_IN_DAY && span > -1L * MILLIS_IN_DAY
                && (millis2Days(timeMillis, tz) == millis2Days(now, tz));
    }

    /**
     * 是否是当前时区的今天
     */
    public static boolean isToday(long timeMillis) {
        long now = System.currentTimeMillis();
        long span = timeMillis - now;
        return span < MILLIS_IN_DAY && span > -1L * MILLIS_IN_DAY
                && (millis2Days(timeMillis, TimeZone.getDefault()) == millis2Days(now, TimeZone.getDefault()));
    }

    /**
     * 是否是今天
     */
    public static boolean isTodayStr(String dateString) {
        Date date = toDate(dateString);
        Date today = new Date();
        // An unparseable string gives false. Both dates are compared as day text in the default
        // zone.
        return date != null && dateFormater2.get().format(today).equals(
                        dateFormater2.get().format(date));
    }

    public static Date toDate(String dateStr) {
        try {
            // Only ParseException is turned into null, so other exceptions from parse reach the
            // caller.
            return dateFormater.get().parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }
}
