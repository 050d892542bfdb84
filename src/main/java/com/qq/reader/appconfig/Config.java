/*
 * Stores app settings as key-value pairs through the static put, get and remove helpers inherited
 * from BaseConfig, always passing SETTING as the store name. Each getter names its own default,
 * which is returned when the key was never written or was removed. UserConfig writes to the same
 * SETTING store, and four of its keys get the account uin appended so each account keeps its own
 * value. PatchConfig holds plain static fields that never go through the store. Values are read
 * and written in any order; none of the methods depends on another having run first.
 */
package com.qq.reader.appconfig;

import android.content.Context;

import com.qq.reader.core.utils.BaseConfig;

/**
 * App settings in the "SETTING" preferences: agreement signing state, recommendation switches,
 * channel tab cache; {@link UserConfig} holds the per-user and red-dot values.
 */
public class Config extends BaseConfig {

    /**
     * Every call in this file, UserConfig included, uses this one store name, so all key strings
     * below share one namespace and must stay distinct across both classes.
     */
    public static final String SETTING = "SETTING";

    /**
     * These strings are the saved names; renaming one leaves earlier values unreadable, and the
     * getter then returns its default.
     */
    private static final String KEY_SIGN_RECORD = "terms_sign_record";
    private static final String KEY_RESIGN = "terms_need_resign";
    private static final String KEY_RESIGN_TYPE = "terms_resign_type";
    private static final String KEY_SYNC_TO_CLOUD = "terms_sync_to_cloud";
    private static final String KEY_RECOMMEND_FLAG = "recommend_flag";
    private static final String KEY_CHANNEL_TAB_INFO = "channel_tab_info";
    private static final String KEY_USER_DATA_MOVED = "user_data_moved";
    private static final String KEY_USER_DATA_RENAME_ALLOW = "user_data_rename_allow";
    private static final String KEY_HEAD_PIC_CHANGE = "head_pic_change";
    private static final String KEY_LAST_EXPOSURE_RECOMMEND_TIME = "last_exposure_recommend_time";
    private static final String KEY_NEED_EXPOSURE_RECOMMEND = "need_exposure_recommend";
    private static final String KEY_NEED_EXPOSURE_RECOMMEND_ID = "need_exposure_recommend_id";
    private static final String KEY_RECOMMEND_BOOK = "bookshelf_recommend_book";
    private static final String KEY_FLOAT_BALL_DAY = "float_ball_show_day";

    /** Record of the signed agreements (JSON from the server). */
    public static void saveSignRecord(String signRecord) {
        putString(SETTING, KEY_SIGN_RECORD, signRecord);
    }

    public static String getSignRecord() {
        // Returns an empty string, not null, when no record was saved or after clearLocalData().
        return getString(SETTING, KEY_SIGN_RECORD, "");
    }

    /** The agreements changed and must be signed again. */
    public static void setReSign(boolean value) {
        putBoolean(SETTING, KEY_RESIGN, value);
    }

    public static boolean isNeedReSign() {
        // Defaults to false, so an install that never received a change notice does not ask to
        // sign again.
        return getBoolean(SETTING, KEY_RESIGN, false);
    }

    /** 3: both agreements, 1: user agreement only, 2: privacy agreement only. */
    public static void setReSignType(int type) {
        putInt(SETTING, KEY_RESIGN_TYPE, type);
    }

    public static int getResignType() {
        // Returns 0 when no type was stored, which matches none of the codes 1, 2 or 3.
        return getInt(SETTING, KEY_RESIGN_TYPE, 0);
    }

    /** Whether the local signing was synced to the server. */
    public static void setSyncToCloud(boolean value) {
        putBoolean(SETTING, KEY_SYNC_TO_CLOUD, value);
    }

    public static boolean isSyncToCloud() {
        return getBoolean(SETTING, KEY_SYNC_TO_CLOUD, false);
    }

    /**
     * Drops the local agreement signing state.
     */
    public static void clearLocalData() {
        // Removes only the four agreement keys; the recommendation flag, channel tab cache,
        // exposure values and every UserConfig value are kept.
        remove(SETTING, KEY_SIGN_RECORD);
        remove(SETTING, KEY_RESIGN);
        remove(SETTING, KEY_RESIGN_TYPE);
        remove(SETTING, KEY_SYNC_TO_CLOUD);
    }

    /** Personalised recommendation: 1 on, -1 off. */
    public static int getRecommendFlag() {
        // Defaults to 1, so recommendation counts as on until setRecommendFlag(-1) is stored.
        return getInt(SETTING, KEY_RECOMMEND_FLAG, 1);
    }

    public static void setRecommendFlag(int flag) {
        putInt(SETTING, KEY_RECOMMEND_FLAG, flag);
    }

    /** Cached channel tab list (JSON). */
    public static String getChannelTabInfo() {
        return getString(SETTING, KEY_CHANNEL_TAB_INFO, "");
    }

    public static void setChannelTabInfo(String info) {
        putString(SETTING, KEY_CHANNEL_TAB_INFO, info);
    }

    public static boolean getUserDataMovedstate() {
        return getBoolean(SETTING, KEY_USER_DATA_MOVED, false);
    }

    public static void setUserDataMovedstate(boolean moved) {
        putBoolean(SETTING, KEY_USER_DATA_MOVED, moved);
    }

    public static boolean getUserDataRenameAllow() {
        // Defaults to true, unlike the other boolean flags here, which default to false.
        return getBoolean(SETTING, KEY_USER_DATA_RENAME_ALLOW, true);
    }

    public static void setUserDataRenameAllow(boolean allow) {
        putBoolean(SETTING, KEY_USER_DATA_RENAME_ALLOW, allow);
    }

    public static boolean isHeadPicChange() {
        return getBoolean(SETTING, KEY_HEAD_PIC_CHANGE, false);
    }

    public static void setHeadPicChange(boolean change) {
        putBoolean(SETTING, KEY_HEAD_PIC_CHANGE, change);
    }

    /**
     * Forced exposure window ("begin_end") of the recommendation tab last exposed.
     */
    public static String getLastExposureRecommendTime() {
        // Empty until a window string has been stored.
        return getString(SETTING, KEY_LAST_EXPOSURE_RECOMMEND_TIME, "");
    }

    public static void setLastExposureRecommendTime(String time) {
        putString(SETTING, KEY_LAST_EXPOSURE_RECOMMEND_TIME, time);
    }

    /** The recommendation tab must be shown (exposed) on the next start. */
    public static boolean isNeedExposureRecommend() {
        return getBoolean(SETTING, KEY_NEED_EXPOSURE_RECOMMEND, false);
    }

    public static void setNeedExposureRecommend(boolean need) {
        putBoolean(SETTING, KEY_NEED_EXPOSURE_RECOMMEND, need);
    }

    /** Id of the channel tab to expose. */
    public static int getNeedExposureRecommendId() {
        // Returns -1 when no id was stored, so callers can tell that case apart from a stored id.
        return getInt(SETTING, KEY_NEED_EXPOSURE_RECOMMEND_ID, -1);
    }

    public static void setNeedExposureRecommendId(int id) {
        putInt(SETTING, KEY_NEED_EXPOSURE_RECOMMEND_ID, id);
    }

    /** Last recommended book of the bookshelf card (JSON), shown when the request fails. */
    public static String getRecomandBook() {
        // Empty string when no book was cached.
        return getString(SETTING, KEY_RECOMMEND_BOOK, "");
    }

    public static void setRecomandBook(String json) {
        putString(SETTING, KEY_RECOMMEND_BOOK, json);
    }

    /**
     * Records today (yyyyMMdd) as the day the float ball was shown.
     */
    public static void setNeedShowFloatBallDay() {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads; default locale and time zone make the stored value the local calendar day, and
        // comparing getNeedShowFloatBallDay() with a string formatted the same way tells whether
        // today is already recorded.
        putString(SETTING, KEY_FLOAT_BALL_DAY,
                new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.getDefault()).format(new java.util.Date()));
    }

    public static String getNeedShowFloatBallDay() {
        // Empty until setNeedShowFloatBallDay() has run once.
        return getString(SETTING, KEY_FLOAT_BALL_DAY, "");
    }

    /**
     * Versions of the hot-fix patch: the one downloaded and the one injected at start.
     */
    public static class PatchConfig {
        /**
         * Plain mutable statics, not saved to SETTING: they last only for the process and start at
         * 0 on each launch.
         */
        public static int PATCH_DOWNLOAD_VERSION = 0;
        public static int PATCH_INJECT_VERSION = 0;
    }

    /**
     * Values kept for the current user and the red dots of the entries.
     */
    public static class UserConfig {
        /**
         * Keys without a trailing underscore hold one value for the whole device; those ending in
         * an underscore are prefixes that the methods below complete with a uin.
         */
        private static final String KEY_ACTIVITY_ZONE_CLICKED = "activity_zone_clicked";
        private static final String KEY_ACTIVITY_ZONE_REQUEST_TIME = "activity_zone_request_time";
        private static final String KEY_TODAY_TASK_CLICKED = "today_task_clicked";
        private static final String KEY_TODAY_TASK_REQUEST_TIME = "today_task_request_time";
        private static final String KEY_SERVER_READ_TIME = "server_read_time";
        private static final String KEY_AUTO_FEED_TIME = "auto_feed_time";
        private static final String KEY_SHOW_QUERY_DIALOG = "show_query_dialog";
        private static final String KEY_DECLARATION_DIALOG = "application_declaration_dialog";
        /**
         * Prefix key: the uin is appended, so uin "12345" reads and writes "already_draw_12345";
         * by Java string concatenation a null uin gives "already_draw_null".
         */
        private static final String KEY_ALREADY_DRAW = "already_draw_";
        private static final String KEY_ALREADY_COMMIT_CONTACT = "already_commit_contact_";
        private static final String KEY_ALREADY_SHOWED_FILL_BTN = "already_showed_fill_btn_";
        private static final String KEY_LAST_REWARD = "last_reward_";

        /** The signed-in account's id (uin); empty when signed out. */
        public static String getDefaultAcc(Context context) {
            // The value comes from LoginConfig, not from the SETTING store.
            return com.qq.reader.common.login.define.LoginConfig.getLoginUIN();
        }

        /** The activity-zone entry was clicked since its red dot appeared. */
        public static boolean getActivityZoneClicked() {
            // Defaults to false, so the red dot counts as not yet clicked.
            return getBoolean(SETTING, KEY_ACTIVITY_ZONE_CLICKED, false);
        }

        public static void setActivityZoneClicked(boolean clicked) {
            putBoolean(SETTING, KEY_ACTIVITY_ZONE_CLICKED, clicked);
        }

        /** Server update time of the activity zone the red dot was last checked against. */
        public static long getActivityZoneRequestTime() {
            // Returns 0 when no time was stored.
            return getLong(SETTING, KEY_ACTIVITY_ZONE_REQUEST_TIME, 0L);
        }

        public static void setActivityZoneRequestTime(long time) {
            putLong(SETTING, KEY_ACTIVITY_ZONE_REQUEST_TIME, time);
        }

        public static boolean getTodayTaskClicked() {
            return getBoolean(SETTING, KEY_TODAY_TASK_CLICKED, false);
        }

        public static void setTodayTaskClicked(boolean clicked) {
            putBoolean(SETTING, KEY_TODAY_TASK_CLICKED, clicked);
        }

        public static long getTodayTaskRequestTime() {
            return getLong(SETTING, KEY_TODAY_TASK_REQUEST_TIME, 0L);
        }

        public static void setTodayTaskRequestTime(long time) {
            putLong(SETTING, KEY_TODAY_TASK_REQUEST_TIME, time);
        }

        /** Last reading-time answer of the server (JSON). */
        public static String getServerReadTime(Context context) {
            // Kept once for the device, not per uin, even though it lives in UserConfig.
            return getString(SETTING, KEY_SERVER_READ_TIME, "");
        }

        public static void setServerReadTime(Context context, String result) {
            putString(SETTING, KEY_SERVER_READ_TIME, result);
        }

        public static long getAutoFeedTime(Context context) {
            // Returns 0 when no time was stored.
            return getLong(SETTING, KEY_AUTO_FEED_TIME, 0L);
        }

        public static void setAutoFeedTime(Context context, long time) {
            putLong(SETTING, KEY_AUTO_FEED_TIME, time);
        }

        public static boolean getisShowQueryDialog(Context context) {
            // Defaults to true, so the dialog counts as enabled until false is stored.
            return getBoolean(SETTING, KEY_SHOW_QUERY_DIALOG, true);
        }

        public static void setisShowQueryDialog(Context context, boolean show) {
            putBoolean(SETTING, KEY_SHOW_QUERY_DIALOG, show);
        }

        /** The privacy declaration still has to be shown; true until it was accepted. */
        public static boolean getApplicationDeclarationDialog(Context context) {
            // Defaults to true on a fresh install; storing false is what stops the declaration
            // from counting as still due.
            return getBoolean(SETTING, KEY_DECLARATION_DIALOG, true);
        }

        public static void setApplicationDeclarationDialog(Context context, boolean show) {
            putBoolean(SETTING, KEY_DECLARATION_DIALOG, show);
        }

        public static boolean getAlreadyDrawState(Context context, String uin) {
            // Read per account: a different uin reads a different key and so starts at false.
            return getBoolean(SETTING, KEY_ALREADY_DRAW + uin, false);
        }

        public static void setAlreadyDrawState(Context context, boolean drawn, String uin) {
            // Writes only the key for the given uin; other accounts' states are left unchanged.
            putBoolean(SETTING, KEY_ALREADY_DRAW + uin, drawn);
        }

        public static boolean getAlreadyCommitContactState(Context context, String uin) {
            // Per-account flag keyed by prefix plus uin, default false.
            return getBoolean(SETTING, KEY_ALREADY_COMMIT_CONTACT + uin, false);
        }

        public static void setAlreadyCommitContactState(Context context, boolean committed, String uin) {
            putBoolean(SETTING, KEY_ALREADY_COMMIT_CONTACT + uin, committed);
        }

        public static boolean getAlreadyShowedFillBtnState(Context context, String uin) {
            // Per-account flag keyed by prefix plus uin, default false.
            return getBoolean(SETTING, KEY_ALREADY_SHOWED_FILL_BTN + uin, false);
        }

        public static void setAlreadyShowedFillBtnState(Context context, boolean showed, String uin) {
            putBoolean(SETTING, KEY_ALREADY_SHOWED_FILL_BTN + uin, showed);
        }

        public static String getLastReward(Context context, String uin) {
            // Per-account text, empty when nothing was stored for this uin.
            return getString(SETTING, KEY_LAST_REWARD + uin, "");
        }

        public static void setLastReward(Context context, String reward, String uin) {
            putString(SETTING, KEY_LAST_REWARD + uin, reward);
        }
    }
}
