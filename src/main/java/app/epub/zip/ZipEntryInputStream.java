/*
 * Exposes one zip entry as an InputStream. The constructor borrows a reader from the ZipFile,
 * moves it to the entry's data and builds a decompressor. close hands the reader back to the
 * ZipFile and the decompressor to the shared pool. The closed flag makes that release happen once,
 * whether close is called directly or from finalize.
 */
package app.epub.zip;

import format.epub.zip.ZipFile;

import java.io.IOException;
import java.io.InputStream;

public class ZipEntryInputStream  extends InputStream {

    public final ZipFile zipFile;

    public final Decompressor decompressor;

    public final ZipDataReader dataReader;

    public boolean closed;

    public ZipEntryInputStream(ZipFile zipFile, ZipEntryHeader header) throws IOException {
        this.zipFile = zipFile;
        this.dataReader = zipFile.obtainReader();
        try {
            this.dataReader.seek(header.dataOffset);
            // Keys are rebuilt from the configured zip key and the stored crypto header on every
            // open, so each stream starts decrypting at the first data byte.
            if (header.encrypted) {
                header.initCrypto();
            }
            decompressor = Decompressor.create(dataReader, header);
        } catch (IOException | RuntimeException e) {
            // Marked closed so that finalize does not return the reader a second time.
            closed = true;
            zipFile.releaseReader(dataReader);
            throw e;
        }
    }

    @Override
    public int available() throws IOException {
        return decompressor.available();
    }

    @Override
    public void close() throws IOException {
        if(!closed){
            closed = true;
            zipFile.releaseReader(dataReader);
            Decompressor.recycle(decompressor);
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    @Override
    public int read(byte[] deciphered, int off, int len) throws IOException {

        if (deciphered == null) {
            throw new NullPointerException();
        }

        // avoid int overflow
        if (off < 0 || off > deciphered.length || len < 0
                || off + len > deciphered.length || off + len < 0) {
            // The off + len < 0 test catches wraparound, e.g. off 10 with len Integer.MAX_VALUE
            // overflows to a negative sum.
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }
        int count = decompressor.read(deciphered, off, len);
        // A decompressor count of 0 or -1 both become -1, the InputStream end-of-stream value.
        return count <= 0 ? -1 : count;
    }

    @Override
    public int read() throws IOException {
        return decompressor.readByte();
    }
}
