package app.book.epub.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Path helpers of book files.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * Name of the cache directory of a book: its file name with characters unsafe in file names
     * replaced by '_'.
     */
    public static String cacheName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /**
     * Resolves "." and ".." segments: "a/./b/../c" gives "a/c".
     */
    public static String normalize(String path) {
        if (path == null) {
            return null;
        }
        boolean absolute = path.startsWith("/");
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (part.length() == 0 || ".".equals(part)) {
                continue;
            }
            if ("..".equals(part)) {
                if (!parts.isEmpty() && !"..".equals(parts.get(parts.size() - 1))) {
                    parts.remove(parts.size() - 1);
                } else if (!absolute) {
                    parts.add(part);
                }
            } else {
                parts.add(part);
            }
        }
        StringBuilder sb = new StringBuilder(absolute ? "/" : "");
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                sb.append('/');
            }
            sb.append(parts.get(i));
        }
        return sb.toString();
    }
}
