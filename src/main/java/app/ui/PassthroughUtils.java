/*
 * Returns a string unchanged, and offers a method that does nothing.
 */
package app.ui;

public class PassthroughUtils {

    public static String identity(String passthrough) {
        return passthrough;
    }

    public static void noop() {
    }


}
