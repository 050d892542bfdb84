package com.qq.reader.core.config;

import com.qq.reader.core.BaseApplication;

/**
 * App-wide paths, screen metrics and launcher classes shared by the base layer. The screen values
 * are filled by BaseApplication.initDevice in the main process.
 */
public class AppConstant {

    /**
     * Fallback folder under the SD card used when the system app directories are unavailable.
     */
    public static final String DEFAULT_PATH = "/QQReader/";

    /**
     * External files dir of the app, ending in "/". BaseApplication falls back to the SD card
     * folder when the system dir does not exist.
     */
    public static String ROOT_PATH = BaseApplication.getInstance().getExternalFilesDir(null) + "/";

    public static String CACHE_ROOT_PATH = BaseApplication.getInstance().getExternalCacheDir() + "/";

    /**
     * Private files dir inside the app's data folder.
     */
    public static String INNER_ROOT_PATH = BaseApplication.getInstance().getFilesDir().getAbsolutePath() + "/";

    public static int screenWidth;
    public static int screenHeight;
    public static float screen_density;
    public static int screen_dpi;
    public static int statusBarHeight;
    public static int navigationBarHeight;

    /**
     * Logs network response bodies in HttpLog when set.
     */
    public static boolean isShowNetLog = false;

    /**
     * Set while the app is being started from a scheme URL.
     */
    public static boolean isFromScheme = false;

    public static Class<?> SplashActivityClass;
    public static Class<?> MainActivityClass;
}
