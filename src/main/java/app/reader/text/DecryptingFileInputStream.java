/*
 * Decrypts a file as it is read. fill pulls up to eight bytes from the file into one block,
 * decrypts the block with the TEA key when it is full, and keeps a shorter final block as read.
 * The read methods serve bytes from that block and refill it when it is used up, so a caller sees
 * the plain bytes in file order.
 */
package app.reader.text;

import com.qq.reader.common.drm.Drm;
import com.qq.reader.common.drm.teb.TeaTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file stored TEA-encrypted in 8-byte blocks with the DRM key; a trailing part shorter
 * than a block is stored plain.
 */
public class DecryptingFileInputStream extends FilterInputStream {
    private static final int BLOCK = 8;

    private final int[] key;
    private final byte[] block = new byte[BLOCK];
    private int blockLength;
    private int blockPosition;

    public DecryptingFileInputStream(File file) throws IOException {
        super(new FileInputStream(file));
        String zipKey = Drm.getZipKey();
        this.key = TeaTool.keyFromString(zipKey == null ? "" : zipKey);
    }

    private boolean fill() throws IOException {
        int read = 0;
        // Loops because one read may return fewer bytes than asked; it stops early only at end of
        // file.
        while (read < BLOCK) {
            int n = in.read(block, read, BLOCK - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (read == 0) {
            return false;
        }
        // Only a full block is decrypted; a tail of 1 to 7 bytes passes through as stored.
        if (read == BLOCK) {
            byte[] plain = TeaTool.decrypt(block, key);
            System.arraycopy(plain, 0, block, 0, BLOCK);
        }
        blockLength = read;
        blockPosition = 0;
        return true;
    }

    @Override
    public int read() throws IOException {
        if (blockPosition >= blockLength && !fill()) {
            return -1;
        }
        // Masks to 0..255, so a byte of -1 comes back as 255 rather than the end-of-stream value.
        return block[blockPosition++] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        int count = 0;
        while (count < length) {
            if (blockPosition >= blockLength && !fill()) {
                break;
            }
            int n = Math.min(length - count, blockLength - blockPosition);
            System.arraycopy(block, blockPosition, buffer, offset + count, n);
            blockPosition += n;
            count += n;
        }
        // Returns -1 only when nothing could be read; a short last block gives a short count.
        return count == 0 ? -1 : count;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        // Skips by reading, so skipped bytes still pass through decryption and later reads stay on
        // block boundaries.
        while (skipped < n && read() >= 0) {
            skipped++;
        }
        return skipped;
    }

    @Override
    public int available() throws IOException {
        // Counts only the bytes left in the current decrypted block, not the rest of the file.
        return blockLength - blockPosition;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
