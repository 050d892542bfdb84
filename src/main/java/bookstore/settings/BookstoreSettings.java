/*
 * Stores bookstore preferences in the BOOKSTORE_SETTING group of BaseConfig: a daily-ticket
 * timestamp as a long, and per-fragment float-ad close times as a string map kept as one JSON
 * value.
 */
package bookstore.settings;

import com.google.gson.Gson;
import com.qq.reader.core.utils.BaseConfig;

import java.util.HashMap;
import java.util.Map;

public class BookstoreSettings extends BaseConfig {

    private static final String BOOKSTORE_SETTING = "BOOKSTORE_SETTING";
    private static final String KEY_DAILY_TICKET_TIME = "get_dayly_ticket_time";

    private static final String FLOAT_AD_CLOSE_TIME = "float_ad_close_time";

    public static Map loadSettingMap(String key) {
        Map result = new HashMap();
        String jsonStr = getString(BOOKSTORE_SETTING, key, null);
        if (jsonStr == null) {
            return result;
        }
        Gson gson = new Gson();
        // Gson parses this into a generic Map; the close-time map holds its times as strings, so
        // the String cast in getFloatAdCloseTime fits.
        result = gson.fromJson(jsonStr, Map.class);
        return result;
    }

    public static void saveSettingMap(String key, Map map) {
        // A null or empty map is not written, leaving any earlier stored value unchanged.
        if (map == null || map.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        putString(BOOKSTORE_SETTING, key, jsonStr);
    }

    public static void saveDailyTicketTime(long time) {
        putLong(BOOKSTORE_SETTING, KEY_DAILY_TICKET_TIME, time);
    }

    public static long getDailyTicketTime() {
        return getLong(BOOKSTORE_SETTING, KEY_DAILY_TICKET_TIME, 0);
    }

    public static String getFloatAdCloseTime(String fragmentName) {
        Map map = loadSettingMap(FLOAT_AD_CLOSE_TIME);
        // Returns null when no close time is recorded for the fragment.
        return (String) map.get(fragmentName);
    }

    public static void setFloatAdCloseTime(String fragmentName,long time) {
        // Reads the whole map, sets one entry and writes it all back, so the other fragments'
        // times are kept.
        Map map = loadSettingMap(FLOAT_AD_CLOSE_TIME);
        map.put(fragmentName,String.valueOf(time));
        saveSettingMap(FLOAT_AD_CLOSE_TIME,map);
    }
}
