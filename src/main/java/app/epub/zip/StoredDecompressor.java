/*
 * Streams an uncompressed entry straight from the reader, counting bytes so that at most
 * header.compressedSize are consumed, and decrypts each byte when header.encrypted is set.
 */
package app.epub.zip;

import java.io.IOException;

/**
 * Reads the data of a stored (uncompressed) entry, decrypting it when the entry is encrypted.
 */
public class StoredDecompressor extends Decompressor {

    public final ZipDataReader source;

    public final ZipEntryHeader header;

    public int bytesRead;

    public StoredDecompressor(ZipDataReader source, ZipEntryHeader header){
        this.header = header;
        this.source = source;
    }

    @Override
    public int read(byte[] deciphered, int off, int len) throws IOException {
        int i = 0;
        while (i < len) {
           int b = readByte();
           if (b == -1){
               break;
           }
           if (deciphered!= null){
               deciphered[off + i] = (byte)b;
           }
           i++;
        }
        // Returns -1 only when nothing was read; with a null array, bytes are still consumed and
        // counted but not stored.
        return i > 0 ? i : -1;
    }

    @Override
    public int readByte() throws IOException {
        int val;
        if (bytesRead < header.compressedSize) {
            bytesRead++;
            val = source.read();
            // The mask turns the decrypted signed byte into 0..255, e.g. byte -1 becomes 255, so
            // real data can never be mistaken for the -1 end marker.
            return header.encrypted ? ZipCrypto.decryptByte(header.cryptoKeys, (byte)val) & 0xff : val;
        } else {
            return -1;
        }
    }

    @Override
    public int available() throws IOException {
        return header.uncompressedSize - bytesRead;
    }
}
