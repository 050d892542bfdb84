/*
 * Reads the package document of an epub file and either copies its fields into a Book or opens the
 * file as a BookEntry; an unreadable package gives false or null.
 */
package app.book.epub.plugin;

import app.book.epub.content.BookEntry;
import app.book.model.Book;

import document.content.epub.file.BookFile;
import document.content.epub.opf.OpfFileModel;

/**
 * Metadata of epub books, from their package document.
 */
public class EpubMetaReader implements MetaReader {

    @Override
    public boolean readMetaInfo(Book book) {
        OpfFileModel opf = OpfFileModel.read(book.getFile());
        if (opf == null) {
            return false;
        }
        // Title and language are overwritten only when the package has them, while every creator
        // and subject is added to the book's authors and tags.
        if (opf.getTitle() != null) {
            book.setTitle(opf.getTitle());
        }
        if (opf.getLanguage() != null) {
            book.setLanguage(opf.getLanguage());
        }
        for (String creator : opf.getCreators()) {
            book.addAuthor(creator);
        }
        for (String subject : opf.getSubjects()) {
            book.addTag(subject);
        }
        book.setOpfFileModel(opf);
        return true;
    }

    @Override
    public Object openEntry(BookFile file) {
        OpfFileModel opf = OpfFileModel.read(file);
        return opf == null ? null : new BookEntry(file, opf);
    }
}
