/*
 * Computes MD5 and renders digests as lower-case hex; toHex is package-visible so MD5Utils reuses
 * it for its own digests.
 */
package com.qq.reader.core.utils.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5Coding {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String encode2HexStr(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return toHex(md.digest(data));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String encode2HexStr(String text) {
        // The String overload encodes with the platform default charset via getBytes().
        return text == null ? "" : encode2HexStr(text.getBytes());
    }

    static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign bits the shift keeps: byte 0xA5 gives 'a' then '5'.
            out[2 * i] = HEX[(bytes[i] >> 4) & 0x0f];
            out[2 * i + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
