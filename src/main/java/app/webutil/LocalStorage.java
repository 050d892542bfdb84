/*
 * Stores string key/value pairs in the shared BaseConfig store under the single section
 * "LOCAL_STORAGE".
 */
package app.webutil;

import com.qq.reader.core.utils.BaseConfig;

public class LocalStorage extends BaseConfig {

    public static void putLocal(String key, String obj) {
        putString("LOCAL_STORAGE", key, obj);
    }

    public static void removeLocal(String key) {
        BaseConfig.remove("LOCAL_STORAGE", key);
    }

    public static String getLocal(String key) {
        // A key that was never written, or was removed, yields "" rather than null.
        return getString("LOCAL_STORAGE", key, "");
    }
}
