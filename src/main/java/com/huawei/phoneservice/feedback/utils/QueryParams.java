/*
 * Parses a query string of "&"-separated key=value pairs into a key-sorted map, storing keys and
 * values exactly as given, still URL-encoded. getParam encodes the requested name and decodes the
 * found value as UTF-8, and toString rebuilds the string in key order.
 */
package com.huawei.phoneservice.feedback.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class QueryParams {
    /**
     * Sorted by key, so toString emits pairs alphabetically whatever the input order; a repeated
     * key keeps its last value.
     */
    public SortedMap<String, String> params = new TreeMap<>();

    public QueryParams(String query) {
        if (query == null) {
            return;
        }
        String[] pairs = query.split("&");
        int i = 0;
        while (i < pairs.length) {
            String pair = pairs[i];
            // Splits at the first "=", so "a=b=c" yields key "a" and value "b=c", and "a=" yields
            // an empty value.
            int separatorIndex = pair.indexOf("=");
            // segments without a key/value separator are skipped
            if (separatorIndex >= 0) {
                this.params.put(pair.substring(0, separatorIndex), pair.substring(separatorIndex + 1));
            }
            i++;
        }
    }

    public String getParam(String name) throws UnsupportedEncodingException {
        // Keys are stored raw, so the name is encoded to match them: getParam("a b") looks up
        // "a+b".
        String encodedValue = this.params.get(URLEncoder.encode(name, "UTF-8"));
        return encodedValue == null ? null : URLDecoder.decode(encodedValue, "UTF-8");
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(512);
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            String key = entry.getKey();
            // Puts "&" before every pair but the first; an empty map yields "".
            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            stringBuilder.append(key);
            stringBuilder.append("=");
            stringBuilder.append(entry.getValue());
        }
        return stringBuilder.toString();
    }
}
