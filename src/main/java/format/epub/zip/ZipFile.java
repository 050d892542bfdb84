/*
 * Opens a zip archive by path, indexes its entries on first use, and hands out entry streams by
 * name. readEntries finds the end record, reads every central-directory header, then revisits each
 * entry's local header and keeps the headers in archive order under their file names. headers,
 * entryExists and getInputStream call it first, and entriesRead turns later calls into no-ops.
 * ZipDataReader instances are pooled in a stack so repeated opens reuse them; methods touching the
 * pool or the index are synchronized.
 */
package format.epub.zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

import app.epub.zip.ZipDataReader;
import app.epub.zip.ZipEntryHeader;
import app.epub.zip.ZipEntryInputStream;

/**
 * A zip archive (an epub) read through the app's own zip records, which also handle the book
 * encryption. The central directory is read once; each entry stream borrows a ZipDataReader
 * and gives it back on close.
 */
public class ZipFile {

    /**
     * Compared against each int read while scanning; 22 is the fixed size of the end record
     * without its trailing comment.
     */
    private static final int END_SIGNATURE = 101010256;
    private static final int END_RECORD_SIZE = 22;

    public final String path;
    private final Map<String, ZipEntryHeader> entries = new LinkedHashMap<>();
    private final Deque<ZipDataReader> readers = new ArrayDeque<>();
    private boolean entriesRead;

    public ZipFile(String path) {
        this.path = path;
    }

    /**
     * Reuses the most recently released reader when one is pooled, otherwise opens a new one on
     * path.
     */
    public synchronized ZipDataReader obtainReader() throws IOException {
        ZipDataReader reader = readers.poll();
        return reader != null ? reader : new ZipDataReader(path);
    }

    /**
     * Null is ignored so a finally block can release unconditionally.
     */
    public synchronized void releaseReader(ZipDataReader reader) {
        if (reader != null) {
            readers.push(reader);
        }
    }

    private synchronized void readEntries() throws IOException {
        if (entriesRead) {
            return;
        }
        ZipDataReader reader = obtainReader();
        try {
            long length = reader.length();
            long endPos = -1;
            // the end record sits in the last 22 bytes plus at most a 64K comment
            long lowest = Math.max(0, length - END_RECORD_SIZE - 0xffff);
            // Scanning backward finds the record nearest the end; for a 100-byte file lowest is 0
            // and pos runs from 78 down to 0.
            for (long pos = length - END_RECORD_SIZE; pos >= lowest; pos--) {
                reader.seek(pos);
                if (reader.readInt() == END_SIGNATURE) {
                    endPos = pos;
                    break;
                }
            }
            if (endPos < 0) {
                throw new ZipException("End of central directory not found");
            }
            // Offset 10 from the record start holds the total entry count, then the 4-byte central
            // directory size is skipped to reach its 4-byte offset.
            reader.seek(endPos + 10);
            int count = reader.readShort();
            reader.skip(4);
            int centralOffset = reader.readInt();
            // The mask reads the 32-bit offset as unsigned so an offset past 2 GB does not turn
            // negative.
            reader.seek(centralOffset & 0xffffffffL);
            ZipEntryHeader[] headers = new ZipEntryHeader[count];
            for (int i = 0; i < count; i++) {
                ZipEntryHeader header = new ZipEntryHeader();
                header.read(reader);
                headers[i] = header;
            }
            // Every central header is read before any seek, because jumping to a local header
            // would move the reader off the sequential central directory.
            for (ZipEntryHeader header : headers) {
                reader.seek(header.localHeaderOffset & 0xffffffffL);
                header.read(reader);
                // A repeated file name replaces the earlier header while keeping its first
                // position in iteration order.
                entries.put(header.fileName, header);
            }
            // Set only after success, so a failed read is retried on the next call.
            entriesRead = true;
        } finally {
            // Releasing in finally keeps the reader pooled even when parsing throws.
            releaseReader(reader);
        }
    }

    public Collection<ZipEntryHeader> headers() throws IOException {
        readEntries();
        return entries.values();
    }

    public boolean entryExists(String name) throws IOException {
        readEntries();
        return entries.containsKey(name);
    }

    public InputStream getInputStream(String name) throws IOException {
        readEntries();
        ZipEntryHeader header = entries.get(name);
        if (header == null) {
            throw new ZipException("Entry " + name + " is not found");
        }
        return new ZipEntryInputStream(this, header);
    }

    /**
     * Closes only the readers sitting in the pool at this moment.
     */
    public synchronized void close() throws IOException {
        for (ZipDataReader reader : readers) {
            reader.close();
        }
        readers.clear();
    }
}
