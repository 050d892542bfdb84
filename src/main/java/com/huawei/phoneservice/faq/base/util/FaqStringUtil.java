package com.huawei.phoneservice.faq.base.util;

/**
 * String helpers of the FAQ SDK.
 */
public final class FaqStringUtil {
    private FaqStringUtil() {
    }

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }
}
