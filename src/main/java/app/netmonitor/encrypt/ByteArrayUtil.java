/*
 * Byte array helpers that slice, join and clone arrays and accept null inputs.
 */
package app.netmonitor.encrypt;

public class ByteArrayUtil {

    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Copies start->end, includes start, doesn't include end
     */
    public static byte[] copyOfRange(byte[] original, int start, int end) {

        if (original == null) {
            return null;
        }
        // Out-of-range bounds are clamped instead of throwing. With a 10-byte array, start -3 and
        // end 20 become 0 and 10, so all 10 bytes are copied. A start at or past end returns the
        // shared EMPTY_BYTES.
        if (start < 0) {
            start = 0;
        }

        int originalEnd = original.length;

        if (end > originalEnd) {
            end = originalEnd;
        }

        int size = end - start;
        if (size <= 0) {
            return EMPTY_BYTES;
        }

        byte[] dest = new byte[size];

        System.arraycopy(original, start, dest, 0, size);
        return dest;
    }


    public static byte[] concat(byte[] one, byte... two) {
        // If one side is null the result is a clone of the other, so the result never shares an
        // input array. If both are null the result is null.
        if (one == null) {
            return copy(two);
        }
        if (two == null) {
            return copy(one);
        }
        byte[] combined = new byte[one.length + two.length];
        System.arraycopy(one, 0, combined, 0, one.length);
        System.arraycopy(two, 0, combined, one.length, two.length);
        return combined;
    }

    //拷贝
    public static byte[] copy(byte[] from) {
        if (from == null) {
            return null;
        }
        return from.clone();
    }
}
