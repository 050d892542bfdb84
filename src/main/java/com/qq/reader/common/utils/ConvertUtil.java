/*
 * Static helpers that turn counts and timestamps into display strings, with no state shared
 * between calls. Count formatters round by adding half of the dropped unit before integer
 * division, and switch to a ten-thousand or larger unit above fixed thresholds. Relative-time
 * formatters subtract the given epoch-millisecond time from the current clock and pick a wording
 * from the gap. Unit words mostly come from string resources through CommonUtility.getStringById,
 * though some methods hard-code Chinese text. The String overload of getTimeTypeBookUpdate only
 * parses its input and then hands off to the long overload.
 */
package com.qq.reader.common.utils;

import android.text.TextUtils;

import com.qq.reader.common.login.R;
import com.tencent.mars.xlog.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ConvertUtil {
    /**
     * Negative input yields an empty string, and zero yields "0".
     */
    public static String convertNumToReadableForm(long n) {
        if (n < 0) {
            return "";
        }
        StringBuilder numBuilder = new StringBuilder(String.valueOf(n));
        // Commas go in from the rightmost group leftward so earlier positions stay valid: for
        // 1234567 a comma goes at index 4, then at index 1, giving "1,234,567".
        for (int insertPosition = numBuilder.length() - 3; insertPosition > 0; insertPosition -= 3) {
            numBuilder.insert(insertPosition, ',');
        }
        return numBuilder.toString();
    }

    public static String getBookTotalWords(int payNum) {
        StringBuilder totalWords = new StringBuilder();
        if (payNum < 10000) {
            totalWords.append(payNum);
            totalWords.append(CommonUtility.getStringById(R.string.word));
        } else if (payNum >= 10000 && payNum < 1000000) {
            // Adding 500 rounds to the nearest thousand before the tenths digit is taken: 123456
            // becomes 123956, giving 12 and 3, so "12.3" plus the ten-thousand unit.
            totalWords.append((payNum + 500) / 10000);
            totalWords.append(".");
            totalWords.append((payNum + 500) % 10000 / 1000);
            totalWords.append(CommonUtility.getStringById(R.string.ten_thousand_zh));
        } else {
            // From one million up, only whole ten-thousands are shown, rounded by adding 5000.
            totalWords.append((payNum + 5000) / 10000);
            totalWords.append(CommonUtility.getStringById(R.string.ten_thousand_zh));
        }
        return totalWords.toString();
    }

    /**
     * Same arithmetic as getBookTotalWords, but with literal Chinese unit text instead of resource
     * strings.
     */
    public static String getBookTotalWordsOnlyCN(int payNum) {
        StringBuilder totalWords = new StringBuilder();
        if (payNum < 10000) {
            totalWords.append(payNum);
            totalWords.append("字");
        } else if (payNum >= 10000 && payNum < 1000000) {
            totalWords.append((payNum + 500) / 10000);
            totalWords.append(".");
            totalWords.append((payNum + 500) % 10000 / 1000);
            totalWords.append("万字");
        } else {
            totalWords.append((payNum + 5000) / 10000);
            totalWords.append("万字");
        }
        return totalWords.toString();
    }

    public static String getReaderValueUnit(long sumVilad, String unit) {
        StringBuilder value = new StringBuilder();
        if (sumVilad < 10000) {
            value.append(sumVilad);
            value.append(unit);
        } else if (sumVilad < 10000 || sumVilad >= 1000000) {
            value.append((5000 + sumVilad) / 10000);
            value.append("万");
            value.append(unit);
        } else {
            value.append((500 + sumVilad) / 10000);
            value.append(".");
            value.append((500 + sumVilad) % 10000 / 1000);
            value.append("万");
            value.append(unit);
        }
        return value.toString();
    }

    /**
     * Returns null when the text cannot be read in either accepted form.
     */
    public static String getTimeTypeBookUpdate(String times) {
        long t = 0;
        // Digit-only text is taken as epoch milliseconds, and a value too large for a long throws
        // and returns null.
        if (TextUtils.isDigitsOnly(times)) {
            try {
                t = Long.valueOf(times).longValue();
            } catch (Exception e) {
                Log.printErrStackTrace("ConvertUtil", e, null, null);
                e.printStackTrace();
                return null;
            }
        } else {
            // Any other text must match this pattern and is read in the default time zone.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                t = df.parse(times).getTime();
            } catch (ParseException e2) {
                Log.printErrStackTrace("ConvertUtil", e2, null, null);
                return null;
            }
        }
        return getTimeTypeBookUpdate(t);
    }

    public static String getTimeTypeBookUpdate(long time) {
        StringBuilder sb = new StringBuilder();
        // Counts elapsed whole seconds. A future time makes this negative, so every count below is
        // zero or negative and the just-now text is chosen.
        long chaTime = (Calendar.getInstance().getTimeInMillis() - time) / 1000;
        long day = chaTime / 86400;
        // Used only when less than a day has passed, so hours stay below 24 and minutes below 60.
        long hour = chaTime / 3600;
        long minute = (chaTime / 60) % 60;
        if (day > 0) {
            sb.append(day).append(CommonUtility.getStringById(R.string.ui_bookdetailpage_update_time_day));
        } else if (hour > 0) {
            sb.append(hour).append(CommonUtility.getStringById(R.string.ui_bookdetailpage_update_time_hour));
        } else if (minute > 0) {
            sb.append(minute).append(CommonUtility.getStringById(R.string.ui_bookdetailpage_update_time_minute));
        } else {
            sb.append(CommonUtility.getStringById(R.string.ui_bookdetailpage_update_justnow));
        }
        return sb.toString();
    }

    /**
     * Gaps are in milliseconds, with buckets under 3, 7, 15 and 30 days and a long-time mark
     * beyond that. A future time returns an empty string.
     */
    public static String getTimeTypeSearchResult(long time) {
        long chaTime = System.currentTimeMillis() - time;
        if (chaTime < 0) {
            return "";
        }
        if (chaTime < 259200000) {
            return CommonUtility.getStringById(R.string.search_result_today_update_mark);
        }
        if (chaTime < 604800000) {
            return CommonUtility.getStringById(R.string.search_result_week_update_mark);
        }
        if (chaTime < 1296000000) {
            return CommonUtility.getStringById(R.string.search_result_half_month_update_mark);
        }
        // The L suffix is required because 2592000000 exceeds the int range.
        if (chaTime < 2592000000L) {
            return CommonUtility.getStringById(R.string.search_result_month_update_mark);
        }
        return CommonUtility.getStringById(R.string.search_result_longtime_update_mark);
    }

    /**
     * day counts whole 24-hour spans elapsed, not calendar days, so a reply 20 hours old still
     * formats with the 今天 prefix.
     */
    public static String getTimeTypeTopicReply(long time) {
        long chaTime = (Calendar.getInstance().getTimeInMillis() - time) / 1000;
        if (chaTime < 0) {
            return "";
        }
        long day = chaTime / 86400;
        SimpleDateFormat format;
        // More than 365 days shows the full date, and 3 to 365 days shows month, day and time.
        if (day > 365) {
            format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return format.format(new Date(time));
        } else if (day > 2) {
            format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            return format.format(new Date(time));
        } else if (day > 1) {
            // The Chinese prefix is not made of pattern letters, so SimpleDateFormat copies it
            // into the output unchanged.
            format = new SimpleDateFormat("前天 HH:mm", Locale.CHINA);
            return format.format(new Date(time));
        } else if (day > 0) {
            format = new SimpleDateFormat("昨天 HH:mm", Locale.CHINA);
            return format.format(new Date(time));
        } else {
            format = new SimpleDateFormat("今天 HH:mm", Locale.CHINA);
            return format.format(new Date(time));
        }
    }

    /**
     * Totals of zero or less print "0". From 10000 to 999999 one decimal is kept, but a zero
     * decimal is dropped: 10400 rounds to 10900 and prints as "1" plus the unit.
     */
    public static String getTotalCount(long total) {
        StringBuilder totalCount = new StringBuilder();
        if (total <= 0) {
            totalCount.append(0);
        } else if (total < 10000) {
            totalCount.append(total);
        } else if (total < 1000000) {
            long head = (total + 500) / 10000;
            long end = ((total + 500) % 10000) / 1000;
            totalCount.append(head);
            if (end != 0) {
                totalCount.append(".").append(end);
            }
            totalCount.append(CommonUtility.getStringById(R.string.ten_thousand_zh));
        } else if (total < 99995000) {
            totalCount.append((int) ((total + 5000) / 10000)).append(CommonUtility.getStringById(R.string.ten_thousand_zh));
        } else {
            // Rounds to the nearest ten million and keeps one decimal: 123456789 becomes
            // 128456789, giving 1 and 2, so "1.2".
            long head = (total + 5000000) / 100000000;
            long end = ((total + 5000000) % 100000000) / 10000000;
            totalCount.append(head);
            if (end != 0) {
                totalCount.append(".").append(end);
            }
            totalCount.append(CommonUtility.getStringById(R.string.million_zh));
        }
        return totalCount.toString();
    }

    /**
     * Same thresholds, rounding and resource lookups as getTotalCount.
     */
    public static String getTotalCountNotTrans(long total) {
        StringBuilder totalCount = new StringBuilder();
        if (total <= 0) {
            totalCount.append(0);
        } else if (total < 10000) {
            totalCount.append(total);
        } else if (total < 1000000) {
            long head = (total + 500) / 10000;
            long end = ((total + 500) % 10000) / 1000;
            totalCount.append(head);
            if (end != 0) {
                totalCount.append(".").append(end);
            }
            totalCount.append(CommonUtility.getStringById(R.string.ten_thousand_zh));
        } else if (total < 99995000) {
            totalCount.append((int) ((total + 5000) / 10000)).append(CommonUtility.getStringById(R.string.ten_thousand_zh));
        } else {
            long head = (total + 5000000) / 100000000;
            long end = ((total + 5000000) % 100000000) / 10000000;
            totalCount.append(head);
            if (end != 0) {
                totalCount.append(".").append(end);
            }
            totalCount.append(CommonUtility.getStringById(R.string.million_zh));
        }
        return totalCount.toString();
    }
}
