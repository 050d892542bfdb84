package app.readtask;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.utils.BaseConfig;

/**
 * Reading-page switches and settings kept in the "READER_SWITCH" config file: ad switches, page
 * orientation and layout, line spacing, TTS, the custom colour style and a few per-user caches.
 * The static fields hold what {@link #load(Context)} read (and the fixed night colours of the
 * "2017" channel); the accessors always read and write the file.
 */
public class AdSwitches extends BaseConfig {
    public static final String FILE = "READER_SWITCH";

    /** Ad status on the reading page: 0 ads shown, anything else ads closed. */
    public static int status = 0;
    /** Chapter-end ad switch: 0 on, 1 off. */
    public static int switchState = 0;
    /** 1 when the book font is switched on. */
    public static int fontMode = 0;
    /** 0 swipe-back off, 1 on. */
    public static int swipeBackMode = 1;
    /** 1 when the reading page is locked to portrait. */
    public static int screenOrientationMode = 1;

    /** Fixed night colours of the "2017" channel. */
    public static int nightTextColor = Color.parseColor("#5C5C5C");
    public static int nightTitleColor = Color.parseColor("#6E6E6E");
    public static int nightInfoColor = Color.parseColor("#4A4A4A");
    public static int nightBackgroundColor = Color.parseColor("#141414");
    public static int nightBgColor = Color.parseColor("#141414");

    /** Default custom colours: text and background. */
    public static int defaultSelectionA = Color.parseColor("#2B2B2B");
    public static int defaultSelectionB = Color.parseColor("#E6DCC6");

    private static AdSwitches sInstance;

    /**
     * Reads the switches into the static fields and returns the shared instance.
     */
    public static synchronized AdSwitches load(Context context) {
        status = getInt(FILE, "AD_STATUS", 0);
        switchState = getInt(FILE, "AD_SWITCH_STATE", 0);
        fontMode = getFontMode(context);
        swipeBackMode = getInt(FILE, "SWIPE_BACK_MODE", 1);
        screenOrientationMode = getInt(FILE, "SCREEN_ORIENTATION_MODE", 1);
        if (sInstance == null) {
            sInstance = new AdSwitches();
        }
        return sInstance;
    }

    public static void setStatus(int value) {
        status = value;
        putInt(FILE, "AD_STATUS", value);
    }

    public static void setSwitchState(int value) {
        switchState = value;
        putInt(FILE, "AD_SWITCH_STATE", value);
    }

    public static boolean isAdOff() {
        return getBoolean(FILE, "AD_OFF", false);
    }

    public static void setAdOff(boolean off) {
        putBoolean(FILE, "AD_OFF", off);
    }

    public static boolean isHeaderAdEnabled() {
        return getBoolean(FILE, "HEADER_AD_ENABLED", false);
    }

    public static void setHeaderAdEnabled(boolean enabled) {
        putBoolean(FILE, "HEADER_AD_ENABLED", enabled);
    }

    public static boolean isGuideCardOpen() {
        return getBoolean(FILE, "GUIDE_CARD_OPEN", true);
    }

    public static void setGuideCardOpen(boolean open) {
        putBoolean(FILE, "GUIDE_CARD_OPEN", open);
    }

    // ---------------------------------------------------------------- text

    public static int getFontMode(Context context) {
        return getInt(FILE, "FONT_MODE", 0);
    }

    public static void setFontMode(Context context, int mode) {
        fontMode = mode;
        putInt(FILE, "FONT_MODE", mode);
    }

    /**
     * Reading text size in pixels.
     */
    public static float getTextSize(Context context) {
        return CommonConfig.getTextSize();
    }

    /**
     * Current text size relative to the default one.
     */
    public static float getTextScale(Context context) {
        return CommonConfig.getTextSize() / (float) CommonConstant.TEXT_NORMAL_SCREEN_DEFAULT_SIZE;
    }

    /**
     * Text size of the in-paragraph ad: 0.8 of the reading size.
     */
    public static float getParagraphTextSize(Context context) {
        return getTextSize(context) * 0.8f;
    }

    /**
     * Line spacing level: 0 tight, 1 middle, 2 wide.
     */
    public static int getLineSpacing(Context context) {
        return getInt(FILE, "LINE_SPACING", 1);
    }

    public static void setLineSpacing(Context context, int level) {
        putInt(FILE, "LINE_SPACING", level);
    }

    public static int getSelectedLineSpaceOption(Context context) {
        return getLineSpacing(context);
    }

    public static void saveSelectedLineSpaceOption(Context context, int level) {
        setLineSpacing(context, level);
    }

    // ---------------------------------------------------------------- page layout

    public static boolean isDoublePage(Context context) {
        return getBoolean(FILE, "DOUBLE_PAGE", false);
    }

    public static void setDoublePage(Context context, boolean doublePage) {
        putBoolean(FILE, "DOUBLE_PAGE", doublePage);
    }

    /**
     * Requested orientation of the reading page (ActivityInfo.SCREEN_ORIENTATION_*).
     */
    public static int getReadOrientation(Context context) {
        return getInt(FILE, "READ_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setReadOrientation(Context context, int orientation) {
        putInt(FILE, "READ_ORIENTATION", orientation);
    }

    public static int getOrientation(Context context) {
        return getReadOrientation(context);
    }

    public static int getScreenOrientation(Context context) {
        return getReadOrientation(context);
    }

    public static int getPdfOrientation(Context context) {
        return getInt(FILE, "PDF_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setPdfOrientation(Context context, int orientation) {
        putInt(FILE, "PDF_ORIENTATION", orientation);
    }

    public static boolean isShowNavigationBar(Context context) {
        return getBoolean(FILE, "SHOW_NAVIGATION_BAR", false);
    }

    public static void setShowNavigationBar(Context context, boolean show) {
        putBoolean(FILE, "SHOW_NAVIGATION_BAR", show);
    }

    /**
     * True when the device shows a software navigation bar (the real screen is larger than the
     * usable display).
     */
    public static boolean hasVirtualNav(Activity activity) {
        if (activity == null) {
            return false;
        }
        WindowManager wm = activity.getWindowManager();
        if (wm == null) {
            return false;
        }
        Display display = wm.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return real.x > usable.x || real.y > usable.y;
    }

    // ---------------------------------------------------------------- brightness, night mode

    /**
     * Lowest brightness the reader may set (0..255); 0 before it is known.
     */
    public static int getScreenBrightness(Context context) {
        return getInt(FILE, "MIN_SCREEN_BRIGHTNESS", 0);
    }

    public static void setScreenBrightness(Context context, int brightness) {
        putInt(FILE, "MIN_SCREEN_BRIGHTNESS", brightness);
    }

    /**
     * Whether the reader switched the system brightness mode to manual and must restore it.
     */
    public static boolean isBrightnessReset(Context context) {
        return getBoolean(FILE, "BRIGHTNESS_RESET", false);
    }

    public static void resetBrightnessFlag(Context context, boolean reset) {
        putBoolean(FILE, "BRIGHTNESS_RESET", reset);
    }

    public static boolean isNightMode() {
        return CommonConfig.isNightMode;
    }

    public static void setNightMode(boolean nightMode) {
        CommonConfig.setNightMode(null, nightMode);
    }

    public static boolean isLastSystemNightMode() {
        return getBoolean(FILE, "LAST_SYSTEM_NIGHT_MODE", false);
    }

    public static void setLastSystemNightMode(boolean nightMode) {
        putBoolean(FILE, "LAST_SYSTEM_NIGHT_MODE", nightMode);
    }

    // ---------------------------------------------------------------- custom colour style

    /**
     * Custom reading colours: [0] text, [1] background.
     */
    public static int[] getCustomColors(Context context) {
        return new int[]{getInt(FILE, "CUSTOM_TEXT_COLOR", defaultSelectionA),
                getInt(FILE, "CUSTOM_BG_COLOR", defaultSelectionB)};
    }

    public static void setCustomColors(Context context, int textColor, int bgColor) {
        putInt(FILE, "CUSTOM_TEXT_COLOR", textColor);
        putInt(FILE, "CUSTOM_BG_COLOR", bgColor);
    }

    public static int[] getCustomTextColors(Context context) {
        return getCustomColors(context);
    }

    public static int[] getCustomStyleColors(Context context) {
        return getCustomColors(context);
    }

    public static int[] getSkinColors(Context context) {
        return getCustomColors(context);
    }

    /**
     * Background colour of the page in the current style (custom background for custom styles).
     */
    public static int getPageColor(Context context) {
        if (CommonConfig.isNightMode) {
            return nightBgColor;
        }
        return getCustomColors(context)[1];
    }

    // ---------------------------------------------------------------- TTS

    /**
     * 0 online voice, 1 offline voice.
     */
    public static int getTtsMode(Context context) {
        return getInt(FILE, "TTS_MODE", 0);
    }

    public static void setTtsMode(Context context, int mode) {
        putInt(FILE, "TTS_MODE", mode);
    }

    public static int getTtsSpeed(Context context) {
        return getInt(FILE, "TTS_SPEED", 50);
    }

    public static void setTtsSpeed(Context context, int speed) {
        putInt(FILE, "TTS_SPEED", speed);
    }

    public static String getTtsVoiceName(Context context) {
        return getString(FILE, "TTS_VOICE_NAME", "");
    }

    public static void setTtsVoiceName(Context context, String name) {
        putString(FILE, "TTS_VOICE_NAME", name);
    }

    // ---------------------------------------------------------------- per-user caches

    public static String getReadEndData(Context context, String uin) {
        return getString(FILE, "READ_END_DATA_" + uin, "");
    }

    public static void saveReadEndData(Context context, String uin, String json) {
        putString(FILE, "READ_END_DATA_" + uin, json);
    }

    public static String getCachedReadEnds(Context context, String uin) {
        return getString(FILE, "CACHED_READ_ENDS_" + uin, "");
    }

    public static void saveCachedReadEnds(Context context, String uin, String json) {
        putString(FILE, "CACHED_READ_ENDS_" + uin, json);
    }

    /**
     * Comma separated ids of limited books deleted from the shelf.
     */
    public static String getDeleteBookDBIds(Context context) {
        return getString(FILE, "DELETE_BOOK_DB_IDS", "");
    }

    public static void setDeleteBookDBIds(Context context, String ids) {
        putString(FILE, "DELETE_BOOK_DB_IDS", TextUtils.isEmpty(ids) ? "" : ids);
    }
}
