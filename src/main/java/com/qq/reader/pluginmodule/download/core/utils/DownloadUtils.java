package com.qq.reader.pluginmodule.download.core.utils;

/**
 * Download helpers of the plugin module; the shared ones come from app.download.util.DownloadUtils.
 */
public class DownloadUtils extends app.download.util.DownloadUtils {

    /** percent done with two decimals, 0 when current exceeds total */
    public static float getPercentage(int current, int total) {
        return calculatePercent(current, total);
    }

    /** e.g. 1536 gives "1.50 KB" */
    public static String formatSize(long length) {
        return formatFileSize(length);
    }
}
