/*
 * Inflates one zip entry's raw deflate data from a shared reader, decrypting each compressed byte
 * first when the entry is encrypted. read pulls input through feed in chunks no larger than the
 * 4096-byte buffer and never past the entry's compressed size, then inflates into the caller's
 * array. reset rebinds the same Inflater and buffers to another entry and zeroes both counters, so
 * it must run before a new entry is read.
 */
package format.epub.zip;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import app.epub.zip.Decompressor;
import app.epub.zip.ZipCrypto;
import app.epub.zip.ZipDataReader;
import app.epub.zip.ZipEntryHeader;

/**
 * Decompressor of deflated (method 8) entries, on java.util.zip's raw Inflater. Instances are
 * pooled by Decompressor and rebound with reset.
 */
public class Deflator extends Decompressor {

    /**
     * true selects raw deflate with no zlib header or trailer, the form zip entries store.
     */
    private final Inflater inflater = new Inflater(true);
    private final byte[] input = new byte[4096];
    private final byte[] single = new byte[1];
    private ZipDataReader source;
    private ZipEntryHeader header;
    /**
     * compressedRead counts compressed bytes taken from source for this entry; produced counts
     * inflated bytes returned, which available relies on.
     */
    private int compressedRead;
    private int produced;

    public Deflator(ZipDataReader source, ZipEntryHeader header) {
        reset(source, header);
    }

    public void reset(ZipDataReader source, ZipEntryHeader header) {
        this.source = source;
        this.header = header;
        this.compressedRead = 0;
        this.produced = 0;
        inflater.reset();
    }

    /**
     * Returns true only when real compressed bytes were handed to the inflater; a 10000-byte entry
     * is fed as 4096, 4096 and 1808, and later calls give the one dummy byte and return false.
     */
    private boolean feed() throws IOException {
        int left = header.compressedSize - compressedRead;
        if (left <= 0) {
            // raw inflate may need one extra dummy byte to finish
            input[0] = 0;
            inflater.setInput(input, 0, 1);
            return false;
        }
        int n = source.read(input, 0, Math.min(left, input.length));
        if (n <= 0) {
            return false;
        }
        if (header.encrypted) {
            for (int i = 0; i < n; i++) {
                input[i] = ZipCrypto.decryptByte(header.cryptoKeys, input[i]);
            }
        }
        compressedRead += n;
        inflater.setInput(input, 0, n);
        return true;
    }

    @Override
    public int read(byte[] deciphered, int off, int len) throws IOException {
        // With no destination array, output lands in a scratch buffer and is discarded, so a null
        // call only advances through the entry.
        byte[] dest = deciphered != null ? deciphered : new byte[Math.min(len, 4096)];
        int done = 0;
        try {
            while (done < len && !inflater.finished()) {
                if (inflater.needsInput()) {
                    boolean more = feed();
                    // Stop once the source is dry and even the dummy byte left the inflater
                    // wanting input, rather than looping forever.
                    if (!more && inflater.needsInput()) {
                        break;
                    }
                }
                int want = len - done;
                int n = deciphered != null
                        ? inflater.inflate(dest, off + done, want)
                        : inflater.inflate(dest, 0, Math.min(want, dest.length));
                // Zero output with a dictionary demanded, or with every compressed byte consumed,
                // means nothing more can come, so the loop ends instead of spinning.
                if (n == 0 && (inflater.needsDictionary() || (inflater.needsInput() && compressedRead >= header.compressedSize))) {
                    break;
                }
                done += n;
            }
        } catch (DataFormatException e) {
            throw new ZipException(e.getMessage());
        }
        produced += done;
        // -1 signals end of data, including when the stream had already finished before this call.
        return done > 0 ? done : -1;
    }

    @Override
    public int readByte() throws IOException {
        int n = read(single, 0, 1);
        return n <= 0 ? -1 : single[0] & 0xff;
    }

    @Override
    public int available() throws IOException {
        // Derived from the header's uncompressed size, so it is only as accurate as that header.
        return header.uncompressedSize - produced;
    }
}
