package com.qq.reader.common.drm.teb;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Reads the trailer of a TEB (typeset e-book) file. The last {@value #TRAILER_SIZE} bytes of the
 * file are: the magic "TEB\0", the encryption type (0 = the content is encrypted with the book
 * key), the book type of the content (101 = text) and the trailer version, all big-endian ints.
 */
public class TebReader {
    private static final String TAG = "TebReader";
    public static final int TRAILER_SIZE = 16;
    public static final byte[] MAGIC = {'T', 'E', 'B', 0};

    public static class TebTrailer {
        private final int encrypted_type;
        private final int teb_book_type;
        private final int version;

        public TebTrailer(int encryptedType, int tebBookType, int version) {
            this.encrypted_type = encryptedType;
            this.teb_book_type = tebBookType;
            this.version = version;
        }

        public int getEncrypted_type() {
            return encrypted_type;
        }

        public int getTeb_book_type() {
            return teb_book_type;
        }

        public int getVersion() {
            return version;
        }
    }

    /**
     * The trailer of the file, or null when the file is missing, too short or has none.
     */
    public static TebTrailer readTebTrailer(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() < TRAILER_SIZE) {
            return null;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            raf.seek(file.length() - TRAILER_SIZE);
            byte[] magic = new byte[4];
            raf.readFully(magic);
            if (!Arrays.equals(magic, MAGIC)) {
                return null;
            }
            int encryptedType = raf.readInt();
            int bookType = raf.readInt();
            int version = raf.readInt();
            return new TebTrailer(encryptedType, bookType, version);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
