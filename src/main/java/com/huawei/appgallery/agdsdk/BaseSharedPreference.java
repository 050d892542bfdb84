/*
 * Base for a named private SharedPreferences file with string access that never throws. Failed
 * reads drop the bad key and return the default; failed writes are only logged.
 */
package com.huawei.appgallery.agdsdk;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class BaseSharedPreference {
    public SharedPreferences preferences;

    public BaseSharedPreference(Context context) {
        // getName is called from this constructor before subclass fields are initialized, so
        // implementations must return a value that does not depend on instance fields.
        preferences = context.getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    public abstract String getName();

    public String getString(String key, String defaultValue) {
        try {
            return preferences.getString(key, defaultValue);
        } catch (Exception e) {
            // A value stored under another type makes getString throw, so the entry is removed
            // with a synchronous commit and later reads succeed.
            preferences.edit().remove(key).commit();
            return defaultValue;
        }
    }
    public void putString(String key, String value) {
        try {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(key, value);
            edit.commit();
        } catch (Exception e) {
            AgdLog.error("BaseSharedPreference", "putString error!!key:" + key, e);
        }
    }

}
