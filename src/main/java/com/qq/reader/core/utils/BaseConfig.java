/*
 * Reads and writes single values in named SharedPreferences files through static helpers, each
 * taking the file name and key. Every call fetches the preferences from the application context,
 * and every write commits with apply().
 */
package com.qq.reader.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.reader.core.BaseApplication;

/**
 * Static SharedPreferences access for the config classes: every call names the preferences file
 * and the key. Writes are applied asynchronously.
 */
public class BaseConfig {

    public static SharedPreferences getSharedPreferences(String fileName) {
        // The instance is looked up on every call. MODE_PRIVATE keeps the file readable only by
        // this app.
        return BaseApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(String fileName, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk later, so a read right
        // after returns the new value even before it is saved.
        getSharedPreferences(fileName).edit().putString(key, value).apply();
    }

    public static String getString(String fileName, String key, String defValue) {
        // Returns defValue when the key is absent, so callers cannot tell a missing key from one
        // stored with that same value; use contains for that.
        return getSharedPreferences(fileName).getString(key, defValue);
    }

    public static void putInt(String fileName, String key, int value) {
        getSharedPreferences(fileName).edit().putInt(key, value).apply();
    }

    public static int getInt(String fileName, String key, int defValue) {
        // SharedPreferences throws ClassCastException when the key was stored with another type,
        // for example through putString.
        return getSharedPreferences(fileName).getInt(key, defValue);
    }

    public static void putLong(String fileName, String key, long value) {
        getSharedPreferences(fileName).edit().putLong(key, value).apply();
    }

    public static long getLong(String fileName, String key, long defValue) {
        return getSharedPreferences(fileName).getLong(key, defValue);
    }

    public static void putFloat(String fileName, String key, float value) {
        getSharedPreferences(fileName).edit().putFloat(key, value).apply();
    }

    public static float getFloat(String fileName, String key, float defValue) {
        return getSharedPreferences(fileName).getFloat(key, defValue);
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        getSharedPreferences(fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String fileName, String key, boolean defValue) {
        return getSharedPreferences(fileName).getBoolean(key, defValue);
    }

    public static boolean contains(String fileName, String key) {
        return getSharedPreferences(fileName).contains(key);
    }

    public static void remove(String fileName, String key) {
        getSharedPreferences(fileName).edit().remove(key).apply();
    }

    /**
     * Removes every key of the file.
     */
    public static void clear(String fileName) {
        // Clearing empties the file's map. Writes are still applied later, as with the other
        // setters.
        getSharedPreferences(fileName).edit().clear().apply();
    }
}
