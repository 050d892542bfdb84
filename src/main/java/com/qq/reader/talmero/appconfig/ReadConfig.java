/*
 * Persists reader-page settings through BaseConfig's typed get and put helpers, mostly in the
 * SETTING store named by getConfigFileName, with per-book vote-tip flags kept in a separate
 * VOTE_TIP store. Each setting pairs a key constant with a getter that supplies a default when
 * nothing is stored and a setter that overwrites the entry. Font size level and format style are
 * also cached in ReadConstant statics, with -1 meaning "not loaded yet", so their values must be
 * changed through this class to keep cache and store in step. Night colors are fixed once by build
 * flavor in the static initializer, and view mode is derived from CommonConfig's animation mode.
 */
package com.qq.reader.talmero.appconfig;

import android.content.Context;
import android.content.res.TypedArray;

import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.BaseConfig;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.define.ReadConstant;

/**
 * 读书页面的配置类
 *
 */

public class ReadConfig extends BaseConfig {
    public static volatile boolean isShouldShowVoteCount = true;//限免功能，章节尾页是否显示票数
    public static volatile int oricationType = 4;
    public static final String SIZE_LEVEL = "NEW_SIZE_LEVEL";// size level
    public static final String FORMAT_STYLE = "FORMAT_STYLE";// format
    public static final String IS_SYS_AUTO_BRIGHTNESS = "is_sys_auto_brightness";
    public static final String IS_SCROLLMODE = "is_scrollmode";//saved scrollmode
    /**
     * Used as a store name, not as a key: isVoteTip, setVoteTip and isPrompted keep one boolean
     * per book id inside it.
     */
    public static final String VOTE_TIP = "vote_tip";
    public static final String USER_SETTING_TEXT_COLOR = "TEXT_COLOR";
    public static final String USER_SETTING_BG_COLOR = "BG_COLOR";
    public static final String USER_IS_SETTED = "IS_SETTED";
    /**
     * Start-up values of the user colors; getUserStyleColor falls back to the same two values, and
     * setUserStyle persists new colors without assigning these fields.
     */
    public static int userTextColor = 0xff003c4b;
    public static int userBgColor = 0xffb5c0a7;
    /**
     * In-memory flag, false at each class load and set only by setUserStyle; getUserStyleIsSetted
     * reads the persisted USER_IS_SETTED flag instead.
     */
    public static boolean userIsSetted;

    /**
     * Night palette, assigned once by the static initializer below according to the build flavor
     * and never read from storage.
     */
    public static int USER_NIGHT_TEXT_CLOLOR;
    public static int USER_NIGHT_TITLE_CLOLOR;
    public static int USER_NIGHT_BG_CLOLOR;
    public static int USER_NIGHT_INFO_COLOR;

    public static final String PDF_ORICATION_TYPE = "PDF_ORICATION_TYPE";
    public static final String HAS_DOWN_EPUB_FONT = "has_down_epub_font";//是否有下载过epub字体.如果下载过，就不再有所谓优先用书籍字体的选项了
    public static final String TIP_BATDOWNLOAD = "tip_batdownload";//批量下载
    public static final String TIP_VOTE = "tip_vote";//月票提示
    public static final String SHOULD_SHOW = "SHOULD_SHOW";
    public static final String CHM_SCALE = "CHM_SCALE";
    public static final String NEW_USER_GUIDE_ADD2SHELF = "new_user_guide_add2shelf";//是否弹新手加入书架说明
    public static final String USER_COLOR_TOAST_TIMES = "USER_COLOR_TOAST_TIMES";
    public static final String USER_SCROLL_TOAST_TIMES = "USER_SCROLL_TOAST_TIMES";
    public static final String IS_AUTOREAD = "AUTOREAD";
    public static final String READ_SHOWNAVIGATION = "READSHOWNAVIGATION";
    public static final String IS_DOUBLE_PAGE = "DOUBLE_PAGE";

    public static final String TTS_SETTING_SPEED = "TTS_SETTING_SPEED";
    public static final String TTS_SETTING_SETTING = "TTS_SETTING_SETTING";
    public static final String TTS_FIRST_NET = "TTS_FIRST_NET";
    public static final String TTS_SETTING_VOICE = "TTS_SETTING_VOICE";
    public static final String SAVED_VOICE_LIST_STRING = "saved_voice_list_string";
    /**
     * Prefix of per-book keys: getDontReadEndBooks and setDontReadEndBooks append "_" and the
     * current book id.
     */
    public static final String DONT_READ_END_BOOKS = "dont_read_end_books";
    public static final String LIMIT_EXPIRE_BOOKS = "limit_expire_books";
    /**
     * Active-day threshold for isShowUserGuideView: users with fewer than 30 active days still
     * count as new.
     */
    private static int NEW_USER_ACTIVE_DAYS_BOUNDARY = 30;
    public static final String NEW_USER_TIP_NIGHTMODE = "nightmodetip";
    /**
     * Prefix for per-book comment counts; the numeric book id is appended with no separator.
     */
    private static final String READERENDPAGECOUNT = "READERENDPAGECOUNT";
    /**
     * 是否显示声音和朗读进度同步提示
     */
    public static final String AUDIO_AND_READ_TIP = "audio_and_read_tips";

    /**
     * 是否显示QQ读书广告提示
     */
    public static final String ADV_OPPO_APP_ADV_IS_SHOW = "adv_oppo_is_show";
    /**
     * QQ读书在oppo广告，书架上今天获取几个广告位
     */
    public static final String ADV_OPPO_APP_ADV_OBTAIN_NUM = "adv_oppo_obtain_num";
    /**
     * QQ读书在oppo广告，获取次书架广告位的时间
     */
    public static final String ADV_OPPO_APP_ADV_OBTAIN_TIME = "adv_oppo_obtain_time";

    public static final String ADV_HW_SHOW_TIME = "adv_huawei_show_time";
    //最小亮度
    public static final String BRIGHTNESS_MIN = "minbright";

    /**
     * Animation mode codes; of these only AimaMode_UPDOWN is compared here, in getViewMode against
     * CommonConfig.getAnimMode().
     */
    public static final int AimaMode_NONE = 0;// have none
    public static final int AimaMode_SLIDE = 1;// slide
    public static final int AimaMode_TURNPAGE = 2;// dianji
    public static final int AimaMode_UPDOWN = 3;// Vertical
    /**
     * Cap for addScrollingTimes; scrollingTimes mirrors the stored count only after that method
     * has run at least once.
     */
    public static final int MAX_SCROLLING_TIMES = 3;
    public static int scrollingTimes;
    /**
     * Cap for addColorTimes; colorTimes mirrors the stored count only after that method has run at
     * least once.
     */
    public static final int MAX_COLOR_TIMES = 3;
    public static int colorTimes;
    public static final String ORICATION_TYPE = "ORICATION_TYPE";
    public static int STYLE_ID = -1;

    static {
        // Runs once when the class is first loaded, so the flavor check decides the night colors
        // for the whole process; both branches fill all four fields.
        if (FlavorUtils.isHuaWei()) {

            USER_NIGHT_TEXT_CLOLOR = 0xff4c4c4c;
            USER_NIGHT_TITLE_CLOLOR = 0xff595959;
            USER_NIGHT_BG_CLOLOR = 0xff0d0d0d;
            USER_NIGHT_INFO_COLOR = 0xff333333;
        } else {

            USER_NIGHT_TEXT_CLOLOR = 0xff808080;
            USER_NIGHT_TITLE_CLOLOR = 0xff808080;
            USER_NIGHT_BG_CLOLOR = 0xff262626;
            USER_NIGHT_INFO_COLOR = 0xff999999;

        }
    }

    private static final boolean USER_DEFAULT_IS_SETTED = false;

    private static final String LAST_READER_PAGE_NIGHT_MODE = "LAST_READER_PAGE_NIGHT_MODE";

    /**
     * Auto-read flag, false until setAutoRead stores a value.
     */
    public static boolean getIsAutoRead(Context context) {
        return getBoolean(getConfigFileName(), IS_AUTOREAD, false);
    }

    public static void setAutoRead(Context context, boolean isAutoRead) {
        putBoolean(getConfigFileName(), IS_AUTOREAD, isAutoRead);
    }

    /**
     * Maps the shared animation mode to a view mode: AimaMode_UPDOWN (3) gives 1 and every other
     * mode gives 2, so for example slide mode 1 gives 2.
     */
    public static int getViewMode(Context context) {
        int AnimMode = CommonConfig.getAnimMode();
        if (AnimMode == AimaMode_UPDOWN)
            return 1;
        return 2;
    }

    public static boolean getReadShowNavigation(Context context) {
        // The flavor switch is checked first, so when it is off this returns false even if true
        // was stored earlier.
        if (!FlavorConfig.mDomain.showReadPageShowNavigationBarSwitch) {
            return false;
        }
        return getBoolean(getConfigFileName(), READ_SHOWNAVIGATION, false);
    }

    public static void setReadShowNavigation(Context context, boolean showNavigation) {
        putBoolean(getConfigFileName(), READ_SHOWNAVIGATION, showNavigation);
    }

    public static void setTtsFirstNet(Context context) {
        // One-way flag: this only ever writes false, and getTtsFirstNet reports true until this
        // has been called once.
        putBoolean(getConfigFileName(), TTS_FIRST_NET, false);
    }

    public static boolean getTtsFirstNet(Context context) {
        return getBoolean(getConfigFileName(), TTS_FIRST_NET, true);
    }

    public static void setTtsVoice(Context context, String voice) {
        putString(getConfigFileName(), TTS_SETTING_VOICE, voice);
    }

    public static String getTtsVoice(Context context) {
        // Falls back to a fixed voice name when none was stored.
        return getString(getConfigFileName(), TTS_SETTING_VOICE, "baidu_female");
    }


    public static int getOritationType(Context context) {
        // Read from storage on each call with a default of 1; separate from both the oricationType
        // field and the PDF orientation key.
        int orientation = getInt(getConfigFileName(), ORICATION_TYPE, 1);
        return orientation;
    }

    public static void setOritationType(Context context, int type) {
        putInt(getConfigFileName(), ORICATION_TYPE, type);
    }

    /**
     * 书架上新用户的说明
     */
    public static boolean getShowNewUserGuideAddToShelf() {
        // The default for an unset value comes from the flavor domain config, so it can differ
        // between builds.
        return getBoolean(getConfigFileName(), NEW_USER_GUIDE_ADD2SHELF, FlavorConfig.mDomain.readPageShowNewUserGuide);
    }

    public static void setShowNewUserGuideAddToShelf(boolean show) {
        putBoolean(getConfigFileName(), NEW_USER_GUIDE_ADD2SHELF, show);
    }


    public static int getColorTimes(Context context) {
        // Persisted counter, 0 when unset; addColorTimes never raises it above MAX_COLOR_TIMES.
        return getInt(getConfigFileName(), USER_COLOR_TOAST_TIMES, 0);
    }

    public static void addColorTimes(Context context) {
        // The in-memory counter is first loaded from the stored count, and the cap is checked against it. The
        // stored count is overwritten with that counter, and once it reaches MAX_COLOR_TIMES (3)
        // nothing more is written.
        colorTimes = getColorTimes(context);
        if (colorTimes < MAX_COLOR_TIMES) {
            colorTimes++;
            putInt(getConfigFileName(), USER_COLOR_TOAST_TIMES, colorTimes);
        }

    }

    public static int getScrollingTimes(Context context) {
        // Persisted counter, 0 when unset; addScrollingTimes never raises it above
        // MAX_SCROLLING_TIMES.
        return getInt(getConfigFileName(), USER_SCROLL_TOAST_TIMES, 0);
    }

    public static void addScrollingTimes(Context context) {
        // The in-memory counter is first loaded from the stored count, and the cap is checked against it. The
        // stored count is overwritten with that counter, and once it reaches MAX_SCROLLING_TIMES
        // (3) nothing more is written.
        scrollingTimes = getScrollingTimes(context);
        if (scrollingTimes < MAX_SCROLLING_TIMES) {
            scrollingTimes++;
            putInt(getConfigFileName(), USER_SCROLL_TOAST_TIMES, scrollingTimes);
        }

    }

    public static boolean getIsDoublePage(Context context) {
        return getBoolean(getConfigFileName(), IS_DOUBLE_PAGE, false);
    }

    public static void setDoublePage(Context context, boolean isDouble) {
        putBoolean(getConfigFileName(), IS_DOUBLE_PAGE, isDouble);
    }

    public static boolean isSysAutoBrightness(Context context) {
        // Defaults to true, so system auto brightness is assumed until false is stored.
        return getBoolean(getConfigFileName(), IS_SYS_AUTO_BRIGHTNESS, true);
    }

    public static void setIsSysAutoBrightness(Context context, boolean autoBrightness) {
        putBoolean(getConfigFileName(), IS_SYS_AUTO_BRIGHTNESS, autoBrightness);
    }


    /**
     * 设置有下载过Epub字体的标志
     *
     * @param hasDown
     */
    public static void setHasDownEputFontFlag(Context context, boolean hasDown) {
        putBoolean(getConfigFileName(), HAS_DOWN_EPUB_FONT, hasDown);

    }

    /**
     * 获取是否有下载过Epub字体的标志
     */
    public static boolean getHasDownEputFontFlag(Context context) {
        return getBoolean(getConfigFileName(), HAS_DOWN_EPUB_FONT, false);
    }


    public static void setTip_Batdownload(Context context) {
        // One-way: writes true only, the getter reads false until the first call, and nothing in
        // this class clears it.
        putBoolean(getConfigFileName(), TIP_BATDOWNLOAD, true);
    }

    public static boolean getTip_Batdownload(Context context) {
        return getBoolean(getConfigFileName(), TIP_BATDOWNLOAD, false);
    }

    public static boolean isShowAudioAndReadTips(Context context) {
        return getBoolean(getConfigFileName(), AUDIO_AND_READ_TIP, false);
    }

    public static void setShowAudioAndReadTips(Context context, boolean isShow) {
        putBoolean(getConfigFileName(), AUDIO_AND_READ_TIP, isShow);
    }

    public static void setTip_Vote(Context context) {
        // Marks the vote tip as shown; resetAllTips is the only method here that sets it back to
        // false.
        putBoolean(getConfigFileName(), TIP_VOTE, true);
    }

    public static boolean getTip_Vote(Context context) {
        return getBoolean(getConfigFileName(), TIP_VOTE, false);
    }

    public static void resetAllTips(Context context) {
        // Clears only the TIP_VOTE flag, so the next getTip_Vote returns false; the
        // TIP_BATDOWNLOAD flag is left unchanged.
        putBoolean(getConfigFileName(), TIP_VOTE, false);
    }

    public static String getDontReadEndBooks(Context context, String curBookid) {
        // Each current book has its own entry, e.g. curBookid "123" reads key
        // "dont_read_end_books_123"; an empty string comes back when unset.
        return getString(getConfigFileName(), DONT_READ_END_BOOKS + "_" + curBookid, "");
    }

    public static void setDontReadEndBooks(Context context, String curBookid, String bookid) {
        putString(getConfigFileName(), DONT_READ_END_BOOKS + "_" + curBookid, bookid);
    }

    //是否弹提示
    public static boolean isVoteTip(String bookid) {
        // Reads the same per-book entry that isPrompted sets, so a book never prompted reads
        // false.
        return getBoolean(VOTE_TIP, bookid, false);
    }

    public static void setVoteTip(String bookid, boolean show) {
        // Writing false re-arms isPrompted for this book, so its next call returns false again.
        putBoolean(VOTE_TIP, bookid, show);
    }

    //只弹一次
    public static boolean isPrompted(String bookId) {
        // Check-then-set: the first call for a book reads false, stores true and returns false;
        // every later call returns true.
        boolean prompted = getBoolean(VOTE_TIP, bookId, false);
        if (!prompted) {
            putBoolean(VOTE_TIP, bookId, true);
        }
        return prompted;
    }

    public static boolean getUserStyleIsSetted(Context context) {
        // Reads the persisted flag written by setUserStyle rather than the userIsSetted field, so
        // it stays true across restarts.
        return getBoolean(getConfigFileName(), USER_IS_SETTED, false);
    }

    public static void setShouldShowEndPageVoteCount(Context context, boolean isShow) {
        putBoolean(getConfigFileName(), SHOULD_SHOW, isShow);
    }

    public static boolean getShouldShowEndPageVoteCount(Context context) {
        // Stored apart from the isShouldShowVoteCount field; defaults to false.
        return getBoolean(getConfigFileName(), SHOULD_SHOW, false);
    }

    public static float getTitleTextSize(Context context) {
        // Lazily fills the shared ReadConstant.TITLE_SIZE_ARRAY once from the title_size_array
        // resource; the resource must hold at most 12 entries or the copy overruns the array, and
        // slots past its length stay 0.
        if (ReadConstant.TITLE_SIZE_ARRAY == null) {
            ReadConstant.TITLE_SIZE_ARRAY = new float[12];
            TypedArray mTypedArray = context.getResources().obtainTypedArray(R.array.title_size_array);
            final int size = mTypedArray.length();
            for (int i = 0; i < size; i++) {
                // 50 is the fallback when an entry has no dimension value.
                ReadConstant.TITLE_SIZE_ARRAY[i] = mTypedArray.getDimension(i, 50);
            }
            mTypedArray.recycle();
        }
        // The size level indexes the array directly, so it must lie within 0 to 11; the default
        // level 4 reads the fifth entry.
        final int level = getSizeLevel(context);
        return ReadConstant.TITLE_SIZE_ARRAY[level];
    }

    public static int getSizeLevel(Context context) {
        // -1 marks the cache as not loaded: the first call reads the stored level (default 4) and
        // later calls return the cached value without touching storage.
        if (ReadConstant.SIZE_LEVEL == -1) {
            ReadConstant.SIZE_LEVEL = getInt(getConfigFileName(), SIZE_LEVEL, 4);
        }
        return ReadConstant.SIZE_LEVEL;
    }

    /**
     * @param level
     */
    public static void setSizeLevel(Context context, int level) {
        // Writes storage and then the cache, so a later getSizeLevel returns this level without
        // reloading; writing the store by other means would leave the cache stale.
        putInt(getConfigFileName(), SIZE_LEVEL, level);
        ReadConstant.SIZE_LEVEL = level;
    }

    public static int getFormatStyle(Context context) {
        // Same -1 caching as getSizeLevel, with a stored default of 1.
        if (ReadConstant.FORMAT_STYLE == -1) {
            ReadConstant.FORMAT_STYLE = getInt(getConfigFileName(), FORMAT_STYLE, 1);
        }
        return ReadConstant.FORMAT_STYLE;
    }

    /**
     * @param style
     */
    public static void setFormatStyle(Context context, int style) {
        // Keeps store and cache in step, as setSizeLevel does.
        putInt(getConfigFileName(), FORMAT_STYLE, style);
        ReadConstant.FORMAT_STYLE = style;
    }

    public static void setUserStyle(Context context, int textColor, int bgColor) {
        // Sets the in-memory flag before persisting the flag and both colors.
        if (!userIsSetted)
            userIsSetted = true;
        putBoolean(getConfigFileName(), USER_IS_SETTED, true);
        putInt(getConfigFileName(), USER_SETTING_TEXT_COLOR, textColor);
        putInt(getConfigFileName(), USER_SETTING_BG_COLOR, bgColor);
    }

    public static int[] getUserStyleColor(Context context) {
        // Returns a new array on each call: index 0 is the text color and index 1 the background
        // color.
        int[] colors = new int[2];
        colors[0] = getInt(getConfigFileName(), USER_SETTING_TEXT_COLOR, 0xff003c4b);
        colors[1] = getInt(getConfigFileName(), USER_SETTING_BG_COLOR, 0xffb5c0a7);

        return colors;
    }

    public static void setTtsSpeed(Context context, int speed) {
        putInt(getConfigFileName(), TTS_SETTING_SPEED, speed);
    }

    public static int getTtsSpeed(Context context) {
        // Speed defaults to 50 when nothing was stored.
        return getInt(getConfigFileName(), TTS_SETTING_SPEED, 50);
    }

    public static void setVoiceListString(Context context, String listString) {
        putString(getConfigFileName(), SAVED_VOICE_LIST_STRING, listString);
    }

    public static String getVoiceListString(Context context) {
        // Returns null, not an empty string, when no list was saved, so callers must check for
        // null.
        return getString(getConfigFileName(), SAVED_VOICE_LIST_STRING, null);
    }

    public static void setTtsSetting(Context context, int setting) {
        putInt(getConfigFileName(), TTS_SETTING_SETTING, setting);
    }

    public static int getTtsSetting(Context context) {
        return getInt(getConfigFileName(), TTS_SETTING_SETTING, 0);
    }

    /**
     * 获取黑暗模式下的最小亮度值
     *
     * @param context
     * @return
     */
    public static int getMinBrightness(Context context) {
        // Applies a floor of 3 on read as well as on write: 25 when unset, and a stored 1 reads
        // back as 3; there is no upper bound.
        return Math.max(getInt(getConfigFileName(), BRIGHTNESS_MIN, 25), 3);
    }

    /**
     * 设置黑暗模式下的最小亮度值
     *
     * @param context
     */
    public static void setMinBrightness(Context context, int brightness) {
        // Clamps before storing, e.g. 0 is saved as 3 and 40 is saved unchanged.
        putInt(getConfigFileName(), BRIGHTNESS_MIN, Math.max(brightness, 3));
    }

    public static String getLimitExpireBooks(Context context) {
        // Holds one string; each set replaces the previous value rather than adding to it.
        return getString(getConfigFileName(), LIMIT_EXPIRE_BOOKS, "");
    }

    public static void setLimitExpireBooks(Context context, String bookid) {
        putString(getConfigFileName(), LIMIT_EXPIRE_BOOKS, bookid);
    }

    public static boolean isShowUserGuideView() {
        // Compares active days from CommonConfig with the 30-day boundary: 29 days gives true, 30
        // gives false.
        int userActiveDays = CommonConfig.getUserActiveDays();
        return userActiveDays < NEW_USER_ACTIVE_DAYS_BOUNDARY;

    }

    public static int getReaderEndpagerCommnetCount(Context context, long bookId) {

        // Key is the prefix plus the book id with no separator, e.g. bookId 42 gives
        // "READERENDPAGECOUNT42"; 0 when unset.
        return getInt(getConfigFileName(), READERENDPAGECOUNT + bookId, 0);
    }

    public static void setReaderEndPagerCommentCount(Context context, long bookId, int count) {
        putInt(getConfigFileName(), READERENDPAGECOUNT + bookId, count);
    }

    public static int getCHMScale(Context context) {
        // Returns -1 when no scale was stored.
        return getInt(getConfigFileName(), CHM_SCALE, -1);
    }

    public static void setCHMScale(Context context, int scale) {
        putInt(getConfigFileName(), CHM_SCALE, scale);
    }

    public static int getPdfOritationType(Context context) {
        // Separate key from the main reader orientation, also defaulting to 1.
        int orientation = getInt(getConfigFileName(), PDF_ORICATION_TYPE, 1);
        return orientation;
    }


    public static void sePdfOritationType(Context context, int type) {
        putInt(getConfigFileName(), PDF_ORICATION_TYPE, type);
    }

    /**
     * 保存当前模式
     *
     * @param readMode
     */
    public static void setIsScrollMode(boolean readMode) {
        putBoolean(getConfigFileName(), IS_SCROLLMODE, readMode);
    }

    /**
     * 读取当前模式
     */
    public static boolean getIsScrollMode() {
        // Scroll mode defaults to false.
        return getBoolean(getConfigFileName(), IS_SCROLLMODE, false);
    }

    public static void setAdvObtainNum(int num) {
        // The obtained count and its time are separate entries that nothing here ties together, so
        // callers update both.
        putInt(getConfigFileName(), ADV_OPPO_APP_ADV_OBTAIN_NUM, num);
    }

    public static int getAdvObtainNum() {
        return getInt(getConfigFileName(), ADV_OPPO_APP_ADV_OBTAIN_NUM, 0);
    }

    public static void setAdvObtainTime(String num) {
        putString(getConfigFileName(), ADV_OPPO_APP_ADV_OBTAIN_TIME, num);
    }

    public static String getAdvObtainTime() {
        return getString(getConfigFileName(), ADV_OPPO_APP_ADV_OBTAIN_TIME, "");
    }

    public static void setHuaweiAdvCloseTime(String num) {
        // Opaque string whose format the caller chooses; the getter returns an empty string until
        // one is stored.
        putString(getConfigFileName(), ADV_HW_SHOW_TIME, num);
    }

    public static String getHuaweiAdvCloseTime() {

        return getString(getConfigFileName(), ADV_HW_SHOW_TIME, "");
    }


    private static final String GESTURE_NAV_MODEG = "GESTURE_NAV_MODEG";


    public static void setGestureNavMode(boolean isGesture) {
        putBoolean(getConfigFileName(), GESTURE_NAV_MODEG, isGesture);
    }

    public static boolean getGestureNavMode() {
        return getBoolean(getConfigFileName(), GESTURE_NAV_MODEG, false);
    }

    public static void setLastReaderPageNightMode(boolean mode) {
        // Remembers the night mode last used on the reader page; false until first stored.
        putBoolean(getConfigFileName(), LAST_READER_PAGE_NIGHT_MODE, mode);
    }

    public static boolean getLastReaderPageNightMode() {
        return getBoolean(getConfigFileName(), LAST_READER_PAGE_NIGHT_MODE, false);
    }

    private static String getConfigFileName() {
        // Store name used by most accessors here; the per-book vote-tip methods use VOTE_TIP
        // instead.
        return "SETTING";
    }
}
