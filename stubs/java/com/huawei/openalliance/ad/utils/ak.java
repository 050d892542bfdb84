package com.huawei.openalliance.ad.utils;

import com.google.gson.Gson;

// Stand-in for the Huawei PPS ads SDK JSON helper: parses a JSON string into the given class.
public final class ak {
    private static final Gson GSON = new Gson();

    private ak() {
    }

    public static <T> T a(String json, Class<T> clazz, Class... innerClasses) {
        if (json == null || json.length() == 0 || clazz == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
