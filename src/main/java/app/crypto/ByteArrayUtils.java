/*
 * Null-tolerant byte-array helpers that return fresh arrays, the shared zero-length EMPTY_BYTES
 * for an empty range, or null for null input.
 */
package app.crypto;

public class ByteArrayUtils {
    public static final byte[] EMPTY_BYTES = new byte[]{};

    /**
     * Copies an end-exclusive range after clamping start to 0 and end to the array length.
     * Example: 5 bytes, start -2, end 3 copies indices 0 to 2; start 4, end 2 returns EMPTY_BYTES.
     */
    public static byte[] copyRange(byte[] bytes, int startIndex, int endIndex) {
        if (bytes == null) {
            return null;
        }
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (endIndex > bytes.length) {
            endIndex = bytes.length;
        }
        int bytesToCopyCount = endIndex - startIndex;
        if (bytesToCopyCount <= 0) {
            return EMPTY_BYTES;
        }

        byte[] newBytes = new byte[bytesToCopyCount];
        System.arraycopy(bytes, startIndex, newBytes, 0, bytesToCopyCount);

        return newBytes;
    }

    public static byte[] concat(byte[] firstBytes, byte... lastBytes) {
        byte[] newBytes;
        // A null side yields a copy of the other side, and both null gives null.
        if (firstBytes == null) {
            newBytes = cloneArray(lastBytes);
        } else if (lastBytes == null) {
            newBytes = cloneArray(firstBytes);
        } else {
            newBytes = new byte[firstBytes.length + lastBytes.length];
            System.arraycopy(firstBytes, 0, newBytes, 0, firstBytes.length);
            System.arraycopy(lastBytes, 0, newBytes, firstBytes.length, lastBytes.length);
        }
        return newBytes;
    }

    public static byte[] cloneArray(byte[] array) {
        if (array == null) {
            return null;
        } else {
            return array.clone();
        }
    }
}
