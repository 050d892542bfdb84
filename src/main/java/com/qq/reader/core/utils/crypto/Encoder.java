package com.qq.reader.core.utils.crypto;

import java.io.UnsupportedEncodingException;

/**
 * Text of a book's bytes by the book's encoding code (as kept in Mark): 1 and 100 UTF-16LE,
 * 8 UTF-16BE, 4 and 10 UTF-8, anything else GBK.
 */
public class Encoder {

    public static String getCharsetName(int encoding) {
        switch (encoding) {
            case 1:
            case 100:
                return "UTF-16LE";
            case 8:
                return "UTF-16BE";
            case 4:
            case 10:
                return "UTF-8";
            default:
                return "GBK";
        }
    }

    public static String Byte2Str(byte[] bytes, int encoding) {
        if (bytes == null) {
            return "";
        }
        try {
            return new String(bytes, getCharsetName(encoding));
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }
}
