/*
 * Two shared static strings that any code can read or replace.
 */
package pay.state;

public class PayInfo{
	public static String text = "";
	public static String fallbackText = "";
}
