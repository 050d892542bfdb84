/*
 * Each name gets 16 random bytes on first request, which are reused from preferences afterwards.
 */
package com.huawei.openalliance.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

// Stand-in for the Huawei PPS ads SDK key store: a random 16-byte key kept in the SDK's own preferences.
public final class KeyUtils {
    private static final String SP_NAME = "hiad_sp_keys";

    private KeyUtils() {
    }

    private static synchronized byte[] readOrCreate(Context context, String name) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String stored = sp.getString(name, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        sp.edit().putString(name, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
        return key;
    }

    public static byte[] getKey(Context context) {
        return readOrCreate(context, "work_key");
    }

    public static byte[] getSecretKey(Context context) {
        return readOrCreate(context, "secret_key");
    }
}
