/*
 * Rejects a click within 500 ms of the last accepted one. The timestamp is static and shared,
 * rejected clicks do not reset it, and it is separate from AudioUtility's.
 */
package app.audiobook.util;

public class FastClickGuard {

    private static final long CLICK_THRESHOLD = 500;
    public static long lastClickTime;

    public synchronized static boolean isRepeatedClick() {
        long current = System.currentTimeMillis();
        long interval = current - lastClickTime;
        if (interval > 0 && interval < CLICK_THRESHOLD) {
            return true;
        }
        lastClickTime = current;
        return false;
    }
}
