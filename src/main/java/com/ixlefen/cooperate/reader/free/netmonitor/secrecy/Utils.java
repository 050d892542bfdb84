/*
 * Converts between byte arrays and uppercase hex strings, and tests whether a byte array is null
 * or empty.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.secrecy;

public class Utils
{
  public static boolean isEmpty(byte[] data)
  {
    return (data == null) || (data.length == 0);
  }
  
  public static byte[] toByte(String hexString) {
    // Reads two characters per byte, so an odd trailing character is ignored: "1FA" gives one
    // byte, 0x1F (31).
    int len = hexString.length() / 2;
    byte[] result = new byte[len];
    for (int i = 0; i < len; i++) {
      result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
    }
    return result;
  }


  public static String toHex(byte[] data)
  {
    if (data == null) {
      return "";
    }
    
    StringBuffer hex = new StringBuffer(2 * data.length);
    for (int i = 0; i < data.length; i++) {
      appendHex(hex, data[i]);
    }
    return hex.toString();
  }
  

  private static void appendHex(StringBuffer hex, byte b)
  {
    // The mask after the sign-extending shift keeps only the high nibble: byte -91 (0xA5) gives -6
    // & 0xF = 10, which is 'A', then 5, which is '5', so "A5".
    hex.append("0123456789ABCDEF".charAt(b >> 4 & 0xF)).append("0123456789ABCDEF".charAt(b & 0xF));
  }
  
  private static final String HEX = "0123456789ABCDEF";
}
