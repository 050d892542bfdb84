/*
 * Reads colours and strings from the application-wide resources through the BaseApplication
 * instance, so callers pass no Context. The ById and getString3 variants only delegate.
 */
package app.util.text;

import com.qq.reader.core.BaseApplication;

public class ResourceUtil {
    /**
     * 获取颜色
     */
    public static int getColor(int res) {
        return BaseApplication.Companion.getINSTANCE().getResources().getColor(res);
    }

    /**
     * 获取字符串
     */
    public static String getString(int res) {
        return BaseApplication.Companion.getINSTANCE().getResources().getString(res);
    }

    /**
     * 获取格式化后的字符串
     */
    public static String getFormattedString(int res, Object... formatArgs) {
        // Placeholders are filled by String.format, so "%d items" with 3 gives "3 items".
        return String.format(BaseApplication.Companion.getINSTANCE().getResources().getString(res), formatArgs);
    }

    public static String getStringById(int res) {
        return getString(res);
    }

    public static String getString3(int res) {
        return getString(res);
    }

    public static int getColorById(int res) {
        return getColor(res);
    }
}
