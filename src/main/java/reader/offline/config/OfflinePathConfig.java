package reader.offline.config;

import com.qq.reader.web.offline.resource.config.OfflineResourceConstant;

/**
 * Where offline web resources come from (baseUrl, the server root) and where their local copies
 * are kept (localDir, ends with a separator).
 */
public class OfflinePathConfig {
    public static String baseUrl = OfflineResourceConstant.OFFLINE_ONLIEN_PATH_URL;
    public static String localDir = OfflineResourceConstant.OFFLINE_LOCAL_WEB_PATH;
    /** Root of the offline files (same as localDir). */
    public static String offlineRootPath = localDir;
}
