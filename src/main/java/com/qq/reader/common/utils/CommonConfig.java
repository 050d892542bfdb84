/*
 * Static getter and setter pairs, each reading or writing one key of the SETTING preferences
 * through the helpers inherited from BaseConfig. Getters pass a default that applies until the key
 * is first written. The setters for night mode, day and night brightness and the font id also
 * assign a public static field, so the reader can use the current value without a lookup. Of those
 * fields, only mUsedFontId is filled by its getter, lazily. The others keep their initial values
 * until their setter runs or other code assigns them. Version, version code and channel come from
 * Version and CommonUtility rather than from the file, and the nested UserConfig uses literal keys
 * in the same file.
 */
package com.qq.reader.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.core.utils.BaseConfig;

/**
 * Reader and app-wide user settings, kept in the "SETTING" preferences file. A few values are
 * also cached in static fields that the reader updates directly (brightness, night mode, font).
 */
public class CommonConfig extends BaseConfig {
    /**
     * Name of the preferences file that every stored key here lives in; getConfigFileName hands it
     * out so other code can open the same file.
     */
    public static final String SETTING = "SETTING";

    /** Plugin id, display name and preview image of the built-in system font. */
    public static final String SystemFont = "-1";
    public static final String SystemFontStr = "系统字体";
    public static final String SystemFontImage = "";

    /**
     * Fallback used when no text size is stored or the stored text is not a number; it comes from
     * CommonConstant, where it is 45.
     */
    public static final int DEFAULT_TEXT_SIZE = CommonConstant.TEXT_NORMAL_SCREEN_DEFAULT_SIZE;
    /**
     * Defaults for the two brightness keys, and the starting values of brightnessOfDay and
     * brightnessOfNight.
     */
    public static final int DEFAULT_DAY_BRIGHTNESS = 150;
    public static final int DEFAULT_NIGHT_BRIGHTNESS = 40;
    /** Minutes before the screen turns off while reading. */
    public static final int DEFAULT_SCREEN_PROTECT_TIME = 5;

    /**
     * Assigned by setDayModeBrightness and setNightModeBrightness, while the matching getters read
     * the stored key; nothing in this class loads stored values into these fields.
     */
    public static int brightnessOfDay = DEFAULT_DAY_BRIGHTNESS;
    public static int brightnessOfNight = DEFAULT_NIGHT_BRIGHTNESS;
    /**
     * Assigned only by setNightMode in this class; getNightMode reads the stored flag and leaves
     * this field as it is.
     */
    public static boolean isNightMode = false;
    /**
     * Plain in-memory flags with no key in this class, so they start false in every new process.
     */
    public static boolean isShowMessageIconRedDot = false;
    public static boolean isShowNewPluginTip = false;
    /**
     * Lazy cache of the font id: null means not loaded yet; getFontUsedId fills it from the file
     * and setFontUsedId overwrites it together with the stored value.
     */
    public static String mUsedFontId = null;
    /**
     * Held in memory only; no key in this class stores them.
     */
    public static String update_info = null;
    public static String update_version = null;

    /**
     * Key names inside the SETTING file; renaming one makes the getter fall back to its default,
     * because values already stored under the old name are no longer found.
     */
    private static final String KEY_TEXT_SIZE = "TEXT_SIZE";
    private static final String KEY_ANIM_MODE = "ANIM_MODE";
    private static final String KEY_STYLE = "STYLE";
    private static final String KEY_NIGHT_MODE = "NIGHT_MODE";
    private static final String KEY_DAY_BRIGHTNESS = "DAY_MODE_BRIGHTNESS";
    private static final String KEY_NIGHT_BRIGHTNESS = "NIGHT_MODE_BRIGHTNESS";
    private static final String KEY_FOLLOW_SYS_BRIGHTNESS = "FOLLOW_SYS_BRIGHTNESS";
    private static final String KEY_IS_BRIGHTNESS = "IS_BRIGHTNESS";
    private static final String KEY_SCREEN_PROTECT_TIME = "SCREEN_PROTECT_TIME";
    private static final String KEY_READ_FULL_SCREEN = "READ_FULL_SCREEN";
    private static final String KEY_VOLUME_KEY_TURN_PAGE = "VOLUME_KEY_TURN_PAGE";
    private static final String KEY_PRESS_LEFT_TURN_PAGE = "PRESS_LEFT_TURN_PAGE";
    private static final String KEY_FONT_USED_ID = "FONT_USED_ID";
    private static final String KEY_FONT_USED_STR = "FONT_USED_STR";
    private static final String KEY_FONT_USED_LINE_SPACE = "FONT_USED_LINE_SPACE";
    private static final String KEY_WEB_USER_LIKE = "WEB_USER_LIKE";
    private static final String KEY_WEB_USER_LIKE_SET = "WEB_USER_LIKE_SET";
    private static final String KEY_WEB_USER_GTYPE = "WEB_USER_GTYPE";
    private static final String KEY_BOOK_NOTICE = "BOOK_NOTICE_STATE";
    private static final String KEY_CHECKED_UPGRADE = "CHECKED_UPGRADE";
    private static final String KEY_CLOUD_FAIL_BOOK_IDS = "CLOUD_FAIL_BOOK_IDS";
    private static final String KEY_INTERNAL_BOOK_IDS = "INTERNAL_BOOK_IDS";
    private static final String KEY_HW_PUSH_TOKEN = "HW_PUSH_TOKEN";
    private static final String KEY_NEW_FEATURES = "NEW_FEATURES";
    private static final String KEY_PLUGIN_CLIENT_SERIES = "PLUGIN_LIST_CLIENT_SERIES";
    private static final String KEY_PLUGIN_SERVER_SERIES = "PLUGIN_LIST_SERVER_SERIES";
    private static final String KEY_RANK_BOY = "RANK_BOY";
    private static final String KEY_RANK_GIRL = "RANK_GIRL";
    private static final String KEY_RANK_PUBLISH = "RANK_PUBLISH";
    private static final String KEY_RANK_UPDATE_TIME = "RANK_UPDATE_TIME";
    private static final String KEY_SHOW_RANK_RED_DOT = "SHOW_RANK_RED_DOT";
    private static final String KEY_RECORDING_ARTICLE_COUNT = "RECORDING_ARTICLE_COUNT";
    private static final String KEY_SETTING_REDDOT = "SETTING_REDDOT";
    private static final String KEY_SHOW_ACCOUNT_REDDOT = "SHOW_ACCOUNT_REDDOT";
    private static final String KEY_SHOW_APP_UPDATE_REDDOT = "SHOW_APP_UPDATE_REDDOT";
    private static final String KEY_SHOW_MY_TAB_REDDOT = "SHOW_MY_TAB_REDDOT";
    private static final String KEY_SHOW_NOTIFICATION_MSG_REDDOT = "SHOW_NOTIFICATION_MESSAGE_REDDOT";
    private static final String KEY_SHOW_INTERACTION_MSG_REDDOT = "SHOW_INTERACTION_MESSAGE_REDDOT";
    private static final String KEY_IS_NEW_USER = "IS_NEW_USER";
    private static final String KEY_USER_ACTIVE_DAYS = "USER_ACTIVE_DAYS";
    private static final String KEY_USER_ACTIVE_LAST_DAY = "USER_ACTIVE_LAST_DAY";
    /**
     * Only a prefix: the placement type number is appended, so type 3 reads and writes the key
     * ADV_NEW_TIP_3.
     */
    private static final String KEY_ADV_NEW_TIP = "ADV_NEW_TIP_";
    private static final String KEY_SEARCH_RELATE_RET_LIST = "SEARCH_RELATE_RET_LIST";

    public static String getConfigFileName() {
        return SETTING;
    }

    // ---------------------------------------------------------------- version / channel

    public static String getVersion() {
        return Version.cur_version;
    }

    public static int getVersionCode() {
        return Version.VERSION_NOW;
    }

    /**
     * Delegates to CommonUtility, which works the channel out once and caches it for the rest of
     * the process.
     */
    public static String getChannelId() {
        return CommonUtility.getChannelId();
    }

    /**
     * false until setCheckedUpgrade stores a value.
     */
    public static boolean getCheckedUpgrade() {
        return getBoolean(SETTING, KEY_CHECKED_UPGRADE, false);
    }

    public static void setCheckedUpgrade(boolean checked) {
        putBoolean(SETTING, KEY_CHECKED_UPGRADE, checked);
    }

    // ---------------------------------------------------------------- reader display

    public static float getTextSize() {
        // Stored as text; a missing or empty value, or one that does not parse as a float (such as
        // "abc"), falls back to DEFAULT_TEXT_SIZE.
        String size = getString(SETTING, KEY_TEXT_SIZE, null);
        if (TextUtils.isEmpty(size)) {
            return DEFAULT_TEXT_SIZE;
        }
        try {
            return Float.parseFloat(size);
        } catch (NumberFormatException e) {
            return DEFAULT_TEXT_SIZE;
        }
    }

    public static void setTextSize(float size) {
        // Written through String.valueOf, so 48f is stored as "48.0", which getTextSize parses
        // back to 48.0.
        putString(SETTING, KEY_TEXT_SIZE, String.valueOf(size));
    }

    /**
     * 0 when unset; the number is stored as given, with no range check.
     */
    public static int getAnimMode() {
        return getInt(SETTING, KEY_ANIM_MODE, 0);
    }

    public static void setAnimMode(int mode) {
        putInt(SETTING, KEY_ANIM_MODE, mode);
    }

    /**
     * 0 when unset, stored as given like the animation mode.
     */
    public static int getStyle() {
        return getInt(SETTING, KEY_STYLE, 0);
    }

    public static void setStyle(int style) {
        putInt(SETTING, KEY_STYLE, style);
    }

    /**
     * Reads the stored flag, false when unset; isNightMode is not assigned here.
     */
    public static boolean getNightMode(Context context) {
        return getBoolean(SETTING, KEY_NIGHT_MODE, false);
    }

    /**
     * Stores the flag and keeps {@link #isNightMode} in step with it.
     */
    public static void setNightMode(Context context, boolean nightMode) {
        isNightMode = nightMode;
        putBoolean(SETTING, KEY_NIGHT_MODE, nightMode);
    }

    public static int getDayModeBrightness() {
        return getInt(SETTING, KEY_DAY_BRIGHTNESS, DEFAULT_DAY_BRIGHTNESS);
    }

    public static void setDayModeBrightness(int brightness) {
        // Same cache-then-store order as setNightMode, so brightnessOfDay matches the value just
        // written.
        brightnessOfDay = brightness;
        putInt(SETTING, KEY_DAY_BRIGHTNESS, brightness);
    }

    public static int getNightModeBrightness() {
        return getInt(SETTING, KEY_NIGHT_BRIGHTNESS, DEFAULT_NIGHT_BRIGHTNESS);
    }

    public static void setNightModeBrightness(int brightness) {
        // Updates brightnessOfNight and the stored night brightness together.
        brightnessOfNight = brightness;
        putInt(SETTING, KEY_NIGHT_BRIGHTNESS, brightness);
    }

    /**
     * true when unset, unlike most switches in this class.
     */
    public static boolean iSFollowSysBrightness() {
        return getBoolean(SETTING, KEY_FOLLOW_SYS_BRIGHTNESS, true);
    }

    public static void setFollowSysBrightness(boolean follow) {
        putBoolean(SETTING, KEY_FOLLOW_SYS_BRIGHTNESS, follow);
    }

    /**
     * Whether the "slide to change brightness" switch of the reader is on.
     */
    public static boolean getIsBrightness() {
        return getBoolean(SETTING, KEY_IS_BRIGHTNESS, false);
    }

    /**
     * Pairs with getIsBrightness (the slide switch), not with the brightness level setters above.
     */
    public static void setBrightness(boolean on) {
        putBoolean(SETTING, KEY_IS_BRIGHTNESS, on);
    }

    /**
     * Minutes before the reader lets the screen turn off.
     */
    public static int getScreenProtectTime() {
        // DEFAULT_SCREEN_PROTECT_TIME (5) when unset; the minutes are stored with no range check.
        return getInt(SETTING, KEY_SCREEN_PROTECT_TIME, DEFAULT_SCREEN_PROTECT_TIME);
    }

    public static void setScreenProtectTime(int minutes) {
        putInt(SETTING, KEY_SCREEN_PROTECT_TIME, minutes);
    }

    /**
     * Full screen reading is on when unset.
     */
    public static boolean getReadFullScreen() {
        return getBoolean(SETTING, KEY_READ_FULL_SCREEN, true);
    }

    public static void setReadFullScreen(boolean fullScreen) {
        putBoolean(SETTING, KEY_READ_FULL_SCREEN, fullScreen);
    }

    /**
     * Volume keys turn pages when unset.
     */
    public static boolean getVolumeKeyTurnPage() {
        return getBoolean(SETTING, KEY_VOLUME_KEY_TURN_PAGE, true);
    }

    public static void setVolumeKeyTurnPage(boolean on) {
        putBoolean(SETTING, KEY_VOLUME_KEY_TURN_PAGE, on);
    }

    /**
     * Off when unset.
     */
    public static boolean getPressLeftTurnPage() {
        return getBoolean(SETTING, KEY_PRESS_LEFT_TURN_PAGE, false);
    }

    public static void setPressLeftTurnPage(boolean on) {
        putBoolean(SETTING, KEY_PRESS_LEFT_TURN_PAGE, on);
    }

    // ---------------------------------------------------------------- fonts

    public static String getFontUsedId() {
        // The first call loads the stored id, or SystemFont when none is stored. Later calls
        // return the cache without reading the file.
        if (mUsedFontId == null) {
            mUsedFontId = getString(SETTING, KEY_FONT_USED_ID, SystemFont);
        }
        return mUsedFontId;
    }

    public static void setFontUsedId(String fontId) {
        // Cache and file change together, so the next getFontUsedId returns the new id.
        mUsedFontId = fontId;
        putString(SETTING, KEY_FONT_USED_ID, fontId);
    }

    public static String getFontUsedStr() {
        // SystemFontStr when no name is stored.
        return getString(SETTING, KEY_FONT_USED_STR, SystemFontStr);
    }

    public static void setFontUsedStr(String fontName) {
        putString(SETTING, KEY_FONT_USED_STR, fontName);
    }

    /**
     * Line spacing in pixels; -1 until the reader stores one.
     */
    public static int getFontUsedLineSpace() {
        return getInt(SETTING, KEY_FONT_USED_LINE_SPACE, -1);
    }

    public static void setFontUsedLineSpace(int lineSpace) {
        putInt(SETTING, KEY_FONT_USED_LINE_SPACE, lineSpace);
    }

    // ---------------------------------------------------------------- user preference (sex)

    /**
     * The reading preference sent to the server as "sex": 1 male, 2 female, 3 publish; 0 when the
     * user never chose.
     */
    public static int getWebUserLike() {
        return getInt(SETTING, KEY_WEB_USER_LIKE, 0);
    }

    public static void setWebUserLike(int like) {
        // Also records that a choice was made, so code reading that second key can tell a stored 0
        // from never having chosen.
        putInt(SETTING, KEY_WEB_USER_LIKE, like);
        putBoolean(SETTING, KEY_WEB_USER_LIKE_SET, true);
    }

    /**
     * Like {@link #getWebUserLike()} but as a number, falling back to 1 while the user has not
     * chosen, so switches always land on a known tab.
     */
    public static int getWebUserLikeSafety() {
        // Example: unset (0) or a negative value gives 1, and 2 stays 2; CommonUtility maps 2 to
        // "girl", 3 to "publish" and anything else to "boy".
        int like = getInt(SETTING, KEY_WEB_USER_LIKE, 0);
        return like <= 0 ? 1 : like;
    }

    /**
     * The gender selection the user made, 0 while unset.
     */
    public static int getGselect() {
        // Reads the same key with the same default as getWebUserLike, so both return the same
        // number.
        return getInt(SETTING, KEY_WEB_USER_LIKE, 0);
    }

    public static int getWebUserGtype() {
        // 0 when unset.
        return getInt(SETTING, KEY_WEB_USER_GTYPE, 0);
    }

    public static void setWebUserGtype(int gtype) {
        putInt(SETTING, KEY_WEB_USER_GTYPE, gtype);
    }

    // ---------------------------------------------------------------- notices, books, push

    public static boolean getBookNoticeState() {
        // Notices are on when unset.
        return getBoolean(SETTING, KEY_BOOK_NOTICE, true);
    }

    public static void setBookNoticeState(boolean enabled) {
        putBoolean(SETTING, KEY_BOOK_NOTICE, enabled);
    }

    public static String getCloudFailBookIds() {
        // "" when unset; the text keeps whatever format setCloudFailBookIds was given.
        return getString(SETTING, KEY_CLOUD_FAIL_BOOK_IDS, "");
    }

    public static void setCloudFailBookIds(String ids) {
        putString(SETTING, KEY_CLOUD_FAIL_BOOK_IDS, ids);
    }

    /**
     * Comma separated ids of the books that came with the app.
     */
    public static String getInternalBookIds(Context context) {
        return getString(SETTING, KEY_INTERNAL_BOOK_IDS, "");
    }

    public static void addInternalBookIds(Context context, String bookId) {
        // Both the list and the id are wrapped in commas so that only whole ids match. With ids
        // "12,345", the id "34" does not match ",34," but "345" matches ",345,". A duplicate
        // therefore returns without writing.
        String ids = getInternalBookIds(context);
        if (("," + ids + ",").contains("," + bookId + ",")) {
            return;
        }
        // The first id is stored alone and later ones are appended after a comma: "12", then
        // "12,345".
        putString(SETTING, KEY_INTERNAL_BOOK_IDS, TextUtils.isEmpty(ids) ? bookId : ids + "," + bookId);
    }

    public static void delInternalBookIds(Context context, String bookId) {
        String ids = getInternalBookIds(context);
        // An empty list has nothing to remove, and an empty id returns before the list is touched.
        if (TextUtils.isEmpty(ids) || TextUtils.isEmpty(bookId)) {
            return;
        }
        StringBuilder left = new StringBuilder();
        // Rebuilds the list without the id and without empty pieces, and drops every copy of the
        // id: "12,,345" minus "12" becomes "345".
        for (String id : ids.split(",")) {
            if (id.length() == 0 || id.equals(bookId)) {
                continue;
            }
            if (left.length() > 0) {
                left.append(",");
            }
            left.append(id);
        }
        // Written even when the id was absent; the list then only loses its empty pieces.
        putString(SETTING, KEY_INTERNAL_BOOK_IDS, left.toString());
    }

    public static String getHWPushToken() {
        // "" when no token is stored.
        return getString(SETTING, KEY_HW_PUSH_TOKEN, "");
    }

    public static void setHWPushToken(String token) {
        putString(SETTING, KEY_HW_PUSH_TOKEN, token);
    }

    public static void setSearchRelateRetList(String list) {
        putString(SETTING, KEY_SEARCH_RELATE_RET_LIST, list);
    }

    public static String getSearchRelateRetList() {
        // null, not "", when unset, so a caller can tell "never stored" from "stored empty".
        return getString(SETTING, KEY_SEARCH_RELATE_RET_LIST, null);
    }

    // ---------------------------------------------------------------- red dots, features

    /**
     * Bit set of new features whose red dot is still to be shown.
     */
    public static int getNewFeatures() {
        return getInt(SETTING, KEY_NEW_FEATURES, 0);
    }

    /**
     * Overwrites the whole bit set at once.
     */
    public static void setNewFeatures(int features) {
        putInt(SETTING, KEY_NEW_FEATURES, features);
    }

    public static String getPluginListClientSeries() {
        // Both series values default to "".
        return getString(SETTING, KEY_PLUGIN_CLIENT_SERIES, "");
    }

    public static void setPluginListClientSeries(String series) {
        putString(SETTING, KEY_PLUGIN_CLIENT_SERIES, series);
    }

    public static String getPluginListServerSeries() {
        return getString(SETTING, KEY_PLUGIN_SERVER_SERIES, "");
    }

    public static void setPluginListServerSeries(String series) {
        putString(SETTING, KEY_PLUGIN_SERVER_SERIES, series);
    }

    /**
     * The three rank flags are false when unset.
     */
    public static boolean getRankBoy() {
        return getBoolean(SETTING, KEY_RANK_BOY, false);
    }

    public static void setRankBoy(boolean show) {
        putBoolean(SETTING, KEY_RANK_BOY, show);
    }

    public static boolean getRankGirl() {
        return getBoolean(SETTING, KEY_RANK_GIRL, false);
    }

    public static void setRankGirl(boolean show) {
        putBoolean(SETTING, KEY_RANK_GIRL, show);
    }

    public static boolean getRankPublish() {
        return getBoolean(SETTING, KEY_RANK_PUBLISH, false);
    }

    public static void setRankPublish(boolean show) {
        putBoolean(SETTING, KEY_RANK_PUBLISH, show);
    }

    /**
     * The server time of the last rank check, sent back with the next check; "0" before the
     * first.
     */
    public static String getRankUpdateTime() {
        return getString(SETTING, KEY_RANK_UPDATE_TIME, "0");
    }

    public static void setRankUpdateTime(String time) {
        // Stored as given, with no check that the text is a time.
        putString(SETTING, KEY_RANK_UPDATE_TIME, time);
    }

    public static boolean isShowRankRedDot() {
        return getBoolean(SETTING, KEY_SHOW_RANK_RED_DOT, false);
    }

    public static void setShowRankRedDot(boolean show) {
        putBoolean(SETTING, KEY_SHOW_RANK_RED_DOT, show);
    }

    /**
     * 0 when unset.
     */
    public static int getRecordingArticleCount() {
        return getInt(SETTING, KEY_RECORDING_ARTICLE_COUNT, 0);
    }

    public static void setRecordingArticleCount(int count) {
        putInt(SETTING, KEY_RECORDING_ARTICLE_COUNT, count);
    }

    /**
     * This flag and the red-dot flags below are all false until set.
     */
    public static boolean getSettingReddot() {
        return getBoolean(SETTING, KEY_SETTING_REDDOT, false);
    }

    public static void setSettingReddot(boolean show) {
        putBoolean(SETTING, KEY_SETTING_REDDOT, show);
    }

    public static boolean getShowAccountReddot() {
        return getBoolean(SETTING, KEY_SHOW_ACCOUNT_REDDOT, false);
    }

    public static void setShowAccountReddot(boolean show) {
        putBoolean(SETTING, KEY_SHOW_ACCOUNT_REDDOT, show);
    }

    public static boolean getShowAppUpdateReddot() {
        return getBoolean(SETTING, KEY_SHOW_APP_UPDATE_REDDOT, false);
    }

    public static void setShowAppUpdateReddot(boolean show) {
        putBoolean(SETTING, KEY_SHOW_APP_UPDATE_REDDOT, show);
    }

    public static boolean getShowMyTabReddot() {
        return getBoolean(SETTING, KEY_SHOW_MY_TAB_REDDOT, false);
    }

    public static void setShowMyTabReddot(boolean show) {
        putBoolean(SETTING, KEY_SHOW_MY_TAB_REDDOT, show);
    }

    public static boolean isShowNotificationMessageRedDot() {
        return getBoolean(SETTING, KEY_SHOW_NOTIFICATION_MSG_REDDOT, false);
    }

    public static void setShowNotificationMessageRedDot(boolean show) {
        putBoolean(SETTING, KEY_SHOW_NOTIFICATION_MSG_REDDOT, show);
    }

    public static boolean isShowInteractionMessageRedDot() {
        return getBoolean(SETTING, KEY_SHOW_INTERACTION_MSG_REDDOT, false);
    }

    public static void setShowInteractionMessageRedDot(boolean show) {
        putBoolean(SETTING, KEY_SHOW_INTERACTION_MSG_REDDOT, show);
    }

    /**
     * Whether the ad "new" tip of one placement type is still on.
     */
    public static boolean getAdvNewTipConfig(int type) {
        // true when unset, so each placement type shows its tip until false is stored for that
        // type.
        return getBoolean(SETTING, KEY_ADV_NEW_TIP + type, true);
    }

    public static void setAdvNewTipConfig(int type, boolean enable) {
        putBoolean(SETTING, KEY_ADV_NEW_TIP + type, enable);
    }

    // ---------------------------------------------------------------- user

    public static boolean isNewUser() {
        // false when unset.
        return getBoolean(SETTING, KEY_IS_NEW_USER, false);
    }

    public static void setIsNewUser(boolean newUser) {
        putBoolean(SETTING, KEY_IS_NEW_USER, newUser);
    }

    /**
     * Number of distinct days the app was used on; {@link #recordUserActiveDay()} adds today once.
     */
    public static int getUserActiveDays() {
        return getInt(SETTING, KEY_USER_ACTIVE_DAYS, 0);
    }

    public static void recordUserActiveDay() {
        // Whole days since 1970-01-01 UTC by integer division: 1,641,000,000,000 ms / 86,400,000
        // gives day 18993. The day therefore changes at UTC midnight, not at local midnight.
        long today = System.currentTimeMillis() / (24L * 60 * 60 * 1000);
        // The default -1 never equals a real day, so the first call counts one day. A later call
        // on the same day finds the same number and writes nothing. A clock moved back to an
        // earlier day also counts as a new day.
        if (getLong(SETTING, KEY_USER_ACTIVE_LAST_DAY, -1L) != today) {
            putLong(SETTING, KEY_USER_ACTIVE_LAST_DAY, today);
            putInt(SETTING, KEY_USER_ACTIVE_DAYS, getUserActiveDays() + 1);
        }
    }

    /**
     * Settings of the logged-in user's listening: automatic payment of chapters and the days the
     * daily listening statistics were last sent.
     */
    public static class UserConfig {
        /**
         * Keys in this class are literals in the shared SETTING file, so they must not collide
         * with the KEY_ constants above.
         */
        public static void setAutoPayOpen(Context context, boolean open) {
            putBoolean(SETTING, "AUTO_PAY_OPEN", open);
        }

        public static boolean isAutoPayOpen(Context context) {
            // Automatic payment is off when unset.
            return getBoolean(SETTING, "AUTO_PAY_OPEN", false);
        }

        public static String getListenStatDate(Context context) {
            // "" until a date is stored; the format of the date text is whatever the caller
            // stores.
            return getString(SETTING, "LISTEN_STAT_DATE", "");
        }

        public static void setListenStatDate(Context context, String date) {
            putString(SETTING, "LISTEN_STAT_DATE", date);
        }

        public static String getOnlineListenStatDate(Context context) {
            // "" until a date is stored, kept apart from the plain listen date.
            return getString(SETTING, "ONLINE_LISTEN_STAT_DATE", "");
        }

        public static void setOnlineListenStatDate(Context context, String date) {
            putString(SETTING, "ONLINE_LISTEN_STAT_DATE", date);
        }

        public static String getLocalListenStatDate(Context context) {
            // "" until a date is stored, under its own key.
            return getString(SETTING, "LOCAL_LISTEN_STAT_DATE", "");
        }

        public static void setLocalListenStatDate(Context context, String date) {
            putString(SETTING, "LOCAL_LISTEN_STAT_DATE", date);
        }
    }
}
