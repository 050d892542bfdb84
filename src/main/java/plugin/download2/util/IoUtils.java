package plugin.download2.util;

import java.io.Closeable;

/**
 * Stream helpers for the download task.
 */
public class IoUtils {

    /** closes quietly; null is ignored */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
