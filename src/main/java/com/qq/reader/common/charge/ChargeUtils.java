package com.qq.reader.common.charge;

import android.content.Intent;
import android.text.TextUtils;

/**
 * Helpers for the results of the charge screens.
 */
public class ChargeUtils {
    public static final String EXTRA_MESSAGE = "message";
    public static final String DEFAULT_MESSAGE = "充值失败，请稍后重试";

    /**
     * The message the charge screen left in its result, or a general failure text.
     */
    public static String getResultMessage(Intent data) {
        if (data != null) {
            String message = data.getStringExtra(EXTRA_MESSAGE);
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
        }
        return DEFAULT_MESSAGE;
    }
}
