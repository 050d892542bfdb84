package com.qq.reader.common.utils;

/**
 * The window animations for the next activity switch: set before a start, applied once by the
 * leaving screen in onPause and then cleared. Also counts the launches the screens make.
 */
public class ActivityTracker {
    public static int enterAnim = 0;
    public static int exitAnim = 0;
    private static int launchCount;
    private static long lastLaunchTime;

    /**
     * The app's default slide (new screen in from the left, old one out to the right).
     */
    public static void setupTransition() {
        enterAnim = android.R.anim.slide_in_left;
        exitAnim = android.R.anim.slide_out_right;
    }

    public static void clearTransition() {
        enterAnim = 0;
        exitAnim = 0;
    }

    /**
     * Called right before a screen starts another one.
     */
    public static synchronized void beforeJump() {
        launchCount++;
        lastLaunchTime = System.currentTimeMillis();
    }

    public static void onStartActivity() {
        beforeJump();
    }

    public static void onLaunch() {
        beforeJump();
    }

    public static void prepare() {
        beforeJump();
    }

    public static synchronized int getLaunchCount() {
        return launchCount;
    }

    public static synchronized long getLastLaunchTime() {
        return lastLaunchTime;
    }
}
