/*
 * Byte helpers: an emptiness check, and conversion between byte arrays and hexadecimal strings
 * with two characters per byte and upper-case output.
 */
package com.qq.reader.log.secrecy;

public class Utils {

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    public static byte[] toByte(String hexString) {
        final int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // Reads two hex digits per byte and keeps the low eight bits, so "FF" becomes -1. An
            // odd trailing digit is ignored.
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    private static final String HEX = "0123456789ABCDEF";

    public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // Masking with 0x0f after the shift keeps only four bits, so a negative byte such as -1
        // still maps to "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
