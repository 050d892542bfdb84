/*
 * Wraps android.util.Base64: every method maps null to null, encoders emit one line with no
 * breaks, and the URL-safe pair must be used together since '-' and '_' replace '+' and '/'.
 */
package com.qq.reader.core.utils.secrecy;

import android.util.Base64;

/**
 * Base64 in the URL-safe alphabet ('-' and '_'), without line breaks.
 */
public class Base64Utils {

    public static String encodeURLSafe(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static byte[] decodeURLSafe(String data) {
        if (data == null) {
            return null;
        }
        return Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        // DEFAULT decoding expects the standard alphabet.
        return data == null ? null : Base64.decode(data, Base64.DEFAULT);
    }
}
