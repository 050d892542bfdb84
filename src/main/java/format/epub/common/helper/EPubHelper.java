package format.epub.common.helper;

import format.epub.common.book.BookEPub;

/**
 * Frees what reading an epub's metadata kept (its archive's entry list).
 */
public final class EPubHelper {
    private EPubHelper() {
    }

    public static void release(BookEPub book) {
        if (book != null && book.getFile() != null) {
            book.getFile().entryNames = null;
            book.setOpfFileModel(null);
        }
    }
}
