package com.huawei.phoneservice.faq.base.util;

import android.view.View;

/**
 * Drops a second click that follows the last accepted one too quickly (any view).
 */
public final class NoDoubleClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500L;
    private static long lastClickTime = 0L;

    private NoDoubleClickUtil() {
    }

    /**
     * True when this click came within MIN_CLICK_DELAY_TIME of the last accepted one and must be ignored.
     */
    public static synchronized boolean isDoubleClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
