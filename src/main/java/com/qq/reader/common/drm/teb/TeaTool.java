package com.qq.reader.common.drm.teb;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * TEA (Tiny Encryption Algorithm, 32 rounds) on 8-byte blocks with a 128-bit key given as four
 * ints. Used for the book key files (Drm) and for values kept on the device.
 */
public class TeaTool {
    private static final int DELTA = 0x9e3779b9;
    private static final int ROUNDS = 32;

    /**
     * Encrypts one 8-byte block.
     */
    public static byte[] encrypt(byte[] block, int[] key) {
        int v0 = toInt(block, 0);
        int v1 = toInt(block, 4);
        int sum = 0;
        for (int i = 0; i < ROUNDS; i++) {
            sum += DELTA;
            v0 += ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
            v1 += ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
        }
        return toBytes(v0, v1);
    }

    /**
     * Decrypts one 8-byte block.
     */
    public static byte[] decrypt(byte[] block, int[] key) {
        int v0 = toInt(block, 0);
        int v1 = toInt(block, 4);
        int sum = DELTA * ROUNDS;
        for (int i = 0; i < ROUNDS; i++) {
            v1 -= ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
            v0 -= ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
            sum -= DELTA;
        }
        return toBytes(v0, v1);
    }

    /**
     * The key of a user's book key files: the MD5 of the login uin read as four big-endian ints.
     */
    public static int[] initIdentifyFileKey(String uin) {
        return keyFromString(uin == null ? "" : uin);
    }

    /**
     * A key made from any text (MD5 of its UTF-8 bytes as four big-endian ints).
     */
    public static int[] keyFromString(String text) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
        } catch (Exception e) {
            digest = new byte[16];
        }
        int[] key = new int[4];
        for (int i = 0; i < 4; i++) {
            key[i] = toInt(digest, i * 4);
        }
        return key;
    }

    /**
     * Encrypts any length: a 4-byte length header, the data, zero padding to 8 bytes, block by
     * block.
     */
    public static byte[] encryptWithLength(byte[] data, int[] key) {
        int total = 4 + data.length;
        int padded = (total + 7) / 8 * 8;
        ByteBuffer buffer = ByteBuffer.allocate(padded);
        buffer.putInt(data.length);
        buffer.put(data);
        byte[] plain = buffer.array();
        byte[] out = new byte[padded];
        byte[] block = new byte[8];
        for (int i = 0; i < padded; i += 8) {
            System.arraycopy(plain, i, block, 0, 8);
            System.arraycopy(encrypt(block, key), 0, out, i, 8);
        }
        return out;
    }

    /**
     * Reverses {@link #encryptWithLength(byte[], int[])}; gives null when the data is not a whole
     * number of blocks or the length header does not fit.
     */
    public static byte[] decryptWithLength(byte[] data, int[] key) {
        if (data == null || data.length < 8 || data.length % 8 != 0) {
            return null;
        }
        byte[] plain = new byte[data.length];
        byte[] block = new byte[8];
        for (int i = 0; i < data.length; i += 8) {
            System.arraycopy(data, i, block, 0, 8);
            System.arraycopy(decrypt(block, key), 0, plain, i, 8);
        }
        int length = toInt(plain, 0);
        if (length < 0 || length > plain.length - 4) {
            return null;
        }
        byte[] out = new byte[length];
        System.arraycopy(plain, 4, out, 0, length);
        return out;
    }

    private static int toInt(byte[] b, int offset) {
        return ((b[offset] & 0xff) << 24) | ((b[offset + 1] & 0xff) << 16)
                | ((b[offset + 2] & 0xff) << 8) | (b[offset + 3] & 0xff);
    }

    private static byte[] toBytes(int v0, int v1) {
        return new byte[]{
                (byte) (v0 >>> 24), (byte) (v0 >>> 16), (byte) (v0 >>> 8), (byte) v0,
                (byte) (v1 >>> 24), (byte) (v1 >>> 16), (byte) (v1 >>> 8), (byte) v1};
    }
}
