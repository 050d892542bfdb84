package app.reader.epub.layout;

import app.book.epub.util.PathUtils;

import com.qq.reader.core.config.AppConstant;

import java.io.File;

/**
 * Layout data kept for an epub book (page counts and the like), in a directory per book under
 * CACHE_ROOT named like the book's cache directory.
 */
public final class SpecialPageData {
    public static final String CACHE_ROOT = AppConstant.ROOT_PATH + "epub_cache/";

    private SpecialPageData() {
    }

    public static File getDirectory(String bookPath) {
        return new File(CACHE_ROOT + bookPath.hashCode() + PathUtils.cacheName(bookPath));
    }

    /**
     * Removes the layout data of the book at bookPath.
     */
    public static void deleteByBookPath(String bookPath) {
        if (bookPath == null) {
            return;
        }
        delete(getDirectory(bookPath));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }
}
