/*
 * Byte-array helpers for joining, cloning and copying ranges that accept null input; subArray
 * clamps its bounds and copyOfRange zero-pads past the end of the source.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.secrecy;

public class ArrayUtils
{
  public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
  
  public ArrayUtils() {}
  
  public static byte[] addAll(byte[] array1, byte... array2)
  {
    // If both inputs are null the result is null, because clone(null) returns null.
    if (array1 == null)
      return clone(array2);
    if (array2 == null)
      return clone(array1);
    byte[] joinedArray = new byte[array1.length + array2.length];
    System.arraycopy(array1, 0, joinedArray, 0, array1.length);
    System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
    return joinedArray;
  }
  
  public static byte[] clone(byte[] array)
  {
    if (array == null)
      return null;
    return (byte[])array.clone();
  }
  
  public static byte[] copyOfRange(byte[] original, int start, int end)
  {
    // A negative start is not checked here; System.arraycopy throws for it.
    int resultLength = end - start;
    if (resultLength < 0)
      throw new IllegalArgumentException(start + " > " + end);
    byte[] result = new byte[resultLength];
    // Copies only what the source holds: with length 4, start 2 and end 6, the result has 4 bytes
    // and its last two stay 0.
    System.arraycopy(original, start, result, 0,
      Math.min(original.length - start, resultLength));
    return result;
  }
  
  public static byte[] subArray(byte[] array, int startIndexInclusive, int endIndexExclusive)
  {
    if (array == null)
      return null;
    
    if (startIndexInclusive < 0)
    {
      startIndexInclusive = 0;
    }
    
    if (endIndexExclusive > array.length)
      endIndexExclusive = array.length;
    // Example: with length 5, the range -2..10 is clamped to 0..5 and all 5 bytes are copied; an
    // empty or inverted range returns the shared empty array.
    int newSize = endIndexExclusive - startIndexInclusive;
    if (newSize <= 0)
    {
      return EMPTY_BYTE_ARRAY;
    }

    byte[] subarray = new byte[newSize];
    System.arraycopy(array, startIndexInclusive, subarray, 0, newSize);
    
    return subarray;
  }
}
