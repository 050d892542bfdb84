/*
 * Mutable static push settings; pushState starts at -999 because unsetValue is initialized first,
 * in declaration order.
 */
package app.push;

public class PushConstants {

    public static int count = 0;
    public static int defaultId = -1;
    public static String pushTokenAction = "com.qq.reader.upload.pushToken";
    public static String pushTokenKey = "push_token";

    public static boolean enabled = false;
    public static int unsetValue = -999;
    public static int pushState = unsetValue;
}
