package app.book.epub.util;

public final class TextUtils {
    private TextUtils() {
    }

    /**
     * Equal strings, null equal only to null.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
