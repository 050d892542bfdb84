/*
 * Formats values for audiobook screens. formatShelfTime turns a last time and an add time into a
 * localized day label. The count formatters shorten large numbers into units of ten thousand and
 * larger units. Label text comes from app resources through BaseApplication or
 * AudioUtility.getStringById.
 */
package app.audiobook.util;

import android.content.Context;

import com.qq.reader.audiobook.R;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AudioFormatUtil {

    public static String formatShelfTime(long addTime, long lastTime) {

        Context context = BaseApplication.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


            // Formatting with yyyy-MM-dd and parsing back truncates each time to local midnight,
            // so the differences below count calendar days rather than 24-hour spans.
            long lastDate = format.parse(format.format(new Date(lastTime))).getTime();
            long addDate = format.parse(format.format(new Date(addTime))).getTime();
            long currentDate = format.parse(format.format(new Date())).getTime();

            long lastTimeDiff = (currentDate - lastDate) / 1000;
            long addTimeDiff = (currentDate - addDate) / 1000;

            // A last date later than today gives an empty label.
            if (lastTimeDiff < 0) {
                return "";
            }

            long lastDays = lastTimeDiff / (24 * 3600);
            long addDays = addTimeDiff / (24 * 3600);

            // Equal day counts mean both times fall on the same calendar day, and then no label is
            // shown. A last time earlier than the add time still gets a label.
            if (lastDays == addDays) {
                return "";
            }

            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            String lastYear = yearFormat.format(new Date(lastDate));
            String nowYear = yearFormat.format(new Date(currentDate));

            if (lastDays == 0) {
                return context.getString(R.string.audio_home_today_shelf);
            } else if (lastDays == 1) {
                return context.getString(R.string.audio_home_yesterday_shelf);
            } else {
                SimpleDateFormat timeFormat;
                String timeFormatted;

                // A date in the current year shows month-day only. Other years show the full date.
                if (lastYear.equals(nowYear)) {
                    timeFormat = new SimpleDateFormat("MM-dd");
                } else {
                    timeFormat = new SimpleDateFormat("yyyy-MM-dd");
                }

                timeFormatted = timeFormat.format(new Date(lastDate));

                return String.format(context.getString(R.string.audio_home_other_shelf), timeFormatted);

            }
        } catch (ParseException e) {
            // A parse failure is logged and falls through to the empty string.
            Log.printErrStackTrace(e, null, null);
        }

        return "";
    }

    /**
     * 格式化数量，一万及以上以“万”为单位
     */
    public static String formatCountInt(int num) {
        StringBuilder sb = new StringBuilder();
        if (num < 10000) {
            sb.append(num).append("");
        } else if (num >= 10000 && num < 1000000) {
            // Adding 500 rounds to the nearest thousand. Example: 12345 gives 12845/10000 = 1 and
            // 2845/1000 = 2, so "1.2万". A result of "100.0万" is possible just below 1000000.
            sb.append((num + 500) / 10000).append(".").append((num + 500) % 10000 / 1000).append("万");
        } else {
            // Example: 1234567 gives (1239567)/10000 = 123, so "123万".
            sb.append((num + 5000) / 10000).append("万");
        }
        return sb.toString();
    }

    public static String formatCountLong(long count) {
        StringBuilder sb = new StringBuilder();
        // Zero and negative counts both print "0".
        if (count <= 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else if (count < 1000000) {
            sb.append((count + 500) / 10000);
            // A zero tenths digit is dropped. Example: 20300 gives 20800/10000 = 2 and 800/1000 =
            // 0, so the output is "2" plus the unit, with no ".0".
            if ((count + 500) % 10000 / 1000 != 0) {
                sb.append(".").append((count + 500) % 10000 / 1000);
            }
            sb.append(AudioUtility.getStringById(R.string.ten_thousand_zh));
        } else if (count < 99995000) {
            sb.append((int) (count + 5000) / 10000).append(AudioUtility.getStringById(R.string.ten_thousand_zh));
        } else {
            // Example: 123456789 gives 128456789/100000000 = 1 and 28456789/10000000 = 2, so "1.2"
            // plus R.string.million_zh.
            sb.append((count + 5000000) / 100000000);
            if ((count + 5000000) % 100000000 / 10000000 != 0) {
                sb.append(".").append((count + 5000000) % 100000000 / 10000000);
            }
            sb.append(AudioUtility.getStringById(R.string.million_zh));
        }
        return sb.toString();
    }
}
