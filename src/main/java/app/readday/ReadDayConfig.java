/*
 * Persists read-day state in the "read_day_config" store through BaseConfig. It keeps a my-tab red
 * dot flag, the start of the next query day, and unsent read time for each logged-in user. The
 * Context arguments are not read, because the store is chosen by configName.
 */
package app.readday;

import android.content.Context;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.core.utils.BaseConfig;

/**
 * 数据持久化
 */
public class ReadDayConfig extends BaseConfig {
    public static String configName = "read_day_config";
    public static String redDotKey = "read_day_my_tab_red_dot";
    public static String readTimeKey = "read_day_read_time";
    public static String nextTimeKey = "read_day_next_time";

    public static boolean hasMyTabRedDot(Context context) {
        // Defaults to true, so the dot shows until setMyTabRedDot(false) has been stored.
        return BaseConfig.getBoolean(configName, redDotKey, true);
    }

    public static long getNextTime(Context context) {
        return BaseConfig.getLong(configName, nextTimeKey, 0L);
    }

    public static long getReadTime(Context context) {
        // The key is readTimeKey followed by the current user's token, so each token keeps its own
        // unsent time. setReadTime must build the same key for the value to be found.
        String usrToken = BaseLoginManager.Companion.getLoginUser().getToken();
        return BaseConfig.getLong(configName, readTimeKey + usrToken, 0L);
    }

    public static void setMyTabRedDot(Context context, boolean hasRedDot) {
        BaseConfig.putBoolean(configName, redDotKey, hasRedDot);
    }

    public static void setReadTime(Context context, long readTime) {
        String usrToken = BaseLoginManager.Companion.getLoginUser().getToken();
        BaseConfig.putLong(configName, readTimeKey + usrToken, readTime);
    }

    public static void setNextTime(Context context, long nextStartTime) {
        BaseConfig.putLong(configName, nextTimeKey, nextStartTime);
    }
}
