// Stand-in for the Huawei Ads SDK (openalliance) string helpers: blank checks, parsing, joining, masking.
package com.huawei.openalliance.ad.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Collection;

public class BlankUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    public static String valueOf(Object obj) {
        return obj == null ? null : String.valueOf(obj);
    }

    public static String toStringOrNull(Object obj) {
        return obj == null ? null : obj.toString();
    }

    public static String join(Collection<String> items, String separator) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        return TextUtils.join(separator, items);
    }

    /** Integer value of a number or numeric text (a decimal text is cut to its integer part); null if none. */
    public static Integer parseInteger(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    public static Long parseLong(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    public static Integer toInteger(String str) {
        if (isBlank(str)) {
            return null;
        }
        try {
            return Integer.valueOf(str.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Masks a value for the log: keeps the first and last quarter, stars in between. */
    public static String convert(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int keep = str.length() / 4;
        StringBuilder sb = new StringBuilder(str.length());
        sb.append(str, 0, keep);
        for (int i = keep; i < str.length() - keep; i++) {
            sb.append('*');
        }
        sb.append(str, str.length() - keep, str.length());
        return sb.toString();
    }

    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** String resource looked up by its name; "" when the app has none. */
    public static String getString(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return "";
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
