/*
 * Turns a JSON object, stored in channel config under a key, into URL query parameters.
 * getStatUrlExtraParam looks up the JSON, flattens it, and adds a leading "&" so the result can be
 * appended to an existing URL.
 */
package com.qq.reader.bookhandle.buy;

import android.text.TextUtils;

import com.qq.reader.common.monitor.channel.ChannelConfig;

import java.util.Iterator;

import org.json.JSONObject;

public final class StatUtils {
    
    public static String getStatUrlExtraParam(String key) {
        String json = getStatJson(key);
        return !TextUtils.isEmpty(json) ? "&" + getStatUrlParams(json) : "";
    }
    
    public static String getStatJson(String key) {
        return ChannelConfig.get(key);
    }
    
    public static String getStatUrlParams(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }

        StringBuilder params = new StringBuilder();
        try {
            // Pairs follow the JSONObject's key order, and values are not encoded, so
            // {"a":1,"b":"x"} gives "a=1&b=x". Malformed JSON throws here before anything is
            // appended, so the method returns "".
            JSONObject jsonObject = new JSONObject(json);

            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = jsonObject.optString(key);
                if (value != null) {
                    if (params.length() > 0) {
                        params.append("&");
                    }
                    params.append(key).append("=").append(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params.toString();
    }

}
