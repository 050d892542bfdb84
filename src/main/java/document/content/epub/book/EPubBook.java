package document.content.epub.book;

import document.content.epub.file.BookFile;

/**
 * An epub book read from its file (same model as app.book.model.Book, opened as an epub).
 */
public class EPubBook extends app.book.model.Book {

    public EPubBook(BookFile bookFile) {
        super(bookFile);
    }

    /**
     * The epub at filePath with its metadata read, or null when it is no readable epub.
     */
    public static EPubBook open(String filePath) {
        BookFile file = BookFile.fromPath(filePath);
        if (file == null || (file.getInfo() != null && !file.getInfo().exists())) {
            return null;
        }
        EPubBook book = new EPubBook(file);
        return book.readMetaInfo() ? book : null;
    }
}
