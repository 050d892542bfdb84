/*
 * Turns the statistics JSON that ChannelConfig holds for an event id into URL query text.
 * getStatUrlExtraParam looks up that JSON and, when it exists, passes it to getStatUrlParams,
 * which joins each key and its string value as key=value pairs separated by &.
 */
package com.qq.reader.common.monitor;

import android.text.TextUtils;

import com.qq.reader.common.monitor.channel.ChannelConfig;
import com.tencent.mars.xlog.Log;

import java.util.Iterator;

import org.json.JSONObject;

public final class StatUtils {

    public static String getStatJson(String eventId) {
        return ChannelConfig.get(eventId);
    }

    public static String getStatUrlExtraParam(String eventId) {
        String statJson = ChannelConfig.get(eventId);
        if (!TextUtils.isEmpty(statJson)) {
            // The leading & lets the result follow existing query text. With no JSON configured,
            // the method returns an empty string.
            return "&" + getStatUrlParams(statJson);
        }
        return "";
    }

    public static String getStatUrlParams(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        StringBuilder ret = new StringBuilder();

        try {
            // Parsing throws before anything is appended, so bad JSON is logged and yields an
            // empty string. For example, {"a":1} gives a=1.
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.optString(key);
                if (value != null) {
                    if (ret.length() > 0) {
                        ret.append("&");
                    }
                    ret.append(key);
                    ret.append("=");
                    ret.append(value);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return ret.toString();
    }
}
