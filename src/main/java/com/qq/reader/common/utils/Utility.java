package com.qq.reader.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qq.reader.common.define.Constant;
import com.qq.reader.common.define.EntityCommonConstant;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.Utils;
import com.qq.reader.core.utils.BaseConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the screens: text and resources, click debouncing, process state and the
 * "is it time to refresh" checks that are kept in preferences.
 */
public class Utility extends BaseConfig {
    private static final String SETTING = "SETTING";
    private static final long FAST_CLICK_INTERVAL = 500L;
    private static final long AUTO_UPDATE_BOOK_INTERVAL = 30 * 60 * 1000L;
    private static final long AUTO_UPDATE_SHELF_INTERVAL = 24 * 60 * 60 * 1000L;
    private static final long PULL_ADV_INTERVAL = 2 * 60 * 60 * 1000L;
    private static final int BOOK_SHORT_NAME_LENGTH = 10;

    private static long sLastClickTime;

    private static Context app() {
        return BaseApplication.Companion.getINSTANCE();
    }

    // ---------------------------------------------------------------- text / resources

    public static String getStringById(int resId) {
        return CommonUtility.getStringById(resId);
    }

    public static String formatStringById(int resId, Object... args) {
        return CommonUtility.formatStringById(resId, args);
    }

    public static String getResourcesStringByLocale(Resources resources, Locale locale, int resId) {
        return CommonUtility.getResourcesStringByLocale(resources, locale, resId);
    }

    public static int dip2px(float dp) {
        return CommonUtility.dip2px(dp);
    }

    public static boolean isNullString(String text) {
        return CommonUtility.isNullString(text);
    }

    public static String[] split(String text, String separator) {
        return CommonUtility.split(text, separator);
    }

    public static String getAudioCoverUrlByBid(long mediaBookId) {
        return CommonUtility.getAudioCoverUrlByBid(mediaBookId);
    }

    public static String getMatchIconUrlByBid(long bookId) {
        return CommonUtility.getMatchIconUrlByBid(bookId);
    }

    public static float measureTextWidth(Paint paint, String text) {
        return paint == null || text == null ? 0f : paint.measureText(text);
    }

    /**
     * The book name cut to ten characters plus "…" when longer.
     */
    public static String getBookShortName(String name) {
        if (name == null || name.length() <= BOOK_SHORT_NAME_LENGTH) {
            return name;
        }
        return name.substring(0, BOOK_SHORT_NAME_LENGTH) + "…";
    }

    public static boolean checkContainsEnglish(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                return true;
            }
        }
        return false;
    }

    /**
     * When a book was last read: "今天 HH:mm", "昨天 HH:mm" or the date.
     */
    public static String getLastReadDateStr(long time) {
        if (time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        if (sameDay(now, then)) {
            return "今天 " + clock;
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, then)) {
            return "昨天 " + clock;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    // ---------------------------------------------------------------- clicks / process

    /**
     * True for a second tap within half a second of the previous one.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClickTime < FAST_CLICK_INTERVAL;
        sLastClickTime = now;
        return fast;
    }

    public static boolean fromShortcutJump(String action) {
        return action != null && action.startsWith("shortcut_");
    }

    /**
     * Parses a chapter id list such as "723,725,727-731"; same rules as BookMoudleUtils.
     */
    public static List<Integer> setReqChapterSeqs(String cids) {
        return com.qq.reader.bookhandle.utils.BookMoudleUtils.setReqChapterSeqs(cids);
    }

    public static void killAppProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Whether none of the app's processes is in the foreground.
     */
    /** Shows count on the launcher icon's badge through the device's badge handler. */
    public static void showBadge(Context context, int count) {
        app.push.badge.BadgeManager.getInstance();
        app.push.badge.BadgeManager.badgeHandler.setBadgeNumber(count);
    }

    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.pkgList != null) {
                for (String pkg : info.pkgList) {
                    if (pkg.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Folder of the cached profile data of one user, ending in "/".
     */
    public static String getProfilePath(String key) {
        File dir = new File(app().getFilesDir(), "profile" + File.separator + (key == null ? "" : key));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    // ---------------------------------------------------------------- timed checks

    private static boolean due(String key, long interval) {
        long now = System.currentTimeMillis();
        long last = getLong(SETTING, key, 0L);
        if (now - last >= interval || now < last) {
            putLong(SETTING, key, now);
            return true;
        }
        return false;
    }

    /**
     * True at most every half hour: time to check the shelf's online books for updates.
     */
    public static boolean isNeedAutoUpdateBook(Context context) {
        return due("AUTO_UPDATE_BOOK_TIME", AUTO_UPDATE_BOOK_INTERVAL);
    }

    /**
     * True at most once a day: time to sync the shelf with the cloud.
     */
    public static boolean isNeedAutoUpdateShelfCloud() {
        return due("AUTO_UPDATE_SHELF_CLOUD_TIME", AUTO_UPDATE_SHELF_INTERVAL);
    }

    /**
     * True at most every two hours: time to fetch the ad configuration again.
     */
    public static boolean isNeedPullAdvertisement(Context context) {
        return due("PULL_ADVERTISEMENT_TIME", PULL_ADV_INTERVAL);
    }

    // ---------------------------------------------------------------- sign-in

    public static void setRequestSignDay(int day) {
        putInt(SETTING, "REQUEST_SIGN_DAY", day);
    }

    public static int getRequestSignDay() {
        return getInt(SETTING, "REQUEST_SIGN_DAY", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public static void setUserSignInFlag(boolean signed) {
        putBoolean(SETTING, "USER_SIGN_IN_FLAG", signed);
    }

    public static boolean getUserSignInFlag() {
        return getBoolean(SETTING, "USER_SIGN_IN_FLAG", false);
    }

    /**
     * Soft keyboard helpers.
     */
    public static class UIUtils {
        public static void hidekeyBoard(IBinder windowToken, Context context) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        }

        public static void showKeyBoard(View view, Context context) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && view != null) {
                view.requestFocus();
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Picture behind a rank list row: "rank_top1" for the first row and so on; 0 when the app
     * has none for that place.
     */
    public static int getRankListItemBgId(int position) {
        Context context = app();
        return context.getResources().getIdentifier("rank_top" + (position + 1), "drawable",
                context.getPackageName());
    }

    // ---------------------------------------------------------------- images / books / comments

    /**
     * The bitmap scaled so that its width is newWidth, keeping its aspect ratio; null for null.
     */
    public static Bitmap zoomImg(Bitmap bitmap, int newWidth) {
        if (bitmap == null || newWidth <= 0 || bitmap.getWidth() <= 0) {
            return bitmap;
        }
        float scale = (float) newWidth / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap as PNG bytes.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Comment text as shown in lists: object placeholders left by the html conversion are dropped,
     * runs of blank lines become one line break and the ends are trimmed.
     */
    public static String filterCommentToNormalString(String comment) {
        if (comment == null) {
            return null;
        }
        String text = comment.replace("\uFFFC", "").replace("\r", "");
        text = text.replaceAll("\n[\\s&&[^\n]]*(\n[\\s&&[^\n]]*)+", "\n");
        return text.trim();
    }

    /**
     * Books of the app's own library; ids between the two external bounds belong to partners.
     */
    public static boolean isInnerBook(long bookId) {
        return !(bookId > Constant.BOOK_ID_EXTERNAL_MIN && bookId < Constant.BOOK_ID_EXTERNAL_MAX);
    }

    /**
     * True on the first start after the app was upgraded.
     */
    public static boolean isUpdateApp() {
        return EntityCommonConstant.IS_UPGRADE_USER;
    }

    /**
     * Opens the system network settings (Wi-Fi or mobile data).
     */
    public static void openWifiOrDataStrings(Context context) {
        Utils.openWifiOrDataStrings(context);
    }

    /**
     * Colours the view's shape background (the tag behind a text).
     */
    public static void setViewDrawableColor(View view, int color) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getBackground();
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        }
    }
    /**
     * Price label of a pay button: the amount in currency units followed by the currency unit,
     * e.g. 24 gives "24 yuan" and 25.5 gives "25.5 yuan".
     */
    public static String makePayValueString(Context context, double value) {
        String amount = new java.text.DecimalFormat("0.##").format(value);
        return amount + context.getString(com.qq.reader.R.string.yuan);
    }

    public static String makePayValueString(Context context, int value) {
        return makePayValueString(context, (double) value);
    }

    /** Applies the reading brightness: the system's, or the level kept in the reading settings. */
    public static void turnLight(android.app.Activity activity) {
        com.qq.reader.talmero.utils.SystemUtils.turnLight(activity);
    }

    /** Lets the screen follow the system brightness. */
    public static void followSysLight(android.app.Activity activity) {
        com.qq.reader.talmero.utils.SystemUtils.followSysLight(activity);
    }

    /**
     * The id of the rank the search page shows, by the reader's preference (the same two ranks its "more" opens).
     */
    public static String getActionId() {
        return CommonConfig.getWebUserLike() == 1 ? "515445" : "515871";
    }
}
