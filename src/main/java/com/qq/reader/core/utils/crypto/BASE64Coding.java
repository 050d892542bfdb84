package com.qq.reader.core.utils.crypto;

import java.nio.charset.Charset;

/**
 * Base64 of UTF-8 text on one line, for ids passed to web pages.
 */
public class BASE64Coding {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** Empty string for null. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return android.util.Base64.encodeToString(text.getBytes(UTF8), android.util.Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        return new String(android.util.Base64.decode(text, android.util.Base64.DEFAULT), UTF8);
    }
}
