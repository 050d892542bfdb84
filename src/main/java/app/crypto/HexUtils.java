/*
 * Converts bytes to uppercase hex, two characters per byte in array order; toHex returns an empty
 * string for null.
 */
package app.crypto;

public class HexUtils {

    public static boolean isNullOrEmpty(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return true;
        }
        return false;
    }

    /*
     * byte数组转换byte数组的HEX表示
     * */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer hexBuffer = new StringBuffer(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            appendHexByte(hexBuffer, bytes[index]);
        }
        return hexBuffer.toString();
    }

    /*
     * 追加一个byte的HEX字符到StringBuffer
     * */
    public static void appendHexByte(StringBuffer hexBuf, byte byteValue) {
        String hexChars = "0123456789ABCDEF";
        int mask_half_byte = 0x0F;
        // The mask is needed because >> sign-extends: for byte -1, -1 >> 4 is -1, and & 0x0F gives
        // 15, so the byte prints as FF.
        char highHex = hexChars.charAt((byteValue >> 4) & mask_half_byte);
        hexBuf.append(highHex);
        char lowHex = hexChars.charAt(byteValue & mask_half_byte);
        hexBuf.append(lowHex);
        return;
    }

}
