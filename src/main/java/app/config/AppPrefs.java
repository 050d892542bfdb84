/*
 * Reads and writes settings through BaseConfig's static getters and putters, all in the SETTING
 * file; getConfigFileName returns that same name. It keeps audio play durations, a red point
 * count, a comma-joined list of new book ids and the server time. serverTime is loaded once in the
 * static initializer and refreshed by setServerCurrentTime, which writes both the field and
 * storage. Two formatters turn millisecond times into display text.
 */
package app.config;

import android.content.Context;

import com.qq.reader.bookhandle.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.BaseConfig;
import com.tencent.mars.xlog.Log;

import java.util.Calendar;

/**
 * sp存储使用类
 */
public class AppPrefs extends BaseConfig {
    /**
     * Cached server time. It is set at class load and by setServerCurrentTime, and it changes only
     * through those two.
     */
    public static long serverTime;

    public static void setAudioOnlinePlayMillis(long millis) {
        putLong("SETTING", "audio_online_play_millis", millis);
    }

    public static void setAudioPlayMillis(long millis) {
        putLong("SETTING", "audio_play_millis", millis);
    }

    public static void setNewAudioVersionFirstUpdate(Context context, boolean isFirst) {
        putBoolean(getConfigFileName(), "cloud_booklist_new_audio_version_first_update", isFirst);
    }

    public static void setAudioOfflinePlayMillis(long millis) {
        putLong("SETTING", "audio_offline_play_millis", millis);
    }

    public static long getAudioPlayMillis() {
        return getLong("SETTING", "audio_play_millis", 0L);
    }

    public static long getAudioOfflinePlayMillis() {
        return getLong("SETTING", "audio_offline_play_millis", 0L);
    }

    public static long getAudioOnlinePlayMillis() {
        return getLong("SETTING", "audio_online_play_millis", 0L);
    }

    public static String getConfigFileName() {
        return "SETTING";
    }

    public static boolean isNewAudioVersionFirstUpdate(Context context) {
        // Defaults to true until setNewAudioVersionFirstUpdate stores a value.
        return getBoolean(getConfigFileName(), "cloud_booklist_new_audio_version_first_update", true);
    }

    public static void addRedPointCount(Context activity, int count) {
        // A count of zero or less resets the total to 0 instead of subtracting. For example,
        // stored 3 plus 2 gives 5, and then adding -1 gives 0.
        if (count <= 0) {
            putInt("SETTING", "NUM_OF_RED_POINT", 0);
            return;
        }
        putInt("SETTING", "NUM_OF_RED_POINT", getRedPointCount(activity) + count);
    }

    public static int getRedPointCount(Context activity) {
        return getInt("SETTING", "NUM_OF_RED_POINT", 0);
    }

    static {
        // Read when the class first initializes; 0 if nothing has been stored yet.
        serverTime = getServerCurrentTime(BaseApplication.Companion.getINSTANCE());
    }

    public static String getBookIdsNew() {
        return getString(getConfigFileName(), "BOOKIDS_NEW", "");
    }

    /**
     * Null clears the list. Entries are stored as "millis_bookId" and joined by commas. A bookId
     * that already has an entry leaves the list as it is.
     */
    public static void addNewBookId(String bookId) {
        if (bookId == null) {
            putString(getConfigFileName(), "BOOKIDS_NEW", "");
            return;
        }
        StringBuffer str_new = new StringBuffer();
        String idsTemp = getBookIdsNew();
        if (idsTemp != null) {
            int strLen = idsTemp.length();
            if (strLen > 0) {
                // The trailing comma lets the last entry match too. For the list "5_12,9_34" and
                // bookId 34, "_34," is found and nothing is added. bookId 4 searches for "_4,",
                // which is not found, so it is appended.
                if ((idsTemp + ",").indexOf("_" + bookId + ",") != -1) {
                    return;
                }
                // The comma is added only when the list is non-empty, so the first entry has no
                // leading comma.
                str_new.append(idsTemp).append(",");
            }
        }
        str_new.append(System.currentTimeMillis()).append("_").append(bookId);
        putString(getConfigFileName(), "BOOKIDS_NEW", str_new.toString());
    }

    public static void setServerCurrentTime(Context activity, long serverTimeMillis) {
        AppPrefs.serverTime = serverTimeMillis;
        putLong(getConfigFileName(), "ServerCurrentTime", serverTimeMillis);
    }

    public static long getServerCurrentTime(Context activity) {
        return getLong(getConfigFileName(), "ServerCurrentTime", 0L);
    }

    public static String formatDateTime(long l) {
        StringBuffer data = new StringBuffer();
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(l);
            // The month and day prefix is added only when l is at least one day (86400000 ms) past
            // the stored server time. Otherwise only hour and minute are shown.
            if (l - getServerCurrentTime(BaseApplication.Companion.getINSTANCE()) >= 86400000L) {
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                data.append(month).append(CommonUtility.getStringById(R.string.common_month)).append(day).append(CommonUtility.getStringById(R.string.common_day)).append(" ");
            }
            int amPm = calendar.get(Calendar.AM_PM);
            // HOUR_OF_DAY runs from 0 to 23, so the text is in 24-hour form, for example 9:05 or
            // 21:30.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            data.append(hour).append(":");
            // minutes are always shown with two digits
            if (minute < 10) {
                data.append("0");
            }
            data.append(minute);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return data.toString();
    }

    public static String formatRemainingTime(long endTime) {
        StringBuffer payMarkTime = new StringBuffer();
        // A zero endTime or a time already past yields an empty string.
        long remainedSecond = endTime - System.currentTimeMillis();
        if (!(endTime == 0 || remainedSecond <= 0)) {
            // Example: 90061000 ms left gives 90061 s, min 1501, m 1, totalHours 25, h 1 and day
            // 1, so the text shows 1 day and 1 hour. 3900000 ms gives 65 min, h 1, m 5 and day 0,
            // so it shows 1 hour and 5 minutes.
            int time = (int) (remainedSecond / 1000);
            int min = time / 60;
            int m = min % 60;
            int totalHours = min / 60;
            int h = totalHours % 24;
            int day = totalHours / 24;
            if (day > 0) {
                payMarkTime.append(day).append(BaseApplication.getInstance().getApplicationContext().getString(R.string.day_cn));
            }
            // Hours are shown whenever at least one day remains, even when h is 0.
            if (h > 0 || day > 0) {
                payMarkTime.append(h).append(BaseApplication.getInstance().getApplicationContext().getString(R.string.hours_cn));
            }
            // Minutes appear only under one day. With 30 s left, min is 0, so the text is 0
            // minutes.
            if (day < 1) {
                payMarkTime.append(m).append(BaseApplication.getInstance().getApplicationContext().getString(R.string.minite_cn));
            }
        }
        return payMarkTime.toString();
    }
}
