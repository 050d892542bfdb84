package app.reader.links;

import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * Checks on book file names and ids.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1).toLowerCase(Locale.US) : "";
    }

    /**
     * Books bought from the store are stored encrypted (teb / qteb).
     */
    public static boolean isEncryptedFile(String path) {
        String ext = extension(path);
        return "teb".equals(ext) || "qteb".equals(ext);
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isEpubFile(String path) {
        String ext = extension(path);
        return "epub".equals(ext) || "trial".equals(ext);
    }

    /**
     * Format name of a book file from its name: "epub" for epub/trial, else its extension.
     */
    public static String convertFormat(String path) {
        if (isEpubFile(path)) {
            return "epub";
        }
        return extension(path);
    }

    /**
     * Local books have no store id: their id is empty, 0 or negative.
     */
    public static boolean isSpecialBook(String id) {
        if (TextUtils.isEmpty(id)) {
            return true;
        }
        try {
            return Long.parseLong(id) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Whether path already is a book of the shelf.
     */
    public static boolean isImported(String path) {
        return path != null && com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getMark(path) != null;
    }
}
