/*
 * Snapshot of a book file's existence, size and modification time, taken when BookFile.getInfo is
 * called; it does not follow later changes on disk.
 */
package document.content.epub.file;

/**
 * What is known about a book file on disk.
 */
public class BookFileInfo {
    public final boolean exists;
    /**
     * For an archive entry, this is the entry's uncompressed size, read from the zip.
     */
    public final long size;
    public final long lastModified;

    public BookFileInfo(boolean exists, long size, long lastModified) {
        this.exists = exists;
        this.size = size;
        this.lastModified = lastModified;
    }

    public boolean exists() {
        return exists;
    }

    public long getSize() {
        return size;
    }

    public long getLastModified() {
        return lastModified;
    }
}
