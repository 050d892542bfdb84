// Stand-in for a Huawei PPS ads SDK utility: date formats, the EMUI major version, and opening
// the SDK's "hwpps://" links (which need the HMS core app; without it they cannot open).
package com.huawei.openalliance.ad.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    /**
     * Major EMUI version from ro.build.version.emui ("EmotionUI_10.0.0" gives 10); 0 off EMUI.
     */
    public static int getEmuiVersion() {
        try {
            Class<?> sp = Class.forName("android.os.SystemProperties");
            Method get = sp.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, "ro.build.version.emui", "");
            if (value != null) {
                int start = value.indexOf('_');
                String v = start >= 0 ? value.substring(start + 1) : value;
                int dot = v.indexOf('.');
                return Integer.parseInt(dot >= 0 ? v.substring(0, dot) : v);
            }
        } catch (Throwable t) {
            // not EMUI, or no such property
        }
        return 0;
    }

    /** whether an app on the device handles the SDK's hwpps:// links */
    public static boolean canOpenHmsLink(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("hwpps://ad"));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static void openLink(Context context, String link) {
        if (context == null || link == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no app handles the link
        }
    }
}
