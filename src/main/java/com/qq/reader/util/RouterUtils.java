/*
 * Turns a JSON object stored in the channel config under a key into URL query text.
 * getStatUrlExtraParam looks the key up and, when a value exists, prefixes the pairs from
 * getStatUrlParams with '&' so they can be appended to an existing query. getStatJson returns the
 * stored text unchanged.
 */
package com.qq.reader.util;

import android.text.TextUtils;

import com.qq.reader.common.monitor.channel.ChannelConfig;

import java.util.Iterator;

import org.json.JSONObject;

public class RouterUtils {

    public static String getStatUrlExtraParam(String key) {
        String rawJson = ChannelConfig.get(key);
        if (!TextUtils.isEmpty(rawJson)) {
            // Example: a stored {"a":"1","b":"x"} gives "&a=1&b=x". Pair order follows the
            // JSONObject key iterator.
            return '&' + getStatUrlParams(rawJson);
        }
        return "";
    }

    public static String getStatJson(String key) {
       return ChannelConfig.get(key);
    }

    public static String getStatUrlParams(String rawJson) {
        if (!TextUtils.isEmpty(rawJson)) {
            StringBuilder logStringBuiler = new StringBuilder();
            try {
                JSONObject jsonObject = new JSONObject(rawJson);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString renders non-string values as text, so 2 becomes "2".
                    String value = jsonObject.optString(key);
                    if (value != null) {
                        // The separator is added only before the second and later pairs.
                        if (logStringBuiler.length() > 0) {
                            logStringBuiler.append("&");
                        }
                        logStringBuiler.append(key).append("=").append(value);
                    }
                }
            } catch (Exception e) {
                // For malformed JSON the constructor throws before any pair is added, so the
                // result is an empty string.
                e.printStackTrace();
            }
            return logStringBuiler.toString();
        }
        return "";
    }
}
