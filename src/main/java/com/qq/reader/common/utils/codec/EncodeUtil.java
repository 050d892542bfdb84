package com.qq.reader.common.utils.codec;

import android.util.Base64;

/**
 * Text encodings of binary data (signatures and keys sent to the server).
 */
public class EncodeUtil {

    /**
     * Base64 of the bytes on one line, "" for null.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
