package app.epub.layout;

import app.epub.page.FontInfo;

/**
 * Block start as the line layouter sees it: the same style entry, as fontInfo.
 */
public class BlockStyleElement extends FixedParagraphElement {
    public final FontInfo fontInfo;

    public BlockStyleElement(FontInfo fontInfo) {
        super(fontInfo);
        this.fontInfo = fontInfo;
    }
}
