package format.epub.common.cache;

import document.content.epub.file.BookFile;

import java.util.HashMap;
import java.util.Map;

/**
 * The opened epub archives by path, so the model builder and the resource readers share one
 * entry list per file.
 */
public final class FileCache {
    private static final Map<String, BookFile> FILES = new HashMap<>();

    private FileCache() {
    }

    public static synchronized BookFile get(String path) {
        BookFile file = FILES.get(path);
        if (file == null) {
            file = BookFile.fromPath(path);
            if (file != null) {
                FILES.put(path, file);
            }
        }
        return file;
    }

    public static synchronized void clearAll() {
        FILES.clear();
    }
}
