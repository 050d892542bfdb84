/*
 * Reads and writes one date string under a fixed key in the SETTING preferences file through
 * BaseConfig. Before any write, getLastDate returns an empty string.
 */
package app.core.base.common.prefs;

import com.qq.reader.core.utils.BaseConfig;

/**
 * 书架每日提示最近一次展示的日期
 */
public class LastShowDateStore extends BaseConfig {

    public static final String FILE_NAME = "SETTING";
    public static final String KEY = "bookshelf_last_show_date";

    public static String getLastDate() {
        return getString(FILE_NAME, KEY, "");
    }

    public static void setLastDate(String date) {
        putString(FILE_NAME, KEY, date);
    }
}
