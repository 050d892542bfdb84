/*
 * Date helpers: per-thread SimpleDateFormat instances for parsing and formatting, and calendar-day
 * comparisons made by shifting epoch milliseconds by the zone offset and dividing by one day's
 * length.
 */
package com.qq.reader.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * ThreadLocal gives each thread its own formatter, because a shared SimpleDateFormat is not
     * safe for concurrent use.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    public static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };


    public static long millis2Days(long painTime,TimeZone timeZone) {
        // The offset moves UTC millis to local time before whole days are counted; e.g. at +8h
        // (28,800,000 ms), 57,600,000 ms becomes 86,400,000, which is day 1.
        return (timeZone.getOffset(painTime) + painTime) / (1000 * 60 * 60 * 24);
    }

    public static boolean isSameDay(long leftTime, long rightTime,TimeZone timeZone) {
        boolean equal = false;
        long d = (leftTime - rightTime);
        // Times 24 hours or more apart cannot fall on the same day, so they return false without
        // computing day numbers.
        if (d < (1000 * 60 * 60 * 24) && (d > -(1000 * 60 * 60 * 24))) {
            long leftDays = millis2Days(leftTime,timeZone);
            long rightDays = millis2Days(rightTime,timeZone);
            equal = leftDays == rightDays;
        }
        return equal;
    }


    /**
     * 判断这个时间是否是今天
     */
    public static boolean isToday(long when, TimeZone timeZone) {
        boolean equal = false;
        long now = System.currentTimeMillis();
        long d = (when - now);
        if (d < (1000 * 60 * 60 * 24) && (d > -(1000 * 60 * 60 * 24))) {
            long leftDays = millis2Days(when,timeZone);
            long rightDays = millis2Days(now,timeZone);
            equal = leftDays == rightDays;
        }
        return equal;
    }

    public static Date toDate(String sdate) {
        try {
            // Expects "yyyy-MM-dd HH:mm:ss"; text that does not parse yields null.
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isTodayStr(String dateStr){
        Date date = toDate(dateStr);
        Date today = new Date();
        // Only the date parts are compared, both formatted in the default zone; an unparseable
        // string gives false.
        return date != null && dateFormater2.get().format(today).equals(dateFormater2.get().format(date));
    }

    public static boolean isToday(long when) {
        // Uses the device's default time zone.
        return isToday(when, TimeZone.getDefault());
    }



}
