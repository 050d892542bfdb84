package app.epub.zip;

import base.kit.core.runtime.AppRuntime;

import java.io.IOException;

/**
 * Holds the metadata of a zipped file entry.
 */
public class ZipEntryHeader {

    // compression method
    public int compressionMethod;

    // length of uncompressed data
    public int uncompressedSize;

    // length of *deflated* data
    public int compressedSize;

    // length of file name (variable size field)
    public int fileNameLength;

    // length of extra data (variable size field)
    public int extraLength;

    //use crypto
    public boolean encrypted;

    //标记位
    public int flags;

    // offset of local header in ZIP file
    public int localHeaderOffset;

    // offset of data in file
    public int dataOffset;

    // read entry name
    public String fileName;

    //crypto header
    public byte[] cryptoHeader = new byte[12];

    //zip keys
    public int[] cryptoKeys = new int[3];

    //signature
    public int signature;

    /**
     * Reads the record at the reader's position, chosen by its signature.
     *
     * @param source the zip data reader
     */
    public void read(ZipDataReader source) throws IOException {

        // The signature picks the record layout that follows; an unknown signature consumes just
        // those four bytes and leaves every field unchanged.
        signature = source.readInt();
        switch (signature) {
            case 33639248:
                // central directory file header
                readCentralFile(source);
                break;
            case 67324752:
                // local file header
                readLocalDirectory(source);
                break;
            case 101010256:
                // end of central directory
                readEndHeader(source);
                break;
            case 134695760:
                // data descriptor
                readDataDescriptor(source);
                break;
            default:
                break;

        }

    }

    /**
     * Relies on flags and compressionMethod already set by readCentralFile for this entry, since
     * the local copies are skipped. dataOffset ends up after the name, the extra field and, when
     * encrypted, the 12-byte crypto header.
     */
    private void readLocalDirectory(ZipDataReader source) throws IOException {
        //version, flags, compression method
        source.skip(6);
        // flags were read from the central directory entry
        if ((flags & 0xFF & 1) != 0) {
            encrypted = true;
        }
        //time, date, crc and sizes
        source.skip(16);
        // improve correctness of compressed field if there is any change
        if (encrypted) {
            // The 12-byte crypto header is counted in the stored size but is not entry data, e.g.
            // 112 stored bytes hold 100 bytes of data.
            compressedSize -= 12;
        }
        // StoredDecompressor reads compressedSize bytes, so for stored entries it is forced to the
        // uncompressed length.
        if (compressionMethod == 0 && compressedSize != uncompressedSize) {
            compressedSize = uncompressedSize;
        }
        fileNameLength = source.readShort();
        extraLength = source.readShort();
        fileName = source.readString(fileNameLength);
        source.skip(extraLength);
        if (encrypted) {
            source.read(cryptoHeader,0, 12);
            initCrypto();
        }
        dataOffset = source.position();
    }

    /**
     * Only moves past the record: 16 bytes of fixed fields, then the variable-length comment.
     */
    private void readEndHeader(ZipDataReader source) throws IOException {
        source.skip(16);
        //Comment Length
        int commentLength = source.readShort();
        //Skip comment
        source.skip(commentLength);
    }

    /**
     * Overwrites both sizes with the descriptor's values; the stored-entry size adjustment is not
     * applied here.
     */
    private void readDataDescriptor(ZipDataReader source) throws IOException {
        //crc
        source.readInt();
        //compressed size
        compressedSize = source.readInt();
        //uncompressed size
        uncompressedSize = source.readInt();

    }

    /**
     * Fields are read in file order, so every read or skip must stay in place even when its value
     * is dropped.
     */
    private void readCentralFile(ZipDataReader source) throws IOException {
        //verison
        source.readInt();
        //flags
        flags = source.readShort();
        //compression method
        compressionMethod = source.readShort();
        //dos time
        source.readShort();
        // dos date
        source.readShort();
        //crc
        source.readInt();
        //compressed size
        compressedSize = source.readInt();
        //uncompressed size
        uncompressedSize = source.readInt();
        // improve correctness of compressed field if there is any change
        if (compressionMethod == 0 && compressedSize != uncompressedSize) {
            compressedSize = uncompressedSize;
        }
        //filename length
        fileNameLength = source.readShort();
        //extra length
        extraLength = source.readShort();
        //Comment length
        int commentLength = source.readShort();
        //Disk Number and File Attributes
        source.skip(8);
        //Read Local Header Offset
        localHeaderOffset = source.readInt();
        //Read entry name
        fileName = source.readString(fileNameLength);
        //Skip extra
        source.skip(extraLength);
        //Skip comment;
        source.skip(commentLength);
    }

    /**
     * Sets cryptoKeys from the configured key, then runs the 12 header bytes through them, leaving
     * the state needed for the first data byte. Throws when no key is configured.
     */
    public void initCrypto() throws IOException {
        String zipKey = AppRuntime.getInstance().getConfig().getZipKey();
        if (zipKey == null) {
            throw new IOException("zip key is null!!!");
        }
        byte[] keys = zipKey.getBytes("US-ASCII");
        ZipCrypto.initKeys(keys, cryptoKeys);
        for (int i = 0; i < 12; i++) {
            // The decrypted header bytes are dropped; only the key update of each step matters
            // here.
            ZipCrypto.decryptByte(cryptoKeys, cryptoHeader[i]);
        }
    }

}
