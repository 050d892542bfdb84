/*
 * Keeps the app's persisted state behind static getters and setters. The outer class stores
 * app-wide flags, timestamps, raw JSON caches and counters under fixed keys in the APP_STATE file,
 * using the inherited BaseConfig helpers. ChannelResolver reads and writes the USER_CONFIG
 * SharedPreferences of a given Context, and builds per-account keys by appending a uin or login
 * id. ShelfConfig and Policy reuse ChannelResolver's helpers, and its privacy-dialog flag decides
 * both isRestricted and isReportBlocked. Many methods are aliases over one key, so a value written
 * under one name is read back under another, and renaming a key string affects all of them.
 */
package app.net.http;

import app.book.detail.RelatedItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.core.utils.BaseConfig;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.module.feed.card.FeedRookieEntranceCard;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/**
 * 应用运行状态：协议签署、频道Tab配置、强曝光、推书弹窗、推荐、前后台时间等，保存在SharedPreferences中
 */
public class AppStateManager extends BaseConfig {

    /**
     * Every get and put in the outer class passes this file name; ChannelResolver uses USER_FILE
     * instead.
     */
    public static final String FILE_NAME = "APP_STATE";

    /** 推书弹窗两次展示的最小间隔 */
    public static final long PUSH_DIALOG_INTERVAL = 24 * 60 * 60 * 1000L;

    /**
     * Needed only for isRestricted, the one non-static method of the outer class.
     */
    public static final AppStateManager instance = new AppStateManager();

    /**
     * 用户尚未同意隐私协议时，应用处于受限状态（不联网、不提供搜索等服务）
     */
    public boolean isRestricted(Context context) {
        // Restricted while the privacy-dialog flag in USER_CONFIG is true. That is its default
        // when nothing is stored, so the app starts restricted until setShowQueryDialog(false) is
        // saved.
        return ChannelResolver.isShowQueryDialog(context);
    }

    // ---------------- 协议签署 ----------------

    public static int getState() {
        // The sign type is 0 when nothing was saved; getTermsDialogMode reads this same key.
        return getInt(FILE_NAME, "terms_sign_type", 0);
    }

    public static int getTermsDialogMode() {
        return getState();
    }

    public static void saveSignType(int type) {
        putInt(FILE_NAME, "terms_sign_type", type);
    }

    public static String getSignRecord() {
        // Empty string when no record is stored.
        return getString(FILE_NAME, "terms_sign_record", "");
    }

    public static void saveSignRecord(String record) {
        putString(FILE_NAME, "terms_sign_record", record);
    }

    public static String getUrlVersionJson() {
        // Returns the raw JSON as saved, without parsing it; empty when absent.
        return getString(FILE_NAME, "terms_url_version", "");
    }

    public static void saveUrlVersionJson(String json) {
        putString(FILE_NAME, "terms_url_version", json);
    }

    public static void setNeedSign(boolean needSign) {
        putBoolean(FILE_NAME, "terms_need_sign", needSign);
    }

    public static boolean isNeedReSign() {
        // Reads the flag that setAgreed writes, the same key that getLocalSignFlag reads.
        return getBoolean(FILE_NAME, "terms_local_sign", false);
    }

    public static void setSignSynced(boolean synced) {
        putBoolean(FILE_NAME, "terms_sign_synced", synced);
    }

    public static boolean isSignSyncPending() {
        return getBoolean(FILE_NAME, "terms_sign_synced", false);
    }

    public static void setAgreed(boolean agreed) {
        putBoolean(FILE_NAME, "terms_local_sign", agreed);
    }

    public static boolean getLocalSignFlag() {
        return getBoolean(FILE_NAME, "terms_local_sign", false);
    }

    /**
     * 账号退出时清除本地的签署记录和同步状态
     */
    public static void clearSignCache() {
        // The three sign keys are reset together; the saved sign type and the URL version JSON are
        // kept.
        putString(FILE_NAME, "terms_sign_record", "");
        putBoolean(FILE_NAME, "terms_sign_synced", false);
        putBoolean(FILE_NAME, "terms_local_sign", false);
    }

    public static void setHwEnabled(boolean enable) {
        putBoolean(FILE_NAME, "hw_service_enabled", enable);
    }

    // ---------------- 前后台 ----------------

    public static void recordBackgroundTime(long time) {
        // Stores the caller's timestamp as given; getAppCloseTime reads it back, with 0 meaning
        // never recorded.
        putLong(FILE_NAME, "app_background_time", time);
    }

    public static long getAppCloseTime() {
        return getLong(FILE_NAME, "app_background_time", 0L);
    }

    public static void setHotStartBeginTime(long time) {
        putLong(FILE_NAME, "hot_start_begin_time", time);
    }

    public static long getHotStartBeginTime() {
        // 0 means no begin time has been saved.
        return getLong(FILE_NAME, "hot_start_begin_time", 0L);
    }

    // ---------------- 频道Tab ----------------

    public static void setChannelTabInfo(String json) {
        // The tab configuration is kept as a raw JSON string; getSavedTabConfig reads this same
        // key.
        putString(FILE_NAME, "channel_tab_info", json);
    }

    public static String getChannelTabInfo() {
        return getString(FILE_NAME, "channel_tab_info", "");
    }

    public static String getSavedTabConfig() {
        return getChannelTabInfo();
    }

    public static void setVipChannelTabInfo(String json) {
        putString(FILE_NAME, "vip_channel_tab_info", json);
    }

    public static String getChannelTabsCache() {
        // setVipChannelTabInfo and getChannelTabsCache share the vip_channel_tab_info key.
        return getString(FILE_NAME, "vip_channel_tab_info", "");
    }

    public static void saveSelectedTabId(String tabId) {
        putString(FILE_NAME, "channel_selected_tab_id", tabId);
    }

    public static void setLastSelectedTab(String tabId) {
        saveSelectedTabId(tabId);
    }

    public static String getDefaultTabId() {
        // saveSelectedTabId and setLastSelectedTab both write this key; empty when never saved.
        return getString(FILE_NAME, "channel_selected_tab_id", "");
    }

    public static boolean isSelectedTabIdSaved() {
        // This flag is stored apart from the tab id, and saveSelectedTabId does not set it, so
        // callers must set it themselves.
        return getBoolean(FILE_NAME, "channel_selected_tab_saved", false);
    }

    public static void setSelectedTabIdSaved(boolean saved) {
        putBoolean(FILE_NAME, "channel_selected_tab_saved", saved);
    }

    public static boolean isTabIdChecked() {
        return getBoolean(FILE_NAME, "vip_channel_selected_tab_checked", false);
    }

    public static void setTabIdChecked(boolean checked) {
        putBoolean(FILE_NAME, "vip_channel_selected_tab_checked", checked);
    }

    // ---------------- 频道Tab强曝光 ----------------

    /**
     * 已曝光过的强曝光时间段，格式 "开始时间_结束时间"
     */
    public static String getForceExposureKey() {
        // Empty until a range is stored; setForceShowRange and saveForceShowRange both write this
        // key.
        return getString(FILE_NAME, "force_exposure_range", "");
    }

    public static void setForceShowRange(String range) {
        putString(FILE_NAME, "force_exposure_range", range);
    }

    public static void saveForceShowRange(String range) {
        setForceShowRange(range);
    }

    public static int getForceExposureTabId() {
        // Integer.MIN_VALUE is the default when nothing is stored, so a saved tab id of 0 stays
        // distinct from no tab. getRecommendForceId and getRecommendForceTabId return this same
        // value.
        return getInt(FILE_NAME, "force_exposure_tab_id", Integer.MIN_VALUE);
    }

    public static void setForceExposureTabId(int tabId) {
        putInt(FILE_NAME, "force_exposure_tab_id", tabId);
    }

    public static int getRecommendForceId() {
        return getForceExposureTabId();
    }

    public static int getRecommendForceTabId() {
        return getForceExposureTabId();
    }

    public static void setNeedForceExposure(boolean need) {
        putBoolean(FILE_NAME, "force_exposure_need", need);
    }

    public static boolean isRecommendForceExposure() {
        // setNeedForceExposure, setRecommendForceExposure and setRecommendForceExposed all write
        // this one flag, default false.
        return getBoolean(FILE_NAME, "force_exposure_need", false);
    }

    public static void setRecommendForceExposure(boolean need) {
        setNeedForceExposure(need);
    }

    public static void setRecommendForceExposed(boolean need) {
        setNeedForceExposure(need);
    }

    // ---------------- 推书弹窗 ----------------

    public static long getNextPushDialogTime() {
        // The earliest time for the next push dialog, in epoch milliseconds; the default 0 lies
        // before any current time.
        return getLong(FILE_NAME, "push_dialog_next_time", 0L);
    }

    public static long getPushDialogTime() {
        return getNextPushDialogTime();
    }

    public static long getPushBookTimestamp() {
        return getLong(FILE_NAME, "push_book_timestamp", 0L);
    }

    public static long getPushDialogCount() {
        // Returns the same stored timestamp as getPushBookTimestamp.
        return getPushBookTimestamp();
    }

    /**
     * 推书弹窗已展示：间隔期内不再弹出，清除待推书籍
     */
    public static void markPushDialogShown() {
        // For example, a dialog shown at 1,000,000 ms stores 1,000,000 + 86,400,000 = 87,400,000
        // as the next allowed time, and the push-book timestamp is reset to 0.
        putLong(FILE_NAME, "push_dialog_next_time", System.currentTimeMillis() + PUSH_DIALOG_INTERVAL);
        putLong(FILE_NAME, "push_book_timestamp", 0L);
    }

    public static void clearPushBooks() {
        // Besides clearing the timestamp, this also moves the next dialog time a full interval
        // ahead.
        markPushDialogShown();
    }

    // ---------------- 书架推荐 ----------------

    public static String getRecommendDate() {
        // Stored as yyyy-MM-dd text, so it equals a string formatted the same way only on the same
        // calendar day.
        return getString(FILE_NAME, "recommend_date", "");
    }

    public static void saveRecommendDate() {
        // Formats the current day in the device's default time zone and locale.
        putString(FILE_NAME, "recommend_date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
    }

    public static int getRecommendFrequency() {
        // Defaults to 1 when unset.
        return getInt(FILE_NAME, "recommend_frequency", 1);
    }

    public static int getRecommendShowCount() {
        return getInt(FILE_NAME, "recommend_show_count", 0);
    }

    public static void setRecommendShowCount(int count) {
        putInt(FILE_NAME, "recommend_show_count", count);
    }

    public static boolean isRecommendTriggered() {
        return getBoolean(FILE_NAME, "recommend_triggered", false);
    }

    public static void setRecommendTriggered(boolean triggered) {
        putBoolean(FILE_NAME, "recommend_triggered", triggered);
    }

    /**
     * 书架推荐数据的本地缓存，网络失败时使用
     */
    public static void clearRecommend(String recommendJson) {
        // Stores the given JSON as the value that getFallbackData returns; passing an empty string
        // leaves the fallback empty.
        putString(FILE_NAME, "shelf_recommend_json", recommendJson);
    }

    public static String getFallbackData() {
        return getString(FILE_NAME, "shelf_recommend_json", "");
    }

    // ---------------- 书架弹窗 ----------------

    public static void setShowLimit(int showLimit) {
        putInt(FILE_NAME, "native_popup_show_limit", showLimit);
    }

    /**
     * 服务端下发的弹窗展示上限为0时不展示书架弹窗广告
     */
    public static boolean shouldShowAdPopup() {
        // A limit that was never saved counts as 1, so the popup ad is allowed until a limit of 0
        // or below is stored.
        return getInt(FILE_NAME, "native_popup_show_limit", 1) > 0;
    }

    public static boolean isPopupShown() {
        return getBoolean(FILE_NAME, "shelf_popup_shown", false);
    }

    public static void setPopupShown(boolean shown) {
        putBoolean(FILE_NAME, "shelf_popup_shown", shown);
    }

    public static void onFloatWindowShow() {
        // Records the current clock time, not a value from the caller.
        putLong(FILE_NAME, "float_window_show_time", System.currentTimeMillis());
    }

    public static void setClickPosition(int position) {
        putInt(FILE_NAME, "shelf_click_position", position);
    }

    // ---------------- 发现/精品内容红点 ----------------

    public static void setPContentUpdated(boolean updated) {
        putBoolean(FILE_NAME, "premium_p_content_updated", updated);
    }

    public static void setQContentUpdated(boolean updated) {
        putBoolean(FILE_NAME, "premium_q_content_updated", updated);
    }

    public static boolean hasFirstTabRedDot() {
        // The first and second tab red dots are the p and q content flags. setFirstTabRedDot
        // writes the key read here, and setSecondTabRedDot writes the one hasSecondTabRedDot
        // reads.
        return getBoolean(FILE_NAME, "premium_p_content_updated", false);
    }

    public static boolean hasSecondTabRedDot() {
        return getBoolean(FILE_NAME, "premium_q_content_updated", false);
    }

    public static void setFirstTabRedDot(boolean show) {
        setPContentUpdated(show);
    }

    public static void setSecondTabRedDot(boolean show) {
        setQContentUpdated(show);
    }

    // ---------------- 新用户引导 ----------------

    public static boolean isNewUserBookDetail() {
        // Defaults to true. setNewUserGuideViewed stores its argument directly into this flag.
        return getBoolean(FILE_NAME, "new_user_guide_card", true);
    }

    public static void setNewUserGuideViewed(boolean show) {
        putBoolean(FILE_NAME, "new_user_guide_card", show);
    }

    public static int getGuideViewedCount() {
        return getInt(FILE_NAME, "new_user_guide_viewed_count", 0);
    }

    public static void setGuideViewedCount(int count) {
        putInt(FILE_NAME, "new_user_guide_viewed_count", count);
    }

    // ---------------- 其它 ----------------

    public static boolean isNeedLogin() {
        return getBoolean(FILE_NAME, "profile_need_login", false);
    }

    public static void setNeedLogin(boolean need) {
        putBoolean(FILE_NAME, "profile_need_login", need);
    }

    public static void setMonthPayState(boolean state) {
        putBoolean(FILE_NAME, "month_pay_state", state);
    }

    public static boolean isAutoPayTipEnabled(Context context) {
        // Defaults to true until a value is saved.
        return getBoolean(FILE_NAME, "month_auto_pay_tip", true);
    }

    public static void setAutoPayTipEnabled(Context context, boolean enabled) {
        putBoolean(FILE_NAME, "month_auto_pay_tip", enabled);
    }

    public static String getLastBookName() {
        // This getter and the four below each return empty or 0 until saveReadState has run.
        return getString(FILE_NAME, "chapter_view_book_name", "");
    }

    public static int getLastTab() {
        return getInt(FILE_NAME, "chapter_view_tab", 0);
    }

    public static int getLastChapterPosition() {
        return getInt(FILE_NAME, "chapter_view_chapter_pos", 0);
    }

    public static int getLastBookmarkPosition() {
        return getInt(FILE_NAME, "chapter_view_bookmark_pos", 0);
    }

    public static int getLastNotePosition() {
        return getInt(FILE_NAME, "chapter_view_note_pos", 0);
    }

    /**
     * 目录页退出时记录所在书籍、标签页和各列表的位置
     */
    public static void saveReadState(String bookName, int tab, int chapterPosition, int bookmarkPosition, int notePosition) {
        // Writes the five keys that getLastBookName through getLastNotePosition read back.
        putString(FILE_NAME, "chapter_view_book_name", bookName);
        putInt(FILE_NAME, "chapter_view_tab", tab);
        putInt(FILE_NAME, "chapter_view_chapter_pos", chapterPosition);
        putInt(FILE_NAME, "chapter_view_bookmark_pos", bookmarkPosition);
        putInt(FILE_NAME, "chapter_view_note_pos", notePosition);
    }

    /**
     * 与用户/设备相关的开关和状态，按Context读写 USER_CONFIG
     */
    public static class ChannelResolver {

        /**
         * Every ChannelResolver key lives in this private preferences file, separate from
         * APP_STATE.
         */
        public static final String USER_FILE = "USER_CONFIG";

        /**
         * Used for setEnabled, the only non-static method of this class.
         */
        public static final ChannelResolver instance = new ChannelResolver();

        /** 摇钱树摘取类型（网页回传）：1 登录奖励，2 活动进行中 */
        public static int pickType;

        /** 本次运行中摇钱树提示已被关闭 */
        public static boolean closed;

        /** 广告开关配置，应用启动时加载 */
        public static Object adSwitchConfig;

        public static SharedPreferences prefs(Context context) {
            // Looked up on each call with MODE_PRIVATE; the framework hands back its cached
            // SharedPreferences object for the file name.
            return context.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);
        }

        public static boolean getBool(Context context, String key, boolean def) {
            return prefs(context).getBoolean(key, def);
        }

        public static void putBool(Context context, String key, boolean value) {
            // apply() updates memory at once and writes to disk in the background, so a following
            // read already sees the new value.
            prefs(context).edit().putBoolean(key, value).apply();
        }

        public static long getLongValue(Context context, String key, long def) {
            return prefs(context).getLong(key, def);
        }

        public static void putLongValue(Context context, String key, long value) {
            prefs(context).edit().putLong(key, value).apply();
        }

        public static int getIntValue(Context context, String key, int def) {
            return prefs(context).getInt(key, def);
        }

        public static void putIntValue(Context context, String key, int value) {
            prefs(context).edit().putInt(key, value).apply();
        }

        public static String getStringValue(Context context, String key, String def) {
            return prefs(context).getString(key, def);
        }

        public static void putStringValue(Context context, String key, String value) {
            prefs(context).edit().putString(key, value).apply();
        }

        // ---------- 隐私协议 ----------

        public static boolean isShowQueryDialog(Context context) {
            // True until it is cleared, so a fresh install shows the privacy dialog and counts as
            // restricted. setTermsFlag and setEnabled write this same key.
            return getBool(context, "show_query_dialog", true);
        }

        public static void setShowQueryDialog(Context context, boolean show) {
            putBool(context, "show_query_dialog", show);
        }

        public static void setTermsFlag(Context context, boolean show) {
            setShowQueryDialog(context, show);
        }

        public static boolean isDeclarationDialog(Context context) {
            // Defaults to true when unset.
            return getBool(context, "declaration_dialog", true);
        }

        /**
         * OOBE中已签署协议时，不再在应用内弹出协议对话框
         */
        public void setEnabled(Context context, boolean show) {
            setShowQueryDialog(context, show);
        }

        public static void setExitFlag(Context context, boolean exit) {
            putBool(context, "terms_exit_flag", exit);
        }

        // ---------- 安装/启动 ----------

        public static boolean isFirstInstallFlag(Context context) {
            // Inverted read: the key means 'already launched', so this is true until
            // setFirstLaunchFlag(true) is stored.
            return !getBool(context, "first_launched", false);
        }

        public static void setFirstLaunchFlag(Context context, boolean launched) {
            putBool(context, "first_launched", launched);
        }

        public static boolean isNightModeFlag(Context context) {
            return getBool(context, "night_mode_follow_system", false);
        }

        public static void setNightModeFlag(Context context, boolean follow) {
            putBool(context, "night_mode_follow_system", follow);
        }

        public static void setNightModeFlagOverride(Context context, boolean follow) {
            setNightModeFlag(context, follow);
        }

        public static void setGuideShowing(Context context, boolean showing) {
            putBool(context, "guide_showing", showing);
        }

        public static void setGuideShown(Context context, boolean shown) {
            putBool(context, "guide_shown", shown);
        }

        // ---------- 账号 ----------

        public static String getUin(Context context) {
            // Returns the empty string when nobody is logged in, so per-account keys built from it
            // end without a uin.
            if (BaseLoginManager.Companion.isLogin()) {
                return BaseLoginManager.Companion.getLoginUser().getUin();
            }
            return "";
        }

        /**
         * resolve, resolveUserKey and getLoginId all return this same uin.
         */
        public static String resolve(Context context) {
            return getUin(context);
        }

        public static String resolveUserKey(Context context) {
            return getUin(context);
        }

        public static String getLoginId(Context context) {
            return getUin(context);
        }

        // ---------- 签到 ----------

        public static boolean isAlreadySigned(Context context, String uin) {
            // Keys append the caller's uin; for example, uin '123' gives 'already_signed_123', so
            // each account keeps its own sign state.
            return getBool(context, "already_signed_" + uin, false);
        }

        public static void setAlreadySigned(Context context, boolean signed, String uin) {
            putBool(context, "already_signed_" + uin, signed);
        }

        public static int getSignDay(Context context, String uin) {
            // 0 when no sign day was saved for that uin.
            return getIntValue(context, "sign_day_" + uin, 0);
        }

        public static void setSignDay(Context context, int day, String uin) {
            putIntValue(context, "sign_day_" + uin, day);
        }

        public static boolean getAlreadyDrawState(Context context, String uin) {
            return getBool(context, "already_draw_" + uin, false);
        }

        public static void setAlreadyDrawState(Context context, boolean drawn, String uin) {
            putBool(context, "already_draw_" + uin, drawn);
        }

        public static boolean isPrizeDrawn(Context context, String uin) {
            // Alias over the already_draw_ key that getAlreadyDrawState reads.
            return getAlreadyDrawState(context, uin);
        }

        public static void setPrizeDrawn(Context context, boolean drawn, String uin) {
            setAlreadyDrawState(context, drawn, uin);
        }

        public static void setNeedAddress(Context context, boolean need, String uin) {
            putBool(context, "need_address_" + uin, need);
        }

        public static boolean isNeedAddress(Context context, String uin) {
            return getBool(context, "need_address_" + uin, false);
        }

        public static void setAddressFilled(Context context, boolean filled, String uin) {
            putBool(context, "address_filled_" + uin, filled);
        }

        public static String getRewardInfo(Context context, String uin) {
            // Empty string when no reward was saved for that account.
            return getStringValue(context, "reward_info_" + uin, "");
        }

        public static void setRewardInfo(Context context, String info, String uin) {
            putStringValue(context, "reward_info_" + uin, info);
        }

        public static boolean isRewardShown(Context context, String uin) {
            return getBool(context, "reward_shown_" + uin, false);
        }

        public static void setRewardShown(Context context, boolean shown, String uin) {
            putBool(context, "reward_shown_" + uin, shown);
        }

        public static void setSignDetailTip(Context context, boolean show) {
            putBool(context, "sign_detail_tip", show);
        }

        /**
         * 签到奖励的限免书到期时间，按账号保存
         */
        public static void saveBookExpireTime(Context context, String bookId, long expireTime, String uin) {
            // The key combines account and book; for example, uin '7' and book '42' give
            // 'book_expire_7_42'. The long overloads turn the id into the same decimal text, so
            // they reach the same entry.
            putLongValue(context, "book_expire_" + uin + "_" + bookId, expireTime);
        }

        public static void saveBookExpireTime(Context context, long bookId, long expireTime, String uin) {
            saveBookExpireTime(context, String.valueOf(bookId), expireTime, uin);
        }

        public static void scheduleBookExpiry(Context context, String bookId, long expireTime, String uin) {
            // Only stores the time, the same as saveBookExpireTime.
            saveBookExpireTime(context, bookId, expireTime, uin);
        }

        public static void scheduleBookExpiry(Context context, long bookId, long expireTime, String uin) {
            saveBookExpireTime(context, String.valueOf(bookId), expireTime, uin);
        }

        public static long getBookTime(Context context, String uin, long bookId) {
            // The argument order is (uin, bookId), unlike the savers' (bookId, time, uin). 0 means
            // no time is stored.
            return getLongValue(context, "book_expire_" + uin + "_" + bookId, 0L);
        }

        public static long getBookTime(Context context, String uin, String bookId) {
            return getLongValue(context, "book_expire_" + uin + "_" + bookId, 0L);
        }

        // ---------- 摇钱树 ----------

        public static boolean isTreeActive(Context context) {
            return getBool(context, "tree_active", false);
        }

        public static void clearTreeActive(Context context) {
            // Clearing writes false rather than removing the key.
            putBool(context, "tree_active", false);
        }

        public static boolean isRewardReady(Context context) {
            return getBool(context, "tree_login_reward", false);
        }

        public static void clearRewardReady(Context context) {
            putBool(context, "tree_login_reward", false);
        }

        public static int getShowCount(Context context) {
            // Defaults to 0 when never stored.
            return getIntValue(context, "tree_tip_close_count", 0);
        }

        public static void setShowCount(Context context, int count) {
            putIntValue(context, "tree_tip_close_count", count);
        }

        public static int getClickCount(Context context) {
            // Reads the same pick count as getPickCount.
            return getPickCount(context);
        }

        public static int getPickCount(Context context) {
            return getIntValue(context, "tree_fruit_pick_count", 0);
        }

        public static void setPickCount(Context context, int count) {
            putIntValue(context, "tree_fruit_pick_count", count);
        }

        // ---------- 开关 ----------

        public static boolean isSwitchEnabled(Context context, String key) {
            // A switch reads true until false is saved under its key. The read aliases below share
            // this default, and the four setters all write the same plain key.
            return getBool(context, key, true);
        }

        public static boolean getSwitchState(Context context, String key) {
            return isSwitchEnabled(context, key);
        }

        public static boolean readWelfareSwitch(Context context, String key) {
            return isSwitchEnabled(context, key);
        }

        public static boolean readExpirySwitch(Context context, String key) {
            return isSwitchEnabled(context, key);
        }

        public static void putSwitch(Context context, String key, boolean on) {
            putBool(context, key, on);
        }

        public static void setSwitch(Context context, String key, boolean on) {
            putBool(context, key, on);
        }

        public static void saveWelfareSwitch(Context context, String key, boolean on) {
            putBool(context, key, on);
        }

        public static void saveExpirySwitch(Context context, String key, boolean on) {
            putBool(context, key, on);
        }

        public static boolean isChannelEnabled(String pageName) {
            // Reads through the application instance rather than a passed Context. It defaults to
            // false, so the tip stays off until 'channel_tip_' + pageName is saved as true.
            return getBool(com.qq.reader.core.BaseApplication.Companion.getINSTANCE(), "channel_tip_" + pageName, false);
        }

        // ---------- 活动推送 ----------

        public static void setActUrl(Context context, String url) {
            putStringValue(context, "act_url", url);
        }

        public static long getActStartTime(Context context) {
            // Start defaults to Long.MAX_VALUE and end defaults to 0, so with nothing stored no
            // current time can fall between them.
            return getLongValue(context, "act_start_time", Long.MAX_VALUE);
        }

        public static void setActStartTime(Context context, long time) {
            putLongValue(context, "act_start_time", time);
        }

        public static long getActEndTime(Context context) {
            return getLongValue(context, "act_end_time", 0L);
        }

        public static void setActEndTime(Context context, long time) {
            putLongValue(context, "act_end_time", time);
        }

        public static void setActVisible(Context context, boolean visible) {
            putBool(context, "act_visible", visible);
        }

        public static void setActStatus(Context context, int status) {
            putIntValue(context, "act_status", status);
        }

        public static void setChapterUpdateTime(Context context, long time) {
            putLongValue(context, "chapter_update_time", time);
        }

        // ---------- 消息红点 ----------

        public static int getMessageBadgeCount(Context context) {
            // 0 when no count was saved.
            return getIntValue(context, "message_badge_count", 0);
        }

        public static void setMessageBadgeCount(Context context, int count) {
            putIntValue(context, "message_badge_count", count);
        }

        public static void setShowMessageBadge(Context context, boolean show) {
            putBool(context, "message_badge_show", show);
        }

        public static void setMessageBadgeContent(Context context, String content) {
            putStringValue(context, "message_badge_content", content);
        }

        // ---------- 页面缓存/提示 ----------

        public static long getRefreshTime(Context context, String key) {
            // The caller's key is appended; for example, 'feed' gives 'refresh_time_feed'. 0 means
            // never refreshed.
            return getLongValue(context, "refresh_time_" + key, 0L);
        }

        public static void saveRefreshTime(Context context, String key, long time) {
            putLongValue(context, "refresh_time_" + key, time);
        }

        public static String getReadTimeCache(Context context) {
            // Keyed by the uin at call time, so switching accounts switches caches; logged-out use
            // shares one key that ends in an empty uin.
            return getStringValue(context, "read_time_cache_" + getUin(context), "");
        }

        public static void saveReadTimeCache(Context context, String json) {
            putStringValue(context, "read_time_cache_" + getUin(context), json);
        }

        public static int getSavedRankRatio(Context context) {
            // Same per-account keying as the read-time cache; 0 when unset.
            return getIntValue(context, "read_rank_ratio_" + getUin(context), 0);
        }

        public static void saveRankRatio(Context context, int ratio) {
            putIntValue(context, "read_rank_ratio_" + getUin(context), ratio);
        }

        /**
         * 搜索热词：优先读缓存，没有缓存时读assets中的默认配置
         */
        public static Set<RelatedItem> readHotWords(Context context, String key, String assetPath) {
            String json = getStringValue(context, "hot_words_" + key, "");
            // The cache wins over the asset. An empty cache with no asset path leaves json empty,
            // and RelatedItem.parseRelatedItems decides what that yields.
            if (TextUtils.isEmpty(json) && !TextUtils.isEmpty(assetPath)) {
                json = FileUtils.readAssetFile(assetPath);
            }
            return RelatedItem.parseRelatedItems(json);
        }

        public static void saveHotWords(Context context, String json, String key) {
            // The arguments come as (json, key), the reverse of readHotWords' (key, assetPath).
            putStringValue(context, "hot_words_" + key, json);
        }

        public static void saveProfileErrorTime(Context context, long time) {
            putLongValue(context, "profile_error_time", time);
        }

        public static boolean needClearWebCache(Context context) {
            return getBool(context, "need_clear_web_cache", false);
        }

        public static void setNeedClearWebCache(Context context, boolean need) {
            putBool(context, "need_clear_web_cache", need);
        }

        public static boolean shouldShowDiscoveryTip(Context context) {
            // Defaults to true until a value is saved.
            return getBool(context, "discovery_tip", true);
        }

        public static void setShouldShowDiscoveryTip(Context context, boolean show) {
            putBool(context, "discovery_tip", show);
        }

        public static boolean isFirstMoveToCloud(Context context) {
            return getBool(context, "first_move_to_cloud", true);
        }

        public static void setFirstMoveToCloud(Context context, boolean first) {
            putBool(context, "first_move_to_cloud", first);
        }

        public static boolean needShowSyncTip(Context context, String loginId) {
            // Kept per login id; defaults to true for an id never seen.
            return getBool(context, "sync_tip_" + loginId, true);
        }

        public static void setNeedShowSyncTip(Context context, String loginId, boolean show) {
            putBool(context, "sync_tip_" + loginId, show);
        }

        public static void setCategory(Context context, String category) {
            putStringValue(context, "local_book_category", category);
        }

        /**
         * 频道页每次展示时记录展示时间
         */
        public static void prepare(Context context) {
            // A null context skips the write.
            if (context != null) {
                putLongValue(context, "channel_show_time", System.currentTimeMillis());
            }
        }

        /**
         * 频道页重复点击刷新时记录刷新时间
         */
        public static void refresh(Context context) {
            // Stores the current time; the context must not be null here.
            putLongValue(context, "channel_refresh_time", System.currentTimeMillis());
        }

        /**
         * 刷新无新内容时记录时间
         */
        public static void handleEmptyFeed(Context context) {
            putLongValue(context, "feed_empty_refresh_time", System.currentTimeMillis());
        }

        public static FeedRookieEntranceCard getGuestRookieCard(Context context) {
            // Guest and logged-in cards are cached under separate keys and are parsed again on
            // each call.
            return loadRookieCard(context, "rookie_card_guest");
        }

        public static FeedRookieEntranceCard getLoginRookieCard(Context context) {
            return loadRookieCard(context, "rookie_card_login");
        }

        public static FeedRookieEntranceCard loadRookieCard(Context context, String key) {
            String json = getStringValue(context, key, "");
            // An empty cache returns null without building a card.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                FeedRookieEntranceCard card = new FeedRookieEntranceCard(key);
                // Malformed JSON and a false result from parseData both end in null; only the
                // exception is logged.
                if (card.parseData(new JSONObject(json))) {
                    return card;
                }
            } catch (Exception e) {
                Log.printErrStackTrace("ChannelResolver", e, null, null);
            }
            return null;
        }

        /**
         * 阅读提醒的时间：每天20点，已过则为次日
         */
        public static Calendar getCalendar() {
            // For example, at 19:30 the result is 20:00:00.000 today; at exactly 20:00 or later it
            // is 20:00 tomorrow, because the equal case also moves on.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                // Adding to DAY_OF_MONTH rolls over into the next month or year when needed.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            return calendar;
        }
    }

    /**
     * 书架相关的按账号保存的状态
     */
    public static class ShelfConfig {

        public static String getUserId(Context context) {
            // Shelf state uses the same login uin and USER_CONFIG file as ChannelResolver.
            return ChannelResolver.getUin(context);
        }

        public static boolean isFirstPrivateRead(Context context, String userId) {
            // Defaults to true for each user id, so every account gets its own first private read.
            return ChannelResolver.getBool(context, "first_private_read_" + userId, true);
        }

        public static void setFirstPrivateRead(Context context, String userId, boolean first) {
            ChannelResolver.putBool(context, "first_private_read_" + userId, first);
        }

        public static void setRefreshTime(Context context, long time) {
            // Not per account: one shelf refresh time is shared by all users on the device.
            ChannelResolver.putLongValue(context, "shelf_refresh_time", time);
        }
    }

    /**
     * 数据上报策略
     */
    public static class Policy {

        /**
         * 用户同意隐私协议前不上报
         */
        public static boolean isReportBlocked(Context context) {
            // Same test as isRestricted: reporting stays blocked while the privacy-dialog flag is
            // true.
            return ChannelResolver.isShowQueryDialog(context);
        }
    }
}
