package com.qq.reader.common.utils;

import android.content.Context;
import android.content.Intent;

import com.qq.reader.core.utils.BaseConfig;

/**
 * Keeps the intent of the book or audio book read last, so "continue reading" can open it again
 * (see {@link ContinueReadHelper}).
 */
public class IntentUtil extends BaseConfig {
    static final String SETTING = "SETTING";
    static final String KEY_READ_HISTORY = "READ_HISTORY_INTENT";

    public static void saveReadHistory(Intent intent, Context context) {
        if (intent == null) {
            return;
        }
        Intent copy = new Intent(intent);
        copy.setComponent(null);
        putString(SETTING, KEY_READ_HISTORY, copy.toUri(Intent.URI_INTENT_SCHEME));
    }
}
