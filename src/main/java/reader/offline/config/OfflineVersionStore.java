package reader.offline.config;

import com.qq.reader.web.offline.resource.config.WebConfig;

/**
 * Version of the offline resource set whose checksums are stored; -1 before the first one.
 */
public class OfflineVersionStore {
    public static long getLocalVersion() {
        return WebConfig.getOfflineVersion();
    }

    public static void setLocalVersion(long version) {
        WebConfig.setOfflineVersion(version);
    }
}
