package app.resources;

import document.content.epub.file.BookFile;

/**
 * A resource (image...) referenced from a book page: its MIME type ("image/auto" lets the loader
 * detect it) and the book file holding it.
 */
public class ResourceDescriptor {

    public final String mimeType;
    public final BookFile file;

    public ResourceDescriptor(String mimeType, BookFile file) {
        this.mimeType = mimeType;
        this.file = file;
    }

    public String getMimeType() {
        return mimeType;
    }

    public BookFile getFile() {
        return file;
    }
}
