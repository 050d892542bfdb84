package com.qq.reader.common.mark;

import com.qq.reader.common.drm.teb.TebReader;

import java.io.FileInputStream;

/**
 * Tells book files apart: typeset (TEB) books, their trial files and plain text.
 */
public class BookType {
    public static final String FORMAT_TEB = "teb";
    public static final String FORMAT_QTEB = "qteb";
    public static final String FORMAT_TRIAL = "trial";

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_TEB = 1;

    /**
     * TYPE_TEB when the file carries a TEB trailer, TYPE_TEXT when its start has no zero bytes,
     * otherwise TYPE_UNKNOWN.
     */
    public static int checkBookType(String path) {
        if (TebReader.readTebTrailer(path) != null) {
            return TYPE_TEB;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            byte[] head = new byte[4096];
            int n = in.read(head);
            if (n <= 0) {
                return TYPE_UNKNOWN;
            }
            for (int i = 0; i < n; i++) {
                if (head[i] == 0) {
                    return TYPE_UNKNOWN;
                }
            }
            return TYPE_TEXT;
        } catch (Exception e) {
            return TYPE_UNKNOWN;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Whether the path is that of a full typeset book (".teb" / ".qteb").
     */
    public static boolean isHardCoverFull(String path) {
        if (path == null) {
            return false;
        }
        String p = path.toLowerCase();
        return p.endsWith("." + FORMAT_TEB) || p.endsWith("." + FORMAT_QTEB);
    }

    /**
     * The format of the trial file of a book of that format.
     */
    public static String getBookTrialFormat(String format) {
        if (FORMAT_TEB.equalsIgnoreCase(format) || FORMAT_QTEB.equalsIgnoreCase(format)) {
            return FORMAT_TRIAL;
        }
        return format;
    }

    public static boolean isTrial(String bookType) {
        return bookType != null && bookType.toLowerCase().endsWith(FORMAT_TRIAL);
    }
}
