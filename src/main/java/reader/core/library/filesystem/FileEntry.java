package reader.core.library.filesystem;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A plain file on the device that the reader reads parts of (e.g. an image stored inside a book
 * file at an offset).
 */
public class FileEntry {

    private final File file;

    protected FileEntry(File file) {
        this.file = file;
    }

    public static FileEntry fromPath(String path) {
        return new FileEntry(new File(path));
    }

    public String getPath() {
        return file.getPath();
    }

    public boolean exists() {
        return file.exists();
    }

    public long size() {
        return file.length();
    }

    /** length bytes from offset (fewer at the end of the file). */
    public byte[] read(long offset, int length) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long available = Math.max(0, raf.length() - offset);
            byte[] data = new byte[(int) Math.min(length, available)];
            raf.seek(offset);
            raf.readFully(data);
            return data;
        }
    }
}
