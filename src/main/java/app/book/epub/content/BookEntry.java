package app.book.epub.content;

import app.book.model.media.ImageSource;

import document.content.epub.file.BookFile;
import document.content.epub.opf.OpfFileModel;

/**
 * An opened epub: its archive and package document.
 */
public class BookEntry {
    public final BookFile file;
    public final OpfFileModel opf;

    public BookEntry(BookFile file, OpfFileModel opf) {
        this.file = file;
        this.opf = opf;
    }

    public OpfFileModel getOpf() {
        return opf;
    }

    /**
     * The cover image named by the package document, or null.
     */
    public ImageSource getCover() {
        OpfFileModel.Item item = opf == null ? null : opf.getCoverItem();
        if (item == null || item.href == null) {
            return null;
        }
        return new ImageSource(item.mediaType, file.getChild(opf.resolve(item.href)));
    }
}
