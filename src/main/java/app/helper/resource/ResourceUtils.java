/*
 * Reads strings from the application's resources, optionally formatting them with String.format.
 */
package app.helper.resource;

import com.qq.reader.core.BaseApplication;

public class ResourceUtils {

    public static String getString(int id) {
        return BaseApplication.getInstance().getResources().getString(id);
    }

    public static String getFormattedString(int id, Object... formatArgs) {

        // Uses the default locale; a text "%d books" with argument 3 gives "3 books".
        return String.format(getString(id), formatArgs);
    }

    /**
     * The string for id; with arguments, formatted as getFormattedString does.
     */
    public static String getString2(int id, Object... formatArgs) {
        // With no arguments or a null array the raw text is returned, so a literal % in it is not
        // read as a format specifier.
        if (formatArgs == null || formatArgs.length == 0) {
            return getString(id);
        }
        return getFormattedString(id, formatArgs);
    }
}
