/*
 * Parses int and float strings leniently: null or empty input gives 0, malformed input is logged
 * and gives 0, and whitespace around a number is trimmed first.
 */
package app.discount.util;

import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

/**
 * 数字解析，格式错误时返回0
 */
public class NumberParser {

    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Trimming comes after the empty check. A blank string such as "  " therefore reaches
            // parseInt as "", throws, and is logged before 0 is returned.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            Log.printErrStackTrace("NumberParser", e, null, null);
            return 0;
        }
    }

    public static float parseFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            Log.printErrStackTrace("NumberParser", e, null, null);
            return 0f;
        }
    }
}
