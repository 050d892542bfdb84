/*
 * Converts bytes to uppercase hexadecimal, two characters per byte, and checks arrays for null or
 * zero length.
 */
package app.netmonitor.encrypt;

public class HexUtil {

	public static boolean isEmpty(byte[] byteArray) {
		return byteArray == null || byteArray.length == 0;
	}

	public static String toHexString(byte[] b) {
		if (b == null) {
			return "";
		}
		StringBuffer strbuf = new StringBuffer(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			appendHex(strbuf, b[i]);
		}
		return strbuf.toString();
	}
	static final String hex = "0123456789ABCDEF";

	/**
	 * Append a token to a string buffer
	 */
	public static void appendHex(StringBuffer strbuf, byte token) {
		// Masking after the shift removes sign extension: byte -1 (0xFF) gives nibbles 15 and 15
		// and appends "FF".
		strbuf.append(hex.charAt((token >> 4) & 0x0F))
				.append(hex.charAt(token & 0x0F));
	}

}
