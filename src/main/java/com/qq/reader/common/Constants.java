/*
 * Holds one process-wide mutable flag, isReading, which starts false.
 */
package com.qq.reader.common;

public class Constants
{
  public static boolean isReading = false;
}
