package app.epub.layout;

import app.epub.page.FontInfo;

/**
 * Opens a styled block; border (also reachable as paragraphStyle) holds the block's style entry.
 */
public class FixedParagraphElement extends Element {
    public final FontInfo border;
    public final FontInfo paragraphStyle;

    public FixedParagraphElement(FontInfo border) {
        this.border = border;
        this.paragraphStyle = border;
    }
}
