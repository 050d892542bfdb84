package reader.core.library.image;

import java.io.IOException;

import reader.core.library.filesystem.FileEntry;

/**
 * An image stored in a file: its mime type ("image/auto" lets the decoder sniff it) and the byte
 * range holding it.
 */
public class ImageDescriptor {

    public final String mimeType;
    public final FileEntry file;
    public final int offset;
    public final int length;

    public ImageDescriptor(String mimeType, FileEntry file, int offset, int length) {
        this.mimeType = mimeType;
        this.file = file;
        this.offset = offset;
        this.length = length;
    }

    public byte[] readBytes() throws IOException {
        return file.read(offset, length);
    }
}
