package com.huawei.phoneservice.faq.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a local "yyyy-MM-dd HH:mm" time for display: the time alone for today, the full
 * "yyyy-MM-dd HH:mm" for other days (callers turn the dashes into slashes).
 */
public final class FaqTimeStringUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private FaqTimeStringUtil() {
    }

    public static String formatDateString(String date, Context context) {
        if (TextUtils.isEmpty(date) || context == null) {
            return date == null ? "" : date;
        }
        Date parsed;
        try {
            parsed = new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return date;
        }
        if (parsed == null) {
            return date;
        }
        if (DateUtils.isToday(parsed.getTime())) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(parsed);
        }
        return date;
    }
}
