package com.huawei.openalliance.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the HMS ads SDK's own preferences: the country code the privacy pages last used.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences prefs;

    private SharedPreferencesUtil(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hiad_sp_privacy", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        return new SharedPreferencesUtil(context);
    }

    public void setCountryCode(String countryCode) {
        prefs.edit().putString("country_code", countryCode).apply();
    }

    public String getCountryCode() {
        return prefs.getString("country_code", null);
    }
}
