/*
 * Stores per-user settings and cached account values as entries in the single preference file
 * named by CONFIG_FILE, using the static get/put helpers inherited from BaseConfig. The nested
 * classes only group the keys by feature. They all write to the same file, so every key string
 * must stay unique across the outer class and all nested classes. Each getter passes its own
 * default for a missing entry. None of these methods reads its Context parameter. A few values
 * come from the login layer instead of the file: the coin balance while a user is signed in, the
 * YW key, the avatar and the nickname.
 */
package com.qq.reader.account;

import android.content.Context;
import android.graphics.Color;

import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.core.utils.BaseConfig;

/**
 * Per-user settings and cached account values kept in the "SETTING" preferences: reading time,
 * coin balance, preference types, search hot words, store sex/tab choices and profile basics.
 */
public class AccountUtils extends BaseConfig {

    /**
     * Every nested class reads and writes this one file. If the name changes, all values saved
     * earlier read back as their defaults.
     */
    public static final String CONFIG_FILE = "SETTING";

    /**
     * These strings are the stored entry names. If one is renamed, the value saved under the old
     * name is no longer read.
     */
    private static final String KEY_READ_TIME = "account_read_time";
    private static final String KEY_PLUGIN_STATE = "account_plugin_state";
    private static final String KEY_READ_COIN = "account_read_coin";
    private static final String KEY_COIN_BALANCE = "account_coin_balance";

    /** Reading time in ms collected since the last report. */
    public static long getReadTime() {
        // Returns 0 when nothing has been stored yet, for example on a fresh install.
        return getLong(CONFIG_FILE, KEY_READ_TIME, 0L);
    }

    public static void setReadTime(long time) {
        // Overwrites the entry and does not add to it. A caller that accumulates time must read
        // the value, add to it and write it back.
        putLong(CONFIG_FILE, KEY_READ_TIME, time);
    }

    /**
     * Marks the installed plugins (PDF, TTS) as handled, so they are kept from now on.
     */
    public static void resetPluginState() {
        // Only true is ever written here. No method in this class sets the entry back to false.
        putBoolean(CONFIG_FILE, KEY_PLUGIN_STATE, true);
    }

    /** False until resetPluginState has run once. */
    public static boolean shouldKeepPlugins() {
        return getBoolean(CONFIG_FILE, KEY_PLUGIN_STATE, false);
    }

    /** The signed-in user's coin balance (the account answer's "balance"), else the one kept here. */
    public static int getReadCoin(Context context) {
        LoginUser user = BaseLoginManager.Companion.getLoginUser();
        // The stored value is only a fallback for when getLoginUser returns null. With a signed-in
        // user, whatever setReadCoin saved is ignored.
        return user != null ? user.getBalance() : getInt(CONFIG_FILE, KEY_READ_COIN, 0);
    }

    public static void setReadCoin(Context context, int coin) {
        // Only getReadCoin reads this value back, and only when no user is signed in.
        putInt(CONFIG_FILE, KEY_READ_COIN, coin);
    }

    public static int getCoinBalance(Context context) {
        // Uses a different key from the read coin, so setReadCoin and setCoinBalance never affect
        // each other.
        return getInt(CONFIG_FILE, KEY_COIN_BALANCE, 0);
    }

    public static void setCoinBalance(Context context, int balance) {
        putInt(CONFIG_FILE, KEY_COIN_BALANCE, balance);
    }

    /**
     * Reading-preference survey state and app exit behaviour.
     */
    public static class Prefs {
        private static final String KEY_PREFERENCE_TIME = "pref_preference_time";
        private static final String KEY_HAS_PREFERENCE = "pref_has_preference";
        /**
         * Each type is an independent boolean. Selecting one does not clear the others, so any
         * combination of the three can be stored.
         */
        private static final String KEY_TYPE_ONE = "pref_type_one_selected";
        private static final String KEY_TYPE_TWO = "pref_type_two_selected";
        private static final String KEY_TYPE_THREE = "pref_type_three_selected";
        private static final String KEY_KILL_ON_EXIT = "pref_kill_on_exit";
        private static final String KEY_BOOKSTORE_ENTRANCE = "pref_bookstore_entrance";

        /** Server time of the last preference fetch; "" before the first one. */
        public static String getPreferenceTime(Context context) {
            return getString(CONFIG_FILE, KEY_PREFERENCE_TIME, "");
        }

        public static void setPreferenceTime(Context context, String time) {
            putString(CONFIG_FILE, KEY_PREFERENCE_TIME, time);
        }

        /**
         * Kept apart from the type flags. Setting a type selected does not set this flag, and
         * clearing this flag does not clear the types.
         */
        public static boolean hasPreference(Context context) {
            return getBoolean(CONFIG_FILE, KEY_HAS_PREFERENCE, false);
        }

        public static void setHasPreference(Context context, boolean has) {
            putBoolean(CONFIG_FILE, KEY_HAS_PREFERENCE, has);
        }

        public static boolean isTypeOneSelected(Context context) {
            return getBoolean(CONFIG_FILE, KEY_TYPE_ONE, false);
        }

        public static void setTypeOneSelected(Context context, boolean selected) {
            putBoolean(CONFIG_FILE, KEY_TYPE_ONE, selected);
        }

        public static boolean isTypeTwoSelected(Context context) {
            return getBoolean(CONFIG_FILE, KEY_TYPE_TWO, false);
        }

        public static void setTypeTwoSelected(Context context, boolean selected) {
            putBoolean(CONFIG_FILE, KEY_TYPE_TWO, selected);
        }

        public static boolean isTypeThreeSelected(Context context) {
            return getBoolean(CONFIG_FILE, KEY_TYPE_THREE, false);
        }

        public static void setTypeThreeSelected(Context context, boolean selected) {
            putBoolean(CONFIG_FILE, KEY_TYPE_THREE, selected);
        }

        /** Kill the process when the main screen exits; off by default. */
        public static boolean shouldKillOnExit(Context context) {
            return getBoolean(CONFIG_FILE, KEY_KILL_ON_EXIT, false);
        }

        public static void setKillOnExit(Context context, boolean kill) {
            putBoolean(CONFIG_FILE, KEY_KILL_ON_EXIT, kill);
        }

        /** 1 when the book store was entered from the shelf management, else 0. */
        public static int getBookStoreEntrance(Context context) {
            // Stores whatever int the caller passes. Nothing here restricts the value to 0 or 1.
            return getInt(CONFIG_FILE, KEY_BOOKSTORE_ENTRANCE, 0);
        }

        public static void setBookStoreEntrance(Context context, int entrance) {
            putInt(CONFIG_FILE, KEY_BOOKSTORE_ENTRANCE, entrance);
        }
    }

    /**
     * Values of the current account and its store/search choices.
     */
    public static class AccountHelper {
        private static final String KEY_LISTEN_HOT_WORDS = "helper_listen_hot_words";
        private static final String KEY_HOT_WORDS = "helper_hot_words";
        private static final String KEY_SEX = "helper_sex";
        private static final String KEY_STORE_TYPE = "helper_store_type";
        private static final String KEY_STORE_SEX = "helper_store_sex";
        private static final String KEY_TITLE_SEX = "helper_title_sex";
        private static final String KEY_SEARCH_DISABLED = "helper_search_disabled";
        private static final String KEY_AUTO_BUY = "helper_auto_buy";
        private static final String KEY_BOOKSTORE_TAB = "helper_bookstore_tab";
        private static final String KEY_ACCOUNT_STATE = "helper_account_state";
        private static final String KEY_VIP_STATUS = "helper_vip_status";
        private static final String KEY_VIP_DAYS = "helper_vip_days";
        private static final String KEY_MESSAGE_RED_DOT = "helper_message_red_dot";

        /** Default reading colours of the colour picker. */
        public static int textColor = Color.BLACK;
        /**
         * These two colours are plain static fields and are not written to the preference file.
         * Changes last only while the process runs and return to black on white at the next start.
         */
        public static int backgroundColor = Color.WHITE;

        public static String getListenHotWords(Context context) {
            return getString(CONFIG_FILE, KEY_LISTEN_HOT_WORDS, "");
        }

        public static void setListenHotWords(Context context, String json) {
            putString(CONFIG_FILE, KEY_LISTEN_HOT_WORDS, json);
        }

        /**
         * The JSON is stored as raw text and is not parsed here. An unset entry returns "", so
         * callers must handle an empty string before parsing.
         */
        public static String getHotWordsJson(Context context) {
            return getString(CONFIG_FILE, KEY_HOT_WORDS, "");
        }

        public static void saveHotWordsJson(Context context, String json) {
            putString(CONFIG_FILE, KEY_HOT_WORDS, json);
        }

        /** Reading preference: 1 male, 2 female, 3 publications; 1 until chosen. */
        public static int getSex(Context context) {
            return getInt(CONFIG_FILE, KEY_SEX, 1);
        }

        public static void setSex(Context context, int sex) {
            putInt(CONFIG_FILE, KEY_SEX, sex);
        }

        /** Store of the publications choice: 1 male, 2 female. */
        public static int getStoreType(Context context) {
            return getInt(CONFIG_FILE, KEY_STORE_TYPE, 1);
        }

        public static void setStoreType(Context context, int type) {
            putInt(CONFIG_FILE, KEY_STORE_TYPE, type);
        }

        /**
         * Sex, store sex and title sex are three separate entries, each defaulting to 1 on its
         * own. Setting one leaves the other two unchanged.
         */
        public static int getStoreSex(Context context) {
            return getInt(CONFIG_FILE, KEY_STORE_SEX, 1);
        }

        public static void setStoreSex(Context context, int sex) {
            putInt(CONFIG_FILE, KEY_STORE_SEX, sex);
        }

        public static int getTitleSex(Context context) {
            return getInt(CONFIG_FILE, KEY_TITLE_SEX, 1);
        }

        public static void setTitleSex(Context context, int sex) {
            putInt(CONFIG_FILE, KEY_TITLE_SEX, sex);
        }

        public static String getYwKey(Context context) {
            // Read from LoginConfig and not from the preference file. Nothing in this class stores
            // it.
            return LoginConfig.getYWKey();
        }

        public static boolean isSearchDisabled(Context context) {
            return getBoolean(CONFIG_FILE, KEY_SEARCH_DISABLED, false);
        }

        public static void setSearchDisabled(Context context, boolean disabled) {
            putBoolean(CONFIG_FILE, KEY_SEARCH_DISABLED, disabled);
        }

        public static boolean isAutoBuyEnabled(Context context) {
            return getBoolean(CONFIG_FILE, KEY_AUTO_BUY, false);
        }

        public static void setAutoBuyEnabled(Context context, boolean enabled) {
            putBoolean(CONFIG_FILE, KEY_AUTO_BUY, enabled);
        }

        public static int getBookStoreTabIndex(Context context) {
            // Defaults to 0, the first tab.
            return getInt(CONFIG_FILE, KEY_BOOKSTORE_TAB, 0);
        }

        public static void setBookStoreTabIndex(Context context, int index) {
            putInt(CONFIG_FILE, KEY_BOOKSTORE_TAB, index);
        }

        public static String getConfigString(Context context, String key) {
            // The caller chooses the key, and it goes into the same file. A key equal to one of
            // the constants above would share that entry.
            return getString(CONFIG_FILE, key, "");
        }

        public static void setConfigString(Context context, String key, String value) {
            putString(CONFIG_FILE, key, value);
        }

        public static String getHeadIconUrl(Context context) {
            return LoginConfig.getLoginAvatar();
        }

        public static String getUserIconUrl(Context context) {
            // Returns the same value as getHeadIconUrl, which is the login avatar.
            return getHeadIconUrl(context);
        }

        /**
         * Nick name of the logged-in user.
         */
        public static String getUserName(Context context) {
            return LoginConfig.getLoginNickname();
        }

        /**
         * Month package (JalteZa) state of the user: 0 not opened, 1 opened, 2 opened and renewable.
         */
        public static int getJalteZaStatus(Context context) {
            // There is no separate entry behind this. It returns the stored VIP status, so
            // setVipStatus controls both results.
            return getVipStatus(context);
        }

        public static int getAccountState(Context context) {
            return getInt(CONFIG_FILE, KEY_ACCOUNT_STATE, 0);
        }

        public static void setAccountState(Context context, int state) {
            putInt(CONFIG_FILE, KEY_ACCOUNT_STATE, state);
        }

        public static int getVipStatus(Context context) {
            return getInt(CONFIG_FILE, KEY_VIP_STATUS, 0);
        }

        public static void setVipStatus(Context context, int status) {
            putInt(CONFIG_FILE, KEY_VIP_STATUS, status);
        }

        public static String getVipDays(Context context) {
            // The day count is kept as a String, so callers must convert it themselves and handle
            // the "" returned before anything is set.
            return getString(CONFIG_FILE, KEY_VIP_DAYS, "");
        }

        public static void setVipDays(Context context, String days) {
            putString(CONFIG_FILE, KEY_VIP_DAYS, days);
        }

        public static boolean hasMessageRedDot(Context context) {
            return getBoolean(CONFIG_FILE, KEY_MESSAGE_RED_DOT, false);
        }

        public static void setMessageRedDot(Context context, boolean show) {
            putBoolean(CONFIG_FILE, KEY_MESSAGE_RED_DOT, show);
        }
    }

    /**
     * Switches of the screen-state monitoring.
     */
    public static class Settings {
        private static final String KEY_SCREEN_MONITOR_DISABLED = "settings_screen_monitor_disabled";

        /** True when screen on/off changes are to be ignored. */
        public static boolean isEnabled(Context context) {
            // The value lives under the "disabled" key. So setEnabled(context, true) makes
            // isEnabled return true, which means screen changes are ignored.
            return getBoolean(CONFIG_FILE, KEY_SCREEN_MONITOR_DISABLED, false);
        }

        public static void setEnabled(Context context, boolean enabled) {
            putBoolean(CONFIG_FILE, KEY_SCREEN_MONITOR_DISABLED, enabled);
        }
    }

    /**
     * Books added to the shelf that still have to be synced to the cloud shelf.
     */
    public static class BookSyncHandler {
        private static final String KEY_PENDING_BOOKS = "sync_pending_books";

        public static void onBookAdded(Context context, String bookId) {
            // The pending books are one comma-separated string of ids.
            String pending = getString(CONFIG_FILE, KEY_PENDING_BOOKS, "");
            // Skips duplicates. For example, with "12,34" stored, adding "34" matches and returns
            // without writing, while adding "56" continues.
            for (String id : pending.split(",")) {
                if (id.equals(bookId)) {
                    return;
                }
            }
            // The first id is stored without a leading comma. Continuing the example, "12,34"
            // becomes "12,34,56".
            putString(CONFIG_FILE, KEY_PENDING_BOOKS, pending.isEmpty() ? bookId : pending + "," + bookId);
        }

        public static String getPendingBooks(Context context) {
            return getString(CONFIG_FILE, KEY_PENDING_BOOKS, "");
        }

        public static void clearPendingBooks(Context context) {
            // Deletes the entry, so getPendingBooks returns "" afterwards and the next onBookAdded
            // starts a fresh list.
            remove(CONFIG_FILE, KEY_PENDING_BOOKS);
        }
    }
}
