/*
 * Looks up a string resource through the application instance's resources, so callers need no
 * Context.
 */
package app.reader.book.util;

import com.qq.reader.core.BaseApplication;

public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(int resId) {
        return BaseApplication.Companion.getINSTANCE().getResources().getString(resId);
    }
}
