/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and renders the 32 digest bytes as 64 lower-case
 * hex characters.
 */
package com.ixlefen.paylibrary.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digests as lower-case hex text.
 */
public class YWSHA256Util {

    public static String string2SHA256(String source) {
        // Null input and a missing SHA-256 provider both yield the empty string.
        if (source == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return bytes2Hex(digest.digest(source.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String bytes2Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xFF turns byte -1 into "ff" rather than a negative value; a one-digit
            // result such as "a" is padded to "0a".
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
