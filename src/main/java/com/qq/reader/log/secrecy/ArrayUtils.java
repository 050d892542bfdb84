package com.qq.reader.log.secrecy;

public class ArrayUtils {

    /**
     * An empty immutable <code>byte</code> array.
     */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];


    /**
     * Unlike subArray this does not clamp: a to past the end leaves a zero tail, e.g. length 3,
     * from 1, to 5 gives 4 bytes, the last two zero; a from above original.length makes arraycopy
     * throw.
     */
    public static byte[] copyOfRange(byte[] original, int from, int to) {
        int newLength = to - from;
        if (newLength < 0) throw new IllegalArgumentException(from + " > " + to);
        byte[] copy = new byte[newLength];
        System.arraycopy(original, from, copy, 0,
                Math.min(original.length - from, newLength));
        return copy;
    }

    /**
     * Returns a copy of the specified array from the specified begin
     * to the specified end index.
     *
     * @param array    the original array from which a copy is made
     * @param newStart the begin index, inclusive
     * @param newEnd   the end index, exclusive. If the valus is greater than the array length
     *                 the array length will be used.
     * @return a copy of the original array
     */
    public static byte[] subArray(byte[] array, int newStart, int newEnd) {
        if (array == null) {
            return null;
        }
        if (newStart < 0) {
            newStart = 0;
        }
        if (newEnd > array.length) {
            newEnd = array.length;
        }
        int len = newEnd - newStart;

        // Empty or inverted ranges return the shared EMPTY_BYTE_ARRAY, not a new array.
        if (len <= 0) {
            return ArrayUtils.EMPTY_BYTE_ARRAY;
        }

        byte[] subArray = new byte[len];
        System.arraycopy(array, newStart, subArray, 0, len);
        return subArray;
    }

    /**
     * Adds all the elements of the given arrays into a new array.
     * <p>
     * The new array contains all of the element of {@code array1} followed
     * by all of the elements {@code array2}. When an array is returned, it is always
     * a new array.
     * </p>
     *
     * <pre>
     * ArrayUtils.addAll(null, null)     = null
     * ArrayUtils.addAll(array1, null)   = cloned copy of array1
     * ArrayUtils.addAll(null, array2)   = cloned copy of array2
     * ArrayUtils.addAll([], [])         = []
     * </pre>
     *
     * @param array1 the first array whose elements are added to the new array, may be {@code null}
     * @param array2 the second array whose elements are added to the new array, may be {@code null}
     * @return The new byte[] array.
     */
    public static byte[] addAll(byte[] array1, byte... array2) {
        // Null comes back only when both inputs are null; otherwise the result never aliases an
        // input.
        if (array1 == null) {
            return clone(array2);
        } else if (array2 == null) {
            return clone(array1);
        }
        // Lengths summing past Integer.MAX_VALUE wrap to negative and make this allocation throw.
        byte[] joinedArray = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, joinedArray, 0, array1.length);
        System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
        return joinedArray;
    }


    /**
     * <p>Shallow clones an array
     * returning a typecast result and handling
     * <code>null</code>.
     *
     * <p>This method returns <code>null</code> for a <code>null</code> input array.
     *
     * @param array the array to shallow clone, may be <code>null</code>
     * @return the cloned array, <code>null</code> if <code>null</code> input
     */
    public static byte[] clone(byte[] array) {
        if (array == null) {
            return null;
        }
        return array.clone();
    }
}
