package com.huawei.phoneservice.feedback.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keys and values are stored still URL-encoded. The TreeMap keeps keys sorted, and a repeated key
 * keeps its last value.
 */
public class QueryParams {
    public SortedMap<String, String> params = new TreeMap<>();

    public QueryParams(String str) {
        if (str == null) {
            return;
        }
        String[] strArr = str.split("&");
        int i = 0;
        while (i < strArr.length) {
            String str2 = strArr[i];
            int indexOf = str2.indexOf("=");
            // segments without a key/value separator are skipped
            if (indexOf >= 0) {
                // "a=" stores an empty value and "=x" an empty key.
                this.params.put(str2.substring(0, indexOf), str2.substring(indexOf + 1));
            }
            i++;
        }
    }

    public String getParam(String str) throws UnsupportedEncodingException {
        // The lookup key is encoded to match the stored form, so "a b" finds "a+b".
        String str2 = this.params.get(URLEncoder.encode(str, "UTF-8"));
        return str2 == null ? null : URLDecoder.decode(str2, "UTF-8");
    }

    /**
     * Pairs come out in key order, not input order.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(512);
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            String str = entry.getKey();
            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            stringBuilder.append(str);
            stringBuilder.append("=");
            stringBuilder.append(entry.getValue());
        }
        return stringBuilder.toString();
    }
}
