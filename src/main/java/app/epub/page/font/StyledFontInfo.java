package app.epub.page.font;

import app.epub.page.FontInfo;

/**
 * Style entry of a block that comes with its own box (borders, background, float), so the layout
 * builds a bordered box for it.
 */
public class StyledFontInfo extends FontInfo {
    public StyledFontInfo() {
    }

    public StyledFontInfo(short depth) {
        super(depth);
    }
}
