package app.epub.zip;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Buffered little-endian reader over a zip archive file, as the zip records are laid out.
 * One reader is used by one stream at a time (ZipFile hands them out and takes them back).
 */
public class ZipDataReader {

    private static final int BUFFER_SIZE = 8192;

    private final RandomAccessFile file;
    private final byte[] buffer = new byte[BUFFER_SIZE];
    /** File offset of buffer[0]. */
    private long bufferStart;
    private int bufferLength;
    private int bufferPos;

    public ZipDataReader(String path) throws IOException {
        file = new RandomAccessFile(path, "r");
    }

    public long length() throws IOException {
        return file.length();
    }

    public int position() {
        return (int) (bufferStart + bufferPos);
    }

    public void seek(long position) throws IOException {
        if (position >= bufferStart && position < bufferStart + bufferLength) {
            bufferPos = (int) (position - bufferStart);
        } else {
            bufferStart = position;
            bufferLength = 0;
            bufferPos = 0;
        }
    }

    public void skip(int count) throws IOException {
        seek(position() + (long) count);
    }

    private boolean fill() throws IOException {
        bufferStart += bufferLength;
        bufferPos = 0;
        file.seek(bufferStart);
        int n = file.read(buffer, 0, BUFFER_SIZE);
        bufferLength = Math.max(n, 0);
        return bufferLength > 0;
    }

    /** One byte 0..255, or -1 at the end of the file. */
    public int read() throws IOException {
        if (bufferPos >= bufferLength && !fill()) {
            return -1;
        }
        return buffer[bufferPos++] & 0xff;
    }

    public int read(byte[] dest, int off, int len) throws IOException {
        int done = 0;
        while (done < len) {
            if (bufferPos >= bufferLength && !fill()) {
                break;
            }
            int n = Math.min(len - done, bufferLength - bufferPos);
            System.arraycopy(buffer, bufferPos, dest, off + done, n);
            bufferPos += n;
            done += n;
        }
        return done > 0 ? done : -1;
    }

    /** Unsigned 16-bit little-endian value. */
    public int readShort() throws IOException {
        int b0 = read();
        int b1 = read();
        if ((b0 | b1) < 0) {
            throw new java.io.EOFException();
        }
        return b0 | (b1 << 8);
    }

    /** 32-bit little-endian value. */
    public int readInt() throws IOException {
        int lo = readShort();
        int hi = readShort();
        return lo | (hi << 16);
    }

    /** A name of len bytes; zip names are UTF-8 in the books this reads. */
    public String readString(int len) throws IOException {
        byte[] bytes = new byte[len];
        int n = len == 0 ? 0 : read(bytes, 0, len);
        if (n < len) {
            throw new java.io.EOFException();
        }
        return new String(bytes, "UTF-8");
    }

    public void close() throws IOException {
        file.close();
    }
}
