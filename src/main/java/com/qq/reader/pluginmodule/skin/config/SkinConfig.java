package com.qq.reader.pluginmodule.skin.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Skin settings in the "skin_sp" shared preferences: the id of the skin in use ("2017" is the
 * system default skin) and the client version the local skin data was checked against.
 */
public class SkinConfig {
    public static final String SKIN_SP = "skin_sp";
    public static final String DEFAULT_SKIN_ID = "2017";
    private static final String KEY_CUR_SKIN_ID = "cur_skin_id";
    private static final String KEY_SKIN_CLIENT_VERSION = "skin_client_version";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SKIN_SP, Context.MODE_PRIVATE);
    }

    public static String getCurSkinId(Context context) {
        return sp(context).getString(KEY_CUR_SKIN_ID, DEFAULT_SKIN_ID);
    }

    public static void setCurSkinId(Context context, String skinId) {
        sp(context).edit().putString(KEY_CUR_SKIN_ID, skinId).apply();
    }

    public static String getSkinClientVersion(Context context) {
        return sp(context).getString(KEY_SKIN_CLIENT_VERSION, "");
    }

    public static void setSkinClientVersion(Context context, String version) {
        sp(context).edit().putString(KEY_SKIN_CLIENT_VERSION, version).apply();
    }
}
