package com.huawei.phoneservice.faq.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Common helpers of the FAQ SDK: collections, network state, screen size and the server's UTC
 * time strings.
 */
public final class FaqCommonUtils {
    /** Format of the times the service sends (UTC). */
    private static final String SERVER_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private FaqCommonUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isConnectionAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A tablet: the screen is at least "large".
     */
    public static boolean isPad() {
        Configuration config = Resources.getSystem().getConfiguration();
        return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidthHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * A single bottom button takes half of the screen width.
     */
    public static void setSignleButtonWidth(Context context, View button) {
        ViewGroup.LayoutParams lp = button.getLayoutParams();
        int width = getScreenWidthHeight(context) / 2;
        if (lp != null) {
            lp.width = width;
            button.setLayoutParams(lp);
        } else {
            button.setMinimumWidth(width);
        }
    }

    private static Date parseUtc(String utcTime) {
        if (utcTime == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(SERVER_TIME_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utcTime);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The server's UTC time written in the device's time zone with the given pattern; the input
     * as it is when it cannot be read.
     */
    public static String utc2Local(String utcTime, String pattern, Context context) {
        Date date = parseUtc(utcTime);
        if (date == null) {
            return utcTime;
        }
        SimpleDateFormat local = new SimpleDateFormat(pattern, Locale.getDefault());
        local.setTimeZone(TimeZone.getDefault());
        return local.format(date);
    }

    /**
     * True when the server's UTC time falls on today in the device's time zone.
     */
    public static boolean IsToday(String utcTime, Context context) {
        Date date = parseUtc(utcTime);
        if (date == null) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
