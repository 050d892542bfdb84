package com.qq.reader.core.utils.crypto;

/**
 * Light obfuscation of cached files, the same scheme as EasyEncryptOutputStream: every byte is
 * XORed with the next key character (the key repeats) and then its two nibbles are swapped.
 * Decrypt undoes it.
 */
public class EasyEncrypt {

    public static final String KEY = "Q9*11q^REaDer%Bs1&#@[";

    /**
     * Result of a chunked decryption: the decrypted bytes and the key position to continue from.
     */
    public static class DecryptResult {
        public byte[] data;
        public int index;

        public DecryptResult(byte[] data, int index) {
            this.data = data;
            this.index = index;
        }
    }

    public static byte[] Encrypt(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] out = new byte[data.length];
        int pos = 0;
        for (int i = 0; i < data.length; i++) {
            pos = (pos < KEY.length()) ? pos : 0;
            int b = (byte) (data[i] ^ KEY.charAt(pos++));
            out[i] = (byte) (((b & 0xf0) >> 4) | ((b & 0x0f) << 4));
        }
        return out;
    }

    public static byte[] Decrypt(byte[] data) {
        if (data == null) {
            return null;
        }
        return Decrypt(data, data.length, 0, KEY).data;
    }

    /**
     * Decrypts the first len bytes of data with key, starting at key position index. Pass the
     * returned index to the next call to decrypt a stream chunk by chunk.
     */
    public static DecryptResult Decrypt(byte[] data, int len, int index, String key) {
        if (key == null || key.length() == 0) {
            key = KEY;
        }
        byte[] out = new byte[len];
        int pos = index;
        for (int i = 0; i < len; i++) {
            pos = (pos < key.length()) ? pos : 0;
            int b = data[i] & 0xff;
            int swapped = ((b & 0xf0) >> 4) | ((b & 0x0f) << 4);
            out[i] = (byte) (swapped ^ key.charAt(pos++));
        }
        return new DecryptResult(out, pos);
    }
}
