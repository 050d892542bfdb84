/*
 * Thin facade over com.qq.reader.log.secrecy.Base64, so both packages produce identical encodings;
 * the private constructor keeps it static-only.
 */
package com.qq.reader.core.utils.crypto;

/**
 * Standard Base64 (same coder as com.qq.reader.log.secrecy.Base64).
 */
public class Base64 {

    private Base64() {
    }

    public static String encode(String string) {
        return com.qq.reader.log.secrecy.Base64.encode(string);
    }

    public static String encode(byte[] data) {
        return com.qq.reader.log.secrecy.Base64.encode(data);
    }

    public static byte[] decode(String string) {
        return com.qq.reader.log.secrecy.Base64.decode(string);
    }
}
