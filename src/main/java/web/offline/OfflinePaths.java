/*
 * Holds path and URL constants for offline web content: cache directories under
 * AppConstant.ROOT_PATH and bundled asset error pages.
 */
package web.offline;

import com.qq.reader.core.config.AppConstant;

public class OfflinePaths {
    /**
     * The trailing slash lets dataCachePath be built by plain concatenation.
     */
    public static final String offlineRoot = AppConstant.ROOT_PATH + ".offline/";
    public static final String dataCachePath = offlineRoot + "data_cache/";

    public static  String webErrorPath = "/web_error.html";
    public static String webErrorUrl = "file:///android_asset/bookstore/web_error.html";
    public static String webDataErrorUrl = "file:///android_asset/bookstore/web_data_error.html";

}
