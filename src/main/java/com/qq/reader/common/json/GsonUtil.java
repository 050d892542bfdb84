package com.qq.reader.common.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson conversions used across the app. Parsing never throws: bad or empty JSON gives null (or an
 * empty list for the list form).
 */
public class GsonUtil {
    private static final String TAG = "GsonUtil";
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T parseJsonWithGson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        }
    }

    /**
     * Parses into a generic type, for example new TypeToken&lt;List&lt;Bean&gt;&gt;() {}.getType().
     */
    public static <T> T parseJsonWithGson(String json, Type type) {
        if (TextUtils.isEmpty(json) || type == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        }
    }

    /**
     * A JSON array as a mutable list of clazz; empty or broken input gives an empty list.
     */
    public static <T> List<T> parseJsonToList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json) || clazz == null) {
            return list;
        }
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, clazz));
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return list;
    }

    public static String parseListToJson(List<?> list) {
        if (list == null) {
            return "";
        }
        return GSON.toJson(list);
    }

    public static String objectToJson(Object object) {
        if (object == null) {
            return "";
        }
        return GSON.toJson(object);
    }
}
