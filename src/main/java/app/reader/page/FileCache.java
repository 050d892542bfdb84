/*
 * Interface for storing and fetching cached files by name; getFile and save are default aliases
 * that delegate to the two abstract methods, so implementations supply only those.
 */
package app.reader.page;

import java.io.File;
import java.io.InputStream;

public interface FileCache {
    /**
     * 获取缓存文件
     */
    File getCacheFile(String filename);

    /**
     * 把数据缓存起来
     */
    void saveToCache(String filename, InputStream data);

    default File getFile(String filename) {
        return getCacheFile(filename);
    }

    default void save(String filename, InputStream data) {
        saveToCache(filename, data);
    }
}
