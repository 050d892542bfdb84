package app.book.model.media;

import com.tencent.mars.xlog.Log;

import document.content.epub.file.BookFile;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image stored in a book file (e.g. an entry of an epub), with its MIME type.
 */
public class ImageSource implements Image {
    public final String mimeType;
    public final BookFile file;

    public ImageSource(String mimeType, BookFile file) {
        this.mimeType = mimeType;
        this.file = file;
    }

    public String getMimeType() {
        return mimeType;
    }

    public BookFile getFile() {
        return file;
    }

    /**
     * Opens the image bytes; throws when the file cannot be read.
     */
    public InputStream openStream() throws IOException {
        return file.getInputStream();
    }

    /**
     * Opens the image bytes, or null when the file cannot be read.
     */
    public InputStream getInputStream() {
        try {
            return openStream();
        } catch (IOException e) {
            Log.e("ImageSource", "open " + file.getPath() + " failed: " + e);
            return null;
        }
    }
}
