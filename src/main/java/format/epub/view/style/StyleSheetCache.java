package format.epub.view.style;

import java.util.HashMap;
import java.util.Map;

/**
 * The block styles made for the open book, by name; dropped with the book.
 */
public final class StyleSheetCache {
    private static final Map<String, CssStyle> STYLES = new HashMap<>();

    private StyleSheetCache() {
    }

    public static synchronized CssStyle get(String name) {
        CssStyle style = STYLES.get(name);
        if (style == null) {
            style = new CssStyle(null);
            STYLES.put(name, style);
        }
        return style;
    }

    public static synchronized void clear() {
        STYLES.clear();
    }
}
