/*
 * Null-tolerant byte array helpers for joining, copying and slicing.
 */
package com.qq.reader.core.utils.secrecy;

/**
 * array工具类
 *
 */
public class ArrayUtils {

  /** An empty <code>byte</code> array. */
  public static final byte[] EMPTY_BYTE_ARRAY = {};

  /**
   * 将数组连接起来。
   */
  public static byte[] addAll(byte[] array1, byte... array2) {
    // A null side yields a copy of the other, and two nulls yield null.
    if (array1 == null) {
      return clone(array2);
    } else if (array2 == null) {
      return clone(array1);
    }
    byte[] joinedArray = new byte[array1.length + array2.length];
    System.arraycopy(array1, 0, joinedArray, 0, array1.length);
    System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
    return joinedArray;
  }

  public static byte[] clone(byte[] array) {
    if (array == null) {
      return null;
    }
    return array.clone();
  }

  public static byte[] copyOfRange(byte[] original, int from, int to) {
    int newLength = to - from;
    if (newLength < 0) {
      throw new IllegalArgumentException(from + " > " + to);
    }
    // A to beyond the end pads with zeros: length 4, from 2, to 6 gives 4 bytes, the last two
    // zero; a from past the end makes arraycopy throw.
    byte[] copy = new byte[newLength];
    System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
    return copy;
  }

  public static byte[] subArray(byte[] array, int start, int end) {
    if (array == null) {
      return null;
    }
    // Bounds are clamped rather than rejected: length 5, start -2, end 9 copies all 5 bytes; an
    // empty range returns the shared EMPTY_BYTE_ARRAY, not a new array.
    if (start < 0) {
      start = 0;
    }
    if (end > array.length) {
      end = array.length;
    }
    int newSize = end - start;
    if (newSize <= 0) {
      return EMPTY_BYTE_ARRAY;
    }

    byte[] subarray = new byte[newSize];
    System.arraycopy(array, start, subarray, 0, newSize);
    return subarray;
  }

}
