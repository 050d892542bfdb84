/*
 * Throttles taps: a click within 500 ms of the last accepted click counts as fast, and only
 * accepted clicks move the timestamp.
 */
package com.qq.reader.audiobook.utility;

public class CommonUtils {
    private static long lastClickTime;

    /**
     * 判断点击频率
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD > 0 && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
