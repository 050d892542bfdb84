package com.huawei.secure.android.common.encrypt.utils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Stand-in for the Huawei secure SDK (com.huawei.secure.android.common), which no registry serves.
 */
public final class EncryptUtil {

    private EncryptUtil() {
    }

    /**
     * Random bytes from a strong SecureRandom (the platform default when no strong one exists).
     */
    public static byte[] generateSecureRandom(int length) {
        byte[] bytes = new byte[Math.max(length, 0)];
        SecureRandom random;
        try {
            random = SecureRandom.getInstanceStrong();
        } catch (NoSuchAlgorithmException e) {
            random = new SecureRandom();
        }
        random.nextBytes(bytes);
        return bytes;
    }

    public static String generateSecureRandomStr(int length) {
        byte[] bytes = generateSecureRandom(length);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
