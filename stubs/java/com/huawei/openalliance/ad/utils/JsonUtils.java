/*
 * Gson conversion where null, empty or malformed input gives null.
 */
package com.huawei.openalliance.ad.utils;

import com.google.gson.Gson;

// Stand-in for the Huawei PPS ads SDK JSON helper (Gson based).
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.length() == 0 || clazz == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return object == null ? null : GSON.toJson(object);
    }
}
