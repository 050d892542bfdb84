package com.huawei.phoneservice.feedback.utils.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.security.SecureRandom;

/**
 * The key the uploaded logs are declared with: made once at random and kept in the app's
 * preferences, so every upload from this install names the same key.
 */
public final class EncryptKeyProvider {

    private static final String SP_NAME = "feedback_sdk_encrypt";
    private static final String SP_KEY = "encrypt_key";
    private static final int KEY_BYTES = 16;

    private EncryptKeyProvider() {
    }

    public static synchronized String getEncryptKey(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String key = sp.getString(SP_KEY, null);
        if (TextUtils.isEmpty(key)) {
            byte[] bytes = new byte[KEY_BYTES];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            key = sb.toString();
            sp.edit().putString(SP_KEY, key).apply();
        }
        return key;
    }
}
