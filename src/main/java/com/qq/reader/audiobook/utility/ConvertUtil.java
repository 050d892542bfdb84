/*
 * Turns timestamps and counts into display text for audiobook screens. getTimeType labels a shelf
 * entry by the day it falls on, compared with today and with a neighbouring entry's day. The count
 * methods shorten large numbers into units of ten thousand, or into the larger R.string.million_zh
 * unit, rounding to at most one decimal.
 */
package com.qq.reader.audiobook.utility;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.audiobook.R;
import com.qq.reader.core.BaseApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具类
 */
public class ConvertUtil {

    /**
     * 获取距离时间的长度
     *
     * @param next 下一个日期的时间戳
     * @param cur  当前日期的时间戳
     */
    public static String getTimeType(long next, long cur) {
        Context context = BaseApplication.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so cur, next and
            // now all become local midnights and the differences below are whole days.
            cur = sdf.parse(sdf.format(new Date(cur))).getTime();
            next = sdf.parse(sdf.format(new Date(next))).getTime();
            long now = sdf.parse(sdf.format(new Date())).getTime();
            long interval1 = (now - cur) / 1000;
            long interval2 = (now - next) / 1000;
            long value1 = 0, value2 = 0;
            // A cur later than today yields an empty label.
            if (interval1 < 0) {
                return "";
            } else {
                value1 = interval1 / (24 * 60 * 60);
                value2 = interval2 / (24 * 60 * 60);
                // Equal day counts mean cur and next fall on the same day, so no new label is
                // needed; e.g. both yesterday gives 1 and 1 and returns empty.
                if (value1 == value2) {
                    return "";
                }
            }
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy");
            boolean isSameYear = sdf2.format(new Date(cur)).equals(sdf2.format(new Date(now)));
            // 0 days back is today and 1 is yesterday; otherwise, e.g. 3 days back, the date goes
            // into the R.string.audio_home_other_shelf pattern as MM-dd, or as yyyy-MM-dd when
            // cur's year differs from today's.
            if (value1 == 0) {
                return context.getString(R.string.audio_home_today_shelf);
            } else if (value1 == 1) {
                return context.getString(R.string.audio_home_yesterday_shelf);
            } else {
                SimpleDateFormat showFormat = isSameYear ? new SimpleDateFormat("MM-dd") : new SimpleDateFormat("yyyy-MM-dd");
                String show = showFormat.format(new Date(cur));
                String html = String.format(context.getString(R.string.audio_home_other_shelf), show);
                return html;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException.
        return "";
    }

    /**
     * 获取收听人数
     */
    public static String getListenerCount(int listenCount) {
        // Under 10000 the number is printed as is, negatives included; up to 999999, adding 500
        // rounds to one decimal, e.g. 12345 becomes 12845, giving 1 then .2, i.e. 1.2万, and 99999
        // gives 10.0万; from 1000000, adding 5000 rounds to whole 万, e.g. 1004999 gives 100万.
        StringBuilder builder = new StringBuilder();
        if (listenCount < 10000) {
            builder.append(listenCount).append("");
        } else if (listenCount >= 10000 && listenCount < 1000000) {
            builder.append((listenCount + 500) / 10000).append(".").append((listenCount + 500) % 10000 / 1000).append("万");
        } else {
            builder.append((listenCount + 5000) / 10000).append("万");
        }
        return builder.toString();
    }

    /**
     * 获取收听人数
     */
    public static String getListenerCount(String listenCountStr) {
        // Same formatting as the int overload; null or empty text gives an empty string, and
        // non-numeric text throws NumberFormatException out of this method.
        if (TextUtils.isEmpty(listenCountStr)) {
            return "";
        }
        int listenCount = Integer.parseInt(listenCountStr);
        StringBuilder builder = new StringBuilder();
        if (listenCount < 10000) {
            builder.append(listenCount).append("");
        } else if (listenCount >= 10000 && listenCount < 1000000) {
            builder.append((listenCount + 500) / 10000).append(".").append((listenCount + 500) % 10000 / 1000).append("万");
        } else {
            builder.append((listenCount + 5000) / 10000).append("万");
        }
        return builder.toString();
    }

    /**
     * 当前共集数
     * 四舍五入 保留一位小数 不足一位小数默认取0
     */
    public static String getTotalCount(long totalCount) {
        StringBuilder builder = new StringBuilder();
        // Zero and negative counts show 0; unlike getListenerCount, a zero decimal is dropped, so
        // 10400 becomes 10900, giving 1 with remainder 0 and just 1 plus the
        // R.string.ten_thousand_zh text.
        if (totalCount <= 0) {
            builder.append(0);
        } else if (totalCount < 10000) {
            builder.append(totalCount);
        } else if (totalCount < 1000000) {
            totalCount += 500;
            builder.append(totalCount / 10000);
            long remainder = (totalCount % 10000 / 1000);
            if (remainder != 0) {
                builder.append(".").append(remainder);
            }
            builder.append(Utility.getStringById(R.string.ten_thousand_zh));
        } else if (totalCount < 99995000) { //9999.5万
            // Whole 万 only, e.g. 1234567 plus 5000 is 1239567, printed as 123; the cap at 99995000
            // keeps this branch from rounding up to 10000万.
            builder.append((int) (totalCount + 5000) / 10000);
            //小于9999.5万 需要取整，超过9999.5万才加1亿 再保留1位小数
            builder.append(Utility.getStringById(R.string.ten_thousand_zh));
        } else {
            // Adding 5000000 rounds to one decimal of the larger unit, e.g. 123456789 becomes
            // 128456789, giving 1 with remainder 2.
            totalCount += 5000000;
            builder.append(totalCount / 100000000);
            long remainder = (totalCount % 100000000 / 10000000);
            if (remainder != 0) {
                builder.append(".").append(remainder);
            }
            builder.append(Utility.getStringById(R.string.million_zh));
        }
        return builder.toString();
    }
}
