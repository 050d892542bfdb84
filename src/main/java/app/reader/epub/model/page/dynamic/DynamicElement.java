package app.reader.epub.model.page.dynamic;

import app.epub.page.FontInfo;

/**
 * Style entry built from a stylesheet rule at display time; some of its values apply only while
 * the matching feature switch is on.
 */
public class DynamicElement extends FontInfo {
    public final String selector;

    public DynamicElement(String selector) {
        this.selector = selector;
    }
}
