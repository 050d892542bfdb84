package app.epub.zip;

/**
 * Traditional PKWARE zip encryption: the three-key state, its update and byte decryption.
 */
public final class ZipCrypto {

    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            CRC_TABLE[n] = c;
        }
    }

    private ZipCrypto() {
    }

    private static int crc32(int crc, byte b) {
        return CRC_TABLE[(crc ^ b) & 0xff] ^ (crc >>> 8);
    }

    private static void updateKeys(int[] keys, byte b) {
        keys[0] = crc32(keys[0], b);
        keys[1] = keys[1] + (keys[0] & 0xff);
        keys[1] = keys[1] * 134775813 + 1;
        keys[2] = crc32(keys[2], (byte) (keys[1] >>> 24));
    }

    /** Sets keys from the password bytes. */
    public static void initKeys(byte[] password, int[] keys) {
        keys[0] = 0x12345678;
        keys[1] = 0x23456789;
        keys[2] = 0x34567890;
        for (byte b : password) {
            updateKeys(keys, b);
        }
    }

    /** Decrypts one byte and advances the key state with the plain byte. */
    public static byte decryptByte(int[] keys, byte cipher) {
        int temp = (keys[2] & 0xffff) | 2;
        byte plain = (byte) (cipher ^ ((temp * (temp ^ 1)) >>> 8));
        updateKeys(keys, plain);
        return plain;
    }
}
