/*
 * Derives per-chapter audio keys and applies an RC4 keystream to byte ranges. generateKey hashes
 * the audio id, chapter id and a fixed salt with MD5 into a 32-character lowercase hex string.
 * endecryption builds a fresh RC4 state from a key string with rc4Int and XORs that state's
 * keystream over a copy of the requested range in doProcess. Because XOR with the same keystream
 * undoes itself, one call both encrypts and decrypts.
 */
package com.qq.reader.bookhandle.download.audio.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

public class Rc4Util {

    private final static String randomStr = new String("REPLACE_WITH_KEY_SALT");

    static byte PRE_MASK = Byte.parseByte("-16");//0xf0
    static byte LAST_MASK = Byte.parseByte("15");//0x0f

    public static byte[] endecryption(byte[] ciphertext, int offset, int len, String key) {
        // Returns null instead of throwing for an empty array, a non-positive length or a range
        // running past the end; the caller's array is only read, never written.
        if (ciphertext == null || ciphertext.length == 0 || len <= 0 || (offset + len) > ciphertext.length)
            return null;
        if (key == null || key.isEmpty()) return null;

        short[] rc4Int = rc4Int(key);
        return doProcess(rc4Int, Arrays.copyOfRange(ciphertext, offset, offset + len));
    }

    public static String generateKey(String qdAudioId, String qdChapterId) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder(50);
            sb.append(qdAudioId).append(qdChapterId).append(randomStr);
            digest.update(sb.toString().getBytes(Charset.forName("UTF-8")));
            return getHexStr(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    private static String getHexStr(byte[] array) {
        StringBuilder sb = new StringBuilder(50);
        for (int i = 0; i < array.length; i++) {
            byte b = array[i];
            // Splits each byte into its two nibbles, so every byte yields exactly two hex digits;
            // for example 0xA5 gives pre 10 and last 5, appending a then 5.
            int pre = ((PRE_MASK & b & 0xff) >>> 4);
            int last = (LAST_MASK & b);
            sb.append(Integer.toHexString(pre));
            sb.append(Integer.toHexString(last));
        }
        return sb.toString();
    }

    private static byte[] doProcess(short[] s, byte plaintext[]) {
        int len = plaintext.length;
        byte cipher[] = new byte[plaintext.length];

        int i = 0, j = 0, k, t;
        short tmp;
        for (int counter = 0; counter < len; counter++) {
            i = (i + 1) % 256;
            j = (j + s[i]) % 256;
            tmp = s[i];
            s[i] = s[j];
            s[j] = tmp;
            t = (s[i] + s[j]) % 256;

            k = s[t];
            cipher[counter] = (byte) (plaintext[counter] ^ k);
        }
        return cipher;
    }

    private static short[] rc4Int(String key) {
        short[] s = new short[256];
        short[] k = new short[256];
        short tmp;
        for (short i = 0; i < 256; i++) {
            s[i] = i;
            k[i] = (short) key.charAt(i % key.length());
        }
        short j = 0;
        for (short i = 0; i < 256; i++) {
            j = (short) ((j + s[i] + k[i]) % 256);
            tmp = s[i];
            s[i] = s[j];
            s[j] = tmp;
        }
        return s;
    }
}
