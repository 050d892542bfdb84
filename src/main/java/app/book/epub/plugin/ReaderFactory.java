package app.book.epub.plugin;

import document.content.epub.file.BookFile;

import java.util.Locale;

/**
 * Picks the metadata reader of a book file by its type.
 */
public class ReaderFactory {
    private static final ReaderFactory sInstance = new ReaderFactory();

    public final MetaReader epubReader = new EpubMetaReader();

    public static ReaderFactory getInstance() {
        return sInstance;
    }

    /**
     * The reader for file, or null when its format has none.
     */
    public MetaReader getReader(BookFile file) {
        if (file == null) {
            return null;
        }
        String name = file.getName().toLowerCase(Locale.US);
        if (name.endsWith(".epub") || name.endsWith(".trial")) {
            return epubReader;
        }
        return null;
    }
}
