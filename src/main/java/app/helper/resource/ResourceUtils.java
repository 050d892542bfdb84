package app.helper.resource;

import com.qq.reader.core.BaseApplication;

public class ResourceUtils {

    public static String getString(int id) {
        return BaseApplication.getInstance().getResources().getString(id);
    }

    /**
     * Formats with the default locale; the string resource must hold specifiers matching
     * formatArgs.
     */
    public static String getFormattedString(int id, Object... formatArgs) {

        return String.format(getString(id), formatArgs);
    }

}
