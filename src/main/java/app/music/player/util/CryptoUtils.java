/*
 * Computes an MD5 signature of two strings plus a fixed salt, returned as lowercase hex, and
 * RC4-decrypts a byte range. decryptSegment validates its arguments, builds a fresh key schedule
 * with rc4KeySchedule, and runs rc4Crypt over a copy of the range. toHex turns each digest byte
 * into two hex digits.
 */
package app.music.player.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

// 加密相关的工具类
public class CryptoUtils {
    /**
     * Appended after both inputs before hashing, so changing it changes every signature.
     */
    public static final String secretSalt = new String("SIGN_SALT_PLACEHOLDER"); // MD5计算使用的盐
    public static byte highNibbleMask = Byte.parseByte("-16"); // 高4位的掩码,0xF0
    public static byte lowNibbleMask = Byte.parseByte("15"); // 低4位的掩码,0x0F

    // 返回一个16进制的数字字符串
    public static String md5Signature(String first, String second) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder content = new StringBuilder(50);
            // Inputs are joined with no separator, so "ab" with "c" hashes the same text as "a"
            // with "bc". A null argument is appended as the text null.
            content.append(first).append(second).append(secretSalt);
            digest.update(content.toString().getBytes(Charset.forName("UTF-8")));
            return toHex(digest.digest());
        } catch (Exception ignored) {
        }
        // Null is returned only when obtaining the digest or encoding throws.
        return null;
    }

    // 从offset开始, 取长度为length的分段并用key解密
    public static byte[] decryptSegment(byte[] data, int offset,
                                        int length, String key) {
        // Returns null for null or empty data, a non-positive length, a range past the end, or a
        // null or empty key. Example: with 10 bytes, offset 4 is accepted with length 6 but
        // rejected with length 7.
        if (data == null || data.length == 0 || length <= 0 ||
                (length + offset) > data.length || key == null || key.isEmpty()) return null;
        // A fresh schedule is built per call because rc4Crypt permutes the one it receives. data
        // itself is untouched, since only the copied range is processed.
        short[] keySchedule = rc4KeySchedule(key);
        byte[] segment = Arrays.copyOfRange(data, offset, offset + length);
        return rc4Crypt(keySchedule, segment);
    }

    // 字节数组转16进制字符串
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(50);
        for (int i = 0; i < bytes.length; i++) {
            // 转无符号字节
            byte b = bytes[i];
            // The 0xF0 and 0xFF masks keep the high nibble unsigned before the shift. Example:
            // byte -85 (0xAB) gives j=10 and k=11, appended as "ab". Every byte yields two digits,
            // so an MD5 digest gives 32 characters.
            int j = (b & highNibbleMask & 0xFF) >>> 4;
            int k = b & lowNibbleMask;
            builder.append(Integer.toHexString(j));
            builder.append(Integer.toHexString(k));
        }
        return builder.toString();
    }

    // RC4加密解密算法
    public static byte[] rc4Crypt(short[] ks, byte[] buf) {
        byte[] out = new byte[buf.length];
        int i = 0;
        int j = 0;
        // The RC4 output loop: each step advances i, adds ks[i] to j, swaps the two entries, and
        // XORs the byte with ks[(ks[i]+ks[j]) % 256]. ks is permuted in place, and the same call
        // both encrypts and decrypts.
        for (int u = 0; u < buf.length; u++) {
            i = (i + 1) % 256;
            j = ((int) (j + ks[i]) % 256);
            short s = ks[i];
            ks[i] = ks[j];
            ks[j] = s;
            int t = ((int) (ks[i] + ks[j]) % 256);
            byte c = (byte) (buf[u] ^ ks[t]);
            out[u] = c;
        }
        return out;
    }

    // 计算rc4密钥算法
    public static short[] rc4KeySchedule(String key) {
        short[] S = new short[256];
        short[] T = new short[256];
        // T repeats the key's characters to fill 256 slots, so a 3-character key starts over at
        // position 3. The key length is the modulus and must not be zero.
        for (short i = 0; (int) i < 256; i = (short) (i + 1)) {
            S[i] = i;
            T[i] = (short) key.charAt(i % key.length());
        }
        short i;
        short j = 0;
        // The key-scheduling pass: each step adds S[i] and T[i] into j modulo 256 and swaps S[i]
        // with S[j].
        for (i = 0; (int) i < 256; i = (short) (i + 1)) {
            j = (short) (((int) (j + S[i] + T[i])) % 256);
            short temp = S[i];
            S[i] = S[j];
            S[j] = temp;
        }
        return S;
    }

}
