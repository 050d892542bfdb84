package app.reader.core.profile.melsaza.util;

/**
 * Memory budget for the large images of the monthly-VIP page.
 */
public class MemoryLimitUtil {

    /**
     * Bytes that the page's decoded background images may take: a quarter of the heap limit.
     */
    public static long getMemoryLimit() {
        return Runtime.getRuntime().maxMemory() / 4;
    }
}
