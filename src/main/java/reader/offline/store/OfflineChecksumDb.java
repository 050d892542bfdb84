package reader.offline.store;

import com.qq.reader.web.offline.resource.db.OfflineDBHelper;

/**
 * sha256 of every offline resource (by path relative to the offline base url), kept in the
 * offline_sha256_kv database.
 */
public class OfflineChecksumDb {
    public static volatile OfflineChecksumDb instance;

    public static OfflineChecksumDb getInstance() {
        if (instance == null) {
            synchronized (OfflineChecksumDb.class) {
                if (instance == null) {
                    instance = new OfflineChecksumDb();
                }
            }
        }
        return instance;
    }

    public void clear() {
        OfflineDBHelper.getInstance().clearKV();
    }

    public void put(String url, String sha256) {
        OfflineDBHelper.getInstance().insertKV(url, sha256);
    }

    /**
     * Empty string when no checksum is stored for url.
     */
    public String get(String url) {
        return OfflineDBHelper.getInstance().selectKV(url);
    }
}
