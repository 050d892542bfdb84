package com.qq.reader.common.config;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.qq.reader.BuildConfig;
import com.qq.reader.core.BaseApplication;

/**
 * Process-wide state and device facts shared by the older screens: screen metrics, a few
 * one-shot flags and the intent actions of the search and login entries.
 */
public class AppConfig {
    public static final String ACTION_START_LOGIN = BuildConfig.APPLICATION_ID + ".action.START_LOGIN";
    public static final String SUGGEST_SEARCH_ACTION = "android.intent.action.SEARCH";
    public static final String SUGGEST_VIEW_ACTION = "android.intent.action.VIEW";

    /** File endings the local book search looks for. */
    public static final String[] searchFileTypes = {".txt", ".epub", ".pdf", ".umd", ".teb", ".trial"};

    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    public static int statusBarHeight;
    /** Set by the main screen once the action bar was measured; 0 before. */
    public static int actionBarHeight;
    public static final String deviceName = Build.MANUFACTURER + "_" + Build.MODEL;

    /** Statistics stay off while true (set for debug runs). */
    public static boolean disableStatistics = false;
    /** The screen-off reading feature is on. */
    public static boolean featureEnabled = true;

    public static boolean isExiting = false;
    public static boolean isGotoBookshelf = false;
    /** The user type is matched once per process. */
    public static boolean needMatchUserType = true;

    /** Folder of the offline web pages, and the verify.json read from it. */
    public static String localRootPath;
    public static String verifyJson;

    private static boolean finishFlag = true;

    static {
        initScreen(BaseApplication.Companion.getINSTANCE());
    }

    public static void initScreen(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        screenHeight = Math.max(dm.widthPixels, dm.heightPixels);
        screenDensity = dm.density;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        if (localRootPath == null) {
            localRootPath = context.getFilesDir().getAbsolutePath() + "/webres";
        }
    }

    /**
     * Whether a page that was started for a result should close itself when done.
     */
    public static void setFinishFlag(boolean finish) {
        finishFlag = finish;
    }

    public static boolean getFinishFlag() {
        return finishFlag;
    }

    /**
     * Marks the app as leaving (true) or staying (false).
     */
    public static void updateState(boolean exiting) {
        isExiting = exiting;
    }
}
