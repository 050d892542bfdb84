package app.reader.common.format.detect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Tells the storage format of a book file from its contents: TEB_OR_ZIP (1) for store books kept
 * as an archive (zip/epub/teb), PLAIN (0) for other readable files, UNKNOWN (-1) when the file
 * cannot be read.
 */
public final class FileFormatDetector {
    public static final int UNKNOWN = -1;
    public static final int PLAIN = 0;
    public static final int TEB_OR_ZIP = 1;

    private FileFormatDetector() {
    }

    public static int detect(String path) {
        if (path == null) {
            return UNKNOWN;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return UNKNOWN;
        }
        String lower = path.toLowerCase(Locale.US);
        if (lower.endsWith(".teb") || lower.endsWith(".qteb")) {
            return TEB_OR_ZIP;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] head = new byte[4];
            int n = in.read(head);
            if (n == 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4) {
                return TEB_OR_ZIP;
            }
            return PLAIN;
        } catch (IOException e) {
            return UNKNOWN;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
