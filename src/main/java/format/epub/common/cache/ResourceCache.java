package format.epub.common.cache;

import document.content.epub.file.BookFile;
import document.content.epub.opf.OpfFileModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The package documents (manifest and spine) read from the opened archives.
 */
public final class ResourceCache {
    private static final Map<BookFile, OpfFileModel> PACKAGES = new HashMap<>();

    private ResourceCache() {
    }

    /** The package of archive, read once; null when the archive has none. */
    public static synchronized OpfFileModel getPackage(BookFile archive) {
        OpfFileModel model = PACKAGES.get(archive);
        if (model == null && archive != null) {
            model = OpfFileModel.read(archive);
            if (model != null) {
                PACKAGES.put(archive, model);
            }
        }
        return model;
    }

    public static synchronized void clearAll() {
        PACKAGES.clear();
    }
}
