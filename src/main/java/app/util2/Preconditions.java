/*
 * Throws IllegalArgumentException with a String.format message when a required condition is false.
 */
package app.util2;

public class Preconditions {

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}
